// Stand-in for androidx's RecyclerView: a ListView that shows a RecyclerView.Adapter's rows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class RecyclerView extends ListView {

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rows show without any LayoutManager here, unlike RecyclerView, which lays out nothing until
     * one is attached.
     */
    public void setAdapter(Adapter<?> adapter) {
        super.setAdapter(adapter == null ? null : wrap(adapter));
    }

    // Presents the Adapter to ListView; the Adapter's observable drives the list's refreshes.
    private static <VH extends ViewHolder> BaseAdapter wrap(final Adapter<VH> adapter) {
        return new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            @SuppressWarnings("unchecked")
            public View getView(int position, View convertView, ViewGroup parent) {
                VH holder;
                if (convertView == null) {
                    // viewType is always 0 here, whereas RecyclerView passes the adapter's
                    // getItemViewType(position).
                    holder = adapter.onCreateViewHolder(parent, 0);
                    convertView = holder.itemView;
                    convertView.setTag(holder);
                } else {
                    holder = (VH) convertView.getTag();
                }
                adapter.onBindViewHolder(holder, position);
                return convertView;
            }

            @Override
            public void registerDataSetObserver(DataSetObserver observer) {
                adapter.observable.registerObserver(observer);
            }

            @Override
            public void unregisterDataSetObserver(DataSetObserver observer) {
                adapter.observable.unregisterObserver(observer);
            }
        };
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final DataSetObservable observable = new DataSetObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            observable.notifyChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
