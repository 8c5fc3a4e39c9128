package com.calvafen.atlas.tv.mob.platform;

import com.calvafen.atlas.tv.mob.entity.WeChatInfo;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * 第三方平台的开放接口；Header "url_name" 由 {@link RetrofitClient.BaseUrlInterceptor} 换成对应平台的 BaseUrl
 */
public interface IPlatformService {

    /**
     * 微信：用授权 code 换取 access_token、openid、unionid
     */
    @Headers("url_name: we_chat")
    @GET("sns/oauth2/access_token")
    Observable<WeChatInfo> getWeChatAccessToken(@Query("appid") String appId,
                                                @Query("secret") String secret,
                                                @Query("code") String code,
                                                @Query("grant_type") String grantType);
}
