package com.calvafen.atlas.common.base;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.calvafen.atlas.common.bus.CallMessageEvent;
import com.calvafen.atlas.common.event.SingleLiveEvent;
import com.trello.rxlifecycle3.LifecycleProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of every page's view model. It observes the lifecycle of the screen that holds it, keeps
 * the subscriptions it starts until it is cleared, receives {@link CallMessageEvent}s once the
 * screen registers it on EventBus, and asks the screen to start an activity, finish or go back
 * through {@link #getUC()}, which BaseActivity and BaseFragment observe.
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements LifecycleObserver {
    protected M model;
    private CompositeDisposable compositeDisposable;
    private WeakReference<LifecycleProvider> lifecycleProvider;
    private UIChangeLiveData uc;

    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    /**
     * @param registerNow registers this view model on EventBus at once, before a screen does
     */
    public BaseViewModel(@NonNull Application application, M model, boolean registerNow) {
        this(application, model);
        if (registerNow) {
            registerBus();
        }
    }

    public void injectLifecycleProvider(LifecycleProvider lifecycle) {
        this.lifecycleProvider = new WeakReference<>(lifecycle);
    }

    public LifecycleProvider getLifecycleProvider() {
        return lifecycleProvider == null ? null : lifecycleProvider.get();
    }

    /**
     * Keeps the subscription until the view model is cleared.
     */
    protected void addSubscribe(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    public UIChangeLiveData getUC() {
        if (uc == null) {
            uc = new UIChangeLiveData();
        }
        return uc;
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null, null);
    }

    /**
     * Asks the screen to start an activity. With {@code clz} null the intent is started as given;
     * otherwise it (or a new one) is pointed at {@code clz}. The bundle's extras join the intent.
     */
    public void startActivity(@Nullable Class<?> clz, @Nullable Intent intent, @Nullable Bundle bundle) {
        Intent target = intent == null ? new Intent() : intent;
        if (bundle != null) {
            target.putExtras(bundle);
        }
        send(getUC().startActivityEvent, new StartRequest(clz, target));
    }

    public void finish() {
        send(getUC().finishEvent, null);
    }

    public void onBackPressed() {
        send(getUC().onBackPressedEvent, null);
    }

    private static <T> void send(MutableLiveData<T> event, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.setValue(value);
        } else {
            event.postValue(value);
        }
    }

    public void registerBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void removeBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Receives every posted CallMessageEvent while registered; pages override it for their codes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CallMessageEvent event) {
    }

    /**
     * A result of an activity the screen started, handed on by BaseActivity; pages that run a
     * third-party flow (sign-in, share) override it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * The page's name for statistics; null unless a page names itself.
     */
    public String getPageName() {
        return null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        removeBus();
    }

    /**
     * A start request handed to the screen.
     */
    public static final class StartRequest {
        public final Class<?> clz;
        public final Intent intent;

        StartRequest(Class<?> clz, Intent intent) {
            this.clz = clz;
            this.intent = intent;
        }
    }

    /**
     * The requests a view model makes of its screen, each delivered once.
     */
    public static final class UIChangeLiveData {
        public final SingleLiveEvent<StartRequest> startActivityEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> onBackPressedEvent = new SingleLiveEvent<>();
    }
}
