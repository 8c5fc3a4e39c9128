/*
 * Base class for the add-video screen's binding. It exposes the buttons, status text, title, cover
 * image and text input that the subclass finds, and the PublishViewModel that the subclass binds
 * from.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.common.widget.BaseImageView;
import com.calvafen.atlas.tv.publish.viewmodel.PublishViewModel;
import com.calvafen.atlas.tv.widget.TitleView;

public abstract class ActivityAddVideoBinding extends ViewDataBinding {

	@NonNull
	public final Button firstButton;

	@NonNull
	public final Button secondButton;

	@NonNull
	public final TextView statusText;

	@NonNull
	public final Button thirdButton;

	@NonNull
	public final TitleView titleView;

	@NonNull
	public final BaseImageView coverImage;

	@NonNull
	public final EditText editText;

	/**
	 * Set through the subclass's setViewModel, which also flags a rebind. Assigning this field
	 * directly skips that step.
	 */
	@Bindable
	public PublishViewModel viewModel;

	/**
	 * Receives nine views in the subclass's slot order but keeps only seven in fields; rootLayout
	 * and statusImage are not stored.
	 */
	public ActivityAddVideoBinding(Object _bindingComponent,View _root,int _localFieldCount, Button firstButton,Button secondButton,TextView statusText,Button thirdButton,RelativeLayout rootLayout, TitleView titleView, BaseImageView coverImage, FrameLayout statusImage, EditText editText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.statusText = statusText;
		this.thirdButton = thirdButton;
		this.titleView = titleView;
		this.coverImage = coverImage;
		this.editText = editText;
	}
}
