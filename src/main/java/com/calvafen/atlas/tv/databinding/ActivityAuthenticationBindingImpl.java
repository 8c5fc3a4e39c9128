/*
 * Finds the authentication layout's views through mapBindings and hands them to the base class.
 * Nothing is observed, so a rebind only clears the dirty flags. setVariable accepts variable id 4
 * for an AuthenticationViewModel and rejects every other id.
 */
package com.calvafen.atlas.tv.databinding;

import com.calvafen.atlas.tv.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.common.widget.BaseImageView;
import com.calvafen.atlas.tv.personal.AuthenticationViewModel;
import com.calvafen.atlas.tv.widget.TitleView;

public class ActivityAuthenticationBindingImpl extends ActivityAuthenticationBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		// Ten layout ids take slots 1 to 10 and the tagged root takes slot 0, which is why the
		// first constructor requests 11 slots.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.authentication_title, 1);
		sViewsWithIds.put(R.id.authentication_name, 2);
		sViewsWithIds.put(R.id.authentication_phone, 3);
		sViewsWithIds.put(R.id.authentication_code, 4);
		sViewsWithIds.put(R.id.authentication_send, 5);
		sViewsWithIds.put(R.id.authentication_num, 6);
		sViewsWithIds.put(R.id.authentication_img1, 7);
		sViewsWithIds.put(R.id.authentication_img2, 8);
		sViewsWithIds.put(R.id.authentication_img3, 9);
		sViewsWithIds.put(R.id.authentication_up, 10);
	}

	/**
	 * Starts at -1, so hasPendingBindings is true until invalidateAll sets 0x2. It stays true
	 * until executeBindings clears it.
	 */
	public long mDirtyFlags = -1L;

	@NonNull
	public final LinearLayout rootLayout;

	public void setViewModel(@Nullable AuthenticationViewModel viewModel) {
	}

	@Override
	public boolean setVariable(int variableId,  @Nullable Object variable) {
		boolean variableSet = true;
		// Returning true tells the caller the id belongs to this binding. The argument is cast, so
		// a non-null object of another type throws ClassCastException.
		if (4 == variableId) {
			setViewModel((AuthenticationViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public ActivityAuthenticationBindingImpl(@Nullable DataBindingComponent bindingComponent,@NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11 ,sIncludes, sViewsWithIds));
	}

	public ActivityAuthenticationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (EditText) bindings[4]
			, (BaseImageView) bindings[7]
			, (BaseImageView) bindings[8]
			, (BaseImageView) bindings[9]
			, (EditText) bindings[2]
			, (EditText) bindings[6]
			, (EditText) bindings[3]
			, (TextView) bindings[5]
			, (TitleView) bindings[1]
			, (TextView) bindings[10]
            );
		this.rootLayout = (LinearLayout) bindings[0];
		// Clearing the root's tag removes the binding marker, and setRootTag then attaches this
		// binding to the root view.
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
		// No view is updated here. Zeroing the flags under the lock is what makes
		// hasPendingBindings return false.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
