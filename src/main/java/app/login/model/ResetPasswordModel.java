/*
 * Supplies two LoginService calls. One resets the password by sending the account, the received
 * code and an MD5 hash of the new password. The other is a fastLogin call that takes no arguments.
 */
package app.login.model;

import app.net.ApiClient;
import app.net.ApiUrls;

import com.torlavex.tv.data.ResetPasswordEntity;
import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.base.BaseModel;
import com.calvafen.atlas.common.utils.MD5;
import com.calvafen.atlas.tv.login.model.LoginService;

import io.reactivex.Observable;

public class ResetPasswordModel extends BaseModel {
    public LoginService loginService = ApiClient.createService(LoginService.class, ApiUrls.getApiUrl(), true);

    public Observable<ResetPasswordEntity> resetPassword(String account, String code, String password) {
        return loginService.resetPassword(account, code, MD5.stringToMD5(password));
    }

    public Observable<UserInfoBeen> quickLogin() {
        return loginService.fastLogin();
    }
}
