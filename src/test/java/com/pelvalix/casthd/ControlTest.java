/*
 * Exercises CastControlActivity against a connected RendererStandIn. Before each test the renderer
 * is connected and the control screen opened for a video path with type 2. Tests then click
 * controls and wait until the renderer's state and the screen's texts and icons agree. Renderer
 * answers arrive on other threads, so checks go through waitFor or fixed sleeps.
 */
package com.pelvalix.casthd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelvalix.casthd.bean.FileBean;
import com.pelvalix.casthd.ui.activity.CastControlActivity;
import com.pelvalix.dlna.CastUtils;

import org.junit.Before;
import org.junit.Test;
import org.jupnp.support.model.TransportState;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.util.Set;

import standin.RendererStandIn;

public class ControlTest extends CastTestBase {
    private RendererStandIn renderer;
    private ActivityController<CastControlActivity> controller;
    private CastControlActivity activity;

    @Before
    public void connect() throws Exception {
        renderer = connectRenderer("Living Room TV");
        open();
    }

    private void open() {
        // The retriever reports 125000 ms for this path: 125 s, shown as 00:02:05 and used as the
        // seek bar maximum of 125.
        ShadowMediaMetadataRetriever.addMetadata("/sdcard/Movies/clip.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "125000");
        open("/sdcard/Movies/clip.mp4");
    }

    private void open(String path) {
        FileBean bean = new FileBean();
        bean.setName("clip.mp4");
        bean.setPath(path);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CastControlActivity.class)
                .putExtra("bean", bean).putExtra("type", 2);
        // setup takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(CastControlActivity.class, intent).setup();
        activity = controller.get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int icon() {
        // Compares the drawable by the resource id Robolectric records for it.
        return shadowOf(((ImageView) activity.findViewById(R.id.iv_play)).getDrawable()).getCreatedFromResId();
    }

    private void setRendererVolume(long volume) throws InterruptedException {
        ControlResult result = new ControlResult();
        // Sets the renderer's level directly, so a screen opened afterwards starts from it.
        CastUtils.setVolume(volume, result);
        result.await();
    }

    @Test
    public void playPauseFollowsTheRendererAndTheNotification() throws Exception {
        assertEquals("Living Room TV", text(R.id.tv_device_name));
        assertEquals("00:02:05", text(R.id.tv_max_time));
        // Threads alive before playback, compared at the end to find any new timer thread left
        // running.
        Set<Thread> threads = Thread.getAllStackTraces().keySet();
        activity.findViewById(R.id.iv_play).performClick();
        // While the renderer plays, the button shows ic_control_play; after pausing it shows
        // ic_control_stop.
        waitFor(() -> icon() == R.mipmap.ic_control_play);
        assertEquals(TransportState.PLAYING, renderer.getState());
        assertEquals("clip.mp4", notificationText());

        activity.findViewById(R.id.iv_play).performClick();
        waitFor(() -> icon() == R.mipmap.ic_control_stop);
        assertEquals(TransportState.PAUSED_PLAYBACK, renderer.getState());

        // Destroying the screen must reset the notification text and leave no new Timer- thread
        // running.
        controller.pause().stop().destroy();
        waitFor(() -> "Ready to project".equals(notificationText()));
        waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getName().startsWith("Timer-") && !threads.contains(thread)));
    }

    @Test
    public void volumeStepsFromTheRendererLevelWithinBounds() throws Exception {
        // The screen reads the renderer's volume after it opens; the pause lets that answer arrive
        // before the click.
        Thread.sleep(300);
        activity.findViewById(R.id.iv_add).performClick();
        waitFor(() -> renderer.getVolume() == 51);

        setRendererVolume(100);
        // Reopening makes the screen read the new level. An add click at 100 must leave 100, and
        // later a reduce click at 0 must leave 0.
        open();
        Thread.sleep(300);
        activity.findViewById(R.id.iv_add).performClick();
        Thread.sleep(300);
        assertEquals(100, renderer.getVolume());

        setRendererVolume(0);
        open();
        Thread.sleep(300);
        activity.findViewById(R.id.iv_reduce).performClick();
        Thread.sleep(300);
        assertEquals(0, renderer.getVolume());
    }

    @Test
    public void seeksAreClampedAndTheEndResetsTheBar() throws Exception {
        activity.findViewById(R.id.iv_play).performClick();
        waitFor(() -> renderer.getState() == TransportState.PLAYING);
        activity.findViewById(R.id.iv_back).performClick();
        // Rewinding from the start must stop at zero.
        waitFor(() -> renderer.getPositionSeconds() == 0 && "00:00:00".equals(text(R.id.tv_progress_time)));

        SeekBar bar = activity.findViewById(R.id.seekBar);
        assertEquals(125, bar.getMax());
        bar.setProgress(110);
        // Ending the touch is what issues the seek to 110 s, so the time then reads 00:01:5x.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        waitFor(() -> text(R.id.tv_progress_time).startsWith("00:01:5"));
        assertTrue(bar.getProgress() >= 110);

        // Fast forward from about 110 s must stop at the 125 s length. The screen then resets the
        // bar to 0 and shows the stop icon.
        activity.findViewById(R.id.iv_next).performClick();
        waitFor(() -> renderer.getPositionSeconds() >= 125);
        waitFor(() -> bar.getProgress() == 0 && "00:00:00".equals(text(R.id.tv_progress_time)));
        assertEquals(R.mipmap.ic_control_stop, icon());

        // Play after the end starts again, and progress moves past 2 s.
        activity.findViewById(R.id.iv_play).performClick();
        waitFor(() -> icon() == R.mipmap.ic_control_play);
        assertEquals(TransportState.PLAYING, renderer.getState());
        waitFor(() -> bar.getProgress() >= 2);
    }

    @Test
    public void unknownLengthNeitherEndsPlaybackNorCapsFastForward() throws Exception {
        // No duration is registered for this path, so its length is unknown, and playback past 3 s
        // must not be treated as finished.
        open("/sdcard/Movies/live.mp4");
        activity.findViewById(R.id.iv_play).performClick();
        waitFor(() -> text(R.id.tv_progress_time).compareTo("00:00:03") >= 0);
        assertEquals(R.mipmap.ic_control_play, icon());

        activity.findViewById(R.id.iv_next).performClick();
        // From about 3 s the jump must reach at least 33 s, so it is not held back by the unknown
        // length.
        waitFor(() -> renderer.getPositionSeconds() >= 33);
    }
}
