/*
 * Binds the login screen's views to a LoginViewModel in both directions. For model to view,
 * setViewModel and the four onChange…Data callbacks (dispatched by onFieldChange) set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, re-reads and re-registers only the LiveData the bits touch, and sets text, visibility,
 * colour, checked state, click commands and the login button's enabled state. For view to model,
 * the four InverseBindingListener fields are attached on a full invalidation and copy widget state
 * into the model's LiveData. Bits: 0x1 agreementChecked, 0x2 account, 0x4 password, 0x8 loading,
 * 0x10 model replaced, 0x20 full invalidation.
 */
package com.calvafen.atlas.tv.databinding;

import com.calvafen.atlas.tv.R;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;
import com.calvafen.atlas.common.binding.command.ImageSource;

import com.calvafen.atlas.tv.login.viewmodel.LoginViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here have no binding expressions; mapBindings stores each one at the given
        // index of the bindings array, so indices 13 to 17 are fixed here while the lower indices
        // hold the views that do have expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.const_login, 13);
        sViewsWithIds.put(R.id.const_header, 14);
        sViewsWithIds.put(R.id.tv_hello, 15);
        sViewsWithIds.put(R.id.tv_prelude, 16);
        sViewsWithIds.put(R.id.const_agree, 17);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Index 4 of the bindings array; shown only while the password is empty.
     */
    @NonNull
    public final android.widget.ImageView iconImage;
    /**
     * Index 5 of the bindings array; shown only while the password is non-empty, and its checked
     * state follows the loading LiveData both ways.
     */
    @NonNull
    public final android.widget.CheckBox agreeCheckBox;
    /**
     * Runs when checkBox's checked state changes (attached in executeBindings on full
     * invalidation) and writes it into agreementChecked. It reads mViewModel on every call, so it
     * follows a replaced model, and drops the change when the model or its LiveData is null. The
     * new value reaches the observer in slot 0, which sets bit 0x1 and rebinds.
     */
    public androidx.databinding.InverseBindingListener checkBoxListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = checkBox.isChecked();
            com.calvafen.atlas.tv.login.viewmodel.LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelChecked = viewModel.agreementChecked;
                if (viewModelChecked != null) {
                    viewModelChecked.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the account field's text, read through LoginEditView.readInputText, into the model's
     * account LiveData; a null model or LiveData drops the edit.
     */
    public androidx.databinding.InverseBindingListener accountInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = com.calvafen.atlas.tv.view.LoginEditView.readInputText(accountInput);
            com.calvafen.atlas.tv.login.viewmodel.BaseLoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = viewModel.account;
                if (viewModelAccount != null) {
                    viewModelAccount.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same as accountInputListener but for the password field and the password LiveData, whose
     * observer in slot 2 sets bit 0x4.
     */
    public androidx.databinding.InverseBindingListener passwordInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = com.calvafen.atlas.tv.view.LoginEditView.readInputText(passwordInput);
            com.calvafen.atlas.tv.login.viewmodel.BaseLoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies agreeCheckBox's checked state into loading, not agreementChecked. executeBindings
     * reads loading to check agreeCheckBox and to pick the password input type, so toggling this
     * box switches how the password field shows its text.
     */
    public androidx.databinding.InverseBindingListener agreeCheckListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = agreeCheckBox.isChecked();
            com.calvafen.atlas.tv.login.viewmodel.BaseLoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = viewModel.loading;
                if (viewModelLoading != null) {
                    viewModelLoading.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, covering indices 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of LiveData slots: 0 agreementChecked, 1 account, 2 password, 3 loading,
        // the ids used by updateLiveDataRegistration and onFieldChange. The base class receives
        // each view by its index in bindings.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[9]
            , (android.widget.CheckBox) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.calvafen.atlas.tv.view.LoginEditView) bindings[2]
            , (com.calvafen.atlas.tv.view.LoginEditView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag mapBindings used to find each view that has expressions.
        this.loginButton.setTag(null);
        this.checkBox.setTag(null);
        this.accountInput.setTag(null);
        this.passwordInput.setTag(null);
        this.accountLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.codeLayout.setTag(null);
        // The root layout and the views at indices 4 and 5 are held by this class rather than the
        // base.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[4];
        this.iconImage.setTag(null);
        this.agreeCheckBox = (android.widget.CheckBox) bindings[5];
        this.agreeCheckBox.setTag(null);
        this.agreementText.setTag(null);
        this.registerText.setTag(null);
        this.titleText.setTag(null);
        // setRootTag links the root to this binding; invalidateAll then schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x20 alone meets every mask in executeBindings, so
                // one pass refreshes every view and attaches the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending; only executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setViewModel((com.calvafen.atlas.tv.login.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in every mask except the 0x20-only block, so the next pass re-reads all four
     * LiveData from the new model and re-registers their observers in place of the old ones. A
     * null model makes every value null or false. notifyPropertyChanged tells observers of this
     * binding about the change.
     */
    public void setViewModel(@Nullable com.calvafen.atlas.tv.login.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCheckedData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeAccountData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTextData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeFlagData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1 and asks for a rebind. The three handlers below do the same
     * with 0x2, 0x4 and 0x8.
     */
    public final boolean onChangeCheckedData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCheckedData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAccountData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccountData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTextData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTextData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlagData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFlagData, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        MutableLiveData<Boolean> viewModelCheckedData;
        Boolean viewModelCheckedDataGetValue;
        int agreementTextColor;
        String viewModelAccountGetValue;
        ImageSource<View> viewModelClickListener;
        MutableLiveData<String> viewModelPassword;
        boolean passwordFilled;
        boolean showPassword;
        int passwordInputType;
        int iconVisibility;
        int toggleVisibility;
        boolean accountFilled;
        boolean agreementChecked;
        String viewModelPasswordGetValue;

        // 0x3f is any of the six bits the class sets.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31: agreementChecked, model replaced or full invalidation.
            long checkedDirty = dirtyFlags & 0x31L;
            if (checkedDirty != 0) {
                if (viewModel != null) {
                    viewModelCheckedData = viewModel.agreementChecked;
                } else {
                    viewModelCheckedData = null;
                }
                // Re-registering slot 0 moves the observer to the current LiveData, or removes it
                // when that is null.
                updateLiveDataRegistration(0, viewModelCheckedData);
                if (viewModelCheckedData != null) {
                    viewModelCheckedDataGetValue = viewModelCheckedData.getValue();
                } else {
                    viewModelCheckedDataGetValue = null;
                }
                // safeUnbox maps null to false, so a missing model or value leaves the agreement
                // unchecked.
                agreementChecked = ViewDataBinding.safeUnbox(viewModelCheckedDataGetValue);
                if (checkedDirty != 0) {
                    dirtyFlags |= agreementChecked ? 0x800L : 0x400L;
                }
                agreementTextColor = getColorFromResource(this.agreementText, agreementChecked ? R.color.login_agreement_checked : R.color.login_agreement_unchecked);
            } else {
                viewModelCheckedData = null;
                viewModelCheckedDataGetValue = null;
                agreementTextColor = 0;
                agreementChecked = false;
            }

            // 0x37 includes the agreementChecked and password bits as well as account, because
            // accountFilled is needed whenever the login button's enabled state may change.
            long accountDirty = dirtyFlags & 0x37L;
            if (accountDirty != 0) {
                MutableLiveData<String> viewModelAccount;
                if (viewModel != null) {
                    viewModelAccount = viewModel.account;
                } else {
                    viewModelAccount = null;
                }
                updateLiveDataRegistration(1, viewModelAccount);
                if (viewModelAccount != null) {
                    viewModelAccountGetValue = viewModelAccount.getValue();
                } else {
                    viewModelAccountGetValue = null;
                }
                // TextUtils.isEmpty is true for both null and "", so neither counts as filled.
                accountFilled = !TextUtils.isEmpty(viewModelAccountGetValue);
                if (accountDirty != 0) {
                    if (accountFilled) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                viewModelAccountGetValue = null;
                accountFilled = false;
            }

            // clickListener is read only when the model is replaced or on full invalidation; no
            // observer is registered for it.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                viewModelClickListener = viewModel.clickListener;
            } else {
                viewModelClickListener = null;
            }

            // 0x34: password, model replaced or full invalidation.
            long passwordDirty = dirtyFlags & 0x34L;
            if (passwordDirty != 0) {
                if (viewModel != null) {
                    viewModelPassword = viewModel.password;
                } else {
                    viewModelPassword = null;
                }
                updateLiveDataRegistration(2, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                } else {
                    viewModelPasswordGetValue = null;
                }
                boolean passwordEmpty = TextUtils.isEmpty(viewModelPasswordGetValue);
                if (passwordDirty != 0) {
                    if (passwordEmpty) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                passwordFilled = !passwordEmpty;
                // The icon and agreeCheckBox take opposite visibilities: password null or "" gives
                // icon VISIBLE and box GONE; "abc" gives icon GONE and box VISIBLE.
                toggleVisibility = View.GONE;
                if (passwordEmpty) {
                    iconVisibility = View.VISIBLE;
                } else {
                    iconVisibility = View.GONE;
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (passwordFilled) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if (passwordFilled) {
                    toggleVisibility = View.VISIBLE;
                }
            } else {
                viewModelPassword = null;
                viewModelPasswordGetValue = null;
                passwordFilled = false;
                iconVisibility = 0;
                toggleVisibility = 0;
            }

            // 0x38: loading, model replaced or full invalidation.
            long flagDirty = dirtyFlags & 0x38L;
            if (flagDirty != 0) {
                MutableLiveData<Boolean> viewModelFlagData;
                if (viewModel != null) {
                    viewModelFlagData = viewModel.loading;
                } else {
                    viewModelFlagData = null;
                }
                updateLiveDataRegistration(3, viewModelFlagData);
                // A null LiveData or value unboxes to false, which selects input type 129.
                showPassword = ViewDataBinding.safeUnbox(viewModelFlagData != null ? viewModelFlagData.getValue() : null);
                if (flagDirty != 0) {
                    dirtyFlags |= showPassword ? 0x80L : 0x40L;
                }
                // plain text input when checked, password input (text | password variation) otherwise
                passwordInputType = showPassword ? 1 : 129;
            } else {
                showPassword = false;
                passwordInputType = 0;
            }
        } else {
            // No bit set: every later mask tests false, so no view is touched.
            viewModelCheckedData = null;
            viewModelCheckedDataGetValue = null;
            agreementTextColor = 0;
            viewModelClickListener = null;
            viewModelPassword = null;
            showPassword = false;
            passwordInputType = 0;
            viewModelAccountGetValue = null;
            agreementChecked = false;
            accountFilled = false;
            viewModelPasswordGetValue = null;
            passwordFilled = false;
            iconVisibility = 0;
            toggleVisibility = 0;
        }

        // account is filled: the password state is needed for the login button
        if ((dirtyFlags & 0x200L) != 0) {
            // If only agreementChecked or account changed, passwordDirty was zero and
            // passwordFilled false, so the password is re-read here. Example: ticking the
            // agreement with account "a" and password "b" gets passwordFilled true only through
            // this block.
            if (viewModel != null) {
                viewModelPassword = viewModel.password;
            }
            updateLiveDataRegistration(2, viewModelPassword);
            if (viewModelPassword != null) {
                viewModelPasswordGetValue = viewModelPassword.getValue();
            }
            boolean passwordEmpty = TextUtils.isEmpty(viewModelPasswordGetValue);
            if ((dirtyFlags & 0x34L) != 0) {
                dirtyFlags |= passwordEmpty ? 0x20000L : 0x10000L;
            }
            passwordFilled = !passwordEmpty;
            if ((dirtyFlags & 0x34L) != 0) {
                dirtyFlags |= passwordFilled ? 0x2000L : 0x1000L;
            }
        }

        // Example: account "" and password "b" give accountFilled false, so passwordFilled is
        // reset to false, 0x4000 is recorded and the button is disabled.
        long inputDirty = dirtyFlags & 0x37L;
        if (inputDirty != 0) {
            // from here on: account and password are both filled
            if (!accountFilled) {
                passwordFilled = false;
            }
            if (inputDirty != 0) {
                if (passwordFilled) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            // Reached only when loading alone changed; enabledDirty is then zero too, so the
            // button keeps its state.
            passwordFilled = false;
        }

        // both inputs filled: the agreement state decides whether login is enabled
        if ((dirtyFlags & 0x8000L) != 0) {
            // agreementChecked is re-read here because checkedDirty may have been zero, for
            // example when only the password changed.
            if (viewModel != null) {
                viewModelCheckedData = viewModel.agreementChecked;
            }
            updateLiveDataRegistration(0, viewModelCheckedData);
            if (viewModelCheckedData != null) {
                viewModelCheckedDataGetValue = viewModelCheckedData.getValue();
            }
        }

        long enabledDirty = dirtyFlags & 0x37L;
        // Enabled only when both inputs are filled and agreementChecked holds true. Account "a",
        // password "b" and true give enabled; the same inputs with a null value give disabled.
        boolean loginEnabled = enabledDirty != 0 ? ViewDataBinding.safeUnbox(passwordFilled ? viewModelCheckedDataGetValue : Boolean.FALSE) : false;
        if (enabledDirty != 0) {
            this.loginButton.setEnabled(loginEnabled);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // All seven views send their clicks to the same ImageSource, or get null when the
            // model is null; the adapter's third argument is false for each.
            ImageBindingAdapter.onClickCommand(this.loginButton, viewModelClickListener, androidx.databinding.ViewDataBinding.safeUnbox(false));
            ImageBindingAdapter.onClickCommand(this.accountLayout, viewModelClickListener, androidx.databinding.ViewDataBinding.safeUnbox(false));
            ImageBindingAdapter.onClickCommand(this.passwordLayout, viewModelClickListener, androidx.databinding.ViewDataBinding.safeUnbox(false));
            ImageBindingAdapter.onClickCommand(this.codeLayout, viewModelClickListener, androidx.databinding.ViewDataBinding.safeUnbox(false));
            ImageBindingAdapter.onClickCommand(this.agreementText, viewModelClickListener, androidx.databinding.ViewDataBinding.safeUnbox(false));
            ImageBindingAdapter.onClickCommand(this.registerText, viewModelClickListener, androidx.databinding.ViewDataBinding.safeUnbox(false));
            ImageBindingAdapter.onClickCommand(this.titleText, viewModelClickListener, androidx.databinding.ViewDataBinding.safeUnbox(false));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // checkBox and the agreement text colour follow agreementChecked together.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, agreementChecked);
            this.agreementText.setTextColor(agreementTextColor);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on full invalidation, so each listener is attached once. Because the
            // listeners read mViewModel on every change, replacing the model needs no
            // re-attaching. The password field's hints are set below instead, since its input type
            // depends on loading.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, this.checkBoxListener);
            com.calvafen.atlas.tv.view.LoginEditView.bindInputTextListener(this.accountInput, (androidx.databinding.InverseBindingListener) accountInputListener);
            com.calvafen.atlas.tv.view.LoginEditView.bindTextHints(this.accountInput, this.accountInput.getResources().getString(R.string.login_account_label), this.accountInput.getResources().getString(R.string.login_account_hint), 0, 0);
            com.calvafen.atlas.tv.view.LoginEditView.bindInputTextListener(this.passwordInput, (androidx.databinding.InverseBindingListener) passwordInputListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, this.agreeCheckListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // 0x32: account changed, model replaced or full invalidation; this also runs after the
            // field itself wrote the account through accountInputListener.
            com.calvafen.atlas.tv.view.LoginEditView.bindInputText(this.accountInput, viewModelAccountGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The password text and the two visibilities derived from it change together.
            com.calvafen.atlas.tv.view.LoginEditView.bindInputText(this.passwordInput, viewModelPasswordGetValue);
            this.iconImage.setVisibility(iconVisibility);
            this.agreeCheckBox.setVisibility(toggleVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The hints are set again whenever loading changes because the input type travels with
            // them; agreeCheckBox's checked state mirrors loading, the reverse of
            // agreeCheckListener.
            com.calvafen.atlas.tv.view.LoginEditView.bindTextHints(this.passwordInput, this.passwordInput.getResources().getString(R.string.register_password_label), this.passwordInput.getResources().getString(R.string.register_password_hint), passwordInputType, 20);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, showPassword);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x20 before
     * any pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
