/*
 * Implements the bottom bar binding with two slots: the LinearLayout root at 0 and the GridView at
 * 1. No observable fields are registered, and the layout binds no expressions. executeBindings
 * therefore only clears the dirty flags, and the one variable setter stores nothing. invalidateAll
 * followed by a single pass is the whole life cycle.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvafen.atlas.tv.R;

public class ConnectionBottomViewBindingImpl extends ConnectionBottomViewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The grid's id is the only one mapped, to slot 1, which the constructor passes up as
        // gridView.
        sViewsWithIds.put(R.id.grid_view, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ConnectionBottomViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ConnectionBottomViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since nothing in this layout is watched for changes.
        super(bindingComponent, root, 0
            , (android.widget.GridView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x2, so hasPendingBindings reports true until the first executeBindings call.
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
        if (13 == variableId) {
            setBottomView((com.calvafen.atlas.tv.view.ConnectionBottomView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBottomView(@Nullable com.calvafen.atlas.tv.view.ConnectionBottomView BottomView) {
        // the layout binds nothing from this variable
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
