/*
 * Binds one friend-request row in a chat list. The sender's avatar, name and month-day send date
 * come from an ApplyFriendMessageBeen, and two click commands come from a ChatApplyViewModel.
 * Setters store their value, OR in a dirty bit (0x1 for the view model, 0x2 for the message) and
 * request a rebind, while invalidateAll sets 0x4. executeBindings takes and clears the flags and
 * writes only the views whose source bits are set.
 */
package com.calvafen.atlas.tv.databinding;

import com.calvafen.atlas.tv.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;
import app.util.TimeUtils;

public class ChatApplyFriendBindingImpl extends ChatApplyFriendBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 and 6 come from this id map; slots 1 to 4 are the bound views, and the
        // constructor clears their tags.
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.barrier, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView4;

    public ChatApplyFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ChatApplyFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: the message view in slot 5 is passed before the
        // name view (slot 2) and the time view (slot 3).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (com.calvafen.atlas.common.widget.BaseImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.avatarView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 4 has no base-class field, so it is kept here; it receives the friendApplyClick
        // command and carries the message as its tag.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.nameView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x4, which both update masks include, so the
                // next pass refreshes every view.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setViewModel((com.calvafen.atlas.tv.im.viewModel.ChatApplyViewModel) variable);
        }
        else if (27 == variableId) {
            setApplyMessage((com.zalnelor.im.been.ApplyFriendMessageBeen) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calvafen.atlas.tv.im.viewModel.ChatApplyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setApplyMessage(@Nullable com.zalnelor.im.been.ApplyFriendMessageBeen ApplyMessage) {
        this.mApplyMessage = ApplyMessage;
        synchronized(this) {
            // ORing keeps a pending view-model bit, so a rebind after both setters sees 0x3 and
            // updates both groups of views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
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
            // The snapshot and the reset happen under one lock, so a setter that runs during this
            // pass sets bits for the next pass rather than losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvafen.atlas.tv.im.viewModel.ChatApplyViewModel viewModel = mViewModel;
        java.lang.String senderName = null;
        com.zalnelor.im.been.ApplyFriendMessageBeen applyMessage = mApplyMessage;
        ImageSource<View> viewModelOpenProfileClick = null;
        ImageSource<View> viewModelFriendApplyClick = null;
        java.lang.String senderAvatar = null;
        java.lang.String senderId = null;
        java.lang.String time = null;
        long timeLong = 0;

        // Worked case: after only setApplyMessage the snapshot is 0x2. Since 0x2 & 0x5 is 0, the
        // click commands are left alone; since 0x2 & 0x6 is nonzero, the texts are refreshed.
        if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.openProfileClick
                    viewModelOpenProfileClick = viewModel.openProfileClick;
                    // read viewModel.friendApplyClick
                    viewModelFriendApplyClick = viewModel.friendApplyClick;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // If the message is null, the name, avatar and id stay null and timeLong stays 0.
                if (applyMessage != null) {
                    // read applyMessage.senderName
                    senderName = applyMessage.getSenderName();
                    // read applyMessage.sendTime
                    timeLong = applyMessage.getSendTime();
                    // read applyMessage.senderAvatar
                    senderAvatar = applyMessage.getSenderAvatar();
                    // read applyMessage.senderId
                    senderId = applyMessage.getSenderId();
            }

                // Formats the month and day only, and runs even for a null message, passing 0 as
                // the timestamp.
                time = TimeUtils.formatTimestamp(timeLong, "MM-dd");
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindingAdapter.onClickCommand(this.mboundView0, viewModelOpenProfileClick, false);
            ImageBindingAdapter.onClickCommand(this.mboundView4, viewModelFriendApplyClick, false);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The root's tag receives the sender id and mboundView4's tag the message object,
            // replacing the null tags set in the constructor.
            this.avatarView.setAvatar(senderAvatar);
            this.mboundView0.setTag(senderId);
            this.mboundView4.setTag(applyMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, senderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, time);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
