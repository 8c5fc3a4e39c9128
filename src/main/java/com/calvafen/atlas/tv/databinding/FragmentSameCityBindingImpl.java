/*
 * Keeps the same-city screen's views in step with two view models: a city name from MainViewModel,
 * and a content flag plus list wiring from SameCityViewModel. Setters and LiveData callbacks only
 * OR bits into mDirtyFlags under the object's lock and ask for a rebind. executeBindings later
 * takes and clears those bits in one step and touches only the views whose inputs changed. The two
 * LiveData values are watched through observer slots 0 and 1, which executeBindings re-registers
 * each time it rereads them, so swapping a view model moves the observers to the new LiveData. The
 * constructor runs invalidateAll so that the first pass binds every view.
 */
package com.calvafen.atlas.tv.databinding;

import com.calvafen.atlas.tv.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.binding.viewadapter.recyclerview.LineManagerFactory;
import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;
import app.binding.ViewBindingAdapters;

import com.calvafen.atlas.common.binding.viewadapter.recyclerview.ViewAdapter;
import com.calvafen.atlas.common.widget.BaseImageView;
import com.calvafen.atlas.tv.app.viewmodel.MainViewModel;
import com.calvafen.atlas.tv.samecity.adapter.SameCityListAdapter;
import com.calvafen.atlas.tv.samecity.viewmodel.SameCityViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the same-city layout to a MainViewModel and a SameCityViewModel. The dirty bits are 0x1
 * for cityName, 0x2 for hasContent, 0x4 for mainViewModel, 0x8 for sameCityViewModel and 0x10 for
 * invalidate-all. The bits 0x20 to 0x100 are set only on the local copy inside executeBindings.
 */
