/*
 * Two-way data binding for the phone registration screen: view model LiveData fields fill the edit
 * views, checkbox, texts and button state, and the inverse listeners write user edits back.
 * Setting a view model, or any observed LiveData changing, ORs a bit into mDirtyFlags and requests
 * a rebind; executeBindings then snapshots and clears the flags and updates only the views whose
 * mask bits are set. Each LiveData is registered under a local field id from 0 to 5, which
 * onFieldChange maps back to its dirty bit. The login button is enabled only when account, code
 * and password are all non-empty.
 */
package com.calvafen.atlas.tv.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;

import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.login.viewmodel.BaseLoginViewModel;
import com.calvafen.atlas.tv.login.viewmodel.PhoneNumRegisteredViewModel;
import com.calvafen.atlas.tv.view.LoginEditView;
import com.calvafen.atlas.tv.widget.TitleView;

public class ActivityPhoneNumRegisteredBindingImpl extends ActivityPhoneNumRegisteredBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the title bar has a view id; mapBindings locates the other bound views through
        // their binding tags.
        sViewsWithIds.put(R.id.title_view, 11);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView10;
    @NonNull
    public final ImageView mboundView5;
    // writes the edited text back into viewModel.code
    public InverseBindingListener phoneEditViewTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = LoginEditView.readInputText(phoneEditView);
            // The view model is read at the moment of the edit, not captured at bind time, so a
            // model swapped in later by setViewModel also receives edits; with no model the edit
            // is dropped.
            BaseLoginViewModel viewModel = ActivityPhoneNumRegisteredBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelCode = viewModel.code;
                if (viewModelCode != null) {
                    viewModelCode.setValue(callbackArg_0);
                }
            }
        }
    };
    // writes the edited text back into viewModel.password
    public InverseBindingListener passwordEditViewTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = LoginEditView.readInputText(passwordEditView);
            BaseLoginViewModel viewModel = ActivityPhoneNumRegisteredBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(callbackArg_0);
                }
            }
        }
    };
    // writes the edited text back into viewModel.account
    public InverseBindingListener codeEditViewTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = LoginEditView.readInputText(codeEditView);
            BaseLoginViewModel viewModel = ActivityPhoneNumRegisteredBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelAccount = viewModel.account;
                if (viewModelAccount != null) {
                    viewModelAccount.setValue(callbackArg_0);
                }
            }
        }
    };
    // writes the checked state back into viewModel.loading
    public InverseBindingListener agreementCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = agreementCheckBox.isChecked();
            BaseLoginViewModel viewModel = ActivityPhoneNumRegisteredBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelLoading = viewModel.loading;
                if (viewModelLoading != null) {
                    viewModelLoading.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag: bits 0x1-0x20 mark the observed live data, 0x40 the view model, 0x80 a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPhoneNumRegisteredBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size, covering slots 0 to 11 as cast in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityPhoneNumRegisteredBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed LiveData fields, matching the local field ids 0 to 5 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (Button) bindings[7]
            , (LoginEditView) bindings[2]
            , (LoginEditView) bindings[4]
            , (LoginEditView) bindings[1]
            , (CheckBox) bindings[6]
            , (TitleView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            );
        // The tags served mapBindings in locating each bound view; they are cleared once the views
        // are stored.
        this.loginButton.setTag(null);
        this.phoneEditView.setTag(null);
        this.passwordEditView.setTag(null);
        this.codeEditView.setTag(null);
        this.agreementCheckBox.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.hintText.setTag(null);
        this.tipText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings also attaches the listeners and
        // static hints.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x80 is set, and every view mask tested in executeBindings includes it, so
                // one full pass refreshes every view and reattaches the listeners.
                mDirtyFlags = 0x80L;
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
        // 42 is the only variable id this layout accepts; any other id returns false and changes
        // nothing.
        if (42 == variableId) {
            setViewModel((PhoneNumRegisteredViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PhoneNumRegisteredViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 marks every value read from the model as stale, but it lacks the 0x80 bit, so
            // listeners and static hints are not reattached on a model swap.
            mDirtyFlags |= 0x40L;
        }
        // Observers of property 42 are told first; the views themselves change only when the
        // requested executeBindings runs.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 code, 1 buttonEnabled, 2
        // buttonText, 3 loading, 4 password, 5 account; each handler below sets the bit for its
        // slot, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onPhoneInputChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onAgreementChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onCodeInputChanged((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onPhoneValidChanged((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onPasswordInputChanged((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onHintInputChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onPhoneInputChanged(MutableLiveData<String> ViewModelCode, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id is ignored and returns false, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAgreementChanged(MutableLiveData<Boolean> ViewModelButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCodeInputChanged(MutableLiveData<String> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPhoneValidChanged(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPasswordInputChanged(MutableLiveData<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHintInputChanged(MutableLiveData<String> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhoneNumRegisteredViewModel viewModel = this.viewModel;
        ImageSource<View> viewModelClickCommand;
        LiveData<String> viewModelCode;
        boolean viewModelButtonEnabledValue;
        String viewModelButtonTextValue;
        boolean viewModelLoadingValue;
        int passwordInputType;
        LiveData<String> viewModelPassword;
        String viewModelPasswordValue;
        int agreementVisibility;
        boolean passwordNotEmpty;
        String viewModelAccountValue;
        boolean accountNotEmpty;
        int emptyPasswordVisibility;
        String viewModelCodeValue;

        // When none of the low eight bits are set, the read phase is skipped and every value keeps
        // its null, false or 0 default.
        if ((dirtyFlags & 0xffL) != 0) {
            // The click command is not LiveData and has no bit of its own, so it is refetched only
            // on a model change or full rebind; its null default otherwise is never applied, since
            // the view block using it tests the same mask.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                viewModelClickCommand = viewModel.clickCommand;
            } else {
                viewModelClickCommand = null;
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    viewModelCode = viewModel.code;
                } else {
                    viewModelCode = null;
                }
                // Registering under slot 0 moves the observer to the current model's code
                // LiveData, or drops it when the model is null, so changes on a replaced model no
                // longer mark this binding dirty.
                updateLiveDataRegistration(0, viewModelCode);
                if (viewModelCode != null) {
                    viewModelCodeValue = viewModelCode.getValue();
                } else {
                    viewModelCodeValue = null;
                }
            } else {
                viewModelCode = null;
                viewModelCodeValue = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<Boolean> viewModelButtonEnabled;
                if (viewModel != null) {
                    viewModelButtonEnabled = viewModel.buttonEnabled;
                } else {
                    viewModelButtonEnabled = null;
                }
                updateLiveDataRegistration(1, viewModelButtonEnabled);
                // safeUnbox turns a null model, null LiveData or null value into false.
                viewModelButtonEnabledValue = ViewDataBinding.safeUnbox(viewModelButtonEnabled != null ? viewModelButtonEnabled.getValue() : null);
            } else {
                viewModelButtonEnabledValue = false;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<String> viewModelButtonText;
                if (viewModel != null) {
                    viewModelButtonText = viewModel.buttonText;
                } else {
                    viewModelButtonText = null;
                }
                updateLiveDataRegistration(2, viewModelButtonText);
                if (viewModelButtonText != null) {
                    viewModelButtonTextValue = viewModelButtonText.getValue();
                } else {
                    viewModelButtonTextValue = null;
                }
            } else {
                viewModelButtonTextValue = null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<Boolean> viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                } else {
                    viewModelLoading = null;
                }
                updateLiveDataRegistration(3, viewModelLoading);
                viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                dirtyFlags |= viewModelLoadingValue ? 0x20000L : 0x10000L;
                // plain text when checked, password input otherwise
                passwordInputType = viewModelLoadingValue ? 1 : 129;
            } else {
                viewModelLoadingValue = false;
                passwordInputType = 0;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    viewModelPassword = viewModel.password;
                } else {
                    viewModelPassword = null;
                }
                updateLiveDataRegistration(4, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordValue = viewModelPassword.getValue();
                } else {
                    viewModelPasswordValue = null;
                }
                // Example: password "" makes emptyPasswordVisibility VISIBLE and
                // agreementVisibility GONE, so the image in slot 5 shows and the checkbox hides;
                // "abc" gives the reverse.
                boolean passwordEmpty = TextUtils.isEmpty(viewModelPasswordValue);
                if (passwordEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
                emptyPasswordVisibility = passwordEmpty ? View.VISIBLE : View.GONE;
                passwordNotEmpty = !passwordEmpty;
                if (passwordNotEmpty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
                agreementVisibility = passwordNotEmpty ? View.VISIBLE : View.GONE;
            } else {
                viewModelPassword = null;
                viewModelPasswordValue = null;
                agreementVisibility = 0;
                passwordNotEmpty = false;
                emptyPasswordVisibility = 0;
            }
            // 0xf1 groups everything the login button depends on: code, password, account, the
            // model and a full rebind; so account is re-read whenever any of them changed, even if
            // account itself did not.
            if ((dirtyFlags & 0xf1L) != 0) {
                LiveData<String> viewModelAccount;
                if (viewModel != null) {
                    viewModelAccount = viewModel.account;
                } else {
                    viewModelAccount = null;
                }
                updateLiveDataRegistration(5, viewModelAccount);
                if (viewModelAccount != null) {
                    viewModelAccountValue = viewModelAccount.getValue();
                } else {
                    viewModelAccountValue = null;
                }
                accountNotEmpty = !TextUtils.isEmpty(viewModelAccountValue);
                // 0x800 is a local bit, never stored in mDirtyFlags; it only gates the code check
                // below.
                if (accountNotEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            } else {
                viewModelAccountValue = null;
                accountNotEmpty = false;
            }
        } else {
            viewModelPassword = null;
            viewModelPasswordValue = null;
            viewModelClickCommand = null;
            viewModelCode = null;
            viewModelButtonTextValue = null;
            viewModelButtonEnabledValue = false;
            viewModelLoadingValue = false;
            viewModelAccountValue = null;
            accountNotEmpty = false;
            passwordInputType = 0;
            agreementVisibility = 0;
            viewModelCodeValue = null;
            passwordNotEmpty = false;
            emptyPasswordVisibility = 0;
        }

        // the code is only checked once the account is not empty
        boolean codeNotEmpty;
        // When only account or password changed, the code block above was skipped and
        // viewModelCode is null, so the code LiveData is fetched and re-registered here from the
        // current model.
        if ((dirtyFlags & 0x800L) != 0) {
            if (viewModel != null) {
                viewModelCode = viewModel.code;
            }
            updateLiveDataRegistration(0, viewModelCode);
            if (viewModelCode != null) {
                viewModelCodeValue = viewModelCode.getValue();
            }
            codeNotEmpty = !TextUtils.isEmpty(viewModelCodeValue);
        } else {
            codeNotEmpty = false;
        }
        if ((dirtyFlags & 0xf1L) != 0) {
            // A non-empty code counts only alongside a non-empty account; the resulting 0x8000 bit
            // then gates the password check.
            if (!accountNotEmpty) {
                codeNotEmpty = false;
            }
            if (codeNotEmpty) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
        } else {
            codeNotEmpty = false;
        }
        // the password is re-read only once account and code are both filled
        if ((dirtyFlags & 0x8000L) != 0) {
            // As with code, this covers a pass where only code or account changed, so the password
            // block above was skipped and passwordNotEmpty still held its false default.
            if (viewModel != null) {
                viewModelPassword = viewModel.password;
            }
            updateLiveDataRegistration(4, viewModelPassword);
            if (viewModelPassword != null) {
                viewModelPasswordValue = viewModelPassword.getValue();
            }
            boolean passwordEmpty = TextUtils.isEmpty(viewModelPasswordValue);
            if ((dirtyFlags & 0xd0L) != 0) {
                dirtyFlags |= passwordEmpty ? 0x200L : 0x100L;
            }
            passwordNotEmpty = !passwordEmpty;
            if ((dirtyFlags & 0xd0L) != 0) {
                if (passwordNotEmpty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }
        // Example: account "abc", code "1234", password "" gives codeNotEmpty true but
        // passwordNotEmpty false, so the button stays disabled; typing any password sets 0x10,
        // reruns the chain and enables it. A null model leaves all three empty and the button
        // disabled.
        boolean loginEnabled = (dirtyFlags & 0xf1L) != 0 && codeNotEmpty && passwordNotEmpty;

        if ((dirtyFlags & 0xf1L) != 0) {
            this.loginButton.setEnabled(loginEnabled);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // All five views share the model's single clickCommand, each passed the same false
            // flag.
            ImageBindingAdapter.onClickCommand(this.loginButton, viewModelClickCommand, ViewDataBinding.safeUnbox(Boolean.FALSE));
            ImageBindingAdapter.onClickCommand(this.mboundView10, viewModelClickCommand, ViewDataBinding.safeUnbox(Boolean.FALSE));
            ImageBindingAdapter.onClickCommand(this.hintText, viewModelClickCommand, ViewDataBinding.safeUnbox(Boolean.FALSE));
            ImageBindingAdapter.onClickCommand(this.tipText, viewModelClickCommand, ViewDataBinding.safeUnbox(Boolean.FALSE));
            ImageBindingAdapter.onClickCommand(this.actionText, viewModelClickCommand, ViewDataBinding.safeUnbox(Boolean.FALSE));
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Pairs with phoneEditViewTextAttrChanged: this pushes viewModel.code into the view,
            // and the listener pushes edits back into it.
            LoginEditView.bindInputText(this.phoneEditView, viewModelCodeValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Listeners and label and hint strings depend on no model data, so they are set only
            // under the full-rebind bit that invalidateAll sets.
            LoginEditView.bindInputTextListener(this.phoneEditView, phoneEditViewTextAttrChanged);
            LoginEditView.bindTextHints(this.phoneEditView, this.phoneEditView.getResources().getString(R.string.register_code_label), this.phoneEditView.getResources().getString(R.string.register_code_hint), 2, 0);
            LoginEditView.bindInputTextListener(this.passwordEditView, passwordEditViewTextAttrChanged);
            LoginEditView.bindInputTextListener(this.codeEditView, codeEditViewTextAttrChanged);
            LoginEditView.bindTextHints(this.codeEditView, this.codeEditView.getResources().getString(R.string.register_phone_label), this.codeEditView.getResources().getString(R.string.register_phone_hint), 2, 0);
            // Only the inverse listener is attached, with no plain change listener, so a toggle
            // goes straight into viewModel.loading.
            CompoundButtonBindingAdapter.setListeners(this.agreementCheckBox, null, agreementCheckBoxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            LoginEditView.bindInputText(this.passwordEditView, viewModelPasswordValue);
            this.agreementCheckBox.setVisibility(agreementVisibility);
            this.mboundView5.setVisibility(emptyPasswordVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // This block uses the same mask as the loading read above, so passwordInputType here
            // is always 1 or 129, never the 0 default; toggling the checkbox therefore rebinds the
            // password field's input type.
            LoginEditView.bindTextHints(this.passwordEditView, this.passwordEditView.getResources().getString(R.string.register_password_label), this.passwordEditView.getResources().getString(R.string.register_password_hint), passwordInputType, 20);
            CompoundButtonBindingAdapter.setChecked(this.agreementCheckBox, viewModelLoadingValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The account value is shown in codeEditView, the same view whose inverse listener
            // writes account.
            LoginEditView.bindInputText(this.codeEditView, viewModelAccountValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // buttonEnabled and buttonText drive actionText, not loginButton, whose enabled state
            // comes only from the three inputs checked above.
            this.actionText.setEnabled(viewModelButtonEnabledValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, viewModelButtonTextValue);
        }
    }
}
