package com.calvafen.atlas.tv.mob.platform;

import android.text.TextUtils;

import b.h.a.a.a.RxJava2CallAdapterFactory;

import f.HttpUrl;
import f.Interceptor;
import f.OkHttpClient;
import f.Request;
import f.Response;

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

    public static Retrofit retrofit;

    public static RetrofitClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static class SingletonHolder {
        public static RetrofitClient INSTANCE = new RetrofitClient();
    }

    public <T> T create(Class<T> service) {
        if (service == null) {
            throw new RuntimeException("Api service is null!");
        }
        return retrofit.create(service);
    }

    private RetrofitClient() {
        //OkhttpClient Builder
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.a(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.c(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.b(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        builder.a(new BaseUrlInterceptor());

        retrofit = new Retrofit.Builder()
                .client(builder.a())
                .baseUrl(BASE_URL_WE_CHAT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.a())
                .build();
    }

    public static class BaseUrlInterceptor implements Interceptor {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            List<String> headerValues = request.b("url_name");
            if (headerValues != null && headerValues.size() > 0) {
                //匹配获得新的BaseUrl
                Request.Builder newBuilder = request.f();
                //移除标记
                newBuilder.a("url_name");

                //从request中获取Header值
                String urlName = headerValues.get(0);

                HttpUrl baseUrl = null;

                if (TextUtils.equals(urlName, "google")) {
                    baseUrl = HttpUrl.e(BASE_URL_GOOGLE);
                } else if (TextUtils.equals(urlName, "ins")) {
                    baseUrl = HttpUrl.e(BASE_URL_INS);
                } else if (TextUtils.equals(urlName, "we_chat")) {
                    baseUrl = HttpUrl.e(BASE_URL_WE_CHAT);
                }

                if (baseUrl != null) {
                    HttpUrl newUrl = request.g().i()
                            .g(baseUrl.o())
                            .b(baseUrl.g())
                            .a(baseUrl.k())
                            .a();
                    request = newBuilder.a(newUrl).a();
                    return chain.proceed(request);
                }
            }
            return chain.proceed(request);
        }
    }
}
