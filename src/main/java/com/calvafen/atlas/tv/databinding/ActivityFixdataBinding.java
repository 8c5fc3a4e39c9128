/*
 * Holds typed references to the views of a profile editing layout and the user object whose values
 * fill them. Subclasses pass in views they have already located and cast, and this class keeps
 * them in final fields. Each subclass decides, through setUserInfo, how a new user marks the views
 * for refresh.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.tv.widget.TitleView;

public abstract class ActivityFixdataBinding extends ViewDataBinding {
  @NonNull
  public final EditText editVid;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final EditText editNickname;

  @NonNull
  public final EditText editSignature;

  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final TitleView titleView;

  /**
   * Set through setUserInfo, which also marks the bindings dirty. Assigning this field directly
   * flags nothing.
   */
  @Bindable
  public UserInfoBeen mUserInfo;

  public ActivityFixdataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editVid, LinearLayout layoutFirst, LinearLayout layoutSecond,
      EditText editNickname, EditText editSignature, LinearLayout layoutThird,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editVid = editVid;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.editNickname = editNickname;
    this.editSignature = editSignature;
    this.layoutThird = layoutThird;
    this.titleView = titleView;
  }

  public abstract void setUserInfo(@Nullable UserInfoBeen userInfo);
}
