/*
 * Binds the image-browsing layout, which has a FrameLayout root, a MultiTouchViewPager and a
 * TitleView, all found by id and passed to the base class. A BrowseChatImageViewModel can be set
 * through variable id 9, but no view reads it, so a rebind only sets and clears a dirty flag.
 */
package com.calvafen.atlas.tv.databinding;

import com.calvafen.atlas.tv.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvafen.atlas.tv.im.viewModel.BrowseChatImageViewModel;

public class BrowseImagesBindingImpl extends BrowseImagesBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers come from this map: the pager takes slot 1 and the title view slot 2, with
        // slot 0 left for the root.
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.titleView, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public BrowseImagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A three-slot array holds the root and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public BrowseImagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the title view before the pager, so slot 2 is passed ahead of
        // slot 1.
        super(bindingComponent, root, 0
            , (com.calvafen.atlas.tv.widget.TitleView) bindings[2]
            , (com.calvafen.atlas.common.widget.MultiTouchViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 as the full-rebind marker, so hasPendingBindings
                // reports true until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 9 goes to setViewModel; any other id returns false.
        if (9 == variableId) {
            setViewModel((BrowseChatImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BrowseChatImageViewModel ViewModel) {
        // nothing in the layout reads the view model
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
