/*
 * Binds a connection screen's views to three variables (a POConn, a UserInfoBeen and a
 * ConnectionViewModel) and to three LiveData fields of the view model. Setters and LiveData
 * callbacks only store values and set bits in mDirtyFlags under the object's lock, then request a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * masks match. invalidateAll sets a bit that every mask contains, so it forces a full refresh, and
 * it runs once from the constructor. The LiveData observers are registered inside executeBindings,
 * so a new view model is watched only after a pass has run.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvafen.atlas.tv.R;

import com.calvafen.atlas.common.binding.adapter.image.GlideBindingAdapters;
import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;
import com.calvafen.atlas.common.binding.command.ImageSource;

public class ConnectionActivityBindingImpl extends ConnectionActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the three views that carry no binding expressions their slots in the bindings array:
     * 9, 10 and 11.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bottom_view, 9);
        sViewsWithIds.put(R.id.partner_container, 10);
        sViewsWithIds.put(R.id.ad_image, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView nicknameView;
    @NonNull
    public final com.calvafen.atlas.common.widget.BaseImageView avatarView;
    @NonNull
    public final com.calvafen.atlas.common.widget.BaseImageView partnerAvatarView;

    /**
     * mapBindings walks the inflated tree into a 12-slot array, and the other constructor reads
     * views out of it by index.
     */
    public ConnectionActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ConnectionActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 reserves three observable slots, which executeBindings fills with timerText
        // (0), titleText (1) and connecting (2).
        super(bindingComponent, root, 3
            , (com.calvafen.atlas.tv.view.ConnectionBottomView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (com.calvafen.atlas.common.widget.BaseImageView) bindings[6]
            , (com.calvafen.atlas.common.widget.BaseImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that mapBindings used to find these views once each view is held in a
        // field.
        this.icon.setTag(null);
        this.avatarLeft.setTag(null);
        this.badge.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameView = (android.widget.TextView) bindings[3];
        this.nicknameView.setTag(null);
        this.avatarView = (com.calvafen.atlas.common.widget.BaseImageView) bindings[4];
        this.avatarView.setTag(null);
        this.partnerAvatarView = (com.calvafen.atlas.common.widget.BaseImageView) bindings[5];
        this.partnerAvatarView.setTag(null);
        this.nameText.setTag(null);
        this.infoText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Queues the first pass; until it runs, none of the bound views show data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        if (40 == variableId) {
            setConn((com.calvafen.atlas.tv.po.POConn) variable);
        }
        else if (65 == variableId) {
            setUserInfo((com.torlavex.tv.data.UserInfoBeen) variable);
        }
        else if (18 == variableId) {
            setViewModel((com.calvafen.atlas.tv.connection.viewModel.ConnectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConn(@Nullable com.calvafen.atlas.tv.po.POConn Conn) {
        this.conn = Conn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setUserInfo(@Nullable com.torlavex.tv.data.UserInfoBeen UserInfo) {
        this.userInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in every sub-mask of the 0x6f block. A new view model therefore re-reads and
     * re-registers all three LiveData fields and re-reads clickCommand.
     */
    public void setViewModel(@Nullable com.calvafen.atlas.tv.connection.viewModel.ConnectionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onBooleanChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is registered with viewModel.timerText, so bit 0x1 ends up refreshing infoText
     * through mask 0x61. Only fieldId 0 sets the bit; any other fieldId returns false.
     */
    public final boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds viewModel.titleText, so bit 0x2 reaches nameText through mask 0x62.
     */
    public final boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds viewModel.connecting. Bit 0x4 falls in masks 0x64 (ring drawable) and 0x6c
     * (partner avatar, plus the conn avatar re-read).
     */
    public final boolean onBooleanChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelConnecting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a change that lands while views are being
        // written sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.calvafen.atlas.tv.po.POConn conn = this.conn;
        java.lang.String userInfoAvatar = null;
        com.torlavex.tv.data.UserInfoBeen userInfo = this.userInfo;
        android.graphics.drawable.Drawable viewModelConnectingIsViewModelConnectingTrue2131230964Viewim = null;
        java.lang.String viewModelTitle = null;
        java.lang.String connNickname = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelConnecting = null;
        com.calvafen.atlas.tv.connection.viewModel.ConnectionViewModel viewModel = this.viewModel;
        java.lang.String connAvatar = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitle1 = null;
        java.lang.Boolean viewModelConnectingGetValue = null;
        ImageSource<android.view.View> viewModelClickCommand = null;
        boolean viewModelConnectingIsViewModelConnectingTrue = false;
        boolean viewModelConnectingBoolean = false;
        java.lang.String viewModelConnectingIsViewModelConnectingTruePartnerAvatarVi = null;
        boolean viewModelConnectingIsViewModelConnectingTrue1 = false;

        // Example: after setConn alone the flags are 0x8, and 0x8 & 0x48 is non-zero, so avatar
        // and nickname are read. A null conn leaves both null.
        if (((dirtyFlags & 0x48L) != 0) && (conn != null)) {
                    // read conn.avatar
                    connAvatar = conn.getAvatar();
                    // read conn.nickname
                    connNickname = conn.getNickname();
        }
        // Mask 0x50 covers only userInfo and a full refresh.
        if (((dirtyFlags & 0x50L) != 0) && (userInfo != null)) {
                    // read userInfo.avatar
                    userInfoAvatar = userInfo.getAvatar();
        }
        // 0x6f is every bit except userInfo's 0x10, so a userInfo-only change skips all view-model
        // reads.
        if (((dirtyFlags & 0x6fL) != 0)) {
            // Runs for conn changes too, because the partner avatar depends on both conn and
            // connecting.
            if (((dirtyFlags & 0x6cL) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.connecting
                        viewModelConnecting = viewModel.connecting;
                    }
                    // Points slot 2 at the current connecting LiveData, or at nothing when
                    // viewModel is null. Later value changes then arrive through onFieldChange
                    // with localFieldId 2.
                    updateLiveDataRegistration(2, viewModelConnecting);


                    if (viewModelConnecting != null) {
                        // read viewModel.connecting.getValue()
                        viewModelConnectingGetValue = viewModelConnecting.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.connecting.getValue())
                    viewModelConnectingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConnectingGetValue);
                // safeUnbox turns a null value into false. True adds local bit 0x400, which makes
                // the later block fetch conn's avatar; false adds 0x200.
                if((dirtyFlags & 0x6cL) != 0) {
                    if(viewModelConnectingBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // Mask 0x61 covers timerText changes, a new view model and a full refresh.
            if (((dirtyFlags & 0x61L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.timerText
                        viewModelSubtitle = viewModel.timerText;
                    }
                    // Registers timerText under slot 0. This is why onTitleChanged's bit 0x1 ends
                    // up driving infoText.
                    updateLiveDataRegistration(0, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.timerText.getValue()
                        viewModelSubtitle1 = viewModelSubtitle.getValue();
                    }
            }
            // Kept in its own variable so the later partner-avatar choice uses the value computed
            // in this same pass.
            if (((dirtyFlags & 0x6cL) != 0)) {
                    viewModelConnectingIsViewModelConnectingTrue = viewModelConnectingBoolean;
            }
            // Every bit of 0x64 is also in 0x6c, so viewModelConnectingBoolean has always been
            // computed when this block runs.
            if (((dirtyFlags & 0x64L) != 0)) {
                    if((dirtyFlags & 0x64L) != 0) {
                        if(viewModelConnectingBoolean) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                viewModelConnectingIsViewModelConnectingTrue1 = viewModelConnectingBoolean ? true : false;
                }
            // Registers titleText under slot 1, so its changes set bit 0x2.
            if (((dirtyFlags & 0x62L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitle1 = viewModel.titleText;
                    }
                    updateLiveDataRegistration(1, viewModelTitle1);


                    if (viewModelTitle1 != null) {
                        // read viewModel.titleText.getValue()
                        viewModelTitle = viewModelTitle1.getValue();
                    }
            }
            // The click command is re-read only for a new view model or a full refresh; it is not
            // observed.
            if (((dirtyFlags & 0x60L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.clickCommand
                        viewModelClickCommand = viewModel.clickCommand;
                    }
            }
        }
        // Needed when 0x48 is clear. Example: flags 0x4 with connecting true adds 0x400 here, so
        // conn's avatar is read even though conn itself did not change.
        if ((dirtyFlags & 0x400L) != 0) {
                if (conn != null) {
                    // read conn.avatar
                    connAvatar = conn.getAvatar();
                }
        }
        // A null conn leaves connAvatar null, so a connecting state then passes null rather than
        // an empty string.
        if ((dirtyFlags & 0x6cL) != 0) {
            // the partner avatar is only shown while connecting
            if (viewModelConnectingIsViewModelConnectingTrue) {
                viewModelConnectingIsViewModelConnectingTruePartnerAvatarVi = connAvatar;
            }
            else {
                viewModelConnectingIsViewModelConnectingTruePartnerAvatarVi = "";
            }
        }
        // The drawable is resolved through avatarLeft and follows the same connecting value as the
        // partner avatar.
        if ((dirtyFlags & 0x64L) != 0) {
            if (viewModelConnectingIsViewModelConnectingTrue1) {
                viewModelConnectingIsViewModelConnectingTrue2131230964Viewim = androidx.databinding.ViewDataBinding.getDrawableFromResource(avatarLeft, R.drawable.call_avatar_ring_connecting);
            }
            else {
                viewModelConnectingIsViewModelConnectingTrue2131230964Viewim = androidx.databinding.ViewDataBinding.getDrawableFromResource(avatarLeft, R.drawable.call_avatar_ring_waiting);
            }
        }

        // icon and avatarLeft get the same command object, so a new view model rewires both at
        // once.
        if ((dirtyFlags & 0x60L) != 0) {
            ImageBindingAdapter.onClickCommand(this.icon, viewModelClickCommand, false);
            ImageBindingAdapter.onClickCommand(this.avatarLeft, viewModelClickCommand, androidx.databinding.ViewDataBinding.safeUnbox(false));
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.avatarLeft, viewModelConnectingIsViewModelConnectingTrue2131230964Viewim);
        }
        // Only conn or a full refresh reaches here, so a connecting change never reloads the
        // badge. getDimension returns the dp_2 resource in pixels.
        if ((dirtyFlags & 0x48L) != 0) {
            GlideBindingAdapters.loadImage(this.badge, connAvatar, 0, this.badge.getResources().getDimension(R.dimen.dp_2));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, connNickname);
        }
        // getDimension converts dp_102 to pixels before it is passed to loadImage.
        if ((dirtyFlags & 0x50L) != 0) {
            GlideBindingAdapters.loadImage(this.avatarView, userInfoAvatar, 0, this.avatarView.getResources().getDimension(R.dimen.dp_102));
        }
        // Runs on conn, connecting, view model or a full refresh, matching the mask under which
        // the string was chosen.
        if ((dirtyFlags & 0x6cL) != 0) {
            GlideBindingAdapters.loadImage(this.partnerAvatarView, viewModelConnectingIsViewModelConnectingTruePartnerAvatarVi, 0, this.partnerAvatarView.getResources().getDimension(R.dimen.dp_102));
        }
        // Shows titleText's value, which is null when there is no view model or the LiveData holds
        // no value yet.
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelTitle);
        }
        // Shows timerText's value, the field registered under slot 0.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, viewModelSubtitle1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
