// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime is not served):
// the members the project's generated binding classes call, written from those callers.
package androidx.databinding;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewDataBinding {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View mRoot;
    private final DataBindingComponent mBindingComponent;
    private final LiveDataListener[] mLocalFieldObservers;
    private final List<ViewDataBinding> mContained = new ArrayList<>();
    private final Runnable mRebindRunnable = () -> {
        mRebindPosted = false;
        executePendingBindings();
    };
    private LifecycleOwner mLifecycleOwner;
    private boolean mRebindPosted;
    private boolean mIsExecutingPendingBindings;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mLocalFieldObservers = new LiveDataListener[localFieldCount];
    }

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public View getRoot() {
        return mRoot;
    }

    protected void setRootTag(View view) {
        view.setTag(com.calvafen.atlas.tv.R.id.dataBinding, this);
    }

    static ViewDataBinding getBinding(View view) {
        Object binding = view == null ? null : view.getTag(com.calvafen.atlas.tv.R.id.dataBinding);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    /** Runs executePendingBindings once on the main thread, however often it is asked for. */
    protected void requestRebind() {
        if (mRebindPosted) {
            return;
        }
        mRebindPosted = true;
        // The library forwards this to the binding that contains this one, and skips it while the
        // lifecycle owner is below STARTED. It also posts through Choreographer and defers the run
        // until the root is attached to a window. This stub posts to the main Handler at once and
        // runs whether or not the root is attached.
        MAIN.post(mRebindRunnable);
    }

    public void executePendingBindings() {
        // The library hands this call to the containing binding and, when nothing is pending,
        // returns before touching contained bindings. Here each binding runs on its own and always
        // walks mContained.
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            if (hasPendingBindings()) {
                executeBindings();
            }
            for (ViewDataBinding child : mContained) {
                child.executePendingBindings();
            }
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executePendingBindings();
    }

    protected void setContainedBinding(ViewDataBinding child) {
        if (child != null && !mContained.contains(child)) {
            mContained.add(child);
            child.setLifecycleOwner(mLifecycleOwner);
        }
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        mLifecycleOwner = owner;
        for (LiveDataListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.observe();
            }
        }
        for (ViewDataBinding child : mContained) {
            child.setLifecycleOwner(owner);
        }
    }

    /**
     * Slot localFieldId observes data: with the lifecycle owner when there is one, else until
     * unbind(). A change that onFieldChange accepts schedules a rebind.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> data) {
        LiveDataListener old = mLocalFieldObservers[localFieldId];
        if (old != null && old.data == data) {
            return false;
        }
        if (old != null) {
            old.remove();
            mLocalFieldObservers[localFieldId] = null;
        }
        if (data != null) {
            LiveDataListener listener = new LiveDataListener(localFieldId, data);
            mLocalFieldObservers[localFieldId] = listener;
            listener.observe();
        }
        // This is also reached with null data and an empty slot, where the library returns false.
        return true;
    }

    public void unbind() {
        for (int i = 0; i < mLocalFieldObservers.length; i++) {
            if (mLocalFieldObservers[i] != null) {
                mLocalFieldObservers[i].remove();
                mLocalFieldObservers[i] = null;
            }
        }
        for (ViewDataBinding child : mContained) {
            child.unbind();
        }
    }

    public void notifyPropertyChanged(int fieldId) {
        // nothing listens to single properties here: the bindings observe LiveData
    }

    public static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    public static int safeUnbox(Integer value) {
        return value == null ? 0 : value;
    }

    public static long safeUnbox(Long value) {
        return value == null ? 0L : value;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        return view.getContext().getDrawable(resourceId);
    }

    /**
     * Collects the views of a layout into count slots: the root and each view tagged
     * "layout/..._N" or "binding_N" go to slot N, a view whose id viewsWithIds names goes to that
     * slot when it is still free, and an include named by includes is bound and its binding put in
     * its slot. A view that already holds a binding (a compound view's own layout) is not entered.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        String tagString = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && tagString != null && tagString.startsWith("layout")) {
            index = parseIndex(tagString, tagString.lastIndexOf('_') + 1);
        } else if (tagString != null && tagString.startsWith("binding_")) {
            index = parseIndex(tagString, "binding_".length());
        }
        if (index >= 0) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() > 0) {
            int slot = viewsWithIds.get(view.getId(), -1);
            if (slot >= 0 && bindings[slot] == null) {
                bindings[slot] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (index >= 0 && includes != null && includes.layouts[index] != null
                    && bindInclude(bindingComponent, child, bindings, includes, index)) {
                continue;
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    private static boolean bindInclude(DataBindingComponent bindingComponent, View child, Object[] bindings,
                                       IncludedLayouts includes, int parentIndex) {
        Object childTag = child.getTag();
        String[] names = includes.layouts[parentIndex];
        for (int k = 0; k < names.length; k++) {
            // Only a tag spelled exactly layout/<name>_0 matches, and the first entry with that
            // name always wins. So a second include of the same layout under one parent finds its
            // slot filled and is left unbound. The library accepts any layout folder qualifier and
            // moves past include entries already used.
            if (("layout/" + names[k] + "_0").equals(childTag)) {
                int slot = includes.indexes[parentIndex][k];
                if (bindings[slot] == null) {
                    bindings[slot] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[parentIndex][k]);
                }
                return true;
            }
        }
        return false;
    }

    private static int parseIndex(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private final class LiveDataListener implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> data;

        LiveDataListener(int localFieldId, LiveData<?> data) {
            this.localFieldId = localFieldId;
            this.data = data;
        }

        @SuppressWarnings("unchecked")
        void observe() {
            LiveData<Object> live = (LiveData<Object>) data;
            live.removeObserver(this);
            if (mLifecycleOwner != null) {
                live.observe(mLifecycleOwner, this);
            } else {
                // Without a lifecycle owner the library does not observe the LiveData at all. This
                // stub observes forever, which keeps the binding registered until unbind or a new
                // registration removes it.
                live.observeForever(this);
            }
        }

        @SuppressWarnings("unchecked")
        void remove() {
            ((LiveData<Object>) data).removeObserver(this);
        }

        @Override
        public void onChanged(Object value) {
            if (onFieldChange(localFieldId, data, 0)) {
                requestRebind();
            }
        }
    }

    public static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
