/*
 * Binds one call-request row in a chat list. The sender's avatar, name and formatted send date
 * come from an apply-call message, and two click commands come from a ChatApplyViewModel. Each
 * setter stores its value, ORs in its own dirty bit (0x1 for the view model, 0x2 for the message)
 * and requests a rebind; invalidateAll sets 0x4. executeBindings takes and clears the flags, then
 * updates only the views whose source bits are set.
 */
package com.calvafen.atlas.tv.databinding;

import com.calvafen.atlas.tv.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;
import app.util.TimeUtils;

public class ChatApplyCallBindingImpl extends ChatApplyCallBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_content and the barrier are located by id into slots 5 and 6; slots 1 to 4 hold the
        // bound views, and the constructor clears their tags.
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.barrier, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChatApplyCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ChatApplyCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (com.calvafen.atlas.common.widget.BaseImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags start out null; executeBindings later puts the sender id on the root's tag and
        // the message on applyView's tag.
        this.avatarView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.applyView.setTag(null);
        this.nameView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit: neither setter sets it, and both update masks, 0x5
                // and 0x6, include it, so the next pass refreshes every view.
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
        // 15 and 12 are the same ids that the two setters pass to notifyPropertyChanged; any other
        // id returns false.
        if (15 == variableId) {
            setViewModel((com.calvafen.atlas.tv.im.viewModel.ChatApplyViewModel) variable);
        }
        else if (12 == variableId) {
            setApplyCallMessage((com.zalnelor.im.been.ApplyCallMessageBeen) variable);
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
            // ORing keeps any bit already pending, so setting both variables before one rebind
            // refreshes both groups of views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setApplyCallMessage(@Nullable com.zalnelor.im.been.ApplyCallMessageBeen ApplyCallMessage) {
        this.mApplyCallMessage = ApplyCallMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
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
            // Copying and clearing under the same lock means a setter that runs while the views
            // are being updated marks a new pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvafen.atlas.tv.im.viewModel.ChatApplyViewModel viewModel = mViewModel;
        java.lang.String senderName = null;
        com.zalnelor.im.been.IMMessageBeen applyCallMessage = mApplyCallMessage;
        ImageSource<View> viewModelCallApplyClick = null;
        java.lang.String senderAvatar = null;
        ImageSource<View> viewModelOpenProfileClick = null;
        java.lang.String senderId = null;
        java.lang.String time = null;
        long timeLong = 0;

        // 0x5 is the view-model bit plus the full-rebind bit. For example, after only setViewModel
        // the snapshot is 0x1: 0x1 & 0x5 is nonzero and 0x1 & 0x6 is zero, so only the click
        // commands are rebound.
        if ((dirtyFlags & 0x5L) != 0) {
                // If the view model is null, both commands stay null and are still passed to the
                // click adapter below.
                if (viewModel != null) {
                    // read viewModel.callApplyClick
                    viewModelCallApplyClick = viewModel.callApplyClick;
                    // read viewModel.openProfileClick
                    viewModelOpenProfileClick = viewModel.openProfileClick;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // If the message is null, every text and avatar value stays null and timeLong
                // stays 0.
                if (applyCallMessage != null) {
                    // read applyCallMessage.senderId
                    senderId = applyCallMessage.getSenderId();
                    // read applyCallMessage.senderName
                    senderName = applyCallMessage.getSenderName();
                    // read applyCallMessage.senderAvatar
                    senderAvatar = applyCallMessage.getSenderAvatar();
                    // read applyCallMessage.sendTime
                    timeLong = applyCallMessage.getSendTime();
            }

                // This runs even when the message is null, so formatTimestamp then receives 0; the
                // pattern gives a year-month-day date.
                time = TimeUtils.formatTimestamp(timeLong, "yyyy-MM-dd");
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindingAdapter.onClickCommand(this.mboundView0, viewModelOpenProfileClick, false);
            ImageBindingAdapter.onClickCommand(this.applyView, viewModelCallApplyClick, false);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.avatarView.setAvatar(senderAvatar);
            // The root's tag carries the sender id and the apply view's tag carries the whole
            // message, so each view holds its row's data.
            this.mboundView0.setTag(senderId);
            this.applyView.setTag(applyCallMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, senderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, time);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
