/*
 * Keeps a password recovery form and its ForgetPasswordViewModel in step in both directions.
 * executeBindings reads the view model's LiveData fields and its click listener, and registers
 * each LiveData in a numbered slot so a later value change reaches onFieldChange. It then pushes
 * the values into the views. The two InverseBindingListener fields copy input edits back into the
 * account and code LiveData. Pending work is kept as bits in mDirtyFlags: setters and field
 * callbacks set them under the object lock, and executeBindings takes and clears them at its
 * start.
 */
package com.calvafen.atlas.tv.databinding;

import com.calvafen.atlas.tv.R;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;

import com.calvafen.atlas.tv.login.viewmodel.ForgetPasswordViewModel;
import com.calvafen.atlas.tv.view.LoginEditView;
import com.calvafen.atlas.tv.widget.TitleView;

public class ActivityForgetBindingImpl extends ActivityForgetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title is the only view found by id. It takes slot 5, after the root and the four
        // bound views in slots 0 to 4.
        sViewsWithIds.put(R.id.titleView, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    public InverseBindingListener inputAccountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited account text back into the view model
            String inputText = LoginEditView.readInputText(inputAccount);
            // Reads mViewModel at the moment of the edit. Edits made before a view model is set,
            // or while its account LiveData is null, are not stored.
            ForgetPasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelAccount = viewModel.account;
                if (viewModelAccount != null) {
                    // Setting the value notifies the slot 2 registration, which marks bit 0x4.
                    // That rebinds the account and recomputes whether submit is enabled.
                    viewModelAccount.setValue(inputText);
                }
            }
        }
    };
    public InverseBindingListener inputVerifyCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited code text back into the view model
            String inputText = LoginEditView.readInputText(inputVerifyCode);
            // With no view model or no code LiveData, the edited code text is not stored anywhere.
            ForgetPasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelCode = viewModel.code;
                if (viewModelCode != null) {
                    // Notifies the slot 1 registration, which marks bit 0x2. That rebinds the code
                    // input and recomputes the submit state.
                    viewModelCode.setValue(inputText);
                }
            }
        }
    };

    public ActivityForgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the four bound views and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityForgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots that executeBindings registers.
        super(bindingComponent, root, 4
            , (Button) bindings[4]
            , (LoginEditView) bindings[1]
            , (LoginEditView) bindings[2]
            , (TitleView) bindings[5]
            , (TextView) bindings[3]
            );
        this.btnSubmit.setTag(null);
        this.inputAccount.setTag(null);
        this.inputVerifyCode.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textSendCode.setTag(null);
        setRootTag(root);
        // The first bind also attaches the inverse listeners and the hints, which are set only
        // under the full refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every branch in executeBindings tests 0x20. This one bit therefore refreshes
                // every view and also re-attaches the listeners and hints.
                mDirtyFlags = 0x20L;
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
        // 26 is the view model variable's id, the same id passed to notifyPropertyChanged. Any
        // other id is refused with false.
        if (26 == variableId) {
            setViewModel((ForgetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ForgetPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every mask that reads from the view model. Swapping view models therefore
            // re-reads and re-registers all of its LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 is buttonText, 1
        // code, 2 account and 3 countdownEnabled. Each handler sets its slot's bit and returns
        // true so a rebind is scheduled. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onAccountChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onCodeChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onPasswordChanged((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onAccountChanged(MutableLiveData<String> ViewModelAccount, int fieldId) {
        // LiveData changes arrive with fieldId 0. Any other id sets no bit and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCodeChanged(MutableLiveData<String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPasswordChanged(MutableLiveData<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEnabledChanged(MutableLiveData<Boolean> ViewModelCountdownEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Bit meanings: 0x1 is the slot 0 LiveData (buttonText), 0x2 slot 1 (code), 0x4 slot 2
        // (account), 0x8 slot 3 (countdownEnabled), 0x10 a new view model and 0x20 a full refresh.
        // 0x40 and 0x80 exist only in the local copy and record whether the account was empty.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidXBindingAdapterTextViewTextStrViewModelButtonText = null;
        MutableLiveData<String> viewModelAccount = null;
        boolean viewModelCodeNotEmpty = false;
        String viewModelCodeGetValue = null;
        LiveData<String> viewModelButtonTextAndroidXLifecycleLiveDataLiveData = null;
        ImageSource<View> viewModelClickListener = null;
        boolean androidDataBindingViewDataBindingSafeUnboxViewModelCountdownEnabled = false;
        boolean viewModelAccountNotEmpty = false;
        MutableLiveData<String> viewModelCode = null;
        LiveData<String> viewModelCodeAndroidXLifecycleLiveDataLiveData = null;
        LiveData<Boolean> viewModelCountdownEnabledAndroidXLifecycleLiveDataLiveData = null;
        String viewModelAccountGetValue = null;
        ForgetPasswordViewModel viewModel = mViewModel;
        Boolean viewModelCountdownEnabled = null;

        // 0x3f covers the six stored bits, so the reads below run only when something changed.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonTextAndroidXLifecycleLiveDataLiveData = viewModel.buttonText;
                    }
                    // Registering even a null LiveData replaces any observer left in slot 0 by a
                    // previous view model.
                    updateLiveDataRegistration(0, viewModelButtonTextAndroidXLifecycleLiveDataLiveData);


                    if (viewModelButtonTextAndroidXLifecycleLiveDataLiveData != null) {
                        androidXBindingAdapterTextViewTextStrViewModelButtonText = viewModelButtonTextAndroidXLifecycleLiveDataLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.code;
                    }
                    updateLiveDataRegistration(1, viewModelCode);


                    if (viewModelCode != null) {
                        // read viewModel.code.getValue()
                        viewModelCodeGetValue = viewModelCode.getValue();
                    }
            }
            // This block also runs on bit 0x2, because the code value feeds into the submit state
            // computed from the account.
            if ((dirtyFlags & 0x36L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.account
                        viewModelAccount = viewModel.account;
                    }
                    updateLiveDataRegistration(2, viewModelAccount);


                    if (viewModelAccount != null) {
                        // read viewModel.account.getValue()
                        viewModelAccountGetValue = viewModelAccount.getValue();
                    }


                    // Records the empty check as a branch bit in the local copy: 0x80 when the
                    // account has text, 0x40 when it is empty. Example: account "abc" sets 0x80,
                    // so the code is read below. Account "" sets 0x40, and the code is never
                    // checked.
                    viewModelAccountNotEmpty = !TextUtils.isEmpty(viewModelAccountGetValue);
                if((dirtyFlags & 0x36L) != 0) {
                    if(viewModelAccountNotEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clickListener
                        viewModelClickListener = viewModel.clickListener;
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.countdownEnabled
                        viewModelCountdownEnabledAndroidXLifecycleLiveDataLiveData = viewModel.countdownEnabled;
                    }
                    updateLiveDataRegistration(3, viewModelCountdownEnabledAndroidXLifecycleLiveDataLiveData);


                    if (viewModelCountdownEnabledAndroidXLifecycleLiveDataLiveData != null) {
                        viewModelCountdownEnabled = viewModelCountdownEnabledAndroidXLifecycleLiveDataLiveData.getValue();
                    }
                    androidDataBindingViewDataBindingSafeUnboxViewModelCountdownEnabled = ViewDataBinding.safeUnbox(viewModelCountdownEnabled);
            }
        }
        // Runs only when the account is non-empty. With no view model it falls back to
        // viewModelCode, which is then also null. Either way, slot 1 is re-registered with
        // whatever LiveData was found.
        if ((dirtyFlags & 0x80L) != 0) {
                if (viewModel != null) {
                    // read viewModel.code
                    viewModelCodeAndroidXLifecycleLiveDataLiveData = viewModel.code;
                } else {
                    viewModelCodeAndroidXLifecycleLiveDataLiveData = viewModelCode;
                }
                updateLiveDataRegistration(1, viewModelCodeAndroidXLifecycleLiveDataLiveData);


                if (viewModelCodeAndroidXLifecycleLiveDataLiveData != null) {
                    // read viewModel.code.getValue()
                    viewModelCodeGetValue = viewModelCodeAndroidXLifecycleLiveDataLiveData.getValue();
                }


                // Example: account "abc" with code "1234" gives true and enables submit. Account
                // "abc" with code "" gives false.
                viewModelCodeNotEmpty = !TextUtils.isEmpty(viewModelCodeGetValue);
        }
        // submit is enabled only when both account and code are non-empty
        if ((dirtyFlags & 0x36L) == 0 || !viewModelAccountNotEmpty) {
            viewModelCodeNotEmpty = false;
        }
        // Skipped when account, code, view model and full refresh are all unchanged, so the button
        // keeps its current enabled state.
        if ((dirtyFlags & 0x36L) != 0) {

            this.btnSubmit.setEnabled(viewModelCodeNotEmpty);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Both views share the view model's click listener. safeUnbox(Boolean.FALSE) is simply
            // false.
            ImageBindingAdapter.onClickCommand(this.btnSubmit, viewModelClickListener, ViewDataBinding.safeUnbox(Boolean.FALSE));
            ImageBindingAdapter.onClickCommand(this.textSendCode, viewModelClickListener, ViewDataBinding.safeUnbox(Boolean.FALSE));
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Runs on 0x34, not 0x36, so a change to the code alone does not rewrite the account
            // text.
            LoginEditView.bindInputText(this.inputAccount, viewModelAccountGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners and hints depend on no data, so they are set only under bit 0x20 from
            // invalidateAll.
            LoginEditView.bindInputTextListener(this.inputAccount, inputAccountandroidTextAttrChanged);
            LoginEditView.bindTextHints(this.inputAccount, this.inputAccount.getResources().getString(R.string.forget_account_label), this.inputAccount.getResources().getString(R.string.forget_account_hint), 0, 0);
            LoginEditView.bindInputTextListener(this.inputVerifyCode, inputVerifyCodeandroidTextAttrChanged);
            LoginEditView.bindTextHints(this.inputVerifyCode, this.inputVerifyCode.getResources().getString(R.string.register_code_label), this.inputVerifyCode.getResources().getString(R.string.register_code_hint), 2, 0);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            LoginEditView.bindInputText(this.inputVerifyCode, viewModelCodeGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Shows the slot 0 button text, which is null when there is no view model.
            TextViewBindingAdapter.setText(this.textSendCode, androidXBindingAdapterTextViewTextStrViewModelButtonText);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // safeUnbox turns a missing countdown value into false, so the send-code text stays
            // disabled until the flag holds true.
            this.textSendCode.setEnabled(androidDataBindingViewDataBindingSafeUnboxViewModelCountdownEnabled);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
