/*
 * Ties a LinearLayout screen holding a title, a ViewPager and a SmartTabLayout to a StoreViewModel
 * under variable id 58. The one-argument constructor maps the views from the root, and the other
 * clears their tags and marks everything dirty. setStore and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings, which the framework runs later, only clears those bits,
 * so the store is kept and announced but written to no view.
 */
package com.calvafen.atlas.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.calvafen.atlas.tv.personal.StoreViewModel;
import com.calvafen.atlas.tv.widget.TitleView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class DreamStoreLayoutBindingImpl extends DreamStoreLayoutBinding {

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
    public final LinearLayout mboundView0;

    public DreamStoreLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array. Slot 0 is the root LinearLayout, and slots 1 to 3
        // are the title, pager and tab views, handed to the base class in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DreamStoreLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TitleView) bindings[1]
            , (ViewPager) bindings[2]
            , (SmartTabLayout) bindings[3]
            );
        this.titleView.setTag(null);
        this.viewPager.setTag(null);
        this.tabLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last so every view field is set before the first rebind is requested. It replaces
        // the all-ones start value of mDirtyFlags with 0x2.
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
        // Only id 58 is taken; any other id returns false and leaves the store alone. A non-null
        // object of the wrong type under 58 throws ClassCastException.
        if (58 == variableId) {
            setStore((StoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStore(@Nullable StoreViewModel store) {
        this.mStore = store;
        synchronized(this) {
            // OR keeps a pending invalidate bit, so 0x2 | 0x1 gives 0x3, and hasPendingBindings
            // stays true until executeBindings zeroes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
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
    /* flag mapping
        flag 0 (0x1L): mStore
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
