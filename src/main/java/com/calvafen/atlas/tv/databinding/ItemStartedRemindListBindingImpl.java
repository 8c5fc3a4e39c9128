/*
 * Binds a UserInfoBeen to a reminder list row by writing only the user's nickname into the row's
 * inner text view. setUserInfo, reached directly or through setVariable, stores the user and sets
 * bit 1. invalidateAll sets bit 2. requestRebind later runs executeBindings, which reads and
 * clears the flags under the lock. The views found by id are passed to the base class, and none of
 * them is written here.
 */
package com.calvafen.atlas.tv.databinding;

import com.calvafen.atlas.tv.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.widget.BaseImageView;

public class ItemStartedRemindListBindingImpl extends ItemStartedRemindListBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextView mboundView1;

    static {
        sViewsWithIds.put(R.id.item_started_remind_img, 2);
        sViewsWithIds.put(R.id.item_started_remind_id, 3);
        sViewsWithIds.put(R.id.item_started_remind_switch, 4);
    }

    public ItemStartedRemindListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots in total: 0 is the root, 1 the nickname view, and 2 to 4 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }

    public ItemStartedRemindListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to the text view parameter, slot 2 to imgAvatar and slot 4 to ivStartVideo.
        super(bindingComponent, root, 0, (TextView) bindings[3], (BaseImageView) bindings[2], (ImageView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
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
        // Only variable id 44 is handled; any other id returns false.
        if (44 != variableId) {
            return false;
        }
        setUserInfo((UserInfoBeen) variable);
        return true;
    }

    @Override // com.calvafen.atlas.tv.databinding.ItemStartedRemindListBinding
    public void setUserInfo(@Nullable UserInfoBeen UserInfo) {
        // The user is stored before bit 1 is raised, so the next bind reads the new user.
        this.mUserInfo = UserInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String str;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and cleared under the lock, so an update made during the bind
            // schedules a new pass.
            this.mDirtyFlags = 0L;
        }
        UserInfoBeen userInfo = this.mUserInfo;
        long dirtyFlags2 = 3 & dirtyFlags;
        // With no user the nickname is null and the text is cleared.
        if (dirtyFlags2 == 0 || userInfo == null) {
            str = null;
        } else {
            // getNickname is called only when a new user or a full rebind is pending, because the
            // mask 3 covers both bits.
            str = userInfo.getNickname();
        }
        if (dirtyFlags2 != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, str);
        }
    }
}
