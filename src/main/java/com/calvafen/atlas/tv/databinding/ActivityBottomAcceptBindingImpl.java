/*
 * Connects the accept-screen layout to an AcceptViewModel. The view model's callMessage LiveData
 * holds a message: its sender avatar is loaded into the icon ImageView and its sender name is
 * written into a TextView. Setting the view model, or a change in the observed LiveData, only ORs
 * bits into mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under a lock, reads the message once and writes both views. The constructor reads views from a
 * bindings array whose slots come from mapBindings and the sViewsWithIds table.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvafen.atlas.common.binding.adapter.image.GlideBindingAdapters;

import com.calvafen.atlas.tv.R;

public class ActivityBottomAcceptBindingImpl extends ActivityBottomAcceptBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that have an id but no expression get fixed slots in the bindings array; slots 3
        // to 6 are passed by position to the superclass constructor below.
        sViewsWithIds.put(R.id.end_chat, 3);
        sViewsWithIds.put(R.id.chat, 4);
        sViewsWithIds.put(R.id.sender_name, 5);
        sViewsWithIds.put(R.id.at_sign_icon, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;

    public ActivityBottomAcceptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 7-slot array (slots 0 to 6), which
        // the other constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityBottomAcceptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; executeBindings only ever registers id
        // 0, the callMessage LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.calvafen.atlas.common.widget.BaseImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The field initializer sets mDirtyFlags to all ones; invalidateAll replaces that with the
        // single rebind-all bit 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because 0x4 alone already falls inside
                // the 0x7 mask that makes executeBindings re-read everything.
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
        // Only variable id 2 is accepted; any other id leaves the state untouched and returns
        // false.
        if (2 == variableId) {
            setViewModel((com.calvafen.atlas.tv.connection.viewModel.AcceptViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calvafen.atlas.tv.connection.viewModel.AcceptViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of bindable property 2, then schedules a pass that registers the new
        // view model's LiveData in place of the old one.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
            // executeBindings, so its changes arrive here.
            return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<com.zalnelor.im.been.ApplyCallMessageBeen>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<com.zalnelor.im.been.ApplyCallMessageBeen> ViewModelMessage, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; any other id is ignored and returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so a change that arrives during
            // this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessageSenderName = null;
        com.calvafen.atlas.tv.connection.viewModel.AcceptViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.zalnelor.im.been.ApplyCallMessageBeen> viewModelMessage = null;
        com.zalnelor.im.been.ApplyCallMessageBeen viewModelMessageGetValue = null;
        java.lang.String viewModelMessageSenderAvatar = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.callMessage
                    viewModelMessage = viewModel.callMessage;
                }
                // With no view model this registers null, which drops the observer on any LiveData
                // registered earlier.
                updateLiveDataRegistration(0, viewModelMessage);


                if (viewModelMessage != null) {
                    // read viewModel.message.getValue()
                    viewModelMessageGetValue = viewModelMessage.getValue();
                }


                // With no view model, no LiveData or a null value, the name and avatar stay null:
                // the text is cleared and loadImage gets a null source.
                if (viewModelMessageGetValue != null) {
                    // read viewModel.message.getValue().getSenderName()
                    viewModelMessageSenderName = viewModelMessageGetValue.getSenderName();
                    // read viewModel.message.getValue().getSenderAvatar()
                    viewModelMessageSenderAvatar = viewModelMessageGetValue.getSenderAvatar();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both views are rewritten when any of the three bits is set, because both come from
            // the same message value.
            GlideBindingAdapters.loadImage(this.icon, viewModelMessageSenderAvatar, 0, this.icon.getResources().getDimension(R.dimen.dp_100));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMessageSenderName);
        }
    }
    // dirty flags: 0x1 viewModel.message, 0x2 viewModel, 0x4 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
