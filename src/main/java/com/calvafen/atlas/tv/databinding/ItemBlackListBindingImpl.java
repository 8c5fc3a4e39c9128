/*
 * Binds one blacklist row. The constructor looks up five views, passes two to the base class,
 * keeps the root and two text views, and requests a first pass. setItem stores the POBlackList in
 * mItem, sets bit 0x1 and requests a rebind. executeBindings then reads the item's name and
 * signature and writes them to the two text views. No observable fields are registered, so a
 * change inside an item shows only after setItem or invalidateAll.
 */
package com.calvafen.atlas.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.R;

public class ItemBlackListBindingImpl extends ItemBlackListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 are found by id. Slots 1 and 2, the name and signature views, are found by
        // binding tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.btn_un_blank, 3);
        sViewsWithIds.put(R.id.wrap_view, 4);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView userNameView;
    @NonNull
    public final TextView userSignatureView;

    public ItemBlackListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, with indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemBlackListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.calvafen.atlas.common.widget.BaseImageView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Views with bound expressions keep their own fields here, and their tags are cleared
        // after lookup.
        this.userNameView = (android.widget.TextView) bindings[1];
        this.userNameView.setTag(null);
        this.userSignatureView = (android.widget.TextView) bindings[2];
        this.userSignatureView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Together with 0x1 it makes up the 0x3 mask tested in
                // executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The matched id is the same one setItem passes to notifyPropertyChanged. Other ids return
        // false.
        if (43 == variableId) {
            setItem((com.calvafen.atlas.tv.po.POBlackList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.calvafen.atlas.tv.po.POBlackList Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps any pending full-rebind bit, so 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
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
            // The flags are copied and cleared under the lock, so a setItem that arrives during
            // the pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvafen.atlas.tv.po.POBlackList item = mItem;
        java.lang.String itemSignature = null;
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item both strings stay null, and both text views are set to null
                // text.
                if (item != null) {
                    // read item.signature
                    itemSignature = item.getSignature();
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameView, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userSignatureView, itemSignature);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
