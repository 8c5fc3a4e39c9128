/*
 * Base binding for the top-up center layout: keeps final references to a button, a summary text, a
 * grid of recharge options, a title view and a footer text, assigned once in the constructor, plus
 * the bindable TopUpCenterViewModel that the subclass's setter stores.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.personal.topupcenter.viewmodel.TopUpCenterViewModel;
import com.calvafen.atlas.tv.widget.TitleView;

public abstract class ActivityTopUpCenterBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView footerText;

  /**
   * Written by the subclass's setViewModel just before it flags a rebind.
   */
  @Bindable
  public TopUpCenterViewModel mViewModel;

  public ActivityTopUpCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ConstraintLayout headerLayout, ConstraintLayout contentLayout,
      LinearLayout footerLayout, TextView summaryText, GridView gridView, TitleView titleView,
      TextView footerText, TextView extraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.summaryText = summaryText;
    this.gridView = gridView;
    this.titleView = titleView;
    this.footerText = footerText;
  }
}
