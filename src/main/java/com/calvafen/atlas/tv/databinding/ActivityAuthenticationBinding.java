/*
 * Base class for the authentication screen's binding. It keeps three image views, a name input, a
 * number text and the title view from the views the subclass passes in.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.common.widget.BaseImageView;
import com.calvafen.atlas.tv.widget.TitleView;

public abstract class ActivityAuthenticationBinding extends ViewDataBinding {

	@NonNull
	public final BaseImageView frontImage;

	@NonNull
	public final BaseImageView backImage;

	@NonNull
	public final BaseImageView handImage;

	@NonNull
	public final EditText nameInput;

	@NonNull
	public final TextView numberText;

	@NonNull
	public final TitleView titleView;

	/**
	 * Takes ten views in the subclass's slot order and keeps six of them. The editText, editText2
	 * and editText3 arguments and the trailing TextView are not stored.
	 */
	public ActivityAuthenticationBinding(Object _bindingComponent,View _root,int _localFieldCount, EditText editText,BaseImageView frontImage,BaseImageView backImage,BaseImageView handImage,EditText editText2,EditText editText3,EditText editText4,TextView numberText,TitleView titleView, TextView textView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.frontImage = frontImage;
		this.backImage = backImage;
		this.handImage = handImage;
		this.nameInput = editText4;
		this.numberText = numberText;
		this.titleView = titleView;
	}
}
