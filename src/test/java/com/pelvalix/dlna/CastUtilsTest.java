/*
 * Drives CastUtils against an in-memory renderer. Before each test it initialises CastUtils with a
 * callback that records connect and disconnect, adds a renderer and writes a five-byte clip whose
 * name contains a space. The tests then connect and check play, pause, stop, volume and seek
 * against the renderer's own state.
 */
package com.pelvalix.dlna;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.pelvalix.casthd.CastTestBase;
import com.pelvalix.casthd.ControlResult;
import com.pelvalix.dlna.bean.CastDeviceInfo;
import com.pelvalix.dlna.listener.CastDLNADeviceConnectListener;
import com.pelvalix.dlna.listener.CastDLNAStateCallback;

import org.junit.Before;
import org.junit.Test;
import org.jupnp.support.model.PositionInfo;
import org.jupnp.support.model.TransportState;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import standin.RendererStandIn;

public class CastUtilsTest extends CastTestBase {
    /**
     * Index 0 is set by onConnected and index 1 by onDisconnected. It is an array so the anonymous
     * callback can write to it.
     */
    private final boolean[] connected = new boolean[2];
    private RendererStandIn renderer;
    private File clip;

    @Before
    public void connectRenderer() throws Exception {
        CastUtils.init(RuntimeEnvironment.getApplication(), new CastDLNAStateCallback() {
            @Override
            public void onConnected() {
                connected[0] = true;
            }

            @Override
            public void onDisconnected() {
                connected[1] = true;
            }
        });
        renderer = addRenderer("Living Room TV");
        clip = new File(Environment.getExternalStorageDirectory(), "Movies/clip one.mp4");
        clip.getParentFile().mkdirs();
        Files.write(clip.toPath(), new byte[]{1, 2, 3, 4, 5});
    }

    private void connect() {
        // The listener fails the test on a connect error or on any reported state other than
        // STATE_CONNECTED.
        CastUtils.connectDevice(new CastDeviceInfo(renderer.device, "Living Room TV"), new CastDLNADeviceConnectListener() {
            @Override
            public void onConnectStateChanged(CastDeviceInfo deviceInfo, int newState) {
                assertEquals(STATE_CONNECTED, newState);
            }

            @Override
            public void onConnectError(CastDeviceInfo deviceInfo, int state, int errorCode) {
                throw new AssertionError("connect failed " + errorCode);
            }
        });
    }

    @Test
    public void playServesTheFileAndPauseAndStopFollow() throws Exception {
        // onConnected has already fired from the setup alone, before connect is called.
        assertTrue(connected[0]);
        assertFalse("UPnP must stay off the network", upnp().getRouter().isEnabled());
        connect();
        assertTrue(play(0).success);
        assertEquals(TransportState.PLAYING, renderer.getState());
        assertTrue(renderer.getMetadata().contains("object.item.videoItem"));
        URL url = new URL(renderer.getUri());
        // The port and path of the URL handed to the renderer are reused on the loopback address
        // to download the clip, and the bytes must match the file on disk.
        try (InputStream in = new URL("http", "127.0.0.1", url.getPort(), url.getFile()).openStream()) {
            assertArrayEquals(Files.readAllBytes(clip.toPath()), in.readAllBytes());
        }

        // Action 0 started playback; the renderer's states show that 1 pauses and 2 stops.
        assertTrue(play(1).success);
        assertEquals(TransportState.PAUSED_PLAYBACK, renderer.getState());
        assertTrue(play(2).success);
        assertEquals(TransportState.STOPPED, renderer.getState());

        CastUtils.release();
        assertTrue(connected[1]);
    }

    private ControlResult play(int action) throws InterruptedException {
        ControlResult result = new ControlResult();
        CastUtils.playMedia(clip.getPath(), "clip one", 2, action, result);
        return result.await();
    }

    @Test
    public void volumeIsReadAndSet() throws Exception {
        connect();
        ControlResult read = new ControlResult();
        CastUtils.getVolume(read);
        // The renderer starts at volume 50, and both the raw action output and the first received
        // value show it.
        assertEquals("50", read.await().invocation.getOutput("CurrentVolume").getValue().toString());
        assertEquals(50, read.received.get(0));

        ControlResult set = new ControlResult();
        CastUtils.setVolume(70, set);
        assertTrue(set.await().success);
        assertEquals(70, renderer.getVolume());
    }

    @Test
    public void seekMovesThePositionAndReportsIt() throws Exception {
        connect();
        ControlResult seek = new ControlResult();
        CastUtils.seek("00:01:05", seek);
        seek.await();
        // The first value delivered is a PositionInfo, and 1 min 5 s is 65 s on the renderer.
        assertEquals("00:01:05", ((PositionInfo) seek.received.get(0)).getRelTime());
        assertEquals(65, renderer.getPositionSeconds());
    }

    @Test
    public void actionsWithoutADeviceFailAndSendNothing() throws Exception {
        ControlResult result = new ControlResult();
        CastUtils.playMedia(clip.getPath(), "clip one", 2, 0, result);
        // Without connect, playMedia reports ERROR_DEVICE_NOT_FOUND and the renderer's URI stays
        // null, so no transport URI ever reached it.
        assertEquals(CastDLNADeviceConnectListener.ERROR_DEVICE_NOT_FOUND, result.await().errorCode);
        assertNull(renderer.getUri());
    }
}
