/*
 * Finishes phone sign-up the same way as the email path. It finishes LoginActivity, then hands the
 * returned user and the entered account to completeLogin. A failure is shown as a toast of the
 * inherited errorMessage.
 */
package app.login.viewmodel;

import app.net.BaseEntityObserver;

import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.base.AppManager;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.login.activity.LoginActivity;
import com.calvafen.atlas.tv.login.viewmodel.PhoneNumRegisteredViewModel;

public class PhoneRegisterObserver extends BaseEntityObserver<UserInfoBeen> {
    public final PhoneNumRegisteredViewModel viewModel;

    public PhoneRegisterObserver(PhoneNumRegisteredViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ToastUtils.showToast("" + errorMessage);
    }

    @Override
    public void onSuccess(UserInfoBeen userInfoBeen) {
        AppManager.getAppManager().getActivity(LoginActivity.class).finish();
        // The "phone" tag tells completeLogin which sign-up path produced the user, just as
        // "email" does in EmailRegisterObserver.
        viewModel.completeLogin(userInfoBeen, viewModel.account.getValue(), "phone");
    }
}
