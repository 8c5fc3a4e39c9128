/*
 * Supports sign-up by phone or by email in two steps. First a code is requested for the address
 * with the purpose "reg". Then the address, that code and the password, hashed with MD5, are
 * submitted. Each method returns the LoginService Observable unchanged.
 */
package app.login.model;

import app.net.ApiClient;
import app.net.ApiUrls;

import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.base.BaseModel;
import com.calvafen.atlas.common.utils.MD5;
import com.calvafen.atlas.tv.login.model.LoginService;

import io.reactivex.Observable;

public class RegisterModel extends BaseModel {
    public LoginService loginService = ApiClient.createService(LoginService.class, ApiUrls.getApiUrl(), true);


    public Observable<Object> sendPhoneRegisterCode(String phone) {
        return loginService.getCode(phone, "reg");
    }

    public Observable<UserInfoBeen> registerByPhone(String phone, String code, String pwd) {
        return loginService.registerByPhone(phone, code, MD5.stringToMD5(pwd));
    }

    public Observable<UserInfoBeen> registerByEmail(String email, String code, String pwd) {
        return loginService.registerByEmail(email, code, MD5.stringToMD5(pwd));
    }

    /**
     * Email counterpart of sendPhoneRegisterCode; it uses the same "reg" purpose, and
     * registerByEmail is the matching submit step.
     */
    public Observable<Object> sendEmailRegisterCode(String email) {
        return loginService.getEmailCode(email, "reg");
    }
}
