/*
 * Binds the connection-over layout to an OverViewModel. Three click commands go to the close,
 * confirm and save views, tipText goes to tipTextView, and the boolean emptyVisible shows or hides
 * both the confirm view and mboundView10. Setting the view model, a change in either observed
 * LiveData, or invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the object lock and updates only the views whose masks
 * the bits hit. The LiveData slot numbers used in executeBindings are the same ones onFieldChange
 * switches on.
 */
package com.calvafen.atlas.tv.databinding;

import com.calvafen.atlas.tv.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;
import com.calvafen.atlas.common.binding.command.ImageSource;

import com.calvafen.atlas.common.widget.BaseImageView;
import com.calvafen.atlas.tv.connection.viewModel.OverViewModel;

public class ActivityConnectionOverBindingImpl extends ActivityConnectionOverBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views with these ids carry no binding expressions; mapBindings stores them in slots 5 to
        // 9 of the bindings array so the base class can hold them as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.over_bg, 5);
        sViewsWithIds.put(R.id.over_head_img, 6);
        sViewsWithIds.put(R.id.over_nickname, 7);
        sViewsWithIds.put(R.id.over_time, 8);
        sViewsWithIds.put(R.id.over_grid, 9);
    }
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    private final TextView mboundView10;

    public ActivityConnectionOverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one slot per indexed view, 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludedLayouts, sViewsWithIds));
    }
    /**
     * Slot 0 holds the root, and slots 1 to 4 and 10 hold the views that have binding expressions.
     * The 2 passed to super is the number of observed LiveData slots: emptyVisible at 0 and
     * tipText at 1.
     */
    public ActivityConnectionOverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (BaseImageView) bindings[5]
            , (GridView) bindings[9]
            , (BaseImageView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            );
        // These views were located through their layout tags; the tags are cleared once each view
        // sits in its field.
        this.closeView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.confirnTextView.setTag(null);
        this.saveTextView.setTag(null);
        this.tipTextView.setTag(null);
        setRootTag(root);
        // Every new binding ends with a full rebind. With no view model set, the confirm view and
        // mboundView10 end up GONE and the tip text null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any earlier bits. 0x8 lies inside every
                // mask executeBindings tests (0xc, 0xd, 0xe and 0xf), so all three groups of views
                // are rebound.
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
        // Only variable id 39 is accepted; any other id returns false, so the caller knows this
        // binding did not take the variable.
        if (39 == variableId) {
            setViewModel((OverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OverViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in all three masks, so a new view model refreshes the commands, the
            // visibility and the tip text, and executeBindings re-registers observers on the new
            // model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. A true
        // result tells the base class the change marked this binding dirty.
        switch (localFieldId) {
            case 0 :
                return onFlagChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onTextChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onFlagChanged(MutableLiveData<Boolean> ViewModelEmptyVisible, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id returns false and leaves the flags as they
        // were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTextChanged(MutableLiveData<String> ViewModelTipText, int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a change that arrives while views are
            // being updated sets fresh bits and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OverViewModel viewModel = mViewModel;
        int viewModelEmptyVisibleGetValueViewVISIBLEViewGONE;
        ImageSource viewModelConfirmCommand;
        String viewModelTipTextGetValue;
        ImageSource<View> viewModelSaveCommand;
        ImageSource<View> viewModelCloseCommand;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd covers emptyVisible, the view model and a full rebind. Example: a change to
            // emptyVisible alone leaves 0x1, so only this block and the visibility update run,
            // because 0x1 & 0xc and 0x1 & 0xe are both zero.
            long emptyVisibleDirty = dirtyFlags & 0xdL;
            if (emptyVisibleDirty != 0) {
                LiveData<Boolean> viewModelEmptyVisible;
                if (viewModel != null) {
                    viewModelEmptyVisible = viewModel.emptyVisible;
                } else {
                    viewModelEmptyVisible = null;
                }
                // Passing null when there is no view model drops the observer on the LiveData
                // previously held in slot 0, so an old model stops marking this binding dirty.
                updateLiveDataRegistration(0, viewModelEmptyVisible);
                // safeUnbox turns null into false, so a missing view model or an unset value hides
                // both views.
                boolean viewModelEmptyVisibleGetValue = ViewDataBinding.safeUnbox(
                        viewModelEmptyVisible != null ? viewModelEmptyVisible.getValue() : null);
                if (emptyVisibleDirty != 0) {
                    dirtyFlags |= viewModelEmptyVisibleGetValue ? 0x20L : 0x10L;
                }
                viewModelEmptyVisibleGetValueViewVISIBLEViewGONE = viewModelEmptyVisibleGetValue ? View.VISIBLE : View.GONE;
            } else {
                // The 0 is only a placeholder: the visibility block below runs under the same 0xd
                // mask, so this value is never applied.
                viewModelEmptyVisibleGetValueViewVISIBLEViewGONE = 0;
            }
            // Commands are read only when the view model or a full rebind is pending. With a null
            // model all three are null, and the null commands are still handed to the adapter
            // below.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelCloseCommand = viewModel.closeCommand;
                viewModelSaveCommand = viewModel.saveCommand;
                viewModelConfirmCommand = viewModel.confirmCommand;
            } else {
                viewModelCloseCommand = null;
                viewModelConfirmCommand = null;
                viewModelSaveCommand = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<String> viewModelTipText;
                if (viewModel != null) {
                    viewModelTipText = viewModel.tipText;
                } else {
                    viewModelTipText = null;
                }
                updateLiveDataRegistration(1, viewModelTipText);
                if (viewModelTipText != null) {
                    viewModelTipTextGetValue = viewModelTipText.getValue();
                } else {
                    viewModelTipTextGetValue = null;
                }
            } else {
                viewModelTipTextGetValue = null;
            }
        } else {
            viewModelSaveCommand = null;
            viewModelEmptyVisibleGetValueViewVISIBLEViewGONE = 0;
            viewModelTipTextGetValue = null;
            viewModelConfirmCommand = null;
            viewModelCloseCommand = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ImageBindingAdapter.onClickCommand(this.closeView, viewModelCloseCommand, false);
            ImageBindingAdapter.onClickCommand(this.confirnTextView, viewModelConfirmCommand, false);
            ImageBindingAdapter.onClickCommand(this.saveTextView, viewModelSaveCommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.confirnTextView.setVisibility(viewModelEmptyVisibleGetValueViewVISIBLEViewGONE);
            this.mboundView10.setVisibility(viewModelEmptyVisibleGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // tipTextView receives null when the view model or its tipText is missing.
            TextViewBindingAdapter.setText(this.tipTextView, viewModelTipTextGetValue);
        }
    }
    /**
     * Every write to this field happens under synchronized(this); the constructor's invalidateAll
     * replaces the all-ones start value with 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.emptyVisible
        0x2L: viewModel.tipText
        0x4L: viewModel
        0x8L: full rebind
        0x10L / 0x20L: emptyVisible false / true
    */
}
