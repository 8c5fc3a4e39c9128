package com.calvafen.atlas.tv.app;

import com.torlavex.tv.data.AccountInfoBean;
import com.torlavex.tv.data.BaseEntity;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Account endpoints of the main screen: balances, logout and the push registration id.
 */
public interface IMainApi {
    @GET("account/getAccountInfo")
    Observable<AccountInfoBean> getAccountInfo(@Query("uid") String uid);

    /** Ends the session; the old token stops working. */
    @GET("user/logout")
    Observable<Object> logout();

    /** Answers the whole envelope. */
    @GET("jpush/reportRegisterId")
    Observable<BaseEntity<Object>> reportJPushRegisterId(@Query("registerid") String registerId);
}
