/*
 * Robolectric tests of push delivery into the IM layer. callMessage builds an IM call message, and
 * push wraps it as a push custom message and broadcasts it to JPushCoreReceiver. The tests then
 * read MessageCenter's pending queue and the CallMessageEvents that onEvent collects from the
 * default EventBus. Other tests check that the push registration id is kept in shared preferences,
 * that a queued message comes back from restoreQueue on a new MessageCenter, and that a message
 * with a past deadline is dropped.
 */
package com.zalnelor.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.calvafen.atlas.common.bus.CallMessageEvent;
import com.calvafen.atlas.tv.AppRun;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.im.client.MessageCenter;
import cn.jpush.android.api.JPushInterface;

/** The push client: its registration id, and call messages it hands to MessageCenter. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final List<CallMessageEvent> events = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        AppRun.start();
        app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(CallMessageEvent event) {
        events.add(event);
    }

    @Test
    public void registrationIdIsStoredForTheReport() {
        // A condition that is never true makes waitFor simply wait 100 ms before the preferences
        // are read.
        AppRun.waitFor(() -> false, 100);
        String stored = app.getSharedPreferences("nameJPush", Context.MODE_PRIVATE).getString("keyRegisterId", null);
        assertNotNull(stored);
        assertEquals(JPushInterface.getRegistrationID(app), stored);
    }

    @Test
    public void callMessageWithoutDeadlineIsDispatched() {
        // A deadline of 0 must still be dispatched. The same message with a deadline 60 s in the
        // past, in expiredCallMessageIsDropped, is dropped instead.
        push(callMessage(415, 0));
        assertEquals(1, MessageCenter.instance.pendingQueue.size());
        assertTrue(AppRun.waitFor(() -> !events.isEmpty(), 1000));
        assertEquals(489, events.get(0).getCode());
    }

    @Test
    public void queuedCallMessageIsRestoredAfterARestart() {
        push(callMessage(415, 0));
        MessageCenter.instance = new MessageCenter();
        MessageCenter.initialize(app).restoreQueue();
        assertEquals(1, MessageCenter.instance.pendingQueue.size());
    }

    @Test
    public void expiredCallMessageIsDropped() {
        // Deadlines are epoch seconds like time, so now/1000 - 60 is one minute ago.
        push(callMessage(415, System.currentTimeMillis() / 1000 - 60));
        AppRun.waitFor(() -> false, 100);
        assertTrue(MessageCenter.instance.pendingQueue.isEmpty());
        assertFalse(events.stream().anyMatch(e -> e.getCode() == 489));
    }

    /**
     * time and deadline are in seconds, and traceid adds System.nanoTime so that messages built
     * within one run get different trace ids.
     */
    private static String callMessage(int type, long deadlineSeconds) {
        Map<String, Object> extra = new HashMap<>();
        extra.put("userid", "10001");
        extra.put("nickname", "caller");
        extra.put("linkid", 7);
        extra.put("deadline", deadlineSeconds);
        Map<String, Object> message = new HashMap<>();
        message.put("type", type);
        message.put("userid", "666666");
        message.put("time", System.currentTimeMillis() / 1000);
        message.put("text", "");
        message.put("traceid", "push-" + System.nanoTime());
        message.put("extra", extra);
        return new Gson().toJson(message);
    }

    /** As the push client delivers a custom message: extra = {"extends": "{\"content\": <IM JSON>}"}. */
    private void push(String imJson) {
        // Both levels are JSON strings rather than nested objects, so the IM JSON reaches the
        // receiver as a string inside a string.
        Map<String, String> inner = new HashMap<>();
        inner.put("content", imJson);
        Map<String, String> outer = new HashMap<>();
        outer.put("extends", new Gson().toJson(inner));
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setClass(app, JPushCoreReceiver.class)
                .putExtra(JPushInterface.EXTRA_EXTRA, new Gson().toJson(outer));
        app.sendBroadcast(intent);
        AppRun.waitFor(() -> true, 0);
    }
}
