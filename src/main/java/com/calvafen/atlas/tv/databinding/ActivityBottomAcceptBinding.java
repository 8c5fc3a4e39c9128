/*
 * Base class for a bottom accept view's binding. It keeps an avatar image and an icon from the
 * five views passed in, plus a bindable AcceptViewModel field.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.common.widget.BaseImageView;
import com.calvafen.atlas.tv.connection.viewModel.AcceptViewModel;

public abstract class ActivityBottomAcceptBinding extends ViewDataBinding {

	@NonNull
	public final BaseImageView avatarImage;

	@NonNull
	public final ImageView icon;

	@Bindable
	public AcceptViewModel mViewModel;

	/**
	 * Only the second and third arguments are stored; the first image view and both text views are
	 * not kept.
	 */
	public ActivityBottomAcceptBinding(Object _bindingComponent,View _root,int _localFieldCount, ImageView Button,BaseImageView Button2,ImageView Button3,TextView textView,TextView textView2) {
		super(_bindingComponent, _root, _localFieldCount);
		this.avatarImage = Button2;
		this.icon = Button3;
	}
}
