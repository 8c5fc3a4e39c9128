/*
 * Delivers each value set through setValue to at most one observer callback. setValue raises
 * mPending, and the wrapper registered in observe clears it with compareAndSet before forwarding.
 * A consumed value is therefore not replayed when an observer re-subscribes or becomes active
 * again, and call() fires a null event.
 */
package com.calvafen.atlas.common.event;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * liveData 实现消息注册事件
 * Uses: 常见于多观察者模式的页面间通讯 但是只会有一个观察者接收到 变相的需要下个页面手动注册并及时销毁
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    public static final String TAG = "SingleLiveEvent";
    /**
     * Shared by every wrapper this instance creates, which is why only the first wrapper to run
     * forwards a given value.
     */
    public final AtomicBoolean mPending = new AtomicBoolean(false);

    @Override
    @MainThread
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }

        // 观察者的生命周期被传递给 observe()
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                // 每次设置值后只允许一个观察者接收到
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    @MainThread
    public void setValue(@Nullable T t) {
        mPending.set(true);
        super.setValue(t);
    }

    /**
     * 用来方便调用
     */
    @MainThread
    public void call() {
        setValue(null);
    }
}
