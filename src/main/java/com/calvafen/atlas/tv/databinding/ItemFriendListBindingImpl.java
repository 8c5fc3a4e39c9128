/*
 * Binds a friend row's UserInfoBeen, under variable id 66, to its views. Construction maps four
 * slots, clears tags and marks everything dirty, and setUserInfo and invalidateAll set bits and
 * request a rebind. executeBindings reads the nickname and writes it to mboundView3, the TextView
 * at slot 3. Neither avatarView nor nicknameView is written by this class.
 */
package com.calvafen.atlas.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlavex.tv.data.UserInfoBeen;

public class ItemFriendListBindingImpl extends ItemFriendListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView3;

    public ItemFriendListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slot 1 the avatar ImageView, slot 2 nicknameView, and slot 3 a
        // further TextView kept only in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemFriendListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.avatarView.setTag(null);
        this.nicknameView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This is the view that executeBindings fills with the nickname.
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 66 stores a UserInfoBeen; other ids return false.
        if (66 == variableId) {
            setUserInfo((UserInfoBeen) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable UserInfoBeen userInfo) {
        this.mUserInfo = userInfo;
        synchronized(this) {
            // OR keeps the invalidate bit, so 0x2 | 0x1 = 0x3 until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so the null check and the getter use the same
        // object.
        UserInfoBeen userInfo = mUserInfo;
        java.lang.String userInfoNickname = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null userInfo leaves the nickname null, and setText with null empties the text
                // view.
                if (userInfo != null) {
                    // read userInfo.nickname
                    userInfoNickname = userInfo.getNickname();
                }
            // This runs on either bit (mask 0x3), so the first pass after construction writes the
            // text even before any user is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userInfoNickname);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mUserInfo
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