public class FragmentSameCityBindingImpl extends FragmentSameCityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * mboundView2 shows the raw city name, mboundView3 the prefixed name, and mboundView4 carries
     * the change-province click command. Their suffixes differ from their slots in the bindings
     * array, which are 1, 5 and 6.
     */
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x10, which all
     * three masks in executeBindings (0x15, 0x1a, 0x18) include.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps the ids of views that no binding expression touches to slots 7, 8 and 9, after
        // slots 0 to 6, which hold the tagged views. The 10 passed to mapBindings is the length of
        // that array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_no_video, 7);
        sViewsWithIds.put(R.id.tv_no_video, 8);
        sViewsWithIds.put(R.id.iv_location, 9);
    }

    public FragmentSameCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the views under root once and passes them on as a 10-slot array. The other
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public FragmentSameCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots: slot 0 for cityName and slot 1 for
        // hasContent. These match the ids in onFieldChange and in the updateLiveDataRegistration
        // calls.
        super(bindingComponent, root, 2, (ConstraintLayout) bindings[3], (ImageView) bindings[9], (BaseImageView) bindings[7], (RecyclerView) bindings[4], (SmartRefreshLayout) bindings[2], (TextView) bindings[8]);
        // Each setTag(null) clears the binding marker that mapBindings used to locate a tagged
        // view. setRootTag then records this binding on root.
        this.rootLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[5];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[6];
        this.mboundView4.setTag(null);
        this.recycleView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings reads both view models, even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone already selects every branch of
            // executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own bits count, since the layout has no included child bindings
            // to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so a caller can tell that the variable does not belong to this
        // layout. The ids 35 and 50 are the same ones the setters pass to notifyPropertyChanged.
        if (35 == variableId) {
            setMainViewModel((com.calvafen.atlas.tv.app.viewmodel.MainViewModel) variable);
        } else if (50 == variableId) {
            setSameCityViewModel((com.calvafen.atlas.tv.samecity.viewmodel.SameCityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.calvafen.atlas.tv.app.viewmodel.MainViewModel MainViewModel) {
        // Stores the model and sets 0x4, which selects only the city-name block. The observer on
        // the old model's cityName stays until executeBindings re-registers slot 0.
        this.mainViewModel = MainViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public void setSameCityViewModel(@Nullable com.calvafen.atlas.tv.samecity.viewmodel.SameCityViewModel SameCityViewModel) {
        // Bit 0x8 is in both the content-flag mask and the list-wiring mask (0x18). A new model
        // therefore rebinds the adapter, layout manager, item decoration, click command and
        // refresh listeners.
        this.sameCityViewModel = SameCityViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. A true result makes the
        // base class schedule a rebind; false drops the event.
        switch (localFieldId) {
            case 0:
                return onChangeTitleLiveData((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeLoadingLiveData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeTitleLiveData(MutableLiveData<String> TitleLiveData, int fieldId) {
        // Only field id 0, the id a LiveData change arrives with, marks cityName dirty. Any other
        // id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLoadingLiveData(MutableLiveData<Boolean> LoadingLiveData, int fieldId) {
        // Follows the same rule as for cityName but sets 0x2, which selects only the visibility
        // block, not the city-name or list-wiring blocks.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Reads and clears the bits in one locked step. A change that arrives while views are
        // being updated then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mainViewModelCityNameGet = null;
        LiveData mainViewModelCityName = null;
        SameCityListAdapter sameCityViewModelAdapter = null;
        LiveData sameCityViewModelLoading = null;
        LineManagerFactory sameCityViewModelItemDecoration = null;
        ImageSource<View> sameCityViewModelHintTxt = null;
        StaggeredGridLayoutManager sameCityViewModelLayoutManager = null;
        int sameCityViewModelHintVisible = 0;
        int sameCityViewModelRecycle = 0;
        boolean booleanSafeUnboxSameCityViewModelLoading = false;
        boolean sameCityViewModelHintInvisible = false;
        String stringFormat = null;
        // Both models are read once into locals, so the whole pass works on one pair even if a
        // setter runs meanwhile.
        com.calvafen.atlas.tv.app.viewmodel.MainViewModel mainViewModel = this.mainViewModel;
        com.calvafen.atlas.tv.samecity.viewmodel.SameCityViewModel sameCityViewModel = this.sameCityViewModel;

        // Covers a cityName change, a new MainViewModel or invalidate-all. With no model, slot 0
        // is registered with null, which drops its observer, and the name stays null.
        if ((dirtyFlags & 0x15) != 0) {
            if (mainViewModel != null) {
                // read mainViewModel.cityName
                mainViewModelCityName = mainViewModel.cityName;
            }
            updateLiveDataRegistration(0, mainViewModelCityName);

            if (mainViewModelCityName != null) {
                // read mainViewModel.cityName.getValue()
                mainViewModelCityNameGet = (String) mainViewModelCityName.getValue();
            }

            stringFormat = mboundView3.getResources().getString(R.string.same_city_prefix) + mainViewModelCityNameGet;
        }
        if ((dirtyFlags & 0x1a) != 0) {
            // changeProvincesCommand, itemDecoration, adapter and layoutManager are plain fields,
            // reread only on 0x8 or 0x10, never on a hasContent change alone.
            if ((dirtyFlags & 0x18) != 0 && sameCityViewModel != null) {
                // read sameCityViewModel.changeProvincesCommand
                sameCityViewModelHintTxt = sameCityViewModel.changeProvincesCommand;
                // read sameCityViewModel.itemDecoration
                sameCityViewModelItemDecoration = sameCityViewModel.itemDecoration;
                // read sameCityViewModel.adapter
                sameCityViewModelAdapter = sameCityViewModel.adapter;
                // read sameCityViewModel.layoutManager
                sameCityViewModelLayoutManager = sameCityViewModel.layoutManager;
            }

            if (sameCityViewModel != null) {
                // read sameCityViewModel.hasContent
                sameCityViewModelLoading = sameCityViewModel.hasContent;
            }
            // Registering slot 1 on every pass through this block keeps the observer on the
            // current model's hasContent. A null model unregisters it.
            updateLiveDataRegistration(1, sameCityViewModelLoading);

            // safeUnbox turns a missing model, missing LiveData or null value into false, so an
            // unset flag and false look the same to the views.
            booleanSafeUnboxSameCityViewModelLoading = ViewDataBinding.safeUnbox(sameCityViewModelLoading != null ? (Boolean) sameCityViewModelLoading.getValue() : null);
            if ((dirtyFlags & 0x1a) != 0) {
                if (booleanSafeUnboxSameCityViewModelLoading) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            sameCityViewModelHintInvisible = !booleanSafeUnboxSameCityViewModelLoading;
            // Exactly one of rootLayout and recycleView is visible. For example, hasContent null or
            // false gives rootLayout VISIBLE and recycleView GONE, and true gives the reverse.
            sameCityViewModelRecycle = booleanSafeUnboxSameCityViewModelLoading ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x1a) != 0) {
                if (sameCityViewModelHintInvisible) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            sameCityViewModelHintVisible = sameCityViewModelHintInvisible ? View.VISIBLE : View.GONE;
        }

        // Visibility is applied only when hasContent, the SameCityViewModel or everything changed.
        // A cityName change alone leaves both views as they are.
        if ((dirtyFlags & 0x1a) != 0) {
            this.rootLayout.setVisibility(sameCityViewModelHintVisible);
            this.recycleView.setVisibility(sameCityViewModelRecycle);
        }
        // mboundView2 gets the bare name and mboundView3 the prefixed string, both computed in the
        // 0x15 block above.
        if ((dirtyFlags & 0x15) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mainViewModelCityNameGet);
            TextViewBindingAdapter.setText(this.mboundView3, stringFormat);
        }
        // Runs only on a new SameCityViewModel or invalidate-all. With a null model every argument
        // is null, and the model fills both of the last two arguments of bindRefreshListeners.
        if ((dirtyFlags & 0x18) != 0) {
            ImageBindingAdapter.onClickCommand(this.mboundView4, sameCityViewModelHintTxt, false);
            ViewAdapter.bindAdapter(this.recycleView, sameCityViewModelAdapter);
            ViewAdapter.bindLayoutManager(this.recycleView, sameCityViewModelLayoutManager);
            ViewAdapter.bindLineManager(this.recycleView, sameCityViewModelItemDecoration);
            ViewBindingAdapters.bindRefreshListeners(this.refreshLayout, sameCityViewModel, sameCityViewModel);
        }
    }
}
