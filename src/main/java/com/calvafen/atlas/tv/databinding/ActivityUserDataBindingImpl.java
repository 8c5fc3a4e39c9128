/*
 * Binds a user profile screen to two variables. A UserInfoBeen supplies birth, signature,
 * location, nickname and uid strings for five text views, and a view model supplies eight
 * ImageSource commands that become click handlers on the avatar and seven row layouts. Each setter
 * stores its value, sets its own bit in mDirtyFlags and requests a rebind, while invalidateAll
 * sets a third bit meaning rebind everything. executeBindings takes and clears the bits and
 * rebinds only the group whose bit, or the full-rebind bit, is set, so changing the user info
 * leaves click handlers alone and the reverse.
 */
package com.calvafen.atlas.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.R;

public class ActivityUserDataBindingImpl extends ActivityUserDataBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Five views are located by id in slots 14 to 18. Every other slot of the 19-entry array
        // is filled from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.data_header_title, 14);
        sViewsWithIds.put(R.id.avatar_image, 15);
        sViewsWithIds.put(R.id.row_layout3, 16);
        sViewsWithIds.put(R.id.nickname_text, 17);
        sViewsWithIds.put(R.id.row_layout1, 18);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout rowLayout1;
    @NonNull
    public final android.widget.RelativeLayout rowLayout2;
    @NonNull
    public final android.widget.RelativeLayout rowLayout3;
    @NonNull
    public final android.widget.RelativeLayout rowLayout4;
    @NonNull
    public final android.widget.RelativeLayout rowLayout5;
    @NonNull
    public final android.widget.RelativeLayout rowLayout6;
    @NonNull
    public final android.widget.RelativeLayout rowLayout7;

    public ActivityUserDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 19 slots, covering indices 0 through 18 used by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ActivityUserDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calvafen.atlas.common.widget.BaseImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.calvafen.atlas.tv.widget.TitleView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            );
        // Each setTag(null) clears the marker that mapBindings used to find that view.
        this.avatarImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The seven row layouts are kept as fields of this class so executeBindings can attach a
        // click command to each.
        this.rowLayout1 = (android.widget.RelativeLayout) bindings[11];
        this.rowLayout1.setTag(null);
        this.rowLayout2 = (android.widget.RelativeLayout) bindings[13];
        this.rowLayout2.setTag(null);
        this.rowLayout3 = (android.widget.RelativeLayout) bindings[2];
        this.rowLayout3.setTag(null);
        this.rowLayout4 = (android.widget.RelativeLayout) bindings[4];
        this.rowLayout4.setTag(null);
        this.rowLayout5 = (android.widget.RelativeLayout) bindings[6];
        this.rowLayout5.setTag(null);
        this.rowLayout6 = (android.widget.RelativeLayout) bindings[7];
        this.rowLayout6.setTag(null);
        this.rowLayout7 = (android.widget.RelativeLayout) bindings[9];
        this.rowLayout7.setTag(null);
        this.signatureText.setTag(null);
        this.uidText.setTag(null);
        this.nicknameText.setTag(null);
        this.locationText.setTag(null);
        this.birthText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills both the texts and the click handlers
        // even before any variable is set, binding nulls in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the pending bits with 0x4 is enough, because 0x4 matches both the 0x5
                // and the 0x6 mask in executeBindings.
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
        // Only ids 66 and 67 are accepted, and the value is cast to the matching type. A value of
        // the wrong type throws ClassCastException, and any other id returns false.
        if (66 == variableId) {
            setUserInfo((com.torlavex.tv.data.UserInfoBeen) variable);
        }
        else if (67 == variableId) {
            setViewModel((com.calvafen.atlas.tv.personal.UserDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.torlavex.tv.data.UserInfoBeen UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // Bit 0x1 selects only the text group in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.calvafen.atlas.tv.personal.UserDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 selects only the click-command group in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (local field count 0), so a field change never marks
        // anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a setter called during this pass
            // sets a bit for the next pass rather than being lost.
            mDirtyFlags = 0;
        }
        com.torlavex.tv.data.UserInfoBeen userInfo = mUserInfo;
        java.lang.String userInfoBirth = null;
        java.lang.String userInfoSignature = null;
        com.calvafen.atlas.tv.personal.UserDataViewModel viewModel = mViewModel;
        java.lang.String userInfoLocation = null;
        java.lang.String userInfoUid = null;
        com.calvafen.atlas.common.binding.command.ImageSource viewModelGenderCommand = null;
        com.calvafen.atlas.common.binding.command.ImageSource viewModelLocationCommand = null;
        com.calvafen.atlas.common.binding.command.ImageSource viewModelAuthCommand = null;
        com.calvafen.atlas.common.binding.command.ImageSource viewModelEditThirdCommand = null;
        com.calvafen.atlas.common.binding.command.ImageSource viewModelEditFirstCommand = null;
        java.lang.String userInfoNickname = null;
        com.calvafen.atlas.common.binding.command.ImageSource viewModelBirthdayCommand = null;
        com.calvafen.atlas.common.binding.command.ImageSource viewModelNoopCommand = null;
        com.calvafen.atlas.common.binding.command.ImageSource viewModelRefreshCommand = null;

        // Mask 0x5 means user info changed or a full rebind is pending. When userInfo is null
        // every string stays null, and the five text views are later given null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (userInfo != null) {
                    // read userInfo.birth
                    userInfoBirth = userInfo.getBirth();
                    // read userInfo.signature
                    userInfoSignature = userInfo.getSignature();
                    // read userInfo.location
                    userInfoLocation = userInfo.getLocation();
                    // read userInfo.nickname
                    userInfoNickname = userInfo.getNickname();
                    // read userInfo.uid
                    userInfoUid = userInfo.getUid();
                }
        }
        // Mask 0x6 means the view model changed or a full rebind is pending. A null view model
        // leaves all eight commands null, and null is still passed to each view's click binding
        // below.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.genderCommand
                    viewModelGenderCommand = viewModel.genderCommand;
                    // read viewModel.locationCommand
                    viewModelLocationCommand = viewModel.locationCommand;
                    // read viewModel.authCommand
                    viewModelAuthCommand = viewModel.authCommand;
                    // read viewModel.editThirdCommand
                    viewModelEditThirdCommand = viewModel.editThirdCommand;
                    // read viewModel.editFirstCommand
                    viewModelEditFirstCommand = viewModel.editFirstCommand;
                    // read viewModel.birthdayCommand
                    viewModelBirthdayCommand = viewModel.birthdayCommand;
                    // read viewModel.noopCommand
                    viewModelNoopCommand = viewModel.noopCommand;
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.refreshCommand;
                }


                // The pairing is fixed here: the avatar takes refreshCommand, rowLayout1 takes
                // editThirdCommand, and so on. After setViewModel alone the flags are 0x2, so only
                // these eight calls run and the text views keep their current text.
                com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter.onClickCommand(this.avatarImage, viewModelRefreshCommand, false);
                com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter.onClickCommand(this.rowLayout1, viewModelEditThirdCommand, false);
                com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter.onClickCommand(this.rowLayout2, viewModelAuthCommand, false);
                com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter.onClickCommand(this.rowLayout3, viewModelEditFirstCommand, false);
                com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter.onClickCommand(this.rowLayout4, viewModelNoopCommand, false);
                com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter.onClickCommand(this.rowLayout5, viewModelGenderCommand, false);
                com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter.onClickCommand(this.rowLayout6, viewModelLocationCommand, false);
                com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter.onClickCommand(this.rowLayout7, viewModelBirthdayCommand, false);
        }
        // This reuses mask 0x5 from the read step. For example, setUserInfo alone gives flags 0x1,
        // and 0x1 & 0x6 is zero, so the click handlers are skipped and only these five setText
        // calls run.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signatureText, userInfoSignature);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uidText, userInfoUid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, userInfoNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, userInfoLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthText, userInfoBirth);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
