/*
 * Keeps a NavigateBottomView in step with MainViewModel's unreadCount and cityName LiveData. Bits
 * in mDirtyFlags: 0x1 unreadCount, 0x2 cityName, 0x4 model replaced, 0x8 full invalidation.
 * setViewModel and the two LiveData callbacks set these bits and request a rebind. executeBindings
 * clears the bits, re-registers observers in slots 0 and 1, and passes both values to
 * bindProvinceAndCount in one call.
 */
package com.calvafen.atlas.tv.databinding;

import com.calvafen.atlas.tv.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvafen.atlas.tv.view.NavigateBottomView;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // flContent has no expressions; mapBindings puts it at index 2, which becomes the
        // container argument.
        sViewsWithIds.put(R.id.flContent, 2);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: root, navigation view and content frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of LiveData slots: 0 unreadCount, 1 cityName.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[2]
            , (NavigateBottomView) bindings[1]
            );
        // The root LinearLayout sits at index 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navigateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits; 0x8 alone meets the 0xf mask in executeBindings.
                mDirtyFlags = 0x8L;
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
        // Only variable id 35 is accepted; any other id returns false.
        if (35 == variableId) {
            setViewModel((com.calvafen.atlas.tv.app.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 makes the next pass re-read and re-register both LiveData from the new model.
     */
    public void setViewModel(@Nullable com.calvafen.atlas.tv.app.viewmodel.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIndexData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeTitleData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1; onChangeTitleData does the same with 0x2.
     */
    public final boolean onChangeIndexData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndexData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIndexDataGetValue = 0;
        java.lang.String viewModelTitleDataGetValue = null;
        com.calvafen.atlas.tv.app.viewmodel.MainViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndexData;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleData;
            if (viewModel != null) {
                viewModelIndexData = viewModel.unreadCount;
                viewModelTitleData = viewModel.cityName;
            } else {
                viewModelIndexData = null;
                viewModelTitleData = null;
            }
            updateLiveDataRegistration(0, viewModelIndexData);
            updateLiveDataRegistration(1, viewModelTitleData);
            java.lang.Integer viewModelIndexValue = viewModelIndexData != null ? viewModelIndexData.getValue() : null;
            if (viewModelTitleData != null) {
                viewModelTitleDataGetValue = viewModelTitleData.getValue();
            }
            // safeUnbox turns a null Integer into 0: a value of 5 binds 5, a null value binds 0.
            viewModelIndexDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndexValue);
        }
        // Uses the same mask as the read above, so the adapter is called exactly when the values
        // were recomputed.
        if ((dirtyFlags & 0xfL) != 0) {
            NavigateBottomView.bindProvinceAndCount(this.navigateView, viewModelTitleDataGetValue, viewModelIndexDataGetValue);
        }
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces this with 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
