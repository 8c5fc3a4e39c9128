/*
 * Construction maps one slot, the root TextView, clears its tag and marks everything dirty.
 * setCity and invalidateAll set flag bits under the lock and request a rebind. executeBindings
 * then snapshots and clears the flags and reads cityName and clickCommand from the current city.
 * It writes both to the TextView under a second, identical mask check.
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

import app.samecity.viewmodel.CityItemViewModel;
import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;

/**
 * Binds one CityItemViewModel, as variable id 32, to the root TextView: its cityName is the
 * text and its clickCommand the click handler.
 */
public class ItemHotCityBindingImpl extends ItemHotCityBinding {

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
    public final TextView mboundView0;

    public ItemHotCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root TextView is the only mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemHotCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are handed to the base class, which declares none.
        super(bindingComponent, root, 0);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1 bit, but both writes in executeBindings run
                // for either bit.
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
        // Only id 32 stores a city; other ids return false. A wrong non-null type under 32 throws
        // ClassCastException.
        if (32 == variableId) {
            setCity((CityItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCity(@Nullable CityItemViewModel city) {
        this.mCity = city;
        synchronized(this) {
            // Right after construction this gives 0x2 | 0x1 = 0x3, which executeBindings treats
            // the same as either bit alone.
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
        // The field is read once, so the null check and both field reads use the same object.
        app.samecity.viewmodel.CityItemViewModel city = mCity;
        java.lang.String cityName = null;
        ImageSource<View> clickCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null city leaves both values null, so the text is emptied and a null command is
            // handed to onClickCommand.
            if (city != null) {
                // read city.cityName
                cityName = city.cityName;
                // read city.clickCommand
                clickCommand = city.clickCommand;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, cityName);
            // Runs after setText on the same view, so one pass gives the row both its text and the
            // city's click command.
            ImageBindingAdapter.onClickCommand(this.mboundView0, clickCommand, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mCity
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
