/*
 * Declares the typed handle for the bought-goods list layout; a subclass passes in the ListView it
 * found, kept as the final field listView.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BoughtGoodsListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ListView listView;

  public BoughtGoodsListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }
}
