/*
 * Base class for two-level expandable lists. Subclasses supply each group's children through
 * getChildren and an optional change listener. This class keeps the group list, answers counts and
 * lookups, and uses positions as ids. setItems replaces the groups, tells the listener, then
 * notifies the view.
 */
package app.ui.expandable;

import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class GroupedExpandableAdapter<T, E> extends BaseExpandableListAdapter {

    public interface DataChangeListener {
        void onDataChanged();
    }

    public List<T> items;

    public GroupedExpandableAdapter(List<T> items) {
        replaceItems(items);
    }

    public void setItems(List<T> items) {
        replaceItems(items);
        if (getChangeListener() != null) {
            getChangeListener().onDataChanged();
        }
        notifyDataSetChanged();
    }

    /**
     * A null list becomes a new empty list, so getGroupCount and getGroup never dereference null.
     * Because the method is final, the call in the constructor always runs this code.
     */
    public final void replaceItems(List<T> items) {
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
    }

    public abstract DataChangeListener getChangeListener();

    public abstract List<E> getChildren(int parent);

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public E getChild(int groupPosition, int childPosition) {
        List<E> children = getChildren(groupPosition);
        // A null or empty child list yields null, but a childPosition past the end of a non-empty
        // list throws.
        return children == null || children.isEmpty() ? null : children.get(childPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<E> children = getChildren(groupPosition);
        return children == null ? 0 : children.size();
    }

    @Override
    public T getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, which matches hasStableIds reporting false.
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
