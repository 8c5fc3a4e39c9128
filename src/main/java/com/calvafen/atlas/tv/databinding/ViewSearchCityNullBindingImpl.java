/*
 * Keeps one boolean and turns it into the root's visibility. setNoResult records the value and
 * raises flag 0x1, and invalidateAll raises 0x2. executeBindings applies VISIBLE or GONE when
 * either flag is set. The flags are read and cleared under the object's lock, so a value set while
 * a pass runs raises a new flag for the next pass.
 */
package com.calvafen.atlas.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shows the root while noResult is true. The city picker includes this layout and sets the
 * value from its own executeBindings.
 */
public class ViewSearchCityNullBindingImpl extends ViewSearchCityNullBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ViewSearchCityNullBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root FrameLayout is the only tagged view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ViewSearchCityNullBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 forces the next pass even if noResult never changed. With mNoResult
                // still false, the first pass hides the root.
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
        if (71 == variableId) {
            // safeUnbox turns a null Boolean into false, so passing null hides the root.
            setNoResult(ViewDataBinding.safeUnbox((Boolean) variable));
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNoResult(boolean noResult) {
        this.mNoResult = noResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 71 is the same id setVariable accepts, so observers of this property hear of the change
        // before the rebind is scheduled.
        notifyPropertyChanged(71);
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
        boolean noResult = mNoResult;
        int noResultVisibility = 0;

        // Mask 0x3 covers both flags. For example, setNoResult(true) leaves 0x1 set, so the root
        // turns VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            noResultVisibility = noResult ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setVisibility(noResultVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mNoResult
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
