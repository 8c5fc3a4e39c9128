/*
 * Handles the email code request. On success it starts the view model's countdown. On failure it
 * lets the base observer handle the error first, then shows the inherited errorMessage as a toast.
 */
package app.login.viewmodel;

import app.net.BaseEntityObserver;

import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.login.viewmodel.EmailRegisteredViewModel;

public class EmailCodeObserver extends BaseEntityObserver<Object> {
    public final EmailRegisteredViewModel viewModel;

    public EmailCodeObserver(EmailRegisteredViewModel viewModel) {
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
