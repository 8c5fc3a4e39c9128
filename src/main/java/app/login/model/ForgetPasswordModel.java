/*
 * Requests a password-reset verification code and picks the SMS or the email endpoint by whether
 * StringUtils.isPhoneNumber accepts the account; both send the purpose "forgot".
 */
package app.login.model;

import app.net.ApiClient;
import app.net.ApiUrls;

import com.calvafen.atlas.common.base.BaseModel;
import com.calvafen.atlas.common.utils.StringUtils;
import com.calvafen.atlas.tv.login.model.LoginService;

import io.reactivex.Observable;

public class ForgetPasswordModel extends BaseModel {
    public LoginService loginService = ApiClient.createService(LoginService.class, ApiUrls.getApiUrl(), true);

    public Observable<Object> sendForgetCode(String account) {
        if (StringUtils.isPhoneNumber(account)) {
            return loginService.getCode(account, "forgot");
        } else {
            return loginService.getEmailCode(account, "forgot");
        }
    }
}
