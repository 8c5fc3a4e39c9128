/*
 * Concrete binding for the network-error layout, a single FrameLayout root whose click is wired to
 * the NetworkErrorView given to setNetworkErrorView. The setter stores the view, sets bit 0x1,
 * notifies property id 22 and requests a rebind. executeBindings then builds a fresh ImageSource
 * around a lambda and passes it to the root's click adapter with true as the last argument.
 */
package com.calvafen.atlas.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;
import com.calvafen.atlas.tv.widget.NetworkErrorView;

/**
 * A click anywhere on the error view runs the view's clickCommand. The command is read at click
 * time, since the bindingCommand adapter may set it after this binding has run.
 */
public class ViewNetworkErrorBindingImpl extends ViewNetworkErrorBinding {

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
    public final FrameLayout mboundView0;

    public ViewNetworkErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ViewNetworkErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is part of mask 0x3, so the first pass wires the click even before a
                // view is set, passing a null command.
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
        if (22 == variableId) {
            setNetworkErrorView((NetworkErrorView) variable);
        }
        else {
            // Any other id leaves the field unchanged and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNetworkErrorView(@Nullable NetworkErrorView networkErrorView) {
        this.mNetworkErrorView = networkErrorView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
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
        // It is captured as a final local, so the lambda keeps this view even if
        // setNetworkErrorView later replaces the field.
        final com.calvafen.atlas.tv.widget.NetworkErrorView networkErrorView = mNetworkErrorView;
        ImageSource<View> retryCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (networkErrorView != null) {
                retryCommand = new ImageSource<View>(view -> {
                    // Example: a click that comes before clickCommand is assigned finds it null
                    // and does nothing; a later click, once the command is set, runs it with the
                    // clicked view.
                    if (networkErrorView.clickCommand != null) {
                        networkErrorView.clickCommand.execute(view);
                    }
                });
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When networkErrorView is null, retryCommand stays null, and the adapter receives
            // that null.
            ImageBindingAdapter.onClickCommand(this.mboundView0, retryCommand, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mNetworkErrorView
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
