/*
 * Declares typed references to a list screen's recycler view and its pull-to-refresh layout,
 * together with a FriendsViewModel variable. The subclass decides how assigning the view model
 * reaches the refresh layout.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.personal.FriendsViewModel;
import com.calvafen.atlas.tv.widget.BaseRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityFriendsBinding extends ViewDataBinding {
  @NonNull
  public final BaseRecycleView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Set through setViewModel, so the refresh listeners get rebound.
   */
  @Bindable
  public FriendsViewModel mViewModel;

  public ActivityFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseRecycleView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
