/*
 * Wraps the LoginService sign-in calls, one with an account and password and one with a token from
 * a third-party source, and returns the service's Observable for the caller to subscribe to.
 */
package app.login.model;

import app.net.ApiClient;
import app.net.ApiUrls;

import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.base.BaseModel;
import com.calvafen.atlas.common.utils.MD5;
import com.calvafen.atlas.tv.login.model.LoginService;

import io.reactivex.Observable;

public class LoginModel extends BaseModel {
    public LoginService loginService = ApiClient.createService(LoginService.class, ApiUrls.getApiUrl(), true);

    public Observable<UserInfoBeen> loginByThirdParty(String rid, String unionId,
                                                                String source, String accessToken) {
        return loginService.getSanFangLogin(rid, unionId, source, accessToken);
    }

    public Observable<UserInfoBeen> loginWithAccount(String account, String password) {
        // Only the MD5 hash from MD5.stringToMD5 is passed to the service, never the plain
        // password.
        return loginService.loginByAccount(account, MD5.stringToMD5(password));
    }
}
