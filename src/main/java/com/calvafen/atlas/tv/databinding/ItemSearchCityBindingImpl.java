/*
 * Binds one AreaItemViewModel to a single TextView that is the layout's root: the model's areaName
 * becomes its text and its clickCommand becomes its click handler. setCityInfo, reached directly
 * or through setVariable, stores the model and sets bit 1 of mDirtyFlags. invalidateAll sets bit
 * 2. Both call requestRebind, and a later executeBindings reads the model once and writes it to
 * the view. mDirtyFlags is the state the setters and the bind pass share, and it is read and
 * written only under the object's lock.
 */
package com.calvafen.atlas.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;
import app.samecity.viewmodel.AreaItemViewModel;

public class ItemSearchCityBindingImpl extends ItemSearchCityBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 means the model changed and bit 2 means a full rebind was asked for; zero means
     * nothing is pending.
     */
    public long mDirtyFlags;
    @NonNull
    public final TextView mboundView0;

    public ItemSearchCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects a single view, the root at index 0, because this layout has no ids
        // or included layouts to look up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludedLayouts, sViewsWithIds));
    }

    public ItemSearchCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Marks the binding as pending while it is being built; invalidateAll below replaces this
        // with 2.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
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
        // Only variable id 32 belongs to this layout; any other id returns false so the caller
        // knows the value was not taken.
        if (32 != variableId) {
            return false;
        }
        // A value that is not an AreaItemViewModel throws ClassCastException here.
        setCityInfo((AreaItemViewModel) variable);
        return true;
    }

    @Override // com.calvafen.atlas.tv.databinding.ItemSearchCityBinding
    public void setCityInfo(@Nullable AreaItemViewModel cityInfo) {
        // The model is stored before the flag is raised, so a bind pass that sees bit 1 also sees
        // the new model.
        this.searchCity = cityInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        ImageSource<View> clickCommand;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // bind marks a new change instead of losing it.
            this.mDirtyFlags = 0L;
        }
        AreaItemViewModel cityInfo = this.searchCity;
        // The mask 3 keeps bits 1 and 2. After setCityInfo the flags are 1 and after invalidateAll
        // they are 2; either gives a non-zero value, so the view is written.
        long dirtyFlags2 = 3 & dirtyFlags;
        String str2 = null;
        // With a null model the text and the click command both stay null, so the view is cleared
        // rather than left showing old values.
        if (dirtyFlags2 == 0 || cityInfo == null) {
            clickCommand = null;
        } else {
            ImageSource<View> clickCommand2 = cityInfo.clickCommand;
            String str3 = cityInfo.areaName;
            clickCommand = clickCommand2;
            str2 = str3;
        }
        if (dirtyFlags2 != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, str2);
            // safeUnbox(false) passes a plain false as the adapter's third argument.
            ImageBindingAdapter.onClickCommand(this.mboundView0, clickCommand, ViewDataBinding.safeUnbox(false));
        }
    }
}
