/*
 * Binds one recent-message row. Each setter stores a variable, sets a dirty bit and requests a
 * rebind; executeBindings later reads and clears those bits under the object lock and updates only
 * the views whose inputs changed. Bit 1 is context, 2 is recentContact, 4 is viewModel and 8 is
 * the full refresh from invalidateAll. executeBindings adds bits 16 to 512 in a local copy to
 * record which branch the send time and unread count took. Clicks on itemLayout go through a
 * PositionClickListener that holds this binding, and onItemClick hands the current contact to the
 * view model.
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
import com.calvafen.atlas.tv.im.viewModel.SystemRecentMessageViewModel;

public class SystemRecentMessageItemBindingImpl extends SystemRecentMessageItemBinding implements PositionClickListener.ItemClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the six views found by id to slots 7 to 12 of the array that mapBindings fills; slots 0
     * to 6 hold the tagged views that the constructor untags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Starts at -1 so every bit reads as dirty until invalidateAll in the constructor narrows it
     * to 8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.medal, 7);
        sViewsWithIds.put(R.id.item_fans_mid, 8);
        sViewsWithIds.put(R.id.tv_recent_level, 9);
        sViewsWithIds.put(R.id.item_right, 10);
        sViewsWithIds.put(R.id.unread, 11);
        sViewsWithIds.put(R.id.item_right_txt, 12);
    }

    public SystemRecentMessageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen is the array size: the root, six bound views and six views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public SystemRecentMessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent constructor's parameter order, so these indexes must stay
        // in step with sViewsWithIds.
        super(bindingComponent, root, 0, (LinearLayout) bindings[8], (RelativeLayout) bindings[1],
                (LinearLayout) bindings[10], (TextView) bindings[12], (BaseImageView) bindings[2],
                (ImageView) bindings[7], (EmotionTextView) bindings[5], (TextView) bindings[9],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[11]);
        // Clears the tag that mapBindings used to locate each bound view.
        this.itemLayout.setTag(null);
        this.avatarView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentText.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.unreadText.setTag(null);
        setRootTag(root);
        // Built once with id 1 and reused; executeBindings attaches it to itemLayout only on a
        // full refresh (bit 8).
        this.mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone stands for everything: masks 11 and 10 in executeBindings both include
            // it, so a full refresh rebuilds every view.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id
        // returns false so the caller knows the variable does not belong to this layout.
        if (19 == variableId) {
            setContext((Context) variable);
            return true;
        } else if (47 == variableId) {
            setRecentContact((RecentContactBeen) variable);
            return true;
        } else if (59 != variableId) {
            return false;
        } else {
            setViewModel((SystemRecentMessageViewModel) variable);
            return z;
        }
    }

    @Override
    public void setContext(@Nullable Context context) {
        this.context = context;
        synchronized (this) {
            // Bit 1 only feeds mask 11, so a new context refreshes the content text and nothing
            // else.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setRecentContact(@Nullable RecentContactBeen recentContact) {
        this.recentContact = recentContact;
        synchronized (this) {
            // Bit 2 is in both masks 10 and 11, so a new contact refreshes every data view in the
            // row.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SystemRecentMessageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // No mask in executeBindings includes bit 4; the view model is read only when the row
            // is clicked, so this rebind changes no views.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        String timeText;
        String unreadText;
        long dirtyFlags;
        String str;
        boolean recentContactFooIsSendTimeIs0;
        boolean unreadCountGreatherThan99;
        boolean unreadCountAurorFooUnreadCountWas0;
        String contentTextToString;
        String avatarViewToString;
        String timeTextToString;
        String unreadTextToString;
        int unreadCount = 0;
        int unreadVisibility;
        // Flags are copied and zeroed under the lock, so a setter that runs during the pass marks
        // a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        long dirtyFlags1;
        Context context = this.context;
        RecentContactBeen recentContact = this.recentContact;
        // Mask 11 means context, contact or full refresh; the content text is the only value that
        // depends on the context.
        if ((11 & dirtyFlags) != 0) {
            if (recentContact != null) {
                contentTextToString = recentContact.getContentDisplay(context);
            } else {
                contentTextToString = null;
            }
            if ((10 & dirtyFlags) != 0) {
                long sendTime;
                int unreadCount2;
                // A null contact yields a zero send time and zero unread count, so the row shows
                // the no-time string and hides the unread badge.
                if (recentContact != null) {
                    avatarViewToString = recentContact.getTargetAvatar();
                    sendTime = recentContact.getSendTime();
                    unreadCount2 = recentContact.getUnreadCount();
                    str = recentContact.getTargetName();
                } else {
                    sendTime = 0;
                    avatarViewToString = null;
                    str = null;
                    unreadCount2 = 0;
                }
                if (sendTime == 0) {
                    recentContactFooIsSendTimeIs0 = true;
                } else {
                    recentContactFooIsSendTimeIs0 = false;
                }
                if (unreadCount2 > 99) {
                    unreadCountGreatherThan99 = true;
                } else {
                    unreadCountGreatherThan99 = false;
                }
                if (unreadCount2 == 0) {
                    unreadCountAurorFooUnreadCountWas0 = true;
                } else {
                    unreadCountAurorFooUnreadCountWas0 = false;
                }
                // These branch bits let later steps test a single flag: 32 marks a zero send time
                // and 16 a real one.
                if ((10 & dirtyFlags) != 0) {
                    if (recentContactFooIsSendTimeIs0) {
                        dirtyFlags1 = 32 | dirtyFlags;
                    } else {
                        dirtyFlags1 = 16 | dirtyFlags;
                    }
                    dirtyFlags = dirtyFlags1;
                }
                if ((dirtyFlags & 10) != 0) {
                    // For example, 150 unread sets 512, so the count is never turned into a string
                    // and the overflow string resource is shown instead; 7 unread sets 256 and
                    // shows "7".
                    if (unreadCountGreatherThan99) {
                        dirtyFlags1 = 512 | dirtyFlags;
                    } else {
                        dirtyFlags1 = 256 | dirtyFlags;
                    }
                    dirtyFlags = dirtyFlags1;
                }
                if ((dirtyFlags & 10) != 0) {
                    if (unreadCountAurorFooUnreadCountWas0) {
                        dirtyFlags1 = 128 | dirtyFlags;
                    } else {
                        dirtyFlags1 = 64 | dirtyFlags;
                    }
                    dirtyFlags = dirtyFlags1;
                }
                // 8 and 0 are View.GONE and View.VISIBLE: a zero count hides the badge and any
                // other count shows it.
                if (unreadCountAurorFooUnreadCountWas0) {
                    unreadVisibility = 8;
                } else {
                    unreadVisibility = 0;
                }
                unreadCount = unreadCount2;
            } else {
                // Reached on a context-only change; these defaults are never written to views
                // because mask 10 is clear.
                unreadVisibility = 0;
                str = null;
                recentContactFooIsSendTimeIs0 = false;
                unreadCountGreatherThan99 = false;
                avatarViewToString = null;
            }
        } else {
            contentTextToString = null;
            unreadVisibility = 0;
            str = null;
            recentContactFooIsSendTimeIs0 = false;
            unreadCountGreatherThan99 = false;
            avatarViewToString = null;
        }
        // The time is formatted only when bit 16 is set, so a zero send time is never formatted.
        if ((16 & dirtyFlags) != 0) {
            timeText = TimeUtils.formatRelativeDateTime(recentContact != null ? recentContact.getSendTime() : 0L);
        } else {
            timeText = null;
        }
        // Because bit 256 is set only for counts up to 99, String.valueOf never sees a larger
        // count.
        if ((256 & dirtyFlags) != 0) {
            unreadText = String.valueOf(unreadCount);
        } else {
            unreadText = null;
        }
        if ((10 & dirtyFlags) != 0) {
            if (recentContactFooIsSendTimeIs0) {
                timeTextToString = this.timeText.getResources().getString(R.string.recent_time_none);
            } else {
                timeTextToString = timeText;
            }
            if (unreadCountGreatherThan99) {
                unreadTextToString = this.unreadText.getResources().getString(R.string.unread_count_more);
            } else {
                unreadTextToString = unreadText;
            }
        } else {
            timeTextToString = null;
            unreadTextToString = null;
        }
        if ((8 & dirtyFlags) != 0) {
            // Set only on a full refresh because mCallback1 never changes after construction.
            this.itemLayout.setOnClickListener(this.mCallback1);
        }
        if ((10 & dirtyFlags) != 0) {
            this.avatarView.setAvatar(avatarViewToString);
            TextViewBindingAdapter.setText(this.nameText, str);
            TextViewBindingAdapter.setText(this.timeText, timeTextToString);
            TextViewBindingAdapter.setText(this.unreadText, unreadTextToString);
            this.unreadText.setVisibility(unreadVisibility);
        }
        if ((dirtyFlags & 11) != 0) {
            TextViewBindingAdapter.setText(this.contentText, contentTextToString);
        }
    }

    /**
     * Reads both variables at click time, so the latest contact and view model are used. With no
     * view model the click is dropped, while a null contact is still passed to pushMessage.
     */
    @Override
    public final void onItemClick(int position, View view) {
        boolean viewModelNotNull = false;
        RecentContactBeen recentContact = this.recentContact;
        SystemRecentMessageViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModelNotNull = true;
        }
        if (viewModelNotNull) {
            viewModel.pushMessage(recentContact);
        }
    }
}
