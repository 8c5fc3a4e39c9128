/*
 * Builds one shared Retrofit instance whose OkHttp client has 20-second connect, write and read
 * timeouts and a header-driven host switch. The lazy holder creates the single RetrofitClient on
 * the first getInstance() call, and that constructor fills the static retrofit field that create()
 * relies on. A request may carry a url_name header, which the interceptor strips and uses to swap
 * scheme, host and port. Path and query stay as the service declared them.
 */
package com.calvafen.atlas.tv.mob.platform;

import android.text.TextUtils;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit配置
 *
 */
public class RetrofitClient {
    //超时，默认设置20秒
    public static final int DEFAULT_TIMEOUT = 20;

    //动态切换BaseUrl
    public static final String BASE_URL_WE_CHAT = "https://api.weixin.qq.com";
    public static final String BASE_URL_GOOGLE = "https://accounts.google.com";
    public static final String BASE_URL_INS = "https://api.instagram.com";

    /**
     * Static but assigned only by the constructor, so it stays null until getInstance() has run at
     * least once.
     */
    public static Retrofit retrofit;

    public static RetrofitClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static class SingletonHolder {
        public static RetrofitClient INSTANCE = new RetrofitClient();
    }

    public <T> T create(Class<T> service) {
        if (service == null) {
            // A null service class is rejected here with a RuntimeException instead of being
            // passed on to Retrofit.
            throw new RuntimeException("Api service is null!");
        }
        return retrofit.create(service);
    }

    private RetrofitClient() {
        //OkhttpClient Builder
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        builder.addInterceptor(new BaseUrlInterceptor());

        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(BASE_URL_WE_CHAT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static class BaseUrlInterceptor implements Interceptor {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            // Only the first url_name value is used. Example: a request for path /x on the default
            // host with url_name: google goes to BASE_URL_GOOGLE's host, scheme and port, still
            // with path /x.
            List<String> headerValues = request.headers("url_name");
            if (headerValues != null && headerValues.size() > 0) {
                //匹配获得新的BaseUrl
                Request.Builder newBuilder = request.newBuilder();
                //移除标记
                newBuilder.removeHeader("url_name");

                //从request中获取Header值
                String urlName = headerValues.get(0);

                HttpUrl baseUrl = null;

                if (TextUtils.equals(urlName, "google")) {
                    baseUrl = HttpUrl.get(BASE_URL_GOOGLE);
                } else if (TextUtils.equals(urlName, "ins")) {
                    baseUrl = HttpUrl.get(BASE_URL_INS);
                } else if (TextUtils.equals(urlName, "we_chat")) {
                    baseUrl = HttpUrl.get(BASE_URL_WE_CHAT);
                }

                // An unrecognised name leaves baseUrl null, so the request goes out unchanged,
                // with the url_name header still on it.
                if (baseUrl != null) {
                    HttpUrl newUrl = request.url().newBuilder()
                            .scheme(baseUrl.scheme())
                            .host(baseUrl.host())
                            .port(baseUrl.port())
                            .build();
                    request = newBuilder.url(newUrl).build();
                    return chain.proceed(request);
                }
            }
            return chain.proceed(request);
        }
    }
}
