/*
 * Connects a FriendsViewModel to a SmartRefreshLayout. Setting the view model records bit 0x1 and
 * requests a rebind, and invalidateAll records 0x2. executeBindings takes and clears the bits
 * under the object lock. If either bit was set, it passes the refresh layout and the current view
 * model to ViewBindingAdapters.bindRefreshListeners.
 */
package com.calvafen.atlas.tv.databinding;

import com.calvafen.atlas.tv.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindingAdapters;

import com.calvafen.atlas.tv.personal.FriendsViewModel;
import com.calvafen.atlas.tv.widget.BaseRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityFriendsBindingImpl extends ActivityFriendsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is found by id, in slot 2. Slot 1, the refresh layout, is located
        // through its binding tag.
        sViewsWithIds.put(R.id.friends_recycle, 2);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityFriendsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the refresh layout and the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityFriendsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BaseRecycleView) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root and the refresh layout were found by tag, so both tags are cleared. The
        // recycler view's tag is left as it is.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (29 == variableId) {
            setViewModel((FriendsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FriendsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 29 matches the id accepted in setVariable.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FriendsViewModel viewModel = mViewModel;

        // 0x3 covers both bits. The listeners are bound on the first pass and again for each new
        // view model, including a null one, which is passed through as null.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.bindRefreshListeners(this.refreshLayout, viewModel, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
