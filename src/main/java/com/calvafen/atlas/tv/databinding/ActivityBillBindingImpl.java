/*
 * Finds the bill layout's views through mapBindings and passes fifteen of them to the base class.
 * Nothing is observed, so a rebind only clears the dirty flags. setVariable claims variable id 6
 * for a MyBillVeiwModel.
 */
package com.calvafen.atlas.tv.databinding;

import com.calvafen.atlas.tv.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.personal.MyBillVeiwModel;
import com.calvafen.atlas.tv.widget.TitleView;

public class ActivityBillBindingImpl extends ActivityBillBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		// Fifteen ids fill slots 1 to 15 and the tagged root takes slot 0, matching the 16 slots
		// requested below.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.mybill_title, 1);
		sViewsWithIds.put(R.id.ll_startime, 2);
		sViewsWithIds.put(R.id.tv_star_ticket, 3);
		sViewsWithIds.put(R.id.ll_endtime, 4);
		sViewsWithIds.put(R.id.tv_mine_profit_money, 5);
		sViewsWithIds.put(R.id.bt_recharge_xingzuan, 6);
		sViewsWithIds.put(R.id.bt_convert_profit, 7);
		sViewsWithIds.put(R.id.bt_recharge_capital, 8);
		sViewsWithIds.put(R.id.income_records, 9);
		sViewsWithIds.put(R.id.live_record_query, 10);
		sViewsWithIds.put(R.id.my_class, 11);
		sViewsWithIds.put(R.id.my_family, 12);
		sViewsWithIds.put(R.id.tv_contact_service, 13);
		sViewsWithIds.put(R.id.iv_kefu, 14);
		sViewsWithIds.put(R.id.tv_online_service, 15);
	}

	/**
	 * Starts at -1, so the binding reports pending work until invalidateAll narrows the value to
	 * 0x2.
	 */
	public long mDirtyFlags = -1L;

	@NonNull
	public final LinearLayout rootLayout;

	public void setViewModel(@Nullable MyBillVeiwModel viewModel) {
	}

	@Override
	public boolean setVariable(int variableId,  @Nullable Object variable) {
		boolean variableSet = true;
		// Any other id returns false so the caller can try another binding. A non-null value of
		// the wrong type fails the cast.
		if (6 == variableId) {
			setViewModel((MyBillVeiwModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public ActivityBillBindingImpl(@Nullable DataBindingComponent bindingComponent,@NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 16 ,sIncludes, sViewsWithIds));
	}

	public ActivityBillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the base constructor's order, not slot order. For example, titleView
		// comes from slot 1 (R.id.mybill_title) and incomeText from slot 5.
		super(bindingComponent, root, 0
			, (TextView) bindings[7]
			, (TextView) bindings[8]
			, (TextView) bindings[6]
			, (TextView) bindings[9]
			, (ImageView) bindings[14]
			, (TextView) bindings[10]
			, (LinearLayout) bindings[4]
			, (LinearLayout) bindings[2]
			, (TextView) bindings[11]
			, (TextView) bindings[12]
			, (TitleView) bindings[1]
			, (TextView) bindings[13]
			, (TextView) bindings[5]
			, (TextView) bindings[15]
			, (TextView) bindings[3]
            );
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Runs after every field is assigned, because it schedules the first rebind.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		default:
			return false;
		}
	}
	@Override
	public void executeBindings() {
		// Clearing the flags under the lock is what makes hasPendingBindings return false after
		// this pass.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
