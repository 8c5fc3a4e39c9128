/*
 * Connects an accept-call layout to an AcceptViewModel. setViewModel stores the model and sets bit
 * 0x2. executeBindings reads the model's callMessage LiveData and registers it as local field 0,
 * so value changes come back through onFieldChange as bit 0x1. It then pushes the sender name and
 * avatar into nameView and avatarView and attaches the model's clickCommand to both the accept and
 * refuse layouts. Every flag access is under synchronized(this), and invalidateAll's 0x4 makes the
 * first pass run every branch.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvafen.atlas.tv.BR;
import com.calvafen.atlas.tv.R;

public class ViewTopAcceptBindingImpl extends ViewTopAcceptBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id hang_up_view lands at index 5, which the constructor passes as
        // statusView.
        sViewsWithIds.put(R.id.hang_up_view, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewTopAcceptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ViewTopAcceptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared: slot 0, which holds the callMessage LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.calvafen.atlas.common.widget.BaseImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.avatarView.setTag(null);
        this.acceptLayout.setTag(null);
        this.refuseLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks, 0x7 and 0x6, so a full invalidation refreshes the
                // message views and the click commands alike.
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
        if (3 == variableId) {
            setViewModel((com.calvafen.atlas.tv.connection.viewModel.AcceptViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calvafen.atlas.tv.connection.viewModel.AcceptViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is also inside both masks, so a new view model refreshes the message views
            // and the click command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is only ever registered with the view model's callMessage LiveData,
                // which is what makes this cast hold.
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<com.zalnelor.im.been.ApplyCallMessageBeen>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<com.zalnelor.im.been.ApplyCallMessageBeen> ViewModelMessage, int fieldId) {
        // BR._all signals that the whole observed value changed; the method records bit 0x1 and
        // returns true so a rebind follows, while other field ids return false and cause no
        // rebind.
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessageSenderName = null;
        com.calvafen.atlas.tv.connection.viewModel.AcceptViewModel viewModel = mViewModel;
        com.zalnelor.im.been.ApplyCallMessageBeen viewModelMessageValue = null;
        com.calvafen.atlas.common.binding.command.ImageSource viewModelClickCommand = null;
        java.lang.String viewModelMessageSenderAvatar = null;
        androidx.lifecycle.LiveData<com.zalnelor.im.been.ApplyCallMessageBeen> viewModelMessage = null;

        // For example, when the LiveData emits, the flags are 0x1; 0x1 & 0x7 is non-zero, so this
        // block runs, and 0x1 & 0x6 = 0, so the click-command block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.callMessage
                    viewModelMessage = viewModel.callMessage;
                }
            // Registration runs on every pass, which keeps field 0 tied to the LiveData of the
            // current view model after the model is replaced.
            updateLiveDataRegistration(0, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read viewModel.message.getValue()
                        viewModelMessageValue = viewModelMessage.getValue();
                    }


                    // With no value posted yet, the name and avatar stay null and are bound as
                    // null.
                    if (viewModelMessageValue != null) {
                        // read viewModel.message.value.senderName
                        viewModelMessageSenderName = viewModelMessageValue.getSenderName();
                        // read viewModel.message.value.senderAvatar
                        viewModelMessageSenderAvatar = viewModelMessageValue.getSenderAvatar();
                    }
        }
        // Mask 0x6 leaves out the message bit, so a message update alone does not re-attach click
        // handlers.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.clickCommand
                    viewModelClickCommand = viewModel.clickCommand;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The same command object goes to both layouts, each with false as the third argument.
            com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter.onClickCommand(this.acceptLayout, viewModelClickCommand, false);
            com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter.onClickCommand(this.refuseLayout, viewModelClickCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The size argument is R.dimen.dp_26 converted to pixels by getDimension, and it is
            // looked up again on every pass.
            com.calvafen.atlas.common.binding.adapter.image.GlideBindingAdapters.loadImage(this.avatarView, viewModelMessageSenderAvatar, 0, this.avatarView.getResources().getDimension(R.dimen.dp_26));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelMessageSenderName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
