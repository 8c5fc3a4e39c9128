/*
 * Binds an image-clip layout whose root is a LinearLayout and which has no binding expressions. It
 * maps three id-bearing views to array slots, passes them to the base class and clears the dirty
 * flags on each binding pass.
 */
package com.calvafen.atlas.tv.databinding;

import com.calvafen.atlas.tv.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityClipImageBindingImpl extends ActivityClipImageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slots follow the ids as written: clipView_title is slot 1, clipViewLayout1 slot 2
        // and clipViewLayout2 slot 3. The constructor then casts slot 2 to ClipCoverLayout and
        // slot 3 to ClipViewLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clipView_title, 1);
        sViewsWithIds.put(R.id.clipViewLayout1, 2);
        sViewsWithIds.put(R.id.clipViewLayout2, 3);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityClipImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 covers slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityClipImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calvafen.atlas.tv.clip.ClipCoverLayout) bindings[2]
            , (com.calvafen.atlas.tv.clip.ClipViewLayout) bindings[3]
            , (com.calvafen.atlas.tv.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag after mapBindings has found it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag so hasPendingBindings reports true until the pass runs.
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
        // Returns true only for variable id 17 and false for any other id.
        if (17 == variableId) {
            setViewModel((com.calvafen.atlas.tv.personal.ClipImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calvafen.atlas.tv.personal.ClipImageViewModel viewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions are bound, so the pass only resets the flags to zero.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
