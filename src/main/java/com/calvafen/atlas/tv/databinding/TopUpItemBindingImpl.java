/*
 * Binds one top-up item: the root view runs the item's click command, the first text view shows
 * the item's diamondText LiveData and the second shows amountText. setItem sets bit 4, LiveData
 * changes set bit 1 (diamondText) or 2 (amountText), and invalidateAll sets 8. executeBindings
 * reads and clears these bits and runs only the steps whose mask includes a set bit. Each pass
 * re-registers the LiveData it reads, so a new item moves observation onto that item's LiveData.
 */
package com.calvafen.atlas.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;

import com.calvafen.atlas.tv.personal.topupcenter.viewmodel.TopUpCenterViewModel;

public class TopUpItemBindingImpl extends TopUpItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No views are looked up by id; all three come from the tagged views that mapBindings collects
   * into three slots.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  public final LinearLayout mboundView0;
  @NonNull
  public final TextView mboundView1;
  @NonNull
  public final TextView mboundView2;

  public long mDirtyFlags = -1L;

  public TopUpItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public TopUpItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: slot 0 observes diamondText and slot 1 observes amountText, as registered
    // in executeBindings.
    super(bindingComponent, root, 2);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 8L;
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
    // 32 is the id that setItem reports; any other id is rejected with false.
    if (32 == variableId) {
      setItem((TopUpCenterViewModel.RechargeItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable TopUpCenterViewModel.RechargeItemViewModel Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is diamondText and slot 1 is amountText, matching the registrations in
    // executeBindings.
    switch (localFieldId) {
      case 0 :
        return onValueChanged((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onLabelChanged((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  public final boolean onValueChanged(MutableLiveData<String> ItemDiamondText, int fieldId) {
    // Only fieldId 0 marks the item dirty; returning true tells the base class that a rebind is
    // needed.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onLabelChanged(MutableLiveData<String> ItemAmountText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 2L;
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
    TopUpCenterViewModel.RechargeItemViewModel Item = mItem;
    java.lang.String amountTextGetValue = null;
    MutableLiveData<String> itemAmountText = null;
    java.lang.String diamondTextGetValue = null;
    MutableLiveData<String> itemDiamondText = null;
    ImageSource itemClickCommand = null;
    // 0xc means item set or full refresh; the click command is plain state and is not observed.
    if ((dirtyFlags & 0xcL) == 0) {

    }
    else {


      if (Item != null) {
        // read Item.clickCommand
        itemClickCommand = Item.clickCommand;
      }
    }
    if ((dirtyFlags & 0xeL) == 0) {

    }
    else {

        if (Item != null) {
          // read Item.amountText
          itemAmountText = Item.amountText;
        }
        // Registering even with null drops any observer left on a previous item's LiveData.
        updateLiveDataRegistration(1, itemAmountText);


        if (itemAmountText != null) {
          // read Item.amountText.getValue()
          amountTextGetValue = itemAmountText.getValue();
        }
    }
    // Example: a diamondText update leaves only bit 1, which passes 0xd but not 0xc or 0xe, so
    // only the first text view is rewritten.
    if ((dirtyFlags & 0xdL) == 0) {

    }
    else {

        if (Item != null) {
          // read Item.diamondText
          itemDiamondText = Item.diamondText;
        }
        updateLiveDataRegistration(0, itemDiamondText);


        if (itemDiamondText != null) {
          // read Item.diamondText.getValue()
          diamondTextGetValue = itemDiamondText.getValue();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      ImageBindingAdapter.onClickCommand(this.mboundView0, itemClickCommand, false);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, diamondTextGetValue);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, amountTextGetValue);
    }
  }
}
