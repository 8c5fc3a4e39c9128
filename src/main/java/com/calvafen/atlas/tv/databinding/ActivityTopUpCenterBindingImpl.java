/*
 * Binds a TopUpCenterViewModel to the top-up center layout. The view model's title LiveData drives
 * a text view held only by this class, its recharge adapter fills the grid view, and its click
 * command is attached to both the button and the footer text. The title is observed through local
 * slot 0, so a title change rebinds only that text. The adapter and click command are read again
 * only when the view model is replaced or the whole binding is invalidated.
 */
package com.calvafen.atlas.tv.databinding;

import com.calvafen.atlas.tv.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;
import com.calvafen.atlas.common.binding.command.ImageSource;
import app.personal.topup.adapter.TopUpAdapter;
import app.binding.ViewBindingAdapters;

public class ActivityTopUpCenterBindingImpl extends ActivityTopUpCenterBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Six views are found by id into slots 5 to 10; slots 0 to 4 (root, title text, grid,
        // footer text, button) are found by tag, and only those have their tags cleared.
        sViewsWithIds.put(R.id.top_up_title, 5);
        sViewsWithIds.put(R.id.const_count, 6);
        sViewsWithIds.put(R.id.ll_tip, 7);
        sViewsWithIds.put(R.id.const_list, 8);
        sViewsWithIds.put(R.id.tv_top_up, 9);
        sViewsWithIds.put(R.id.top_up_agreement, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public ActivityTopUpCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the five tagged views plus the six id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityTopUpCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, for the title LiveData.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.GridView) bindings[2]
            , (com.calvafen.atlas.tv.widget.TitleView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The text view in slot 1 is not exposed by the base class; executeBindings writes the
        // title into it.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.gridView.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks 0x7 and 0x6, so a full invalidation rewrites the title,
                // the adapter and the click handlers.
                mDirtyFlags = 0x4L;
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
        // Claims only id 63, the id setViewModel notifies; other ids return false.
        if (63 == variableId) {
            setViewModel((com.calvafen.atlas.tv.personal.topupcenter.viewmodel.TopUpCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calvafen.atlas.tv.personal.topupcenter.viewmodel.TopUpCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> TitleLiveData, int fieldId) {
        switch (fieldId) {
            // A title change reports fieldId 0 and sets 0x1, which only mask 0x7 contains.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        com.calvafen.atlas.tv.personal.topupcenter.viewmodel.TopUpCenterViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> titleLiveData = null;
        java.lang.String titleLiveDataGet = null;
        ImageSource<View> clickCommand = null;
        TopUpAdapter rechargeAdapter = null;

        // A null view model or LiveData leaves the title null; registration still runs, so the
        // observer follows the current LiveData or is dropped.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    titleLiveData = viewModel.title;
                }
                updateLiveDataRegistration(0, titleLiveData);


                if (titleLiveData != null) {
                    // read viewModel.title.getValue()
                    titleLiveDataGet = titleLiveData.getValue();
                }
        }
        // The adapter and click command are plain fields, so only bit 0x2 or 0x4 (mask 0x6)
        // rereads them.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.rechargeAdapter
                    rechargeAdapter = viewModel.rechargeAdapter;
                    // read viewModel.clickCommand
                    clickCommand = viewModel.clickCommand;
                }
        }
        // The button and footer text get the same command, so tapping either runs it; a null view
        // model passes a null command and a null adapter.
        if ((dirtyFlags & 0x6L) != 0) {

            ImageBindingAdapter.onClickCommand(this.button, clickCommand, false);
            ViewBindingAdapters.bindGridAdapter(this.gridView, rechargeAdapter);
            ImageBindingAdapter.onClickCommand(this.footerText, clickCommand, false);
        }
        // Worked case: with dirtyFlags 0x1 after a title change, 0x1 & 0x6 is 0, so the grid and
        // clicks are left alone, and 0x1 & 0x7 is 1, so only this setText runs.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleLiveDataGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
