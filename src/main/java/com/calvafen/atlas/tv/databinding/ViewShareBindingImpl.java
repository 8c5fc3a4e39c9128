/*
 * Binds a layout holding a RecyclerView and two TextViews to a ShareView object. setShareView
 * stores the object, sets dirty bit 0x1 and asks for a rebind, and the later executeBindings pass
 * reads the layout manager, adapter and click listener off the ShareView and pushes them to the
 * views. mDirtyFlags is the shared state between these steps, and every read and write of it
 * happens under synchronized(this). invalidateAll sets bit 0x2 so that the first pass runs even
 * before any ShareView is set, in which case nulls are pushed.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvafen.atlas.tv.R;

public class ViewShareBindingImpl extends ViewShareBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id manager_title has no binding expression, so it is registered here to
        // land at index 3 of the bindings array, the slot the second constructor passes as the
        // third TextView.
        sViewsWithIds.put(R.id.manager_title, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array for indices 0 to 3, which are exactly the slots the
        // other constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ViewShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags are cleared because the views are now held directly in fields.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that an initial binding pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment rather than OR, so earlier bits are replaced; 0x2 lies
                // inside the 0x3 mask checked in executeBindings, so the next pass binds.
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
        // 54 is the id this layout accepts for shareView; any other id returns false so the caller
        // knows this layout lacks that variable.
        if (54 == variableId) {
            setShareView((com.calvafen.atlas.tv.share.view.ShareView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShareView(@Nullable com.calvafen.atlas.tv.share.view.ShareView ShareView) {
        this.mShareView = ShareView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that shareView changed, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(54);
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
            // The flags are copied and cleared under one lock, so a setShareView that arrives
            // during the pass sets bits for the next pass and the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvafen.atlas.tv.share.view.ShareView shareView = mShareView;
        androidx.recyclerview.widget.LinearLayoutManager shareViewLayoutManager = null;
        com.calvafen.atlas.tv.share.adapter.ShareViewAdapter shareViewAdapter = null;
        com.calvafen.atlas.common.binding.command.ImageSource<View> shareViewClickListener = null;

        // Mask 0x3 covers both bits; after setShareView the flags are 0x1, and 0x1 & 0x3 = 1, so
        // this block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null ShareView the three locals stay null, and null is passed on to every
                // adapter below.
                if (shareView != null) {
                    // read shareView.layoutManager
                    shareViewLayoutManager = shareView.layoutManager;
                    // read shareView.adapter
                    shareViewAdapter = shareView.adapter;
                    // read shareView.clickListener
                    shareViewClickListener = shareView.clickListener;
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.calvafen.atlas.common.binding.viewadapter.recyclerview.ViewAdapter.bindLayoutManager(this.recyclerView, shareViewLayoutManager);
            com.calvafen.atlas.common.binding.viewadapter.recyclerview.ViewAdapter.bindAdapter(this.recyclerView, shareViewAdapter);
            // safeUnbox(Boolean.FALSE) evaluates to false.
            com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter.onClickCommand(this.titleText, shareViewClickListener, androidx.databinding.ViewDataBinding.safeUnbox(Boolean.FALSE));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareView
        flag 1 (0x2L): null
    flag mapping end*/
}
