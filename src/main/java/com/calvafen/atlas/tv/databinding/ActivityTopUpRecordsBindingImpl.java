/*
 * Attaches refresh listeners from a view model to the refresh layout of a screen that also holds a
 * title view and a list. Setting the view model, or invalidating, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits, then calls
 * bindRefreshListeners when either bit is set.
 */
package com.calvafen.atlas.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.R;

public class ActivityTopUpRecordsBindingImpl extends ActivityTopUpRecordsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with these ids get fixed slots 2 and 3 in the bindings array. Slots 0 and 1 are
        // found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.list_layout, 3);
    }
    @NonNull
    public final android.widget.LinearLayout containerLayout;

    public ActivityTopUpRecordsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots, one for each view the next constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityTopUpRecordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calvafen.atlas.tv.widget.BaseRecycleView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (com.calvafen.atlas.tv.widget.TitleView) bindings[2]
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the view.
        this.containerLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the full-rebind bit 0x2 replaces any pending
                // bits. The 0x3 mask in executeBindings treats it like a view model change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 64 is accepted. Any other id returns false, so the caller can tell
        // nothing was set.
        if (64 == variableId) {
            setViewModel((com.calvafen.atlas.tv.personal.TopUpRecordsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calvafen.atlas.tv.personal.TopUpRecordsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes a local field count of 0, so no observable is registered and there
        // is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a setViewModel arriving during the
            // pass sets a fresh bit for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        com.calvafen.atlas.tv.personal.TopUpRecordsViewModel viewModel = mViewModel;

        // Mask 0x3 is the view model bit or the full-rebind bit. For example, after setViewModel
        // alone the flags are 0x1, 0x1 & 0x3 is nonzero, and the listeners are rebound, with null
        // passed when the view model is null.
        if ((dirtyFlags & 0x3L) != 0) {
                app.binding.ViewBindingAdapters.bindRefreshListeners(this.refreshLayout, viewModel, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
