/*
 * Binds a GridItemModel to a share-grid item made of a container, an image and a label.
 * setShareData stores the model and sets bit 1, invalidateAll sets bit 2, and both call
 * requestRebind. executeBindings then writes three values: the model's spanSize as the image
 * resource, its position to the label as a string resource id, and its clickCommand as the
 * container's click handler. mDirtyFlags is the state the setters and the bind pass share, and it
 * is guarded by the object's lock.
 */
package com.calvafen.atlas.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.binding.adapter.image.GlideBindingAdapters;
import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;
import app.share.grid.GridItemModel;

import com.calvafen.atlas.common.widget.BaseImageView;

public class ItemShareBindingImpl extends ItemShareBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;

    public ItemShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots, the container at 0, the image at 1 and the label at 2,
        // which matches the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }

    public ItemShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BaseImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.imageView.setTag(null);
        this.linearLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 53 is accepted; any other id returns false.
        if (53 != variableId) {
            return false;
        }
        setShareData((GridItemModel) variable);
        return true;
    }

    @Override // com.calvafen.atlas.tv.databinding.ItemShareBinding
    public void setShareData(@Nullable GridItemModel ShareData) {
        // The model is stored before the flag is raised, so the next bind reads the new model.
        this.mShareData = ShareData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        ImageSource<View> clickCommand;
        int directionResId;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and reset under the lock, so a change made while binding
            // schedules another pass.
            this.mDirtyFlags = 0L;
        }
        int directionResId2 = 0;
        GridItemModel shareData = this.mShareData;
        // The mask 3 keeps bits 1 and 2, so either a new model or invalidateAll causes all three
        // views to be written.
        long dirtyFlags2 = 3 & dirtyFlags;
        // When no model is set, both ints fall back to 0 and the command to null, and these values
        // are written to the views as they are.
        if (dirtyFlags2 == 0 || shareData == null) {
            directionResId = 0;
            clickCommand = null;
        } else {
            int directionResId3 = shareData.position;
            ImageSource<View> clickCommand2 = shareData.clickCommand;
            int directionResId4 = shareData.spanSize;
            clickCommand = clickCommand2;
            directionResId2 = directionResId4;
            directionResId = directionResId3;
        }
        if (dirtyFlags2 != 0) {
            // The model's spanSize is the value handed to the image adapter as the resource.
            GlideBindingAdapters.setImageResource(this.imageView, directionResId2);
            ImageBindingAdapter.onClickCommand(this.linearLayout, clickCommand, ViewDataBinding.safeUnbox(false));
            // setText(int) looks up the model's position as a string resource id, so the field
            // must hold a valid one whenever a model is bound.
            this.textView.setText(directionResId);
        }
    }
}
