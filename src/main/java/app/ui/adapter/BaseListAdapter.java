/*
 * Backs Android's BaseAdapter with a held generic list: count and items come straight from that
 * list, and item ids are the positions. updateData swaps the list, notifies the optional subclass
 * listener, then calls notifyDataSetChanged.
 */
package app.ui.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表adapter，implement from BaseAdapter
 *
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    public List<T> items;

    public BaseListAdapter(List<T> data) {
        replaceList(data);
    }

    public abstract DataChangedListener getDataChangedListener();

    public void updateData(List<T> data) {
        replaceList(data);
        if (getDataChangedListener() != null)
            getDataChangedListener().onDataChanged();
        notifyDataSetChanged();
    }

    /**
     * Final because the constructor calls it, so subclasses cannot override it. A null list
     * becomes an empty ArrayList; otherwise the caller's list is kept by reference, and later
     * changes to it show in the adapter.
     */
    public final void replaceList(List<T> newList) {
        if (newList == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = newList;
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface DataChangedListener {

        void onDataChanged();
    }
}
