/*
 * Binds one chat message row to its views. The setters for the view model, the message and the
 * ownMessage flag each store the value, set one bit in mDirtyFlags under the object lock and
 * request a rebind. executeBindings later copies and clears those bits, then writes only the view
 * groups whose bits are set. Bit 0x1 covers the click commands, 0x2 the avatar, content, time text
 * and per-type visibility, and 0x4 the time view's visibility; 0x8, set by invalidateAll, forces
 * all three groups. The constructor resolves every view once from a 14-slot array built by
 * mapBindings.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;
import com.calvafen.atlas.common.binding.command.ImageSource;
import app.util.TimeUtils;

/**
 * Apart from rootLayout and contentFrame, the views this class writes are superclass fields,
 * filled through the positional constructor call below.
 */
public class ChatFriendItemBindingImpl extends ChatFriendItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by their id and placed in slots 8 to 13 of the bindings
        // array; the other slots come from views that mapBindings finds through their binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calvafen.atlas.tv.R.id.avatar_frame, 8);
        sViewsWithIds.put(com.calvafen.atlas.tv.R.id.info_sender_layout, 9);
        sViewsWithIds.put(com.calvafen.atlas.tv.R.id.info_sender_flag, 10);
        sViewsWithIds.put(com.calvafen.atlas.tv.R.id.info_time_view, 11);
        sViewsWithIds.put(com.calvafen.atlas.tv.R.id.bubble, 12);
        sViewsWithIds.put(com.calvafen.atlas.tv.R.id.time_view, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout contentFrame;

    public ChatFriendItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 is the length of the bindings array and must exceed the highest slot used,
        // 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ChatFriendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views by position, so each cast must stay in step with its
        // parameter order. The local field count is 0 because no observable fields are registered,
        // which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (com.calvafen.atlas.common.widget.BaseImageView) bindings[3]
            , (com.calvafen.atlas.common.widget.BaseImageView) bindings[4]
            , (com.zalnelor.emoji.widget.EmotionTextView) bindings[7]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (com.calvafen.atlas.common.widget.BaseImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (com.zalnelor.emoji.widget.LargeEmojiImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags that mapBindings used to locate these views. This frees the tag for the
        // message that executeBindings later stores on avatarRightView and contentFrame.
        this.avatarLeftView.setTag(null);
        this.avatarRightView.setTag(null);
        this.contentTextView.setTag(null);
        this.timeView.setTag(null);
        this.emojiView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[2];
        this.contentFrame.setTag(null);
        this.bubbleLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills every view even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, dropping any pending bits. Bit 0x8 belongs to no
                // variable but is part of each mask tested in executeBindings (0x9, 0xa, 0xc), so
                // one bit reruns every group; for example, 0x8 & 0xa is 0x8, not 0.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only variable bits and 0x8 ever reach mDirtyFlags. The branch bits from 0x10 up are
            // set on a local copy inside executeBindings and never written back, so they cannot
            // make this true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by numeric variable id. An unknown id changes nothing and returns false, so
        // the caller can tell the variable does not belong to this layout.
        if (16 == variableId) {
            setViewModel((com.calvafen.atlas.tv.im.viewModel.ChatViewModel) variable);
        }
        else if (36 == variableId) {
            setMessage((com.zalnelor.im.been.PrivateMessageBeen) variable);
        }
        else if (55 == variableId) {
            // The cast unboxes the argument, so a null or non-Boolean value throws here instead of
            // being stored.
            setOwnMessage((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calvafen.atlas.tv.im.viewModel.ChatViewModel ViewModel) {
        // Each setter stores the field first and then sets its bit inside the lock. A concurrent
        // executeBindings therefore either sees the new value together with the bit or leaves the
        // bit for the next pass, which requestRebind schedules.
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
    public void setOwnMessage(boolean OwnMessage) {
        this.mOwnMessage = OwnMessage;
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
        // Copying and zeroing under the lock means a setter called while the views are being
        // written sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvafen.atlas.tv.im.viewModel.ChatViewModel viewModel = mViewModel;
        int timeViewandroidVisibilityVisibleandroidVisibilityGone = 0;
        java.lang.String messageContent = null;
        ImageSource<View> viewModelOnItemClick = null;
        java.lang.String messageSenderAvatar = null;
        boolean messageMsgContentTypeInt1 = false;
        boolean messageMsgContentTypeInt0 = false;
        boolean messageMsgContentTypeInt4 = false;
        int messageMsgContentTypeInt1IntviewModelAvatarImage = 0;
        long messageSendTime = 0;
        java.lang.String timeFormatDateTimeviewModelTime = null;
        int messageMsgContentTypeviewModelTextandroidVisibilityGone = 0;
        int messageMsgContentTypeInt4intviewModelEmoji = 0;
        boolean ownMessage = mOwnMessage;
        com.zalnelor.im.been.PrivateMessageBeen message = mMessage;
        ImageSource<View> viewModelOnQuoteClick = null;
        int messageMsgContentType = 0;

        if ((dirtyFlags & 0x9L) != 0) {



                // With a null view model both commands stay null, and they are still passed to the
                // click adapter below.
                if (viewModel != null) {
                    // read viewModel.onItemClick
                    viewModelOnItemClick = viewModel.onItemClick;
                    // read viewModel.onQuoteClick
                    viewModelOnQuoteClick = viewModel.onQuoteClick;
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // A null message leaves sendTime at 0 and the content type at 0.
                // formatSmartDateTime(0) is still called, and the row shows as a type 0 text
                // message with null content.
                if (message != null) {
                    // read message.sendTime
                    messageSendTime = message.getSendTime();
                    // read message.senderAvatar
                    messageSenderAvatar = message.getSenderAvatar();
                    // read message.msgContentType
                    messageMsgContentType = message.getMsgContentType();
                    // read message.content
                    messageContent = message.getContent();
                }


                // read TimeUtils.formatSmartDateTime(message.sendTime)
                timeFormatDateTimeviewModelTime = TimeUtils.formatSmartDateTime(messageSendTime);
                 // read message.msgContentType == 1
                messageMsgContentTypeInt1 = (messageMsgContentType) == (1);
                 // read message.msgContentType == 4
                messageMsgContentTypeInt4 = (messageMsgContentType) == (4);
                 // read message.msgContentType == 0
                messageMsgContentTypeInt0 = (messageMsgContentType) == (0);
            // These branch bits go only into the local dirtyFlags copy, so they never affect
            // mDirtyFlags or hasPendingBindings.
            if((dirtyFlags & 0xaL) != 0) {
                if(messageMsgContentTypeInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(messageMsgContentTypeInt4) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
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


                // read message.msgContentType == 1 ? View.VISIBLE : View.GONE
                messageMsgContentTypeInt1IntviewModelAvatarImage = ((messageMsgContentType) == (1)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read message.msgContentType == 4 ? View.VISIBLE : View.GONE
                messageMsgContentTypeInt4intviewModelEmoji = ((messageMsgContentType) == (4)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read message.msgContentType == 0 ? View.VISIBLE : View.GONE
                messageMsgContentTypeviewModelTextandroidVisibilityGone = ((messageMsgContentType) == (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Bit 0x4 is the ownMessage flag and 0x8 the full invalidation; the time view is VISIBLE
        // only when the flag is true, otherwise GONE.
        if ((dirtyFlags & 0xcL) != 0) {
            if((dirtyFlags & 0xcL) != 0) {
                if(ownMessage) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read ownMessage ? View.VISIBLE : View.GONE
                timeViewandroidVisibilityVisibleandroidVisibilityGone = (ownMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The time view's visibility follows ownMessage here, while its text follows the
            // message in the 0xa group, so changing one variable does not rewrite the other
            // property.
            this.timeView.setVisibility(timeViewandroidVisibilityVisibleandroidVisibilityGone);
        }
        // Content type selects the view: 1 shows avatarRightView with the content loaded as an
        // image, 4 shows emojiView, and 0 shows contentTextView and bubbleLayout. Every type still
        // receives the content string. For type 4, emojiView is VISIBLE while avatarRightView,
        // contentTextView and bubbleLayout are GONE; a type outside 0, 1 and 4 hides all four.
        if ((dirtyFlags & 0xaL) != 0) {

            this.avatarLeftView.setAvatar(messageSenderAvatar);
            // The message is stored as the tag on avatarRightView and contentFrame, the two views
            // that receive click commands in the 0x9 group.
            this.avatarRightView.setTag(message);
            this.avatarRightView.setVisibility(messageMsgContentTypeInt1IntviewModelAvatarImage);
            this.avatarRightView.setImage(messageContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTextView, messageContent);
            this.contentTextView.setVisibility(messageMsgContentTypeviewModelTextandroidVisibilityGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, timeFormatDateTimeviewModelTime);
            this.emojiView.setVisibility(messageMsgContentTypeInt4intviewModelEmoji);
            this.emojiView.setImageMessage(messageContent);
            this.contentFrame.setTag(message);
            this.bubbleLayout.setVisibility(messageMsgContentTypeviewModelTextandroidVisibilityGone);
        }
        // Rewired whenever the view model changes or everything is invalidated; a message change
        // alone keeps the existing click commands.
        if ((dirtyFlags & 0x9L) != 0) {

            ImageBindingAdapter.onClickCommand(this.avatarRightView, viewModelOnItemClick, false);
            ImageBindingAdapter.onClickCommand(this.contentFrame, viewModelOnQuoteClick, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): message
        flag 2 (0x4L): ownMessage
        flag 3 (0x8L): null
        flag 4 (0x10L): message.msgContentType == 1 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): message.msgContentType == 1 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): message.msgContentType == 4 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): message.msgContentType == 4 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): message.msgContentType == 0 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): message.msgContentType == 0 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): ownMessage ? View.VISIBLE : View.GONE
        flag 11 (0x800L): ownMessage ? View.VISIBLE : View.GONE
    flag mapping end*/
}
