/*
 * Base binding for the started-reminder layout: holds final references to its recycler view,
 * refresh layout and title view, assigned once in the constructor from views a subclass locates,
 * plus the bindable view model field that the subclass's setter writes.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.personal.StartedRemindViewModel;
import com.calvafen.atlas.tv.widget.BaseRecycleView;
import com.calvafen.atlas.tv.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityStartedRemindBinding extends ViewDataBinding {
  @NonNull
  public final BaseRecycleView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleView titleView;

  @Bindable
  public StartedRemindViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve for the subclass.
   */
  public ActivityStartedRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseRecycleView recyclerView, SmartRefreshLayout refreshLayout, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
  }
}
