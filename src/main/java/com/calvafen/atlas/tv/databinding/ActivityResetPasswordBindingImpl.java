/*
 * Two-way binds the new-password field of a reset-password screen to ResetPasswordViewModel.
 * executeBindings reads viewModel.newPassword, registers it as observed slot 0, shows its value in
 * inputView and enables submitButton only when the value is not empty. passwordChangeListener
 * carries typed text back into the same LiveData. The dirty bits record the cause of a rebind: 0x1
 * means newPassword changed, 0x2 means the view model was replaced and 0x4 means a full rebind
 * from invalidateAll.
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

public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Only titleView is found by id, at slot 3. inputView at slot 1 and submitButton at slot 2
        // are found by binding tag.
        viewIdMap.put(R.id.titleView, 3);
    }

    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener passwordChangeListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the input view reports an edit. The typed text is written into
        // viewModel.newPassword only if both the view model and the LiveData are non-null;
        // otherwise the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword.value
            //         is viewModel.newPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String passwordChangeListenerArg0 = com.calvafen.atlas.tv.view.LoginEditView.readInputText(inputView);
                // localize variables for thread safety
                // viewModel
                com.calvafen.atlas.tv.login.viewmodel.ResetPasswordViewModel viewModel = ActivityResetPasswordBindingImpl.this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.newPassword
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPassword = null;
                // viewModel.newPassword != null
                boolean viewModelNewPasswordJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelNewPassword = viewModel.newPassword;

                    viewModelNewPasswordJavaLangObjectNull = (viewModelNewPassword) != (null);
                    if (viewModelNewPasswordJavaLangObjectNull) {

                        viewModelNewPassword.setValue(((java.lang.String) (passwordChangeListenerArg0)));
                    }
                }
        }
    };

    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityResetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    public ActivityResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observer slot used by
        // updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (com.calvafen.atlas.tv.view.LoginEditView) bindings[1]
            , (com.calvafen.atlas.tv.widget.TitleView) bindings[3]
            );
        this.submitButton.setTag(null);
        this.inputView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because every block in executeBindings tests a mask that
                // includes 0x4, so a full rebind runs them all.
                dirtyFlags = 0x4L;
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
        if (49 == variableId) {
            setViewModel((com.calvafen.atlas.tv.login.viewmodel.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calvafen.atlas.tv.login.viewmodel.ResetPasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the newPassword LiveData registered in executeBindings. Any other slot is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onInputChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onInputChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNewPassword, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which asks for a rebind. Other field ids
        // change nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelNewPasswordGetValueIsEmptyViewModelSubmitClick = false;
        com.calvafen.atlas.tv.login.viewmodel.ResetPasswordViewModel viewModel = this.viewModel;
        ImageSource viewModelSubmitClick = null;

        // Example: after a LiveData change the flags are 0x1. This block runs, but the 0x6 block
        // below is skipped, so submitClick is not read again and the click binding is left as it
        // was.
        if ((dirtyFlags & 0x7L) != 0) {

            java.lang.String viewModelNewPasswordGetValue = null;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPassword = null;
            boolean viewModelNewPasswordGetValueIsEmpty = false;

                if (viewModel != null) {
                    // read viewModel.newPassword
                    viewModelNewPassword = viewModel.newPassword;
                }
                // Called even when the LiveData is null, so replacing or clearing the view model
                // stops observation of the old LiveData.
                updateLiveDataRegistration(0, viewModelNewPassword);

                if (viewModelNewPassword != null) {
                    // read viewModel.newPassword.getValue()
                    viewModelNewPasswordGetValue = viewModelNewPassword.getValue();
                }

                // read TextUtils.isEmpty(viewModel.newPassword.getValue())
                viewModelNewPasswordGetValueIsEmpty = android.text.TextUtils.isEmpty(viewModelNewPasswordGetValue);
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitClick
                        viewModelSubmitClick = viewModel.submitClick;
                    }
            }
            // read !TextUtils.isEmpty(viewModel.newPassword.getValue())
            viewModelNewPasswordGetValueIsEmptyViewModelSubmitClick = !viewModelNewPasswordGetValueIsEmpty;

            if ((dirtyFlags & 0x7L) != 0) {

                this.submitButton.setEnabled(viewModelNewPasswordGetValueIsEmptyViewModelSubmitClick);
                // The current value is pushed into inputView on every pass that hits 0x7. This
                // includes the pass that follows the user's own edit made through
                // passwordChangeListener.
                com.calvafen.atlas.tv.view.LoginEditView.bindInputText(this.inputView, viewModelNewPasswordGetValue);
            }
        }
        // The listener and hints do not depend on the view model, so they are installed only on a
        // full rebind (0x4). The new password is typed hidden and takes any characters (129), as
        // on the login screen.
        if ((dirtyFlags & 0x4L) != 0) {

            com.calvafen.atlas.tv.view.LoginEditView.bindInputTextListener(this.inputView, (androidx.databinding.InverseBindingListener)passwordChangeListener);
            com.calvafen.atlas.tv.view.LoginEditView.bindTextHints(this.inputView, this.inputView.getResources().getString(R.string.register_password_label), this.inputView.getResources().getString(R.string.register_password_hint), 129, 20);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only when 0x2 or 0x4 is set, the only times submitClick can differ.
            // safeUnbox(Boolean.FALSE) yields false.
            ImageBindingAdapter.onClickCommand(this.submitButton, viewModelSubmitClick, ViewDataBinding.safeUnbox(Boolean.FALSE));
        }
    }
}
