/*
 * Creates Retrofit service proxies whose calls subscribe on RxJava's io scheduler, caching one
 * Retrofit per base URL and common-parameters flag. When the flag is set, an OkHttp interceptor
 * adds the session token, uid and platform to each request's query, and adds the token as a
 * header. EnvelopeConverterFactory decodes BaseEntity types with plain Gson and gives all other
 * types to EnvelopeConverter. EnvelopeConverter records the server clock offset, turns a non-zero
 * errno into ApiException and decodes data into the declared type. It returns an empty value of
 * that type when data is missing. Request bodies are encoded by the Gson converter.
 */
package app.net;

import android.text.TextUtils;

import com.calvafen.atlas.tv.retrofit.ApiException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.torlavex.tv.data.BaseEntity;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import app.util.AppConfigCache;
import app.util.UserSession;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the app's backend. Every answer comes in the envelope
 * {errno, errmsg, consume, time, data}: a service method declares the type of data and gets it
 * unwrapped, or an {@link ApiException} with errno and errmsg when errno is not 0. A method that
 * declares BaseEntity gets the whole envelope. Calls run on the io scheduler.
 */
public class ApiClient {
    public static final int TIMEOUT_SECONDS = 20;

    private static final Gson GSON = new Gson();
    private static final Map<String, Retrofit> RETROFITS = new ConcurrentHashMap<>();

    /**
     * @param baseUrl          host root or folder, ending in "/"
     * @param withCommonParams adds the session token and the common parameters to each request
     */
    public static <T> T createService(Class<T> serviceClass, String baseUrl, boolean withCommonParams) {
        // The cache key joins both arguments, as in "base/|true", so services on the same host
        // with and without common parameters get separate clients.
        String key = baseUrl + "|" + withCommonParams;
        Retrofit retrofit = RETROFITS.get(key);
        if (retrofit == null) {
            retrofit = buildRetrofit(baseUrl, withCommonParams);
            RETROFITS.put(key, retrofit);
        }
        return retrofit.create(serviceClass);
    }

    private static Retrofit buildRetrofit(String baseUrl, boolean withCommonParams) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        if (withCommonParams) {
            builder.addInterceptor(new CommonParamsInterceptor());
        }
        // Order matters: the envelope factory is asked first and returns a converter for every
        // response type, so the Gson factory after it only serves request bodies.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(new EnvelopeConverterFactory(GSON))
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    /**
     * The parameters every request carries: token (when signed in), uid ("0" when not) and
     * platform. Values the request already has are kept. The token also goes as a header.
     */
    public static Map<String, String> commonParams() {
        // Insertion order puts token, uid and platform on the URL in that order.
        Map<String, String> params = new LinkedHashMap<>();
        UserSession session = UserSession.getInstance();
        if (session != null) {
            String token = session.getToken();
            if (!TextUtils.isEmpty(token)) {
                params.put("token", token);
            }
            params.put("uid", session.getUid2());
        }
        params.put("platform", "android");
        return params;
    }

    static final class CommonParamsInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = request.url();
            HttpUrl.Builder urlBuilder = url.newBuilder();
            Map<String, String> params = commonParams();
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Only keys missing from the URL are added, so a uid or token the caller set wins.
                if (url.queryParameter(param.getKey()) == null) {
                    urlBuilder.addQueryParameter(param.getKey(), param.getValue());
                }
            }
            Request.Builder requestBuilder = request.newBuilder().url(urlBuilder.build());
            String token = params.get("token");
            if (token != null) {
                // The header always carries the session token, even when the URL keeps a token of
                // its own; header() replaces any token header already on the request.
                requestBuilder.header("token", token);
            }
            return chain.proceed(requestBuilder.build());
        }
    }

    static final class EnvelopeConverterFactory extends Converter.Factory {
        private final Gson gson;

        EnvelopeConverterFactory(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // BaseEntity callers get the whole envelope with no errno check and must inspect it
            // themselves.
            if (getRawType(type) == BaseEntity.class) {
                return (Converter<ResponseBody, Object>) body -> {
                    try {
                        return gson.fromJson(body.charStream(), type);
                    } finally {
                        body.close();
                    }
                };
            }
            return new EnvelopeConverter(gson, type);
        }
    }

    static final class EnvelopeConverter implements Converter<ResponseBody, Object> {
        private final Gson gson;
        private final Type type;

        EnvelopeConverter(Gson gson, Type type) {
            this.gson = gson;
            this.type = type;
        }

        @Override
        public Object convert(ResponseBody body) throws IOException {
            JsonObject root;
            try {
                // Malformed JSON, or a top-level value that is not an object, becomes an
                // IOException, which fails the call like a network error.
                root = JsonParser.parseReader(body.charStream()).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new IOException("not an envelope", e);
            } finally {
                // The whole tree is parsed before this point, so closing the body here loses
                // nothing.
                body.close();
            }
            int errno = intOf(root.get("errno"));
            JsonElement errmsg = root.get("errmsg");
            JsonElement time = root.get("time");
            // This runs before the errno check, so error answers also update the offset. The
            // offset is local millis minus server seconds*1000; with local 1,000,500 ms and server
            // time 995 s it is 5,500 ms. A zero or negative time leaves it unchanged.
            if (time != null && time.isJsonPrimitive()) {
                long serverSeconds = time.getAsLong();
                if (serverSeconds > 0) {
                    AppConfigCache.getInstance().serverTimeOffset = System.currentTimeMillis() - serverSeconds * 1000L;
                }
            }
            if (errno != 0) {
                // A missing or null errmsg becomes an empty message.
                throw new ApiException(errno, errmsg == null || errmsg.isJsonNull() ? "" : errmsg.getAsString());
            }
            JsonElement data = root.get("data");
            if (data == null || data.isJsonNull()) {
                // RxJava cannot emit null
                return empty();
            }
            return gson.fromJson(data, type);
        }

        /**
         * Chooses the value for a missing data field by raw type. Any Collection gets an empty
         * ArrayList, Object or any Map gets an empty LinkedHashMap, and String gets "". Any other
         * class is built by Gson from "{}", so all its fields keep their defaults.
         */
        private Object empty() {
            Class<?> raw = TypeToken.get(type).getRawType();
            if (Collection.class.isAssignableFrom(raw)) {
                return new ArrayList<>();
            }
            if (raw == Object.class || Map.class.isAssignableFrom(raw)) {
                return new LinkedHashMap<>();
            }
            if (raw == String.class) {
                return "";
            }
            return gson.fromJson("{}", type);
        }

        /**
         * A missing or null errno counts as success (0). A numeric string such as "5" reads as 5.
         * A value Gson cannot read as an int, such as "ok", counts as -1, so the call fails.
         */
        private static int intOf(JsonElement element) {
            if (element == null || element.isJsonNull()) {
                return 0;
            }
            try {
                return element.getAsInt();
            } catch (RuntimeException e) {
                return -1;
            }
        }
    }
}
