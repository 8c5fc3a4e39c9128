package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calvafen.atlas.common.base.BaseApplication;
import com.calvafen.atlas.tv.login.model.LoginService;
import com.torlavex.tv.data.UserInfoBeen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.util.UserSession;
import backend.Backend;

/**
 * The network layer's rules the jobs rest on, against the replacement backend: a backend errno
 * reaches the observer as its code and message, the session token travels with each request, an
 * unreachable backend is code -5.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ApiClientTest {
    private Backend backend;
    private LoginService service;

    /** Records what reaches the observer. */
    static class Recorder extends BaseEntityObserver<UserInfoBeen> {
        UserInfoBeen value;
        int code;
        String message;

        @Override
        public void onSuccess(UserInfoBeen userInfoBeen) {
            value = userInfoBeen;
        }

        @Override
        public void onErrorCode(int code, String message) {
            super.onErrorCode(code, message);
            this.code = code;
            this.message = message;
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        System.setProperty(ApiUrls.PROPERTY, backend.baseUrl());
        UserSession.init(RuntimeEnvironment.getApplication());
        UserSession.getInstance().clearSession();
        service = ApiClient.createService(LoginService.class, ApiUrls.getApiUrl(), true);
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty(ApiUrls.PROPERTY);
    }

    @Test
    public void urlsComeFromTheSetting() {
        assertEquals(backend.baseUrl(), ApiUrls.getApiUrl());
        assertEquals(backend.baseUrl() + "h5/", ApiUrls.getH5Url());
        assertEquals(backend.baseUrl() + "log/", ApiUrls.getLogUrl());
    }

    @Test
    public void errnoReachesTheObserverAsCodeAndMessage() {
        Recorder observer = new Recorder();
        service.loginByAccount(Backend.QA_MOBILE, Backend.md5("not the password")).blockingSubscribe(observer);

        assertNull(observer.value);
        assertEquals(1003, observer.errorCode);
        assertEquals("wrong password", observer.errorMessage);
        assertEquals(1003, observer.code);
        assertEquals("wrong password", observer.message);
    }

    @Test
    public void theTokenTravelsWithEachRequest() {
        Recorder withoutToken = new Recorder();
        service.fastLogin().blockingSubscribe(withoutToken);
        assertEquals(1001, withoutToken.errorCode);

        Recorder login = new Recorder();
        service.loginByAccount(Backend.QA_MOBILE, Backend.md5(Backend.QA_PASSWORD)).blockingSubscribe(login);
        assertEquals(Backend.QA_UID, login.value.getUid());
        UserSession.getInstance().saveUser(login.value);

        // fastLogin names no user: only the token tells the backend who asks
        Recorder fast = new Recorder();
        service.fastLogin().blockingSubscribe(fast);
        assertEquals(0, fast.errorCode);
        assertEquals(Backend.QA_UID, fast.value.getUid());
    }

    @Test
    public void anUnreachableBackendIsCodeMinusFive() {
        backend.stop();
        Recorder observer = new Recorder();
        service.fastLogin().blockingSubscribe(observer);
        assertEquals(BaseEntityObserver.CODE_NETWORK, observer.errorCode);
    }
}
