/*
 * Binds the hot-city header. A title text is bound to the model's selectedCity LiveData and
 * carries the model's clickCommand, and a recycler view is bound to the model's adapter and layout
 * manager. setModel sets bit 0x2, a LiveData change reported through onFieldChange sets bit 0x1,
 * and invalidateAll sets 0x4. executeBindings reads and clears these bits and re-registers the
 * LiveData in local slot 0 on each pass, so the observed LiveData follows the current model.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;
import com.calvafen.atlas.common.binding.viewadapter.recyclerview.ViewAdapter;
import com.calvafen.atlas.tv.samecity.adapter.HotCityAdapter;
import app.samecity.viewmodel.HotCitiesViewModel;

public class HeaderCityListBindingImpl extends HeaderCityListBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final RecyclerView cityRecycler;

  public HeaderCityListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public HeaderCityListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field: slot 0 observes model.selectedCity.
    super(bindingComponent, root, 1
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.cityRecycler = (RecyclerView) bindings[2];
    this.cityRecycler.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-rebind bit. It falls inside both the 0x7 and 0x6 masks, so everything is
      // rebound.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The matched id routes to setModel and is the same id that setModel passes to
    // notifyPropertyChanged. Any other id returns false.
    if (32 == variableId) {
      setModel((HotCitiesViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable HotCitiesViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local slot 0 holds the LiveData registered in executeBindings. Returning true asks the base
    // class for a rebind, while false ignores the change.
    switch (localFieldId) {
      case 0 :
        return updateTitleLiveData((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  public final boolean updateTitleLiveData(MutableLiveData<String> TitleLiveData, int fieldId) {
    // Only fieldId 0 marks the title dirty; any other id is ignored and causes no rebind.
    switch (fieldId) {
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
    String titleLiveDataGetValue = null;
    HotCityAdapter adapter = null;
    GridLayoutManager layoutManager = null;
    ImageSource<View> clickCommand = null;
    HotCitiesViewModel model = mModel;
    LiveData titleLiveData = null;

    // Example: a LiveData change alone leaves the flags at 0x1. Then 0x1 & 0x7 re-reads the title,
    // but 0x1 & 0x6 is 0, so the adapter, layout manager and click command are left alone.
    if ((dirtyFlags & 0x7L) != 0) {

      if ((dirtyFlags & 0x6L) != 0) {

        if (model != null) {
          // read model.adapter
          adapter = model.adapter;
          // read model.layoutManager
          layoutManager = model.layoutManager;
          // read model.clickCommand
          clickCommand = model.clickCommand;
        }
      }
      if (model != null) {
        // read model.selectedCity
        titleLiveData = model.selectedCity;
      }

      // Registers the current LiveData in slot 0 on every such pass, including null when the model
      // is null, so observation tracks whichever model is set.
      updateLiveDataRegistration(0, titleLiveData);

      // A null model or a null LiveData leaves the title text null.
      if (titleLiveData != null) {
        // read model.selectedCity.getValue()
        titleLiveDataGetValue = (String) titleLiveData.getValue();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, titleLiveDataGetValue);
    }
    // This branch is reached only for a model change or a full rebind, so a title-only update does
    // not reset the recycler adapter or layout manager.
    if ((dirtyFlags & 0x6L) != 0) {
      ImageBindingAdapter.onClickCommand(this.titleText, clickCommand, false);
      ViewAdapter.bindAdapter(this.cityRecycler, adapter);
      ViewAdapter.bindLayoutManager(this.cityRecycler, layoutManager);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model.selectedCity
      flag 1 (0x2L): model
      flag 2 (0x4L): null
    flag mapping end*/
}
