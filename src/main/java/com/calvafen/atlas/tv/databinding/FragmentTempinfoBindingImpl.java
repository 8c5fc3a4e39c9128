/*
 * Binds the temp-info layout without any data. It locates the views, and its dirty bit only
 * records that a pass is pending. executeBindings does nothing but clear that bit, so this binding
 * never changes the views after inflation.
 */
package com.calvafen.atlas.tv.databinding;

import com.calvafen.atlas.tv.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.home.feed.TempInfoViewModel;
import com.calvafen.atlas.tv.widget.BaseRecycleView;

public class FragmentTempinfoBindingImpl extends FragmentTempinfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The recycler and the two images are found by id in slots 1 to 3. Slot 0 is the root,
        // which carries a binding tag.
        sViewsWithIds.put(R.id.tempinfo_recycle, 1);
        sViewsWithIds.put(R.id.tempinfo_back, 2);
        sViewsWithIds.put(R.id.tempinfo_report, 3);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;
    public long mDirtyFlags = -1L;

    public FragmentTempinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentTempinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves zero observed-field slots, so nothing is watched. The views reach the
        // superclass as leftImage, recyclerView and rightImage from slots 2, 1 and 3.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (BaseRecycleView) bindings[1], (ImageView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class sets, and only invalidateAll sets it.
            // hasPendingBindings stays true until executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 61 is accepted; every other id returns false.
        if (61 == variableId) {
            setTempInfoViewModel((TempInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTempInfoViewModel(@Nullable TempInfoViewModel TempInfoViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
