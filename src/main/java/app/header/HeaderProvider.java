/*
 * Contract for adapters that give each position a header id and build that header's view.
 */
package app.header;

import android.view.View;
import android.view.ViewGroup;

/**
 * A list adapter whose rows are grouped under headers.
 */
public interface HeaderProvider {
    long getHeaderId(int position);

    View getHeaderView(int position, View convertView, ViewGroup parent);
}
