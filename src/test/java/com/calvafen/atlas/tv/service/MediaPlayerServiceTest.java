/*
 * Checks that MediaPlayerService.startPlayer sends an explicit start for MediaPlayerService, and
 * that a service built from that intent and run through create and startCommand returns null from
 * onBind.
 */
package com.calvafen.atlas.tv.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The media player service: started by name through startPlayer; it does not bind. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerServiceTest {
    @Test
    public void startPlayerStartsTheDeclaredServiceWhichDoesNotBind() {
        Application app = RuntimeEnvironment.getApplication();
        MediaPlayerService.startPlayer(app);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MediaPlayerService.class.getName(), started.getComponent().getClassName());
        // startCommand(0, 1) passes flags 0 and start id 1 to onStartCommand.
        MediaPlayerService service = Robolectric.buildService(MediaPlayerService.class, started).create().startCommand(0, 1).get();
        assertNull(service.onBind(started));
    }
}
