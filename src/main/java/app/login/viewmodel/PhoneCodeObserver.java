/*
 * Handles the SMS registration code request. On success it starts the view model's countdown. On
 * failure it runs the base error handling, then shows the inherited errorMessage as a toast.
 */
package app.login.viewmodel;

import app.net.BaseEntityObserver;

import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.login.viewmodel.PhoneNumRegisteredViewModel;

public class PhoneCodeObserver extends BaseEntityObserver<Object> {
    public final PhoneNumRegisteredViewModel viewModel;

    public PhoneCodeObserver(PhoneNumRegisteredViewModel viewModel) {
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
