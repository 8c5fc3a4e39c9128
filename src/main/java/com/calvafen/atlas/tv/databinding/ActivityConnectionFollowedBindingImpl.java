/*
 * Binds a connection screen to a POConn, a UserInfoBeen and a ConnectionViewModel. Three avatar
 * images are loaded through Glide adapters, the header image gets a click command, and two text
 * views follow the view model's title and subtitle LiveData. The setters and the two LiveData
 * observers each set their own dirty bit. executeBindings tests masks built from those bits, so
 * each change touches only the views that depend on it.
 */
package com.calvafen.atlas.tv.databinding;

import com.calvafen.atlas.tv.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.common.binding.adapter.image.GlideBindingAdapters;
import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;
import com.calvafen.atlas.common.binding.command.ImageSource;

public class ActivityConnectionFollowedBindingImpl extends ActivityConnectionFollowedBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only iv_connect_center is found by id, at slot 7; slots 0 to 6 come from the layout's
        // binding tags.
        sViewsWithIds.put(R.id.iv_connect_center, 7);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final com.calvafen.atlas.common.widget.BaseImageView mboundView1;
    @NonNull
    public final com.calvafen.atlas.common.widget.BaseImageView mboundView3;
    @NonNull
    public final com.calvafen.atlas.common.widget.BaseImageView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView6;

    public ActivityConnectionFollowedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 covers slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityConnectionFollowedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count: slot 0 observes the title LiveData and slot 1 the
        // subtitle LiveData.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (com.calvafen.atlas.common.widget.BaseImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags mapBindings used to find these views.
        this.headerImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.calvafen.atlas.common.widget.BaseImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.calvafen.atlas.common.widget.BaseImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.calvafen.atlas.common.widget.BaseImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x20, which every mask in executeBindings
                // includes.
                mDirtyFlags = 0x20L;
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
        // Id 40 sets conn, 65 sets userInfo and 18 sets viewModel; any other id returns false.
        if (40 == variableId) {
            setConn((com.calvafen.atlas.tv.po.POConn) variable);
        }
        else if (65 == variableId) {
            setUserInfo((com.torlavex.tv.data.UserInfoBeen) variable);
        }
        else if (18 == variableId) {
            setViewModel((com.calvafen.atlas.tv.connection.viewModel.ConnectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.torlavex.tv.data.UserInfoBeen userInfo) {
        this.mUserInfo = userInfo;
        synchronized(this) {
            // Bit 0x8 reaches only the mboundView3 avatar load (mask 0x28).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setConn(@Nullable com.calvafen.atlas.tv.po.POConn conn) {
        this.mConn = conn;
        synchronized(this) {
            // Bit 0x4 reaches only the two avatar loads driven by conn (mask 0x24).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.calvafen.atlas.tv.connection.viewModel.ConnectionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x31, 0x32 and 0x30. A new view model therefore rereads both
            // LiveData, moves both observers to them and rebinds the click command.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 for the
        // title LiveData and 1 for the subtitle LiveData.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only a whole-object change (field id 0) marks the title dirty and returns true; any
        // other id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<android.text.SpannableString> ViewModelSubtitle, int fieldId) {
        // Same rule as onTitleChanged, but for the subtitle slot, setting bit 0x2.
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
            // Takes the bits and clears them under the lock, so a change arriving mid-pass is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvafen.atlas.tv.po.POConn conn = mConn;
        com.torlavex.tv.data.UserInfoBeen userInfo = mUserInfo;
        com.calvafen.atlas.tv.connection.viewModel.ConnectionViewModel viewModel = mViewModel;
        java.lang.String connGetAvatar = null;
        java.lang.String userInfoGetAvatar = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        android.text.SpannableString androidxDatabindingEmptyDataViewModelSubtitleViewModelSubtitleViewModelSubtitle = null;
        java.lang.String viewModelTitleViewModelTitleViewModelTitle = null;
        ImageSource viewModelClickCommand = null;
        androidx.lifecycle.MutableLiveData<android.text.SpannableString> viewModelSubtitle = null;

        // Mask 0x24 means conn changed or everything was invalidated. With a null conn the avatar
        // URL stays null.
        if ((dirtyFlags & 0x24L) != 0) {



                if (conn != null) {
                    // read conn.avatar
                    connGetAvatar = conn.getAvatar();
                }


        }
        if ((dirtyFlags & 0x28L) != 0) {



                if (userInfo != null) {
                    // read userInfo.avatar
                    userInfoGetAvatar = userInfo.getAvatar();
                }


        }
        // Mask 0x33 covers title, subtitle, viewModel and full rebind. For example, a new title
        // value alone yields 0x1, which passes 0x33 and 0x31 but not 0x32 or 0x30, so only
        // titleText is updated.
        if ((dirtyFlags & 0x33L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitle = viewModel.titleText;
                    }
                    // Re-registers slot 0 on the current LiveData, so later title changes reach
                    // onTitleChanged. With a null view model, null is registered here.
                    updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleViewModelTitleViewModelTitle = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spannedText
                        viewModelSubtitle = viewModel.spannedText;
                    }
                    // Same as the title registration, but for slot 1 and the subtitle LiveData.
                    updateLiveDataRegistration(1, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.getValue()
                    androidxDatabindingEmptyDataViewModelSubtitleViewModelSubtitleViewModelSubtitle = viewModelSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clickCommand
                        viewModelClickCommand = viewModel.clickCommand;
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Runs only when the view model changes or everything is invalidated, because the
            // click command is a plain field with no observer.
            ImageBindingAdapter.onClickCommand(this.headerImage, viewModelClickCommand, false);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Both views share conn's avatar, with a dimension argument of 0 for mboundView1 and
            // dp_102 for mboundView4.
            GlideBindingAdapters.loadImage(this.mboundView1, connGetAvatar, 0, 0.0f);
            GlideBindingAdapters.loadImage(this.mboundView4, connGetAvatar, 0, mboundView4.getResources().getDimension(R.dimen.dp_102));
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // mboundView3 shows the user's own avatar with dimension dp_116, and reloads only on
            // userInfo or full rebind.
            GlideBindingAdapters.loadImage(this.mboundView3, userInfoGetAvatar, 0, mboundView3.getResources().getDimension(R.dimen.dp_116));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The subtitle is a SpannableString, so styled spans from the view model reach the
            // TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, androidxDatabindingEmptyDataViewModelSubtitleViewModelSubtitleViewModelSubtitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleViewModelTitleViewModelTitle);
        }
    }
    /**
     * All six flag bits start set. The constructor's invalidateAll then narrows this to 0x20.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): conn
        flag 3 (0x8L): userInfo
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
