/*
 * Looks up the views of a gift-count popup by id and hands them to the base class. This binding
 * has no variables and writes no data to any view. The dirty flag only records whether
 * invalidateAll has run since the last pass: it is 1 after invalidateAll and 0 after
 * executeBindings.
 */
package com.calvafen.atlas.tv.databinding;

import com.calvafen.atlas.tv.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PopGiftNumBindingImpl extends PopGiftNumBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.rg_gift_num, 1);
        sViewsWithIds.put(R.id.rb1314, 2);
        sViewsWithIds.put(R.id.rb520, 3);
        sViewsWithIds.put(R.id.rb188, 4);
        sViewsWithIds.put(R.id.rb66, 5);
        sViewsWithIds.put(R.id.rb11, 6);
    }

    public PopGiftNumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in total: the root plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludedLayouts, sViewsWithIds));
    }

    public PopGiftNumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives slots 6, 2, 4, 3 and 5 as its five radio buttons, in its
        // parameter order, and slot 1 as the group.
        super(bindingComponent, root, 0, (RadioButton) bindings[6], (RadioButton) bindings[2], (RadioButton) bindings[4], (RadioButton) bindings[3], (RadioButton) bindings[5], (RadioGroup) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Only one flag bit is used here, because the layout has no variables.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value, so setting any variable leaves the
        // views unchanged.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind pass; after it hasPendingBindings reports false.
            this.mDirtyFlags = 0L;
        }
    }
}
