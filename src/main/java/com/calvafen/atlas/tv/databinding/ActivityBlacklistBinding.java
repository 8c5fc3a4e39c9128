/*
 * Base class for the blacklist screen's binding. It exposes the RecyclerView and title view that
 * the subclass finds in the layout; both are fixed at construction.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.atlas.tv.widget.TitleView;

public abstract class ActivityBlacklistBinding extends ViewDataBinding {

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final TitleView titleView;

	public ActivityBlacklistBinding(Object _bindingComponent,View _root,int _localFieldCount, RecyclerView recyclerView,TitleView titleView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerView;
		this.titleView = titleView;
	}
}
