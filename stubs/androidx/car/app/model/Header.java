// Stand-in for the Android Auto library's Header: a template's title row.
package androidx.car.app.model;

import java.util.List;

/**
 * Built by a public constructor; the library's Header uses Header.Builder.
 */
public final class Header {
    private final Action startHeaderAction;
    private final CarText title;
    private final List<Action> endHeaderActions;

    public Header(Action startHeaderAction, CarText title, List<Action> endHeaderActions) {
        this.startHeaderAction = startHeaderAction;
        this.title = title;
        this.endHeaderActions = endHeaderActions;
    }

    public Action getStartHeaderAction() { return startHeaderAction; }
    public CarText getTitle() { return title; }
    public List<Action> getEndHeaderActions() { return endHeaderActions; }
}
