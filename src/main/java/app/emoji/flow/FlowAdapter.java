/*
 * Supplies item views to a FlowLayout from a list, with hooks for selection. Subclasses implement
 * getView per position; the layout registers a DataChangedListener through
 * setOnDataChangedListener, and notifyDataChanged calls it after the list changes. By default the
 * selection hooks only log or return false, so subclasses override them to react.
 */
package app.emoji.flow;

import android.util.Log;
import android.view.View;

import com.zalnelor.emoji.flowlayout.FlowLayout;

import java.util.HashSet;
import java.util.List;

public abstract class FlowAdapter<T> {

    public List<T> data;
    public DataChangedListener listener;

    @Deprecated
    public HashSet<Integer> selected = new HashSet<>();

    public FlowAdapter(List<T> data) {
        this.data = data;
    }

    public interface DataChangedListener {
        void onDataChanged();
    }

    public void setOnDataChangedListener(DataChangedListener listener) {
        this.listener = listener;
    }

    /**
     * A null list reports zero items rather than throwing.
     */
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Deprecated
    public HashSet<Integer> getSelected() {
        return selected;
    }

    public void onSelected(int position, View view) {
        Log.d("flow", "onSelected " + position);
    }

    public boolean shouldSelect(int position, T t) {
        return false;
    }

    public void onUnselected(int position, View view) {
        Log.d("flow", "unSelected " + position);
    }



    /**
     * Does nothing until a listener has been set.
     */
    public void notifyDataChanged() {
        if (listener != null)
            listener.onDataChanged();
    }

    public abstract View getView(FlowLayout parent, int position, T t);

}
