/*
 * Checks the notification that NotificationHelper posts for a clip by reading it back under id
 * 2000 from the notification manager's shadow, inflating its custom content view and comparing the
 * resource ids its icons were created from. The test expects types 1, 2 and 3 to pick the photo,
 * video and audio icons, the playing flag to pick play or stop, and type 0 to hide the type icon.
 * The last notification shown is then checked for its channel, the channel's importance and the
 * screen a tap opens.
 */
package com.pelvalix.casthd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelvalix.casthd.ui.activity.CastSplashActivity;
import com.pelvalix.casthd.util.NotificationHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NotificationTest extends CastTestBase {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Posts a notification for the given type and state and reads it back under id 2000, the id
     * all later checks expect. Its contentView is applied into a throwaway FrameLayout so views
     * can be found by id.
     */
    private View show(int type, boolean playing) {
        NotificationHelper.showNotification(context, "clip", type, playing);
        Notification notification = shadowOf(manager).getNotification(2000);
        return notification.contentView.apply(context, new FrameLayout(context));
    }

    /**
     * Robolectric's drawable shadow reports the resource a drawable was created from, so icons
     * compare as R ids and not as bitmaps.
     */
    private static int image(View view, int id) {
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void iconsFollowTypeAndStateAndTapOpensSplash() {
        View photo = show(1, true);
        assertEquals(R.mipmap.ic_photo, image(photo, R.id.iv_type));
        assertEquals(R.mipmap.ic_notification_play, image(photo, R.id.iv_status));
        assertEquals(R.mipmap.ic_video, image(show(2, false), R.id.iv_type));
        View audio = show(3, false);
        assertEquals(R.mipmap.ic_audio, image(audio, R.id.iv_type));
        assertEquals(R.mipmap.ic_notification_stop, image(audio, R.id.iv_status));
        // For type 0 no image is checked at all; the type icon is expected to be GONE.
        assertEquals(View.GONE, show(0, false).findViewById(R.id.iv_type).getVisibility());

        // The latest notification is the type 0 one, which is enough for checking the channel and
        // the tap target.
        Notification notification = shadowOf(manager).getNotification(2000);
        assertEquals("notify", notification.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("notify").getImportance());
        assertEquals(CastSplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
