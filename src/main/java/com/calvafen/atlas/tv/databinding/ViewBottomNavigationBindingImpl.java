/*
 * Concrete binding for the bottom navigation bar with eight mapped views: seven are handed to the
 * parent as its fields, and titleContainer is kept here. setNavigateView stores the view, sets bit
 * 0x1 and requests a rebind. executeBindings then wraps the view in one ImageSource and passes
 * that same object to the four tab buttons and titleContainer. rootLayout, contentLayout and
 * titleText get no binding work.
 */
package com.calvafen.atlas.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.view.NavigateBottomView;

/**
 * Routes the clicks of the four tabs and of the badge area to the NavigateBottomView, which
 * tells them apart by view id.
 */
public class ViewBottomNavigationBindingImpl extends ViewBottomNavigationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This id-to-index table lets mapBindings put the view with id titleContainer at index 7,
        // which the constructor then reads into the titleContainer field.
        sViewsWithIds.put(R.id.titleContainer, 7);
    }

    // views
    @NonNull
    public final View titleContainer;

    public ViewBottomNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: indices 0 to 6 hold the parent's fields and index 7 holds
        // titleContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ViewBottomNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[1]
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (TextView) bindings[6]
            );
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.firstTabButton.setTag(null);
        this.secondTabButton.setTag(null);
        this.thirdTabButton.setTag(null);
        this.fourthTabButton.setTag(null);
        this.titleText.setTag(null);
        this.titleContainer = (View) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough, because both checks use 0x3, so the next pass rewires
                // all five click targets.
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
            return variableSet;
    }

    @Override
    public void setNavigateView(@Nullable NavigateBottomView navigateView) {
        // The view is stored before the bit is set, so the pass that follows reads the new view.
        this.mNavigateView = navigateView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // Copying and zeroing the mask under the lock lets a setNavigateView call made during
            // this pass set a fresh bit and cause another pass.
            mDirtyFlags = 0;
        }
        com.calvafen.atlas.tv.view.NavigateBottomView navigateView = mNavigateView;
        ImageSource<View> navigateViewClick = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // The view itself consumes the click; a null view clears the listeners.
            if (navigateView != null) {
                navigateViewClick = new ImageSource<View>(navigateView);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setNavigateView(null) sets 0x1; 0x1 & 0x3 is 1, so all five onClickCommand
            // calls run with a null command.
            ImageBindingAdapter.onClickCommand(this.firstTabButton, navigateViewClick, false);
            ImageBindingAdapter.onClickCommand(this.secondTabButton, navigateViewClick, false);
            ImageBindingAdapter.onClickCommand(this.thirdTabButton, navigateViewClick, false);
            ImageBindingAdapter.onClickCommand(this.fourthTabButton, navigateViewClick, false);
            ImageBindingAdapter.onClickCommand(this.titleContainer, navigateViewClick, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mNavigateView
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
