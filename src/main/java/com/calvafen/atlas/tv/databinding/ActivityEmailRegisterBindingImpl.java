/*
 * Two-way binding between the email registration layout and an EmailRegisteredViewModel. Values
 * flow from the model's LiveData into the views in executeBindings. Four InverseBindingListeners
 * copy user edits back: emailEditView to code, passwordEditView to account, confirmEditView to
 * password, and agreeCheckBox to loading. Six LiveData are observed in slots 0 to 5, and each
 * change, a new view model or invalidateAll sets a bit in mDirtyFlags. executeBindings takes and
 * clears those bits and updates only the views whose masks they hit, using derived bits above 0xff
 * to decide whether registerButton is enabled.
 */
package com.calvafen.atlas.tv.databinding;

import com.calvafen.atlas.tv.R;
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

import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;
import com.calvafen.atlas.common.binding.command.ImageSource;

import com.calvafen.atlas.tv.login.viewmodel.BaseLoginViewModel;
import com.calvafen.atlas.tv.login.viewmodel.EmailRegisteredViewModel;
import com.calvafen.atlas.tv.view.LoginEditView;
import com.calvafen.atlas.tv.widget.TitleView;

public class ActivityEmailRegisterBindingImpl extends ActivityEmailRegisterBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // titleView has an id but no expressions and lands in slot 11; the other bound views are
        // found through their layout tags.
        sViewsWithIds.put(R.id.titleView, 11);
    }
    // Inverse binding: writes the edited values back into the view model
    public InverseBindingListener emailEditViewTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Each listener reads the view's current input and writes it to one LiveData of the
            // view model current at that moment. With no view model, or a null LiveData, the edit
            // is dropped. Writing the LiveData marks its slot dirty, so dependent views such as
            // registerButton are recomputed in the next pass.
            String text = LoginEditView.readInputText(emailEditView);
            BaseLoginViewModel viewModel = ActivityEmailRegisterBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelCode = viewModel.code;
                if (viewModelCode != null) {
                    viewModelCode.setValue(text);
                }
            }
        }
    };
    public InverseBindingListener passwordEditViewTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // passwordEditView writes to account, which is also the value bindInputText puts back
            // into this view under mask 0xd0.
            String text = LoginEditView.readInputText(passwordEditView);
            BaseLoginViewModel viewModel = ActivityEmailRegisterBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelAccount = viewModel.account;
                if (viewModelAccount != null) {
                    viewModelAccount.setValue(text);
                }
            }
        }
    };
    public InverseBindingListener confirmEditViewTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // confirmEditView pairs with password, both here and when the view is filled under
            // mask 0xc1.
            String text = LoginEditView.readInputText(confirmEditView);
            BaseLoginViewModel viewModel = ActivityEmailRegisterBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(text);
                }
            }
        }
    };
    public InverseBindingListener agreeCheckBoxCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Checking the box writes loading. The observer then sets 0x8, and the 0xc8 step
            // switches the input type that bindTextHints receives for confirmEditView between 1
            // and 129.
            boolean checked = agreeCheckBox.isChecked();
            BaseLoginViewModel viewModel = ActivityEmailRegisterBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelLoading = viewModel.loading;
                if (viewModelLoading != null) {
                    viewModelLoading.setValue(checked);
                }
            }
        }
    };
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView commandTextView;
    @NonNull
    public final ImageView passwordEmptyImageView;

    public ActivityEmailRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludedLayouts, sViewsWithIds));
    }
    public ActivityEmailRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are 0 root, 1 passwordEditView, 2 emailEditView, 3 loginLinkView, 4
        // confirmEditView, 5 passwordEmptyImageView, 6 agreeCheckBox, 7 registerButton, 8
        // passwordTipView, 9 emailTipView, 10 commandTextView and 11 titleView. The 6 passed to
        // super is the number of observed LiveData slots.
        super(bindingComponent, root, 6
            , (Button) bindings[7]
            , (LoginEditView) bindings[2]
            , (LoginEditView) bindings[1]
            , (LoginEditView) bindings[4]
            , (CheckBox) bindings[6]
            , (TitleView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            );
        this.registerButton.setTag(null);
        this.emailEditView.setTag(null);
        this.passwordEditView.setTag(null);
        this.confirmEditView.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commandTextView = (TextView) bindings[10];
        this.commandTextView.setTag(null);
        this.passwordEmptyImageView = (ImageView) bindings[5];
        this.passwordEmptyImageView.setTag(null);
        this.emailTipView.setTag(null);
        this.passwordTipView.setTag(null);
        this.loginLinkView.setTag(null);
        setRootTag(root);
        // The constructor ends with a full rebind, which is also what attaches the inverse
        // listeners and fixed hints, since those steps run only under bit 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 falls in every mask used by executeBindings, so every view is refreshed and
                // the listeners are attached again.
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
        // Only id 21 is accepted; every other id returns false.
        if (21 == variableId) {
            setViewModel((EmailRegisteredViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EmailRegisteredViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 sits in every mask except the 0x80-only check, so a new model refreshes all
            // values and click handlers but does not re-attach listeners or fixed hints. The
            // listeners read mViewModel at call time, so they follow the new model anyway.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot from updateLiveDataRegistration: 0 password, 1
        // codeButtonEnabled, 2 buttonText, 3 loading, 4 account, 5 code. Each handler sets the bit
        // of the same rank, 0x1 up to 0x20, and only when fieldId is 0.
        switch (localFieldId) {
            case 0 :
                return onPasswordChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onSubmitEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onLabelChanged((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onAgreeChanged((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onEmailChanged((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onConfirmChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onPasswordChanged(MutableLiveData<String> ViewModelPassword, int fieldId) {
        // Any fieldId other than 0 returns false and leaves the flags as they were; the five
        // handlers below follow the same pattern.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubmitEnabledChanged(MutableLiveData<Boolean> ViewModelCodeButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLabelChanged(MutableLiveData<String> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAgreeChanged(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEmailChanged(MutableLiveData<String> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onConfirmChanged(MutableLiveData<String> ViewModelCode, int fieldId) {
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
            // The snapshot is taken and cleared under the lock, so changes made during this pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmailRegisteredViewModel viewModel = mViewModel;
        LiveData<String> viewModelPassword;
        String viewModelPasswordGetValue;
        boolean passwordNotEmpty;
        boolean viewModelCodeButtonEnabledGetValue;
        String viewModelButtonTextGetValue;
        boolean viewModelLoadingGetValue;
        int passwordInputType;
        ImageSource<View> viewModelClickListener;
        String viewModelAccountGetValue;
        LiveData<String> viewModelCode;
        String viewModelCodeGetValue;
        int passwordEmptyVisibility;
        boolean accountNotEmpty;
        int checkBoxVisibility;

        if ((dirtyFlags & 0xffL) != 0) {
            // Mask 0xc1 is password, view model or full rebind. Example: password "" gives
            // passwordEmpty true, so passwordEmptyImageView becomes VISIBLE and agreeCheckBox
            // GONE; password "abc" flips both.
            long passwordDirty = dirtyFlags & 0xc1L;
            if (passwordDirty != 0) {
                if (viewModel != null) {
                    viewModelPassword = viewModel.password;
                } else {
                    viewModelPassword = null;
                }
                updateLiveDataRegistration(0, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                } else {
                    viewModelPasswordGetValue = null;
                }
                boolean passwordEmpty = TextUtils.isEmpty(viewModelPasswordGetValue);
                if (passwordDirty != 0) {
                    if (passwordEmpty) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                checkBoxVisibility = View.GONE;
                if (passwordEmpty) {
                    passwordEmptyVisibility = View.VISIBLE;
                } else {
                    passwordEmptyVisibility = View.GONE;
                }
                passwordNotEmpty = !passwordEmpty;
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (passwordNotEmpty) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if (passwordNotEmpty) {
                    checkBoxVisibility = View.VISIBLE;
                }
            } else {
                // When the password is not dirty these defaults stay, including passwordNotEmpty
                // false, which the 0x800 step below may replace with the real value.
                viewModelPassword = null;
                viewModelPasswordGetValue = null;
                checkBoxVisibility = 0;
                passwordNotEmpty = false;
                passwordEmptyVisibility = 0;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<Boolean> viewModelCodeButtonEnabled;
                if (viewModel != null) {
                    viewModelCodeButtonEnabled = viewModel.codeButtonEnabled;
                } else {
                    viewModelCodeButtonEnabled = null;
                }
                updateLiveDataRegistration(1, viewModelCodeButtonEnabled);
                // A null LiveData or value unboxes to false, which leaves loginLinkView disabled.
                viewModelCodeButtonEnabledGetValue = ViewDataBinding.safeUnbox(
                        viewModelCodeButtonEnabled != null ? viewModelCodeButtonEnabled.getValue() : null);
            } else {
                viewModelCodeButtonEnabledGetValue = false;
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
                    viewModelButtonTextGetValue = viewModelButtonText.getValue();
                } else {
                    viewModelButtonTextGetValue = null;
                }
            } else {
                viewModelButtonTextGetValue = null;
            }
            long loadingDirty = dirtyFlags & 0xc8L;
            // Null loading unboxes to false, giving input type 129 and an unchecked box.
            if (loadingDirty != 0) {
                LiveData<Boolean> viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                } else {
                    viewModelLoading = null;
                }
                updateLiveDataRegistration(3, viewModelLoading);
                viewModelLoadingGetValue = ViewDataBinding.safeUnbox(
                        viewModelLoading != null ? viewModelLoading.getValue() : null);
                if (loadingDirty != 0) {
                    dirtyFlags |= viewModelLoadingGetValue ? 0x200L : 0x100L;
                }
                // 1 = plain text, 129 = hidden password text
                passwordInputType = viewModelLoadingGetValue ? 1 : 129;
            } else {
                passwordInputType = 0;
                viewModelLoadingGetValue = false;
            }
            // The same clickListener goes to all five clickable views below; with no view model it
            // is null.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                viewModelClickListener = viewModel.clickListener;
            } else {
                viewModelClickListener = null;
            }
            // Mask 0xf1 also includes the code and password bits because account feeds the submit
            // check. For example, a change to code alone (0x20) still re-reads account here.
            long accountDirty = dirtyFlags & 0xf1L;
            if (accountDirty != 0) {
                LiveData<String> viewModelAccount;
                if (viewModel != null) {
                    viewModelAccount = viewModel.account;
                } else {
                    viewModelAccount = null;
                }
                updateLiveDataRegistration(4, viewModelAccount);
                if (viewModelAccount != null) {
                    viewModelAccountGetValue = viewModelAccount.getValue();
                } else {
                    viewModelAccountGetValue = null;
                }
                // Only a non-empty account sets 0x20000, and that bit is what lets the code check
                // below run.
                accountNotEmpty = !TextUtils.isEmpty(viewModelAccountGetValue);
                if (accountDirty != 0) {
                    if (accountNotEmpty) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                viewModelAccountGetValue = null;
                accountNotEmpty = false;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    viewModelCode = viewModel.code;
                } else {
                    viewModelCode = null;
                }
                updateLiveDataRegistration(5, viewModelCode);
                if (viewModelCode != null) {
                    viewModelCodeGetValue = viewModelCode.getValue();
                } else {
                    viewModelCodeGetValue = null;
                }
            } else {
                viewModelCode = null;
                viewModelCodeGetValue = null;
            }
        } else {
            viewModelAccountGetValue = null;
            checkBoxVisibility = 0;
            viewModelPassword = null;
            viewModelPasswordGetValue = null;
            viewModelButtonTextGetValue = null;
            passwordInputType = 0;
            viewModelCodeButtonEnabledGetValue = false;
            viewModelLoadingGetValue = false;
            viewModelCode = null;
            viewModelClickListener = null;
            viewModelCodeGetValue = null;
            accountNotEmpty = false;
            passwordNotEmpty = false;
            passwordEmptyVisibility = 0;
        }
        // code is only checked once the account is not empty
        boolean codeNotEmpty;
        // Re-reading code and re-registering slot 5 covers passes where the 0xe0 step skipped it,
        // for example when only account changed.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (viewModel != null) {
                viewModelCode = viewModel.code;
            }
            updateLiveDataRegistration(5, viewModelCode);
            if (viewModelCode != null) {
                viewModelCodeGetValue = viewModelCode.getValue();
            }
            codeNotEmpty = !TextUtils.isEmpty(viewModelCodeGetValue);
        } else {
            codeNotEmpty = false;
        }
        long accountCodeDirty = dirtyFlags & 0xf1L;
        // An empty account forces codeNotEmpty to false even if code was read, and the result
        // picks 0x800 or 0x400. Example: account "a" with code "" gives 0x400.
        if (accountCodeDirty != 0) {
            if (!accountNotEmpty) {
                codeNotEmpty = false;
            }
            if (accountCodeDirty != 0) {
                if (codeNotEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            codeNotEmpty = false;
        }
        // password is only checked once account and code are not empty
        if ((dirtyFlags & 0x800L) != 0) {
            // When only account or code changed, the password step above was skipped and left
            // passwordNotEmpty false. Reading password here supplies the real value before the
            // submit check.
            if (viewModel != null) {
                viewModelPassword = viewModel.password;
            }
            updateLiveDataRegistration(0, viewModelPassword);
            if (viewModelPassword != null) {
                viewModelPasswordGetValue = viewModelPassword.getValue();
            }
            boolean passwordEmpty = TextUtils.isEmpty(viewModelPasswordGetValue);
            if ((dirtyFlags & 0xc1L) != 0) {
                if (passwordEmpty) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            passwordNotEmpty = !passwordEmpty;
            if ((dirtyFlags & 0xc1L) != 0) {
                dirtyFlags |= passwordNotEmpty ? 0x2000L : 0x1000L;
            }
        }
        long submitDirty = dirtyFlags & 0xf1L;
        // registerButton is enabled only when account, code and password are all non-empty, since
        // codeNotEmpty already includes the account test. Example: account "a", code "12",
        // password "" gives false; filling in the password gives true.
        boolean submitEnabled = submitDirty != 0 ? !codeNotEmpty ? false : passwordNotEmpty : false;
        if (submitDirty != 0) {
            this.registerButton.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // safeUnbox(Boolean.FALSE) is plain false and is passed the same way for all five
            // views.
            ImageBindingAdapter.onClickCommand(this.registerButton, viewModelClickListener, ViewDataBinding.safeUnbox(Boolean.FALSE));
            ImageBindingAdapter.onClickCommand(this.commandTextView, viewModelClickListener, ViewDataBinding.safeUnbox(Boolean.FALSE));
            ImageBindingAdapter.onClickCommand(this.emailTipView, viewModelClickListener, ViewDataBinding.safeUnbox(Boolean.FALSE));
            ImageBindingAdapter.onClickCommand(this.passwordTipView, viewModelClickListener, ViewDataBinding.safeUnbox(Boolean.FALSE));
            ImageBindingAdapter.onClickCommand(this.loginLinkView, viewModelClickListener, ViewDataBinding.safeUnbox(Boolean.FALSE));
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            LoginEditView.bindInputText(this.emailEditView, viewModelCodeGetValue);
        }
        // Runs only on a full rebind, attaching the listeners and setting label and hint text from
        // string resources. confirmEditView's hints are set under 0xc8 instead, because its input
        // type depends on loading.
        if ((dirtyFlags & 0x80L) != 0) {
            LoginEditView.bindInputTextListener(this.emailEditView, emailEditViewTextAttrChanged);
            LoginEditView.bindTextHints(this.emailEditView, this.emailEditView.getResources().getString(R.string.register_code_label), this.emailEditView.getResources().getString(R.string.register_code_hint), 2, 0);
            LoginEditView.bindInputTextListener(this.passwordEditView, passwordEditViewTextAttrChanged);
            LoginEditView.bindTextHints(this.passwordEditView, this.passwordEditView.getResources().getString(R.string.register_email_label), this.passwordEditView.getResources().getString(R.string.register_email_hint), 0, 0);
            LoginEditView.bindInputTextListener(this.confirmEditView, confirmEditViewTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, null, agreeCheckBoxCheckedAttrChanged);
        }
        // Mask 0xd0 is account, view model or full rebind, so a change to code or password alone
        // does not refill passwordEditView, even though account was re-read for the submit check.
        if ((dirtyFlags & 0xd0L) != 0) {
            LoginEditView.bindInputText(this.passwordEditView, viewModelAccountGetValue);
        }
        // These views depend only on password: confirmEditView's text plus the checkbox and
        // empty-marker visibility computed in the password step.
        if ((dirtyFlags & 0xc1L) != 0) {
            LoginEditView.bindInputText(this.confirmEditView, viewModelPasswordGetValue);
            this.agreeCheckBox.setVisibility(checkBoxVisibility);
            this.passwordEmptyImageView.setVisibility(passwordEmptyVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            LoginEditView.bindTextHints(this.confirmEditView, this.confirmEditView.getResources().getString(R.string.register_password_label), this.confirmEditView.getResources().getString(R.string.register_password_hint), passwordInputType, 20);
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, viewModelLoadingGetValue);
        }
        // codeButtonEnabled sets whether loginLinkView is enabled, and buttonText sets its text in
        // the next step.
        if ((dirtyFlags & 0xc2L) != 0) {
            this.loginLinkView.setEnabled(viewModelCodeButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.loginLinkView, viewModelButtonTextGetValue);
        }
    }
    /**
     * Every write to this field happens under synchronized(this); the constructor's invalidateAll
     * replaces the all-ones start value with 0x80.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.password
        0x2L: viewModel.codeButtonEnabled
        0x4L: viewModel.buttonText
        0x8L: viewModel.loading
        0x10L: viewModel.account
        0x20L: viewModel.code
        0x40L: viewModel
        0x80L: full rebind
        0x100L / 0x200L: loading false / true
        0x400L / 0x800L: account and code not empty false / true
        0x1000L / 0x2000L: password not empty false / true
        0x4000L / 0x8000L: password empty false / true
        0x10000L / 0x20000L: account not empty false / true
    */
}
