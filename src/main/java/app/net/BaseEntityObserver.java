package app.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.calvafen.atlas.common.base.BaseApplication;
import com.calvafen.atlas.tv.retrofit.ApiException;

import java.io.IOException;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * The observer of every backend call. A value goes to onResult, which hands it to onSuccess.
 * An error fills errorCode and errorMessage and goes to onErrorCode: the backend's errno and
 * errmsg for an {@link ApiException}, {@link #CODE_NETWORK} when the backend could not be
 * reached, the HTTP status for an HTTP error, {@link #CODE_UNKNOWN} otherwise.
 */
public class BaseEntityObserver<T> extends DisposableObserver<T> {
    /** The backend could not be reached or its answer could not be read. */
    public static final int CODE_NETWORK = -5;
    /** Any other failure, e.g. an exception in onResult. */
    public static final int CODE_UNKNOWN = -1;

    public String errorMessage;
    public int errorCode;
    /** When true, the default onErrorCode shows the error message as a toast. */
    public boolean showErrorToast;

    public BaseEntityObserver() {
        this(false);
    }

    public BaseEntityObserver(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
    }

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    public void onResult(T t) {
        onSuccess(t);
    }

    public void onSuccess(T t) {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            errorCode = ((ApiException) e).getErrorCode();
            errorMessage = e.getMessage();
        } else if (e instanceof HttpException) {
            errorCode = ((HttpException) e).code();
            errorMessage = e.getMessage();
        } else if (e instanceof IOException) {
            errorCode = CODE_NETWORK;
            errorMessage = e.getMessage();
        } else {
            errorCode = CODE_UNKNOWN;
            errorMessage = e == null ? null : e.getMessage();
        }
        onErrorCode(errorCode, errorMessage);
    }

    /**
     * Callers extend this with super. Not logged in (1001) gets no handling of its own here: each
     * screen decides, as the splash does by falling back to the login screen.
     */
    public void onErrorCode(int code, String message) {
        if (showErrorToast && !TextUtils.isEmpty(message)) {
            showToast(message);
        }
    }

    @Override
    public void onComplete() {
    }

    private static void showToast(final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Toast.makeText(BaseApplication.getContext(), message, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // no application to show it in
                }
            }
        });
    }
}
