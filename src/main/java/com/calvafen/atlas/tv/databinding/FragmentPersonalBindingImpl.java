/*
 * Binds the personal profile fragment layout to a PersonalViewModel and a UserInfoBeen, turning
 * view-model click commands into view click handlers and the user's nickname into nickNameTv's
 * text. The public constructor has mapBindings walk the root into a 36-slot array: slots 15 to 35
 * are filled by matching the ids in sViewsWithIds, and the lower slots hold the root and the views
 * the layout binds. setUserInfo and setViewModel, or setVariable by id, store a value, set its
 * dirty bit and request a rebind. executeBindings then snapshots and clears the bits under the
 * lock and updates only the views whose inputs changed.
 */
package com.calvafen.atlas.tv.databinding;

import com.calvafen.atlas.tv.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;

public class FragmentPersonalBindingImpl extends FragmentPersonalBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry sends the view with that id to the given slot; the constructor reads slot 15
        // as the AppBarLayout, 16 as avatarImage, 29 as recycleView and 30 as scrollView, so a
        // slot changed here must change together with its cast below.
        sViewsWithIds.put(R.id.appbar, 15);
        sViewsWithIds.put(R.id.personal_bag_user, 16);
        sViewsWithIds.put(R.id.personal_id, 17);
        sViewsWithIds.put(R.id.personal_editor_r, 18);
        sViewsWithIds.put(R.id.personal_friend, 19);
        sViewsWithIds.put(R.id.personal_focus, 20);
        sViewsWithIds.put(R.id.personal_bottom_up, 21);
        sViewsWithIds.put(R.id.personal_bottom_income, 22);
        sViewsWithIds.put(R.id.personal_bottom_reward, 23);
        sViewsWithIds.put(R.id.personal_bottom_vip, 24);
        sViewsWithIds.put(R.id.personal_tab_text1, 25);
        sViewsWithIds.put(R.id.personal_tab_lin1, 26);
        sViewsWithIds.put(R.id.personal_tab_text2, 27);
        sViewsWithIds.put(R.id.personal_tab_lin2, 28);
        sViewsWithIds.put(R.id.personal_recycle, 29);
        sViewsWithIds.put(R.id.personal_scroll, 30);
        sViewsWithIds.put(R.id.personal_bottom_backpack_img, 31);
        sViewsWithIds.put(R.id.personal_diamod_num, 32);
        sViewsWithIds.put(R.id.personal_bottom_integral_img, 33);
        sViewsWithIds.put(R.id.personal_bottom_level_img, 34);
        sViewsWithIds.put(R.id.personal_bottom_contact_img, 35);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.RelativeLayout mboundView10;
    @NonNull
    public final android.widget.RelativeLayout mboundView11;
    @NonNull
    public final android.widget.RelativeLayout mboundView12;
    @NonNull
    public final android.widget.RelativeLayout mboundView14;
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    @NonNull
    public final android.widget.LinearLayout mboundView7;
    @NonNull
    public final android.widget.LinearLayout mboundView8;
    @NonNull
    public final android.widget.RelativeLayout mboundView9;

    public FragmentPersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is one more than the highest slot in use, 35, so every index the constructor reads
        // exists in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    public FragmentPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example
        // slot 13 becomes followLayout, slot 4 rlDataMain, slot 5 rlCommentAll and slot 2
        // nickNameTv.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (com.calvafen.atlas.common.widget.BaseImageView) bindings[16]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (com.calvafen.atlas.tv.widget.BaseRecycleView) bindings[29]
            , (androidx.core.widget.NestedScrollView) bindings[30]
            , (View) bindings[26]
            , (View) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            );
        // Slots 0, 1, 6 to 12 and 14 have no base-class field, so they are kept here by slot
        // number; all of them except the root at slot 0 receive click commands in executeBindings.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        // The base-class views that executeBindings updates get their tags cleared in the same way
        // as the mboundView fields above.
        this.followLayout.setTag(null);
        this.levelText2.setTag(null);
        this.rlCommentAll.setTag(null);
        this.rlDataMain.setTag(null);
        this.nickNameTv.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so both branches of executeBindings
        // run once even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, discarding the all-ones start value and any bits
                // earlier setters left; 0x4 alone still satisfies both the 0x5 and 0x6 masks in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings (sIncludes is null), so pending state is simply any
            // set dirty bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id: 66 goes to setUserInfo and 7 to setViewModel, the same ids
        // those setters pass to notifyPropertyChanged; any other id returns false and leaves the
        // binding untouched, and a value of the wrong type fails the cast with ClassCastException.
        if (66 == variableId) {
            setUserInfo((com.torlavex.tv.data.UserInfoBeen) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.calvafen.atlas.tv.personal.PersonalViewModel) variable);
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
            // Bit 0x1 selects the nickname work through the 0x5 mask; the lock keeps this OR from
            // interleaving with the snapshot-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        // requestRebind schedules a binding pass rather than running it, so several setter calls
        // before that pass coalesce into one executeBindings.
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.calvafen.atlas.tv.personal.PersonalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 selects the click-command work through the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and then zeroing the flags under the lock means a setter that runs during the
        // rest of this pass sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoNickname = null;
        // Reading the fields once into locals keeps this whole pass consistent even if a setter
        // replaces them meanwhile.
        com.torlavex.tv.data.UserInfoBeen userInfo = mUserInfo;
        com.calvafen.atlas.tv.personal.PersonalViewModel viewModel = mViewModel;
        ImageSource viewModelShareClickCommand = null;
        ImageSource viewModelFeedbackClickCommand = null;
        ImageSource viewModelMyCouponCommand = null;
        ImageSource viewModelChargePointCommand = null;
        ImageSource viewModelFansClickCommand = null;
        ImageSource viewModelFollowClickCommand = null;
        ImageSource viewModelPointsClickCommand = null;
        ImageSource viewModelLeftCommand = null;
        ImageSource viewModelTopUpCommand = null;
        ImageSource viewModelMessageClickCommand = null;
        ImageSource viewModelRightCommand = null;
        ImageSource viewModelItemClickCommand = null;

        // Example: after setUserInfo alone the flags are 0x1, so 0x1 & 0x5 is nonzero and this
        // branch runs, while 0x1 & 0x6 is zero and the click commands are left as they were.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null user leaves userInfoNickname null, and that null is still passed on to
                // nickNameTv below.
                if (userInfo != null) {
                    // read userInfo.nickname
                    userInfoNickname = userInfo.getNickname();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null view model every command stays null and is still passed as null to
                // the adapter calls below.
                if (viewModel != null) {
                    viewModelShareClickCommand = viewModel.shareClickCommand;
                    viewModelFeedbackClickCommand = viewModel.feedbackClickCommand;
                    viewModelMyCouponCommand = viewModel.myCouponCommand;
                    viewModelChargePointCommand = viewModel.chargePointCommand;
                    viewModelFansClickCommand = viewModel.fansClickCommand;
                    viewModelFollowClickCommand = viewModel.followClickCommand;
                    viewModelPointsClickCommand = viewModel.pointsClickCommand;
                    viewModelLeftCommand = viewModel.leftCommand;
                    viewModelTopUpCommand = viewModel.topUpCommand;
                    viewModelMessageClickCommand = viewModel.messageClickCommand;
                    viewModelRightCommand = viewModel.rightCommand;
                    viewModelItemClickCommand = viewModel.itemClickCommand;
                }

        }
        // Each view receives one command, with false passed as the last argument every time; the
        // same messageClickCommand goes to both mboundView11 and mboundView6.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageBindingAdapter.onClickCommand(this.mboundView1, viewModelFansClickCommand, false);
            ImageBindingAdapter.onClickCommand(this.mboundView10, viewModelTopUpCommand, false);
            ImageBindingAdapter.onClickCommand(this.mboundView11, viewModelMessageClickCommand, false);
            ImageBindingAdapter.onClickCommand(this.mboundView12, viewModelItemClickCommand, false);
            ImageBindingAdapter.onClickCommand(this.mboundView14, viewModelChargePointCommand, false);
            ImageBindingAdapter.onClickCommand(this.mboundView6, viewModelMessageClickCommand, false);
            ImageBindingAdapter.onClickCommand(this.mboundView7, viewModelFollowClickCommand, false);
            ImageBindingAdapter.onClickCommand(this.mboundView8, viewModelFeedbackClickCommand, false);
            ImageBindingAdapter.onClickCommand(this.mboundView9, viewModelMyCouponCommand, false);
            ImageBindingAdapter.onClickCommand(this.followLayout, viewModelLeftCommand, false);
            ImageBindingAdapter.onClickCommand(this.levelText2, viewModelPointsClickCommand, false);
            ImageBindingAdapter.onClickCommand(this.rlCommentAll, viewModelShareClickCommand, false);
            ImageBindingAdapter.onClickCommand(this.rlDataMain, viewModelRightCommand, false);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs only for the userInfo or invalidate-all bits, so a view-model change alone does
            // not reset the nickname text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameTv, userInfoNickname);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
      flag mapping end*/
}
