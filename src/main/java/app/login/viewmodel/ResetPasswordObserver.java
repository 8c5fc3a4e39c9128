/*
 * Completes a password reset in one of two ways, chosen by the view model's sourceType. With 0,
 * the token from the response is saved in UserSession, and fetchUserInfoFor loads the user for
 * this view model. Any other value refreshes the application's session data, opens LoginActivity
 * and calls logOut with LoginActivity. Errors are shown as a toast of the inherited errorMessage.
 */
package app.login.viewmodel;

import app.net.BaseEntityObserver;
import app.util.UserSession;

import com.torlavex.tv.data.ResetPasswordEntity;
import com.calvafen.atlas.common.base.AppManager;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.app.TitanApplication;
import com.calvafen.atlas.tv.login.activity.LoginActivity;
import com.calvafen.atlas.tv.login.viewmodel.ResetPasswordViewModel;

public class ResetPasswordObserver extends BaseEntityObserver<ResetPasswordEntity> {
    public final ResetPasswordViewModel viewModel;

    public ResetPasswordObserver(ResetPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ToastUtils.showToast("" + errorMessage);
    }

    @Override
    public void onSuccess(ResetPasswordEntity resetPasswordEntity) {
        // Only exactly 0 takes the token path; for example, sourceType 1 ignores the returned
        // token and goes to the login screen.
        if (viewModel.sourceType == 0) {
            UserSession.getInstance().saveToken(resetPasswordEntity.getToken());
            ResetPasswordViewModel.fetchUserInfoFor(viewModel);
        } else {
            TitanApplication.getInstance().refreshSessionData();
            viewModel.startActivity(LoginActivity.class);
            AppManager.getAppManager().logOut(LoginActivity.class);
        }
    }
}
