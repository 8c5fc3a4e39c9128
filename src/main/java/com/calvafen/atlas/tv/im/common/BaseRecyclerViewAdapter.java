/*
 * Keeps the row list for a RecyclerView adapter and follows each change with a notify call, so the
 * list and the view stay in step. The list is the caller's own object, not a copy, so clearing or
 * adding here also changes that list.
 */
package com.calvafen.atlas.tv.im.common;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public List<T> items;

    public BaseRecyclerViewAdapter(List<T> items) {
        setItems(items);
    }

    /**
     * Null becomes a fresh empty list, so later calls never meet a null items; no notify is sent.
     */
    public final void setItems(List<T> data) {
        if (data == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = data;
        }
    }

    /**
     * 重置列表数据
     *
     * @param data 新的数据
     */
    public final void resetItems(List<T> data) {
        // Returning when the same list is passed avoids clearing it before addAll, which would
        // leave it empty.
        if (data == items) {
            return;
        }
        items.clear();
        if (data == null || data.isEmpty()) {
            return;
        }

        items.addAll(data);
    }


    public T getItem(int index) {
        return items.get(index);
    }

    //--------------------------数据接口------------------------//

    public void addItem(T t) {
        items.add(t);
        notifyDataSetChanged();
    }

    public void addItemFirst(T t) {
        items.add(0, t);
        notifyDataSetChanged();
    }


    public void replaceItem(T t) {
        // indexOf matches by equals, so the first element equal to t is swapped for t; an absent
        // item changes nothing.
        int position = getItems().indexOf(t);
        if (position < 0)
            return;

        getItems().set(position, t);
        notifyDataSetChanged();
    }


    public void addItemAt(int index, T t) {
        items.add(index, t);
        // Only this method notifies a single insertion; the other changes redraw the whole list.
        notifyItemInserted(index);
    }

    public void addItemsFirst(List<T> datas) {
        if (datas == null || datas.size() == 0)
            return;
        items.addAll(0, datas);
        notifyDataSetChanged();
    }

    public void refreshItems(List<T> datas) {
        resetItems(datas);
        notifyDataSetChanged();
    }

    public void addItems(List<T> datas) {
        items.addAll(datas);
        notifyDataSetChanged();
    }


    public void setItemAt(int position, T t) {
        items.set(position, t);
        notifyDataSetChanged();
    }


    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }


    /**
     * getters
     */
    public List<T> getItems() {
        return items;
    }


    @Override
    public int getItemCount() {
        return getItems().size();
    }

}
