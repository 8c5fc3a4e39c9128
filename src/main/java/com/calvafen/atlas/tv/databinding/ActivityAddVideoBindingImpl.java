/*
 * Binds the add-video layout to a PublishViewModel. setViewModel and invalidateAll set dirty bits
 * and schedule a rebind. executeBindings then reads the regionName LiveData, subscribes to it as
 * local field 0, writes a prefixed region label into labelText and attaches regionClickListener to
 * infoText. Later LiveData changes come back through onFieldChange, which sets bit 0x1, so only
 * the label is recomputed.
 */
package com.calvafen.atlas.tv.databinding;

import com.calvafen.atlas.tv.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;

import com.calvafen.atlas.common.widget.BaseImageView;
import com.calvafen.atlas.tv.publish.viewmodel.PublishViewModel;
import com.calvafen.atlas.tv.widget.TitleView;

public class ActivityAddVideoBindingImpl extends ActivityAddVideoBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Nine layout ids take slots 3 to 11. Slots 0 to 2 (the root, labelText and infoText) are
		// found by their binding tags, so mapBindings is asked for 12 slots.
		sViewsWithIds.put(R.id.title_view, 3);
		sViewsWithIds.put(R.id.set_video_info_layout, 4);
		sViewsWithIds.put(R.id.video_cover_layout, 5);
		sViewsWithIds.put(R.id.video_cover, 6);
		sViewsWithIds.put(R.id.select_cover, 7);
		sViewsWithIds.put(R.id.video_desc, 8);
		sViewsWithIds.put(R.id.add_topic, 9);
		sViewsWithIds.put(R.id.publish_video_btn, 10);
		sViewsWithIds.put(R.id.save_local, 11);
	}

	/**
	 * Bit 0x1 means the regionName value changed, 0x2 means the view model was replaced and 0x4
	 * means a full invalidation. The initial -1 keeps hasPendingBindings true until the
	 * constructor runs invalidateAll.
	 */
	public long mDirtyFlags = -1L;

	@NonNull
	public final RelativeLayout rootLayout;

	@NonNull
	public final TextView labelText;

	@NonNull
	public final TextView infoText;

	public void setViewModel(@Nullable PublishViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		// Id 46 is the same id that setVariable matches.
		notifyPropertyChanged(46);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId,  @Nullable Object variable) {
		boolean variableSet = true;
		if (46 == variableId) {
			setViewModel((PublishViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public ActivityAddVideoBindingImpl(@Nullable DataBindingComponent bindingComponent,@NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12 ,sIncludes, sViewsWithIds));
	}

	public ActivityAddVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 1 reserves the slot that updateLiveDataRegistration(0, …) fills
		// with the regionName LiveData.
		super(bindingComponent, root, 1
			, (Button) bindings[9]
			, (Button) bindings[10]
			, (TextView) bindings[11]
			, (Button) bindings[7]
			, (RelativeLayout) bindings[4]
			, (TitleView) bindings[3]
			, (BaseImageView) bindings[6]
			, (FrameLayout) bindings[5]
			, (EditText) bindings[8]
            );
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.labelText = (TextView) bindings[1];
		this.labelText.setTag(null);
		this.infoText = (TextView) bindings[2];
		this.infoText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x4L;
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
			case 0 :
				return onChangeTextLiveData((MutableLiveData<String>) object, fieldId);
		}
		return false;
	}
	/**
	 * fieldId 0 means the whole LiveData changed. Returning true lets the base class schedule a
	 * rebind with bit 0x1 set.
	 */
	public final boolean onChangeTextLiveData(MutableLiveData<String> TextLiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String textViewmodelRegionName = null;
		MutableLiveData<String> textViewmodelRegionName1 = null;
		ImageSource viewmodelRegionClickListener = null;
		String viewmodelRegionNameLabelTextAndroidStringText = null;
		PublishViewModel viewmodel = this.viewModel;

		// Example: after setViewModel the flags are 0x2, which matches 0x7 here and 0x6 below, so
		// both the label and the listener refresh. After a LiveData change the flags are 0x1,
		// which matches only 0x7, so just the label is rewritten.
		if ((dirtyFlags & 0x7L) != 0) {


			if (viewmodel != null) {
				// read viewModel.regionName
				textViewmodelRegionName1 = viewmodel.regionName;
			}
			// Registering a null LiveData removes the observer from a previous view model's
			// LiveData. LiveData updates reach onFieldChange only once the binding has a lifecycle
			// owner.
			updateLiveDataRegistration(0, textViewmodelRegionName1);


			if (textViewmodelRegionName1 != null) {
				// read viewModel.regionName.getValue()
				textViewmodelRegionName = textViewmodelRegionName1.getValue();
			}
			// If regionName or its value is null, string concatenation appends the text null after
			// the prefix.
			viewmodelRegionNameLabelTextAndroidStringText = (labelText.getResources().getString(R.string.same_city_prefix) + textViewmodelRegionName);
		}
		if ((dirtyFlags & 0x6L) != 0) {


			if (viewmodel != null) {
				// read viewModel.regionClickListener
				viewmodelRegionClickListener = viewmodel.regionClickListener;
			}
		}
		if ((dirtyFlags & 0x7L) != 0) {
			TextViewBindingAdapter.setText(this.labelText, viewmodelRegionNameLabelTextAndroidStringText);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			ImageBindingAdapter.onClickCommand(this.infoText, viewmodelRegionClickListener, false);
		}
	}
}
