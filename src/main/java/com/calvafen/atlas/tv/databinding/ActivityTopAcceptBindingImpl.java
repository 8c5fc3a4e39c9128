/*
 * Feeds an AcceptViewModel's incoming call message and click command into the accept layout. The
 * call message LiveData is observed in local slot 0; when it changes, the sender's avatar is
 * loaded into the image view and the sender's name into the name text. The click command is bound
 * to both frames only when the view model itself changes or everything is invalidated. Dirty bits
 * in mDirtyFlags, shared under the object's lock, choose which of these two groups a rebind
 * redoes.
 */
package com.calvafen.atlas.tv.databinding;

import com.calvafen.atlas.tv.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.common.binding.adapter.image.GlideBindingAdapters;
import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;
import com.calvafen.atlas.common.binding.command.ImageSource;

public class ActivityTopAcceptBindingImpl extends ActivityTopAcceptBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_content is located by id into slot 5; slots 0 to 4 come from tags.
        sViewsWithIds.put(R.id.tv_content, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTopAcceptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, image, name text, bottom frame, top frame and the id-found text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityTopAcceptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, for the call message LiveData.
        super(bindingComponent, root, 1
            , (com.calvafen.atlas.common.widget.BaseImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.topFrame.setTag(null);
        this.bottomFrame.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks 0x7 and 0x6, so a full invalidation redoes the avatar, the
                // name and the click binding.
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
        // Claims only id 3, the id setViewModel also notifies.
        if (3 == variableId) {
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
            // The view model bit 0x2 is in both masks, so a new view model rereads both the
            // message and the click command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the call message LiveData registered in executeBindings.
                return onChangeApplyCallMessage((androidx.lifecycle.MutableLiveData<com.zalnelor.im.been.ApplyCallMessageBeen>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeApplyCallMessage(androidx.lifecycle.MutableLiveData<com.zalnelor.im.been.ApplyCallMessageBeen> ApplyCallMessage, int fieldId) {
        switch (fieldId) {
            // A LiveData change arrives with fieldId 0 and sets bit 0x1, which only mask 0x7
            // includes.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.zalnelor.im.been.ApplyCallMessageBeen> callMessageLiveData = null;
        com.zalnelor.im.been.ApplyCallMessageBeen callMessageLiveDataGet = null;
        java.lang.String callMessageLiveDataGetSenderAvatar = null;
        ImageSource clickCommand = null;
        java.lang.String callMessageSenderName = null;
        com.calvafen.atlas.tv.connection.viewModel.AcceptViewModel viewModel = mViewModel;

        // Each step of view model, LiveData and value is null-checked; if any is null, avatar and
        // name stay null and are still written to the views below.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.callMessage
                    callMessageLiveData = viewModel.callMessage;
                }
                // Registering even when the LiveData is null moves the observer to match the
                // current view model, or drops it.
                updateLiveDataRegistration(0, callMessageLiveData);


                if (callMessageLiveData != null) {
                    // read viewModel.callMessage.getValue()
                    callMessageLiveDataGet = callMessageLiveData.getValue();
                }


                if (callMessageLiveDataGet != null) {
                    // read viewModel.callMessage.getValue().getSenderAvatar()
                    callMessageLiveDataGetSenderAvatar = callMessageLiveDataGet.getSenderAvatar();
                    // read viewModel.callMessage.getValue().getSenderName()
                    callMessageSenderName = callMessageLiveDataGet.getSenderName();
                }
        }
        // The click command is a plain field, so only the view model bit or the full bit (mask
        // 0x6) rereads it.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.clickCommand
                    clickCommand = viewModel.clickCommand;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // getDimension returns the dp_26 resource converted to pixels, passed as the last
            // argument.
            GlideBindingAdapters.loadImage(this.imageView, callMessageLiveDataGetSenderAvatar, 0, this.imageView.getResources().getDimension(R.dimen.dp_26));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, callMessageSenderName);
        }
        // Worked case: a new call message sets only 0x1; 0x1 & 0x7 is nonzero, so avatar and name
        // update, while 0x1 & 0x6 is 0, so the frames keep their click command.
        if ((dirtyFlags & 0x6L) != 0) {

            ImageBindingAdapter.onClickCommand(this.topFrame, clickCommand, false);
            ImageBindingAdapter.onClickCommand(this.bottomFrame, clickCommand, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callMessage
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
