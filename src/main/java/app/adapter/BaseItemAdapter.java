/*
 * Base for position-addressed adapters: getItem returns the row position boxed as an Integer, not
 * an element, and getItemId returns the same position.
 */
package app.adapter;

import android.widget.BaseAdapter;

/**
 * Base of the app's list and grid adapters: rows are addressed by position.
 */
public abstract class BaseItemAdapter<T> extends BaseAdapter {
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
