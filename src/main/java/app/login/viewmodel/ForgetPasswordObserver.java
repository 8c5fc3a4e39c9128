/*
 * Handles the forgotten-password code request. On success it starts the view model's countdown. On
 * failure it runs the base error handling first, then shows the inherited errorMessage as a toast.
 */
package app.login.viewmodel;

import app.net.BaseEntityObserver;

import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.login.viewmodel.ForgetPasswordViewModel;

public class ForgetPasswordObserver extends BaseEntityObserver<Object> {
    public final ForgetPasswordViewModel viewModel;

    public ForgetPasswordObserver(ForgetPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object o) {
        viewModel.startCountdown();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ToastUtils.showToast(errorMessage);
    }

}
