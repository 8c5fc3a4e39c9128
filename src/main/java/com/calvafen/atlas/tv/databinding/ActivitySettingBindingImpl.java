/*
 * Binds the settings layout to SettingViewModel by giving seven views one click command each from
 * the view model. The command-bound views sit in tagged slots 0 to 7, and the other rows are found
 * by id through viewIdMap. setViewModel sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings clears both bits under the lock and, when either was set, reads all seven
 * command fields again and rebinds every click, with no observation in between.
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

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // The ids map to slots 8 to 15. Slots 0 to 7 are not listed, so they are filled from
        // binding tags.
        viewIdMap.put(R.id.setting_title, 8);
        viewIdMap.put(R.id.setting_security, 9);
        viewIdMap.put(R.id.setting_new_message, 10);
        viewIdMap.put(R.id.setting_clear, 11);
        viewIdMap.put(R.id.setting_clear_text, 12);
        viewIdMap.put(R.id.setting_about, 13);
        viewIdMap.put(R.id.setting_updata, 14);
        viewIdMap.put(R.id.setting_help, 15);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout accountLayout;
    @NonNull
    public final android.widget.RelativeLayout languageLayout;
    @NonNull
    public final android.widget.RelativeLayout aboutLayout;
    @NonNull
    public final android.widget.RelativeLayout privacyLayout;
    @NonNull
    public final android.widget.RelativeLayout feedbackLayout;
    @NonNull
    public final android.widget.RelativeLayout updateLayout;
    @NonNull
    public final android.widget.RelativeLayout logoutLayout;

    public long dirtyFlags = -1L;
    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 entries: tagged slots 0 to 7 plus id slots 8 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIdMap));
    }
    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed. The arguments are positional; for
        // example, bindings[7] becomes cacheText, and bindings[8], the R.id.setting_title view,
        // becomes titleView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (com.calvafen.atlas.tv.widget.TitleView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            );
        // Slot 0 is the root, so accountLayout is the root view. It gets no command and only has
        // its tag cleared.
        this.accountLayout = (android.widget.RelativeLayout) bindings[0];
        this.accountLayout.setTag(null);
        this.languageLayout = (android.widget.RelativeLayout) bindings[1];
        this.languageLayout.setTag(null);
        this.aboutLayout = (android.widget.RelativeLayout) bindings[2];
        this.aboutLayout.setTag(null);
        this.privacyLayout = (android.widget.RelativeLayout) bindings[3];
        this.privacyLayout.setTag(null);
        this.feedbackLayout = (android.widget.RelativeLayout) bindings[4];
        this.feedbackLayout.setTag(null);
        this.updateLayout = (android.widget.RelativeLayout) bindings[5];
        this.updateLayout.setTag(null);
        this.logoutLayout = (android.widget.RelativeLayout) bindings[6];
        this.logoutLayout.setTag(null);
        this.cacheText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any partial flags. 0x2 alone is enough because executeBindings tests
                // the mask 0x3.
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
        // Only id 52 is taken. Other ids return false without touching the binding.
        if (52 == variableId) {
            setViewModel((com.calvafen.atlas.tv.personal.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calvafen.atlas.tv.personal.SettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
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
            // Copy and zero under the lock, so a setViewModel in the middle of a pass triggers a
            // new pass instead of being lost.
            this.dirtyFlags = 0;
        }
        ImageSource viewModelSecurityCommand = null;
        ImageSource viewModelMessageSetCommand = null;
        ImageSource viewModelAboutCommand = null;
        ImageSource viewModelClearCacheCommand = null;
        ImageSource viewModelForgetCommand = null;
        ImageSource viewModelTipCommand = null;
        ImageSource viewModelHelpCommand = null;
        com.calvafen.atlas.tv.personal.SettingViewModel viewModel = this.viewModel;

        // Example: setViewModel gives 0x1, and 0x1 & 0x3 is nonzero, so all seven fields are read
        // again at once. There are no per-command bits, so a single changed command still rebinds
        // every row.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves all seven commands null, and they are still passed to
                // ImageBindingAdapter.onClickCommand.
                if (viewModel != null) {
                    // read viewModel.securityCommand
                    viewModelSecurityCommand = viewModel.securityCommand;
                    // read viewModel.messageSetCommand
                    viewModelMessageSetCommand = viewModel.messageSetCommand;
                    // read viewModel.aboutCommand
                    viewModelAboutCommand = viewModel.aboutCommand;
                    // read viewModel.clearCacheCommand
                    viewModelClearCacheCommand = viewModel.clearCacheCommand;
                    // read viewModel.logoutCommand
                    viewModelForgetCommand = viewModel.logoutCommand;
                    // read viewModel.tipCommand
                    viewModelTipCommand = viewModel.tipCommand;
                    // read viewModel.helpCommand
                    viewModelHelpCommand = viewModel.helpCommand;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Each call pairs one view with one command read above. For example, cacheText gets
            // the value read from logoutCommand through the local viewModelForgetCommand, and
            // updateLayout gets helpCommand. Changing a row's action means changing its pair here.
            ImageBindingAdapter.onClickCommand(this.aboutLayout, viewModelMessageSetCommand, false);
            ImageBindingAdapter.onClickCommand(this.cacheText, viewModelForgetCommand, false);
            ImageBindingAdapter.onClickCommand(this.feedbackLayout, viewModelAboutCommand, false);
            ImageBindingAdapter.onClickCommand(this.languageLayout, viewModelSecurityCommand, false);
            ImageBindingAdapter.onClickCommand(this.logoutLayout, viewModelTipCommand, false);
            ImageBindingAdapter.onClickCommand(this.privacyLayout, viewModelClearCacheCommand, false);
            ImageBindingAdapter.onClickCommand(this.updateLayout, viewModelHelpCommand, false);
        }
    }
}
