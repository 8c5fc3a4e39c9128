/*
 * Base class for the about screen's binding. It holds the title view, which is fixed at
 * construction, and the AboutViewModel that the subclass reads each time it rebinds.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.personal.AboutViewModel;
import com.calvafen.atlas.tv.widget.TitleView;

public abstract class ActivityAboutBinding extends ViewDataBinding {

	@NonNull
	public final TitleView titleView;

	@Bindable
	public AboutViewModel viewModel;

	public ActivityAboutBinding(Object _bindingComponent,View _root,int _localFieldCount, TitleView titleView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleView = titleView;
	}
}
