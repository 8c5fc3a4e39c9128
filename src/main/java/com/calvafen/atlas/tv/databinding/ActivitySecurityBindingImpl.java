/*
 * Binds the security layout to SecurityViewModel by giving the view model's forgetCommand to
 * changePasswordLayout as its click command. setViewModel sets bit 0x1 and invalidateAll sets bit
 * 0x2. executeBindings takes and clears these bits under the lock and rebinds the click when
 * either bit is set. Nothing is observed, so a later change to forgetCommand takes effect only
 * after another setViewModel or invalidateAll.
 */
package com.calvafen.atlas.tv.databinding;

import com.calvafen.atlas.tv.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;

public class ActivitySecurityBindingImpl extends ActivitySecurityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Slots 2 to 4 are found by id. Slot 1, changePasswordLayout, is found by binding tag and
        // is the only view bound to data.
        viewIdMap.put(R.id.security_title, 2);
        viewIdMap.put(R.id.security_id, 3);
        viewIdMap.put(R.id.security_phone, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public long dirtyFlags = -1L;
    public ActivitySecurityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: the root at 0 plus slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    public ActivitySecurityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.calvafen.atlas.tv.widget.TitleView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The tags are cleared once mapBindings has used them to locate the views.
        this.changePasswordLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 51 routes to setViewModel. Other ids return false and leave the binding
        // unchanged.
        if (51 == variableId) {
            setViewModel((com.calvafen.atlas.tv.personal.SecurityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calvafen.atlas.tv.personal.SecurityViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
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
            dirtyFlags = this.dirtyFlags;
            // Copy and zero under the lock, so a setViewModel during this pass schedules a new
            // pass instead of being lost.
            this.dirtyFlags = 0;
        }
        ImageSource viewModelForgetCommand = null;
        com.calvafen.atlas.tv.personal.SecurityViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model passes null to ImageBindingAdapter.onClickCommand rather than skipping the call.
                if (viewModel != null) {
                    // read viewModel.forgetCommand
                    viewModelForgetCommand = viewModel.forgetCommand;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.onClickCommand(this.changePasswordLayout, viewModelForgetCommand, false);
        }
    }
}
