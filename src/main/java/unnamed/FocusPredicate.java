/*
 * Tests whether a view holds focus, and separately maps a Holder to its converted value.
 */
package unnamed;

import android.view.View;

public final class FocusPredicate implements ViewPredicate, Mapper {

    @Override
    public boolean test(View view) {
        return view.hasFocus();
    }

    @Override
    public Object apply(Object holder) {
        // Throws ClassCastException for any argument that is not a Holder.
        return ValueConverters.convert(((Holder) holder).value);
    }
}
