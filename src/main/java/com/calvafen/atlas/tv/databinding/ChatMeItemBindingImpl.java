/*
 * Writes one chat message row from three variables: the chat view model, the message and the self
 * flag. Each setter stores its value, sets a bit in mDirtyFlags under the lock and requests a
 * rebind. executeBindings copies and clears the bits, then updates click commands for bit 0x1,
 * message-derived text, images and visibility for 0x2, and timeText visibility for 0x4; 0x8 from
 * invalidateAll runs all three. Message status picks the progress and resend views, and content
 * type picks the text, bubble and emoji views.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;
import com.calvafen.atlas.common.binding.command.ImageSource;
import app.util.TimeUtils;

/**
 * Only rootLayout is declared here; every other view it writes is a superclass field filled
 * through the constructor.
 */
public class ChatMeItemBindingImpl extends ChatMeItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with these ids fill slots 9 to 11 of the bindings array; slots 0 to 8 come from
        // views located through their binding tags.
        sViewsWithIds.put(com.calvafen.atlas.tv.R.id.info_sender_layout, 9);
        sViewsWithIds.put(com.calvafen.atlas.tv.R.id.info_time_view, 10);
        sViewsWithIds.put(com.calvafen.atlas.tv.R.id.info_sender_flag, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ChatMeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length and must exceed the highest slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ChatMeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass's rootLayout parameter receives slot 9, the view with id
        // info_sender_layout, whereas this class's own rootLayout field below is slot 0, the root.
        // Slots 11 and 10 go to the handler and highlightView parameters.
        super(bindingComponent, root, 0
            , (com.calvafen.atlas.common.widget.BaseImageView) bindings[8]
            , (com.calvafen.atlas.common.widget.BaseImageView) bindings[3]
            , (com.zalnelor.emoji.widget.EmotionTextView) bindings[6]
            , (com.calvafen.atlas.common.widget.BaseImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[2]
            , (com.calvafen.atlas.common.widget.BaseImageView) bindings[4]
            , (com.zalnelor.emoji.widget.LargeEmojiImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags used to locate the views, so setTag can later carry the message on image
        // and avatarSide.
        this.avatar.setTag(null);
        this.image.setTag(null);
        this.textContent.setTag(null);
        this.bubble.setTag(null);
        this.avatarSide.setTag(null);
        this.emojiImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText.setTag(null);
        this.sendProgress.setTag(null);
        setRootTag(root);
        // Ensures the first pass writes every view even if no variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to no variable but is included in the masks 0x9, 0xa and 0xc, so it
                // reruns every group. It replaces any pending bits instead of adding to them.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Branch bits 0x10 and up are set only on the local copy in executeBindings, so only
            // variable bits and 0x8 can make this true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 55 maps to setSelf here, the same id the friend row maps to its ownMessage flag;
        // unknown ids return false.
        if (16 == variableId) {
            setViewModel((com.calvafen.atlas.tv.im.viewModel.ChatViewModel) variable);
        }
        else if (36 == variableId) {
            setMessage((com.zalnelor.im.been.PrivateMessageBeen) variable);
        }
        else if (55 == variableId) {
            // Unboxing means a null or non-Boolean argument throws.
            setSelf((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calvafen.atlas.tv.im.viewModel.ChatViewModel ViewModel) {
        // Storing the field before setting the bit inside the lock keeps a concurrent
        // executeBindings from clearing the bit without seeing the value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable com.zalnelor.im.been.PrivateMessageBeen Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setSelf(boolean Self) {
        this.mSelf = Self;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock; a setter arriving mid-pass sets a new bit and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvafen.atlas.tv.im.viewModel.ChatViewModel viewModel = mViewModel;
        int messageMsgContentTypeInt0int1int4intviewModelContentTextinttimeTextandroidVisibilityGone = 0;
        boolean messageMsgContentTypeInt1 = false;
        int messageMsgContentTypeviewModelHighlightTextintsendProgressandroidVisibilityGone = 0;
        boolean messageMsgContentTypeInt0 = false;
        ImageSource<View> viewModelOnItemClick = null;
        java.lang.String messageSenderAvatar = null;
        java.lang.String messageContent = null;
        int timeViewandroidVisibilityVisibleandroidVisibilityGone = 0;
        int messageMsgContentTypeviewModelTextandroidVisibilityGone = 0;
        int messageMsgContentTypeInt4intemojiImageandroidVisibilityGone = 0;
        long messageSendTime = 0;
        java.lang.String timeFormatDateTimeviewModelTime = null;
        com.zalnelor.im.been.PrivateMessageBeen message = mMessage;
        boolean messageStatusInt3 = false;
        ImageSource<View> viewModelOnResendClick = null;
        boolean ownMessage = mSelf;
        boolean messageStatusInt1 = false;
        int messageStatusInt1intsendProgressandroidVisibilityGone = 0;
        int messageMsgContentType = 0;
        int messageStatus = 0;

        if ((dirtyFlags & 0x9L) != 0) {



                // A null view model leaves both commands null, and they are still passed to the
                // adapter.
                if (viewModel != null) {
                    // read viewModel.onResendClick
                    viewModelOnResendClick = viewModel.onResendClick;
                    // read viewModel.onItemClick
                    viewModelOnItemClick = viewModel.onItemClick;
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // A null message leaves status, content type and sendTime at 0. sendProgress and
                // avatarSide are then GONE, textContent is VISIBLE with null text, and
                // formatSmartDateTime(0) supplies the time text.
                if (message != null) {
                    // read message.sendTime
                    messageSendTime = message.getSendTime();
                    // read message.status
                    messageStatus = message.getStatus();
                    // read message.senderAvatar
                    messageSenderAvatar = message.getSenderAvatar();
                    // read message.msgContentType
                    messageMsgContentType = message.getMsgContentType();
                    // read message.content
                    messageContent = message.getContent();
                }


                // read TimeUtils.formatSmartDateTime(message.sendTime)
                timeFormatDateTimeviewModelTime = TimeUtils.formatSmartDateTime(messageSendTime);
                 // read message.status == 1
                messageStatusInt1 = (messageStatus) == (1);
                 // read message.status == 3
                messageStatusInt3 = (messageStatus) == (3);
                 // read message.msgContentType == 1
                messageMsgContentTypeInt1 = (messageMsgContentType) == (1);
                 // read message.msgContentType == 0
                messageMsgContentTypeInt0 = (messageMsgContentType) == (0);
            // Branch bits land only in the local dirtyFlags copy, never in mDirtyFlags.
            if((dirtyFlags & 0xaL) != 0) {
                if(messageStatusInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(messageStatusInt3) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(messageMsgContentTypeInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(messageMsgContentTypeInt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read message.status == 1 ? View.VISIBLE : View.GONE
                messageStatusInt1intsendProgressandroidVisibilityGone = ((messageStatus) == (1)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read message.status == 3 ? View.VISIBLE : View.GONE
                messageMsgContentTypeviewModelHighlightTextintsendProgressandroidVisibilityGone = ((messageStatus) == (3)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read message.msgContentType == 1 ? View.VISIBLE : View.GONE
                messageMsgContentTypeInt0int1int4intviewModelContentTextinttimeTextandroidVisibilityGone = ((messageMsgContentType) == (1)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read message.msgContentType == 0 ? View.VISIBLE : View.GONE
                messageMsgContentTypeviewModelTextandroidVisibilityGone = ((messageMsgContentType) == (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read message.msgContentType == 4 ? View.VISIBLE : View.GONE
                messageMsgContentTypeInt4intemojiImageandroidVisibilityGone = ((messageMsgContentType) == (4)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if((dirtyFlags & 0xcL) != 0) {
                // Bit 0x4 is the self flag and 0x8 the full invalidation; timeText is VISIBLE only
                // for true.
                if(ownMessage) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read self ? View.VISIBLE : View.GONE
                timeViewandroidVisibilityVisibleandroidVisibilityGone = (ownMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.timeText.setVisibility(timeViewandroidVisibilityVisibleandroidVisibilityGone);
        }
        // Worked case: status 3 with type 0 gives sendProgress GONE, avatarSide VISIBLE,
        // textContent VISIBLE, bubble GONE and emojiImage GONE. Status 1 alone shows sendProgress.
        // The bubble follows type 1 and textContent follows type 0, while image gets the content
        // string with no change to its visibility.
        if ((dirtyFlags & 0xaL) != 0) {

            this.avatar.setAvatar(messageSenderAvatar);
            // The message is stored as the tag on image and avatarSide, the two views that get
            // click commands in the 0x9 group.
            this.image.setTag(message);
            this.image.setImage(messageContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textContent, messageContent);
            this.textContent.setVisibility(messageMsgContentTypeviewModelTextandroidVisibilityGone);
            this.bubble.setVisibility(messageMsgContentTypeInt0int1int4intviewModelContentTextinttimeTextandroidVisibilityGone);
            this.avatarSide.setTag(message);
            // avatarSide is shown only for status 3 and carries the resend command.
            this.avatarSide.setVisibility(messageMsgContentTypeviewModelHighlightTextintsendProgressandroidVisibilityGone);
            // emojiImage is visible only for type 4, as the friend row's emojiView.
            this.emojiImage.setVisibility(messageMsgContentTypeInt4intemojiImageandroidVisibilityGone);
            this.emojiImage.setImageMessage(messageContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeFormatDateTimeviewModelTime);
            this.sendProgress.setVisibility(messageStatusInt1intsendProgressandroidVisibilityGone);
        }
        // Runs on a view model change or full invalidation: image gets onItemClick and avatarSide
        // gets onResendClick.
        if ((dirtyFlags & 0x9L) != 0) {

            ImageBindingAdapter.onClickCommand(this.image, viewModelOnItemClick, false);
            ImageBindingAdapter.onClickCommand(this.avatarSide, viewModelOnResendClick, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): message
        flag 2 (0x4L): self
        flag 3 (0x8L): null
        flag 4 (0x10L): message.msgContentType == 1 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): message.msgContentType == 1 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): message.status == 1 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): message.status == 1 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): message.msgContentType == 0 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): message.msgContentType == 0 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): self ? View.VISIBLE : View.GONE
        flag 11 (0x800L): self ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): message.status == 3 ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): message.status == 3 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
