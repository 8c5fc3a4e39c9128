/*
 * Declares typed references to the views of a two-tab screen: a ViewPager, two tab label texts,
 * two divider views and a title. The constructor only stores the views its subclass found. This
 * type declares no bindable variable.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.calvafen.atlas.tv.widget.TitleView;

public abstract class ActivityFriendFocusBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewDividerLeft;

  @NonNull
  public final View viewDividerRight;

  @NonNull
  public final TextView textFriends;

  @NonNull
  public final TextView textFocus;

  @NonNull
  public final TitleView titleView;

  public ActivityFriendFocusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager, View viewDividerLeft, View viewDividerRight, TextView textFriends,
      TextView textFocus, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.viewDividerLeft = viewDividerLeft;
    this.viewDividerRight = viewDividerRight;
    this.textFriends = textFriends;
    this.textFocus = textFocus;
    this.titleView = titleView;
  }
}
