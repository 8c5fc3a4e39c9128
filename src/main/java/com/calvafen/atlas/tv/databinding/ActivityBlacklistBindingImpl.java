/*
 * Finds the blacklist layout's title and list through mapBindings and passes them to the base
 * class. With no observed fields, a rebind only resets the dirty flags. setVariable claims
 * variable id 5 for a BlackListViewModel.
 */
package com.calvafen.atlas.tv.databinding;

import com.calvafen.atlas.tv.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.atlas.tv.personal.BlackListViewModel;
import com.calvafen.atlas.tv.widget.TitleView;

public class ActivityBlacklistBindingImpl extends ActivityBlacklistBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		// The two ids take slots 1 and 2 and slot 0 is the tagged root, giving the 3 slots
		// requested from mapBindings.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.back_list_title, 1);
		sViewsWithIds.put(R.id.back_list_recycle, 2);
	}

	/**
	 * The value -1 marks everything pending until invalidateAll sets 0x2, and executeBindings
	 * resets it to 0.
	 */
	public long mDirtyFlags = -1L;

	@NonNull
	public final LinearLayout rootLayout;

	public void setViewModel(@Nullable BlackListViewModel viewModel) {
	}

	@Override
	public boolean setVariable(int variableId,  @Nullable Object variable) {
		boolean variableSet = true;
		if (5 == variableId) {
			setViewModel((BlackListViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public ActivityBlacklistBindingImpl(@Nullable DataBindingComponent bindingComponent,@NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3 ,sIncludes, sViewsWithIds));
	}

	public ActivityBlacklistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 0 means this binding registers no observable.
		super(bindingComponent, root, 0
			, (RecyclerView) bindings[2]
			, (TitleView) bindings[1]
            );
		this.rootLayout = (LinearLayout) bindings[0];
		// Drops the tag that mapBindings matched, and setRootTag then attaches this binding to the
		// root view.
		this.rootLayout.setTag(null);
		setRootTag(root);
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
		// hasPendingBindings becomes false once this clears the flags.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
