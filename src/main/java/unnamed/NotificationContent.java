/*
 * Describes a trip notification card's icon and three texts, compared by value so an unchanged
 * card can be recognized and not posted again.
 */
package unnamed;

import java.util.Objects;

/** What a trip card shows. */
public final class NotificationContent {
    public final int icon;
    public final String title;
    public final String text;
    public final String extra;

    public NotificationContent(int icon, String title, String text, String extra) {
        this.icon = icon;
        this.title = title;
        this.text = text;
        this.extra = extra;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NotificationContent)) return false;
        NotificationContent c = (NotificationContent) o;
        return icon == c.icon && Objects.equals(title, c.title) && Objects.equals(text, c.text) && Objects.equals(extra, c.extra);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal cards hash alike.
        return Objects.hash(icon, title, text, extra);
    }
}
