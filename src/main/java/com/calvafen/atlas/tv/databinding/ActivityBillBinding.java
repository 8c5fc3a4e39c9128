/*
 * Base class for the bill screen's binding. It keeps the title view and three text views for
 * balance, income and expense from the views the subclass passes in.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.widget.TitleView;

public abstract class ActivityBillBinding extends ViewDataBinding {

	@NonNull
	public final TitleView titleView;

	@NonNull
	public final TextView balanceText;

	@NonNull
	public final TextView incomeText;

	@NonNull
	public final TextView expenseText;

	/**
	 * Receives fifteen views in the subclass's slot order and stores only the 11th, 12th, 13th and
	 * 15th arguments.
	 */
	public ActivityBillBinding(Object _bindingComponent,View _root,int _localFieldCount, TextView textView,TextView textView2,TextView textView3,TextView textView4,ImageView refreshButton,TextView textView6,LinearLayout expenseLayout,LinearLayout incomeLayout,TextView textView9,TextView textView10,TitleView titleView, TextView textView13, TextView textView18, TextView textView21, TextView textView23) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleView = titleView;
		this.balanceText = textView13;
		this.incomeText = textView18;
		this.expenseText = textView23;
	}
}
