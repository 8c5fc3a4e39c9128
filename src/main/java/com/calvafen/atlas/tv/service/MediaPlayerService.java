/*
 * Started-only service: onBind returns null so it cannot be bound, and startPlayer launches it
 * through startService with the explicit intent built by createIntent.
 */
package com.calvafen.atlas.tv.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

/**
 * 媒体播放服务
 */
public class MediaPlayerService extends Service {

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 启动播放
     *
     * @param context 上下文
     */
    public static void startPlayer(Context context) {
        context.startService(createIntent(context));
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, MediaPlayerService.class);
    }
}
