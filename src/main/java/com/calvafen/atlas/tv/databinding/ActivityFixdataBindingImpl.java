/*
 * Copies the vid, nickname and signature of a UserInfoBeen into three EditText fields. setUserInfo
 * stores the user, sets a dirty bit and asks for a rebind. executeBindings later takes and clears
 * the dirty bits under the object lock, calls the three getters and writes the results to the
 * fields. Bit 0x1 stands for a changed user and 0x4 for a full refresh, and either one triggers
 * the same copy.
 */
package com.calvafen.atlas.tv.databinding;

import com.calvafen.atlas.tv.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.tv.personal.FixDataViewModel;
import com.calvafen.atlas.tv.widget.TitleView;

public class ActivityFixdataBindingImpl extends ActivityFixdataBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of the views without binding expressions to slots 4 to 7 of the
        // bindings array. Slots 0 to 3 hold the root and the three edit fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fixdata_title, 4);
        sViewsWithIds.put(R.id.fixdata_name_lay, 5);
        sViewsWithIds.put(R.id.fixdata_id_lay, 6);
        sViewsWithIds.put(R.id.fixdata_signature_lay, 7);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityFixdataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Locates all eight views in one pass over the layout and hands the filled array to the
        // other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityFixdataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[5]
            , (EditText) bindings[1]
            , (EditText) bindings[3]
            , (LinearLayout) bindings[7]
            , (TitleView) bindings[4]
            );
        // Clears the tags used to find these views during mapping, now that each view is stored in
        // a field.
        this.editVid.setTag(null);
        this.editNickname.setTag(null);
        this.editSignature.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first bind, so the fields show the current user. While no user is set, each
        // field receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. 0x4 alone is enough because the
                // only mask in executeBindings, 0x5, includes it.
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
        // 66 is the id of the user variable, the same id passed to notifyPropertyChanged in
        // setUserInfo. Any id other than 66 or 25 returns false, which tells the caller the
        // variable does not belong to this layout.
        if (66 == variableId) {
            setUserInfo((UserInfoBeen) variable);
        }
        else if (25 == variableId) {
            setViewModel((FixDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable UserInfoBeen UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // The lock guards mDirtyFlags against a concurrent executeBindings, which reads and
            // zeroes the flags under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setViewModel(@Nullable FixDataViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and zeroing the flags in one locked step means a setter called
            // during binding sets a fresh bit and gets its own rebind, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userInfoSignature = null;
        String userInfoNickname = null;
        UserInfoBeen userInfo = mUserInfo;
        String userInfoVid = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null user leaves all three strings null, so each field is given null.
                if (userInfo != null) {
                    // read userInfo.signature
                    userInfoSignature = userInfo.getSignature();
                    // read userInfo.nickname
                    userInfoNickname = userInfo.getNickname();
                    // read userInfo.vid
                    userInfoVid = userInfo.getVid();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.editVid, userInfoVid);
            TextViewBindingAdapter.setText(this.editNickname, userInfoNickname);
            TextViewBindingAdapter.setText(this.editSignature, userInfoSignature);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
