/*
 * Binds one province row. The root layout gets the model's clickCommand, and a text view shows the
 * model's provinceName. setModel stores the ProvinceItemViewModel in mModel, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings reads and clears the bits,
 * and when either is set it reads both fields from the model and applies them. The fields are read
 * directly rather than observed, so later changes to them appear only after another setModel or
 * invalidateAll.
 */
package com.calvafen.atlas.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;
import app.samecity.viewmodel.ProvinceItemViewModel;

public class ItemCityListBindingImpl extends ItemCityListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null because both views are found by their binding tags, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView provinceNameView;

    public ItemCityListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the province name text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemCityListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.provinceNameView = (android.widget.TextView) bindings[1];
        this.provinceNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and the constructor's call uses it for the first
                // pass.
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
        // The matched id is the same one that setModel notifies. Any other id returns false.
        if (32 == variableId) {
            setModel((ProvinceItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ProvinceItemViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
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
        ImageSource<View> modelClickCommand = null;
        java.lang.String modelProvinceName = null;
        ProvinceItemViewModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves the command and the name null, and both are passed on as
                // null.
                if (model != null) {
                    // read model.clickCommand
                    modelClickCommand = model.clickCommand;
                    // read model.provinceName
                    modelProvinceName = model.provinceName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox of Boolean.FALSE yields the primitive false for the third argument.
            ImageBindingAdapter.onClickCommand(this.rootLayout, modelClickCommand, ViewDataBinding.safeUnbox(Boolean.FALSE));
            TextViewBindingAdapter.setText(this.provinceNameView, modelProvinceName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
