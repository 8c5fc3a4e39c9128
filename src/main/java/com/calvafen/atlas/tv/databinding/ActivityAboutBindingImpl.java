/*
 * Connects the about layout to an AboutViewModel. The constructor finds the views through
 * mapBindings, and setViewModel sets a dirty bit and schedules a rebind. executeBindings then
 * passes the view model's privacy and agreement commands to the top and bottom layouts as click
 * handlers. The dirty bits are shared state guarded by the instance lock: 0x1 means a new view
 * model, and 0x2 means a full invalidation.
 */
package com.calvafen.atlas.tv.databinding;

import com.calvafen.atlas.tv.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;

import com.calvafen.atlas.tv.personal.AboutViewModel;
import com.calvafen.atlas.tv.widget.TitleView;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		// Maps the title's id to binding slot 3. Slots 0 to 2 are the tagged root, top and bottom
		// layouts, which is why mapBindings is asked for four slots.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.about_title, 3);
	}

	/**
	 * Starts with every bit set, so the binding reports pending work until the constructor's
	 * invalidateAll replaces the value with 0x2.
	 */
	public long mDirtyFlags = -1L;

	@NonNull
	public final LinearLayout rootLayout;

	@NonNull
	public final RelativeLayout topLayout;

	@NonNull
	public final RelativeLayout bottomLayout;

	public void setViewModel(@Nullable AboutViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// Id 1 is the same id that setVariable accepts for the view model.
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId,  @Nullable Object variable) {
		boolean variableSet = true;
		if (1 == variableId) {
			setViewModel((AboutViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent,@NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4 ,sIncludes, sViewsWithIds));
	}

	public ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (TitleView) bindings[3]
            );
		this.rootLayout = (LinearLayout) bindings[0];
		// Clearing the tag removes the marker that mapBindings used to place this view in its
		// slot.
		this.rootLayout.setTag(null);
		this.topLayout = (RelativeLayout) bindings[1];
		this.topLayout.setTag(null);
		this.bottomLayout = (RelativeLayout) bindings[2];
		this.bottomLayout.setTag(null);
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
		long dirtyFlags = 0;
		synchronized(this) {
			// Reading and zeroing under the lock means a setViewModel call arriving during this
			// pass sets a bit that survives to the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ImageSource privacyCommand = null;
		ImageSource agreementCommand = null;
		AboutViewModel viewModel = this.viewModel;

		// Mask 0x3 covers both bits, so either a new view model or invalidateAll causes the
		// commands to be read again.
		if ((dirtyFlags & 0x3L) != 0) {
			// With no view model both commands stay null and are still passed to ImageBindingAdapter.onClickCommand as null.
			if (viewModel != null) {
				// read viewModel.privacyCommand
				privacyCommand = viewModel.privacyCommand;
				// read viewModel.agreementCommand
				agreementCommand = viewModel.agreementCommand;
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			ImageBindingAdapter.onClickCommand(this.topLayout, privacyCommand, false);
			ImageBindingAdapter.onClickCommand(this.bottomLayout, agreementCommand, false);
		}
	}
}
