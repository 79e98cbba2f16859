/*
 * Tests the splash screen through its timed stages and the stored consent flag. Starting it is
 * expected to post one notification and install CrashHandler as the default uncaught-exception
 * handler. After further time a consent panel shows, with two clickable spans in its tips text;
 * the second opens CastWebViewActivity, and agreeing stores "guide", starts the main screen and
 * finishes. With "guide" already stored the panel stays GONE and the main screen opens after the
 * delay, unless the splash was destroyed before then.
 */
package com.pelvalix.casthd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.luck.picture.lib.tools.SPUtils;
import com.pelvalix.casthd.ui.activity.CastMainActivity;
import com.pelvalix.casthd.ui.activity.CastSplashActivity;
import com.pelvalix.casthd.ui.activity.CastWebViewActivity;
import com.pelvalix.common.crash.CrashHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SplashTest extends CastTestBase {

    @Test
    public void startShowsReadyNotificationAndConsentPanel() {
        CastSplashActivity activity = Robolectric.buildActivity(CastSplashActivity.class).setup().get();
        // After 1 s exactly one notification is expected; the panel is only checked once 3 s have
        // passed in all.
        idle(1000);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);

        idle(2000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.permission_layout).getVisibility());
        assertEquals("欢迎使用Cast HD", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        Spanned tips = (Spanned) ((TextView) activity.findViewById(R.id.tv_tips)).getText();
        // The spans are found over the whole tips text and checked by the text each covers; the
        // second one's onClick is called directly with the tips view, as a tap on it would.
        ClickableSpan[] links = tips.getSpans(0, tips.length(), ClickableSpan.class);
        assertEquals("《用户协议》", tips.subSequence(tips.getSpanStart(links[0]), tips.getSpanEnd(links[0])).toString());
        assertEquals("《隐私保护政策》", tips.subSequence(tips.getSpanStart(links[1]), tips.getSpanEnd(links[1])).toString());
        links[1].onClick(activity.findViewById(R.id.tv_tips));
        assertEquals(CastWebViewActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        activity.findViewById(R.id.tv_agree).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("guide", false));
        assertEquals(CastMainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedGuideFlagOpensMainScreen() {
        // The flag has to be stored before the activity is built, so that the splash reads it
        // during setup.
        SPUtils.getInstance().put("guide", true);
        CastSplashActivity activity = Robolectric.buildActivity(CastSplashActivity.class).setup().get();
        idle(3000);
        assertEquals(CastMainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals(View.GONE, activity.findViewById(R.id.permission_layout).getVisibility());

        // This second splash is destroyed before its delay runs out, so after 3 s it is expected
        // to have started nothing; nextStarted returns null in that case.
        ActivityController<CastSplashActivity> closed = Robolectric.buildActivity(CastSplashActivity.class).setup();
        closed.pause().stop().destroy();
        idle(3000);
        assertNull(nextStarted(closed.get()));
    }
}
