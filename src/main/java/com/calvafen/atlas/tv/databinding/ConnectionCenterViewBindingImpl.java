/*
 * Binds a centre layout's left image to the imageTarget of a ConnectionCenterView. setCenterView
 * stores the view and sets bit 0x1, and invalidateAll sets 0x2. executeBindings then reads
 * imageTarget and passes it to ImageBindingAdapter.onClickCommand for leftImage. Nothing is
 * observed, so a later change to imageTarget needs another setCenterView or invalidateAll before
 * it reaches the image.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvafen.atlas.tv.R;

import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;
import com.calvafen.atlas.common.binding.command.ImageSource;

public class ConnectionCenterViewBindingImpl extends ConnectionCenterViewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.left_image, 2);
        sViewsWithIds.put(R.id.center_image, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ConnectionCenterViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ConnectionCenterViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes in as centerImage, slot 1 as leftImage and slot 2 as rightImage.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the tag mapBindings used to locate this view once it is held in a field.
        this.leftImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first pass runs even if setCenterView is never called.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 is the only variable; any other id returns false and changes nothing.
        if (13 == variableId) {
            setCenterView((com.calvafen.atlas.tv.view.ConnectionCenterView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCenterView(@Nullable com.calvafen.atlas.tv.view.ConnectionCenterView CenterView) {
        // Stores the view, marks 0x1 and schedules a pass. Setting the same view again still
        // triggers a rebind.
        this.mCenterView = CenterView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ImageSource<android.view.View> centerViewImageTarget = null;
        com.calvafen.atlas.tv.view.ConnectionCenterView centerView = this.mCenterView;

        if (((dirtyFlags & 0x3L) != 0) && (centerView != null)) {
                    // read centerView.imageTarget
                    centerViewImageTarget = centerView.imageTarget;
        }
        // Runs even when centerView is null, so the previous command on leftImage is replaced with
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.onClickCommand(this.leftImage, centerViewImageTarget, androidx.databinding.ViewDataBinding.safeUnbox(false));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
