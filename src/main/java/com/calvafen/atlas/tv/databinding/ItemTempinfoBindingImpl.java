/*
 * Sets up a feed item binding that looks up six views by id and passes them to the base class,
 * without binding any data to them. setVariable accepts id 23 and forwards the value to
 * setFeedEntity, which keeps nothing and requests no rebind. invalidateAll still schedules a pass,
 * and executeBindings only clears the dirty flags.
 */
package com.calvafen.atlas.tv.databinding;

import com.calvafen.atlas.tv.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlavex.tv.data.FeedEntity;
import com.calvafen.atlas.common.widget.BaseImageView;

public class ItemTempinfoBindingImpl extends ItemTempinfoBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.item_tempinfo_lay, 1);
        sViewsWithIds.put(R.id.item_tempinfo_img, 2);
        sViewsWithIds.put(R.id.item_tempinfo_top, 3);
        sViewsWithIds.put(R.id.item_tempinfo_like, 4);
        sViewsWithIds.put(R.id.item_tempinfo_like_num, 5);
    }

    public ItemTempinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in total: the root plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }

    public ItemTempinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order: 2 is pphoto, 1 playerContainer, 4
        // playerThumb, 5 tvSummary and 3 tvTag.
        super(bindingComponent, root, 0, (BaseImageView) bindings[2], (RelativeLayout) bindings[1], (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Returns true for id 23, so callers see the variable as taken even though setFeedEntity
        // keeps nothing.
        if (23 != variableId) {
            return false;
        }
        setFeedEntity((FeedEntity) variable);
        return true;
    }

    @Override // com.calvafen.atlas.tv.databinding.ItemTempinfoBinding
    public void setFeedEntity(@Nullable FeedEntity FeedEntity) {
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Resetting to 0 makes hasPendingBindings false until the next invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }
}
