/*
 * Concrete binding for the same-city card with six mapped views: the root, the inner
 * constraintLayout, a cover ImageView, a BaseImageView avatar and two TextViews. setItem stores
 * the feed item, sets bit 0x1 and requests a rebind. executeBindings then reads the item's fields
 * once and applies them all together, so any change of item refreshes every view of the card. A
 * null item resets the card to null images, a null title, a hidden live label and a null click
 * command.
 */
package com.calvafen.atlas.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvafen.atlas.common.binding.adapter.image.GlideBindingAdapters;
import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;
import com.calvafen.atlas.common.widget.BaseImageView;
import com.calvafen.atlas.tv.samecity.viewmodel.SameCityViewModel.FeedItemViewModel;

/**
 * Binds one same-city video card: cover, author avatar, title, the live mark and the click that
 * opens the play list.
 */
public class ItemSameCityListBindingImpl extends ItemSameCityListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView mboundView2;
    @NonNull
    public final BaseImageView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;

    public ItemSameCityListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemSameCityListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] goes to the parent as constraintLayout, the view that receives the play
        // click, while the root stays at index 0.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            );
        this.constraintLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (BaseImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set; both checks in executeBindings use mask 0x3, which includes
                // it, so the next pass applies every field even before an item exists.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setItem((FeedItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable FeedItemViewModel item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock, so a setItem call during this pass
            // sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvafen.atlas.tv.samecity.viewmodel.SameCityViewModel.FeedItemViewModel item = mItem;
        java.lang.String cover = null;
        java.lang.String avatar = null;
        java.lang.String title = null;
        boolean live = false;
        int liveVisibility = 0;
        ImageSource<View> playCommand = null;

        // Example: with a null item and only 0x1 set, 0x1 & 0x3 is 1, the field reads are skipped,
        // and liveVisibility becomes GONE because live stays false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                cover = item.cover;
                avatar = item.avatar;
                title = item.title;
                live = item.live;
                playCommand = item.playCommand;
            }
            // This runs outside the null check, so a missing item hides the live label instead of
            // keeping its earlier visibility.
            liveVisibility = live ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The click command and all four views are set together on every pass, so each new
            // item fully replaces what the previous one put there.
            ImageBindingAdapter.onClickCommand(this.constraintLayout, playCommand, false);
            GlideBindingAdapters.loadImage(this.mboundView2, cover, 0, 0f);
            this.mboundView3.setAvatar(avatar);
            TextViewBindingAdapter.setText(this.mboundView4, title);
            this.mboundView5.setVisibility(liveVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mItem
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
