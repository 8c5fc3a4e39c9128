/*
 * Concrete binding for the diamond layout. It finds the root LinearLayout and the four views with
 * ids and hands them to the base class, but it binds no expressions. It observes no LiveData
 * slots, and executeBindings only clears the dirty flags. The only state that invalidateAll and
 * executeBindings change is the flag value that hasPendingBindings reports.
 */
package com.calvafen.atlas.tv.databinding;

import com.calvafen.atlas.tv.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.personal.DiamondExchangeViewModel;
import com.calvafen.atlas.tv.widget.BaseRecycleView;
import com.calvafen.atlas.tv.widget.TitleView;

public class ActivityDiamondBindingImpl extends ActivityDiamondBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 of the five-entry bindings array is the root; these four ids fill slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.diamond_ex_title, 1);
        sViewsWithIds.put(R.id.diamond_ex_ticket, 2);
        sViewsWithIds.put(R.id.diamond_ex_diamond, 3);
        sViewsWithIds.put(R.id.diamond_ex_recycle, 4);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityDiamondBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }
    public ActivityDiamondBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData slot can be registered, which matches
        // onFieldChange returning false for any input.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (BaseRecycleView) bindings[4]
            , (TextView) bindings[2]
            , (TitleView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Id 20 is accepted and returns true; every other id returns false.
        if (20 == variableId) {
            setViewModel((DiamondExchangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DiamondExchangeViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is all a pass does here. hasPendingBindings then reports false until
        // invalidateAll sets 0x2 again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
