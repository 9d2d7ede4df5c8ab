/*
 * spinnerAdapter supplies items, counts, ids, views and observers, while listAdapter only decides
 * which items are enabled. Either field may be null: without spinnerAdapter the adapter looks
 * empty, and without listAdapter every item counts as enabled.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

/**
 * Adapts a [SpinnerAdapter] to be used as a [ListAdapter].
 */
public final class SpinnerListAdapter implements ListAdapter, SpinnerAdapter {
    public SpinnerAdapter spinnerAdapter;
    public ListAdapter listAdapter;

    @Override
    public final boolean areAllItemsEnabled() {
        // With no listAdapter, every item is reported as enabled.
        return listAdapter == null || listAdapter.areAllItemsEnabled();
    }

    @Override
    public final int getCount() {
        return spinnerAdapter == null ? 0 : spinnerAdapter.getCount();
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        return spinnerAdapter == null ? null : spinnerAdapter.getDropDownView(position, convertView, parent);
    }

    @Override
    public final Object getItem(int position) {
        return spinnerAdapter == null ? null : spinnerAdapter.getItem(position);
    }

    @Override
    public final long getItemId(int position) {
        // With no spinnerAdapter the id is -1.
        return spinnerAdapter == null ? -1 : spinnerAdapter.getItemId(position);
    }

    @Override
    public final int getItemViewType(int position) {
        // A single view type lets any recycled row be reused for any position.
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // List rows are the spinner's drop-down views, so both look the same.
        return getDropDownView(position, convertView, parent);
    }

    @Override
    public final int getViewTypeCount() {
        return 1;
    }

    @Override
    public final boolean hasStableIds() {
        return spinnerAdapter != null && spinnerAdapter.hasStableIds();
    }

    @Override
    public final boolean isEmpty() {
        // Follows getCount, so a missing spinnerAdapter reads as empty.
        return getCount() == 0;
    }

    @Override
    public final boolean isEnabled(int position) {
        return listAdapter == null || listAdapter.isEnabled(position);
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver observer) {
        // With no spinnerAdapter the observer is not registered anywhere, and setting the field
        // later does not register it.
        if (spinnerAdapter != null) {
            spinnerAdapter.registerDataSetObserver(observer);
        }
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver observer) {
        if (spinnerAdapter != null) {
            spinnerAdapter.unregisterDataSetObserver(observer);
        }
    }
}
