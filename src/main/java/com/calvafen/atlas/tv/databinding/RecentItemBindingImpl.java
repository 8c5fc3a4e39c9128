/*
 * Binds a RecentContactBeen, a Context and a RecentViewModel to a recent-conversation row and
 * turns a click on the row layout into a follow check. Each setter stores its value, sets its own
 * bit in mDirtyFlags (context 1, view model 2, contact 4, with invalidateAll setting 8) and calls
 * requestRebind. executeBindings then reads and clears the flags under the lock and rewrites only
 * the views whose inputs changed. The content text depends on the context and the contact, and the
 * avatar, name, time and unread count depend on the contact alone. The click listener is attached
 * only on a full rebind.
 */
package com.calvafen.atlas.tv.databinding;

import com.calvafen.atlas.tv.R;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listener.PositionClickListener;
import app.util.TimeUtils;

import com.zalnelor.emoji.widget.EmotionTextView;
import com.zalnelor.im.been.RecentContactBeen;
import com.calvafen.atlas.common.widget.BaseImageView;
import com.calvafen.atlas.tv.im.viewModel.RecentViewModel;

public class RecentItemBindingImpl extends RecentItemBinding implements PositionClickListener.ItemClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Built once in the constructor with this binding as its callback, and attached to rlLayout
     * when a full rebind runs.
     */
    @Nullable
    public final View.OnClickListener mCallback18;
    /**
     * Bits 1, 2, 4 and 8 are set by setContext, setViewModel, setContact and invalidateAll. Bits
     * 16 to 128 are set only on the local copy inside executeBindings.
     */
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        // Maps six layout ids to slots 7 to 12; slots 0 to 6 hold the views bound by expressions
        // and have no entry here.
        sViewsWithIds.put(R.id.medal, 7);
        sViewsWithIds.put(R.id.item_fans_mid, 8);
        sViewsWithIds.put(R.id.tv_recent_level, 9);
        sViewsWithIds.put(R.id.item_right, 10);
        sViewsWithIds.put(R.id.unread, 11);
        sViewsWithIds.put(R.id.item_right_txt, 12);
    }

    public RecentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludedLayouts, sViewsWithIds));
    }

    public RecentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base constructor's parameter order, so a change to either
        // must be matched in the other.
        super(bindingComponent, root, 0, (LinearLayout) bindings[8], (RelativeLayout) bindings[1], (LinearLayout) bindings[10], (TextView) bindings[12], (BaseImageView) bindings[2], (ImageView) bindings[7], (EmotionTextView) bindings[5], (TextView) bindings[9], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[11]);
        this.mDirtyFlags = -1L;
        this.rlLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentText.setTag(null);
        this.userNickName.setTag(null);
        this.txtTime.setTag(null);
        this.userNumber.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll, so it exists when the first bind attaches
        // it.
        this.mCallback18 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the only flag that attaches the click listener, so a full rebind is what
            // wires the row for clicks.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 19 is the context, 48 the view model and 47 the contact; any other id returns false.
        if (19 == variableId) {
            setContext((Context) variable);
        } else if (48 == variableId) {
            setViewModel((RecentViewModel) variable);
        } else if (47 != variableId) {
            return false;
        } else {
            setContact((RecentContactBeen) variable);
        }
        return true;
    }

    @Override // com.calvafen.atlas.tv.databinding.RecentItemBinding
    public void setContext(@Nullable Context Context) {
        this.mContext = Context;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override // com.calvafen.atlas.tv.databinding.RecentItemBinding
    public void setContact(@Nullable RecentContactBeen Contact) {
        this.mContact = Contact;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override // com.calvafen.atlas.tv.databinding.RecentItemBinding
    public void setViewModel(@Nullable RecentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 is outside both masks used in executeBindings, so a new view model starts a
            // bind pass that changes no view; the value only matters when onItemClick reads it.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String unreadCountDisplay;
        String unreadCountDisplay2;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Context context = this.mContext;
        RecentContactBeen contact = this.mContact;
        // The mask 13 covers the context, the contact and a full rebind, and any of them refreshes
        // the content text. For example, if only setContext ran, the flags are 1: 1 & 13 is 1 but
        // 1 & 12 is 0, so only contentText is rewritten.
        long dirtyFlags2 = dirtyFlags & 13;
        String contentDisplay = null;
        String targetAvatar = null;
        String targetName = null;
        String sendTime = null;
        int unreadCount = 0;
        int badgeVisibility = 0;
        boolean largeUnread = false;
        if (dirtyFlags2 != 0) {
            if (contact != null) {
                // With no contact, contentDisplay stays null and the text is cleared.
                contentDisplay = contact.getContentDisplay(context);
            }
            if ((dirtyFlags & 12) != 0) {
                long longSendTime;
                if (contact != null) {
                    targetAvatar = contact.getTargetAvatar();
                    longSendTime = contact.getSendTime();
                    unreadCount = contact.getUnreadCount();
                    targetName = contact.getTargetName();
                } else {
                    // A missing contact is shown as send time 0 and unread count 0, so the unread
                    // view ends up hidden.
                    longSendTime = 0;
                }
                sendTime = TimeUtils.formatRelativeDateTime(longSendTime);
                // Counts above 99 are replaced by a fixed string. For example, 150 sets bit 128
                // and largeUnread, while 5 sets bit 64 and is shown as "5".
                boolean unreadIsLarge = unreadCount > 99;
                boolean unreadIsZero = unreadCount == 0;
                // flags 128/64 and 32/16 record which unread branch applies
                if ((dirtyFlags & 12) != 0) {
                    if (unreadIsLarge) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                if ((dirtyFlags & 12) != 0) {
                    if (unreadIsZero) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // 8 is View.GONE, so a zero count hides the unread view; its text is still set to
                // "0" through the bit 64 path.
                if (unreadIsZero) {
                    badgeVisibility = 8;
                }
                largeUnread = unreadIsLarge;
            }
        }
        // Bit 64 can only come from the branch above, so the number string is built only when a
        // contact update found a count of 99 or less.
        if ((64 & dirtyFlags) == 0) {
            unreadCountDisplay = null;
        } else {
            unreadCountDisplay = String.valueOf(unreadCount);
        }
        if ((12 & dirtyFlags) == 0) {
            unreadCountDisplay2 = null;
        } else if (largeUnread) {
            // The text for the large case is looked up through the view's resources each time that
            // case applies.
            unreadCountDisplay2 = this.userNumber.getResources().getString(R.string.unread_count_more);
        } else {
            unreadCountDisplay2 = unreadCountDisplay;
        }
        if ((8 & dirtyFlags) != 0) {
            // Attached only when bit 8 is set, which happens through invalidateAll.
            this.rlLayout.setOnClickListener(this.mCallback18);
        }
        if ((12 & dirtyFlags) != 0) {
            this.avatarImage.setAvatar(targetAvatar);
            TextViewBindingAdapter.setText(this.userNickName, targetName);
            TextViewBindingAdapter.setText(this.txtTime, sendTime);
            TextViewBindingAdapter.setText(this.userNumber, unreadCountDisplay2);
            this.userNumber.setVisibility(badgeVisibility);
        }
        if (dirtyFlags2 != 0) {
            TextViewBindingAdapter.setText(this.contentText, contentDisplay);
        }
    }

    @Override // app.ui.listener.PositionClickListener.ItemClickCallback
    public final void onItemClick(int position, View clickView) {
        boolean isNext = false;
        // Both fields are read when the click happens, so the most recently set view model and
        // contact are used.
        RecentViewModel recentViewModel = this.mViewModel;
        RecentContactBeen recentContactBeen = this.mContact;
        if (recentViewModel != null) {
            isNext = true;
        }
        // Without a view model the click is ignored; when a view model is set, the contact is
        // passed to it even if it is null.
        if (isNext) {
            recentViewModel.checkFollow(recentContactBeen);
        }
    }
}
