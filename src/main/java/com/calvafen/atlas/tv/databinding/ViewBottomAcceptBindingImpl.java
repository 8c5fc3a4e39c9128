/*
 * Binds the accept and reject bar for an incoming call request. It shows the sender's avatar and
 * name from the view model's callMessage LiveData and gives the accept and reject layouts the view
 * model's click command. Bit 1 is a callMessage change, 2 a new view model and 4 a full refresh.
 * executeBindings reads and clears them, reruns the message step for any of them (mask 0x7) and
 * rebinds clicks only for a new view model or a full refresh (mask 0x6). The LiveData is observed
 * as local field 0 and re-registered on every message pass.
 */
package com.calvafen.atlas.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.binding.adapter.image.GlideBindingAdapters;
import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;

import com.zalnelor.im.been.ApplyCallMessageBeen;
import com.calvafen.atlas.tv.R;

public class ViewBottomAcceptBindingImpl extends ViewBottomAcceptBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views found by id fill slots 5 to 7 of the eight-slot array; the constructor untags the tagged
   * views in slots 0 to 4.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.acceptIconView, 5);
    sViewsWithIds.put(R.id.nameText, 6);
    sViewsWithIds.put(R.id.rejectIconView, 7);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  public ViewBottomAcceptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public ViewBottomAcceptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the callMessage LiveData, which executeBindings registers as slot 0.
    super(bindingComponent, root, 1
        , (com.calvafen.atlas.common.widget.BaseImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        );
    this.acceptLayout.setTag(null);
    this.avatarView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rejectLayout.setTag(null);
    this.timeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2 is the id that setViewModel reports; other ids return false.
    if (2 == variableId) {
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
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onMessageChanged((MutableLiveData<ApplyCallMessageBeen>) object, fieldId);
    }
    return false;
  }
  public final boolean onMessageChanged(MutableLiveData<ApplyCallMessageBeen> ViewModelMessage, int fieldId) {
    // Only fieldId 0 counts as a value change; it sets bit 1 so the next pass rereads the message.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read into a local once so every step of the pass uses the same view model even if
    // setViewModel runs meanwhile.
    com.calvafen.atlas.tv.connection.viewModel.AcceptViewModel ViewModel = mViewModel;
    com.zalnelor.im.been.ApplyCallMessageBeen viewModelMessageGetValue = null;
    java.lang.String viewModelMessageGetValueGetSenderAvatar = null;
    java.lang.String viewModelMessageGetValueGetSenderName = null;
    androidx.lifecycle.MutableLiveData<com.zalnelor.im.been.ApplyCallMessageBeen> viewModelMessage = null;
    ImageSource viewModelClickCommand = null;

    if ((dirtyFlags & 0x7L) != 0) {


      if (ViewModel != null) {
        // read ViewModel.callMessage
        viewModelMessage = ViewModel.callMessage;
      }
      // Called even when the view model is null, so the previous view model's LiveData stops being
      // observed.
      updateLiveDataRegistration(0, viewModelMessage);


      if (viewModelMessage != null) {
        // read ViewModel.message.getValue()
        viewModelMessageGetValue = viewModelMessage.getValue();
      }


      // With no message value, both sender fields stay null and are still passed to the views.
      if (viewModelMessageGetValue != null) {
        // read ViewModel.message.getValue().getSenderAvatar()
        viewModelMessageGetValueGetSenderAvatar = viewModelMessageGetValue.getSenderAvatar();
        // read ViewModel.message.getValue().getSenderName()
        viewModelMessageGetValueGetSenderName = viewModelMessageGetValue.getSenderName();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        if (ViewModel != null) {
          // read ViewModel.clickCommand
          viewModelClickCommand = ViewModel.clickCommand;
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // The avatar size comes from the dp_44 dimension resource, which is read at bind time.
      GlideBindingAdapters.loadImage(this.avatarView, viewModelMessageGetValueGetSenderAvatar, 0, this.avatarView.getResources().getDimension(R.dimen.dp_44));
      TextViewBindingAdapter.setText(this.timeText, viewModelMessageGetValueGetSenderName);
    }
    // Example: a new callMessage value leaves only bit 1, which fails 0x6, so the click commands
    // are not reapplied.
    if ((dirtyFlags & 0x6L) != 0) {
      ImageBindingAdapter.onClickCommand(this.acceptLayout, viewModelClickCommand, false);
      ImageBindingAdapter.onClickCommand(this.rejectLayout, viewModelClickCommand, false);
    }
  }
}
