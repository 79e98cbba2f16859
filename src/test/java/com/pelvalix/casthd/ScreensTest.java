/*
 * Exercises the app's simpler screens one at a time: the privacy consent screen, the main screen's
 * drawer and exit dialogs, the home shortcuts with the system cast path, the in-app web view with
 * its progress bar and error retry, and the policy web view and About screen. Each test builds an
 * activity with Robolectric, clicks views by id and checks one of three things: the intent the
 * activity started, read through the base class's nextStarted; the "guide" flag kept by SPUtils;
 * or the state of the views. Dialogs are reached through ShadowDialog.getLatestDialog, so each
 * check reads the dialog opened by the click just before it.
 */
package com.pelvalix.casthd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.luck.picture.lib.tools.SPUtils;
import com.pelvalix.casthd.ui.activity.CastAboutActivity;
import com.pelvalix.casthd.ui.activity.CastMainActivity;
import com.pelvalix.casthd.ui.activity.CastPrivacyActivity;
import com.pelvalix.casthd.ui.activity.CastSystemConnectActivity;
import com.pelvalix.casthd.ui.activity.CastWebViewActivity;
import com.pelvalix.casthd.ui.activity.CastWebViewOtherActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class ScreensTest extends CastTestBase {

    /**
     * All links to legal pages and web screens carry their address in the "url" extra, so checks
     * read that one extra.
     */
    private static String url(Intent intent) {
        return intent.getStringExtra("url");
    }

    @Test
    public void privacyScreenClosesWithoutFlagOrAgreesWithIt() {
        CastPrivacyActivity closed = Robolectric.buildActivity(CastPrivacyActivity.class).setup().get();
        // Closing with the finish icon ends the screen but must leave "guide" unset; only the
        // agree button stores it.
        closed.findViewById(R.id.iv_finish).performClick();
        assertTrue(closed.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("guide", false));

        CastPrivacyActivity activity = Robolectric.buildActivity(CastPrivacyActivity.class).setup().get();
        activity.findViewById(R.id.tv_terms).performClick();
        // Terms and privacy each start a page whose url names the service protocol or the app
        // policy; each nextStarted call takes one started intent, so the order of clicks and
        // checks has to match.
        assertTrue(url(nextStarted(activity)).contains("serviceProtocol"));
        activity.findViewById(R.id.tv_privacy).performClick();
        assertTrue(url(nextStarted(activity)).contains("appPolicy"));
        // Agreeing stores guide=true and then starts the main screen.
        activity.findViewById(R.id.tv_agree).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("guide", false));
        assertEquals(CastMainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    /** Lets the drawer's slide run to its end, frame by frame. */
    private static void settle(DrawerLayout drawer) {
        // Sixty rounds of idle(16) give the slide about a second of frames, and computeScroll is
        // called by hand after each one so the drawer applies its next step; the drawer is then
        // fully open or closed when isDrawerOpen is checked.
        for (int i = 0; i < 60; i++) {
            idle(16);
            drawer.computeScroll();
        }
    }

    @Test
    public void mainScreenTogglesDrawerAndAsksBeforeExit() {
        CastMainActivity main = Robolectric.buildActivity(CastMainActivity.class).setup().get();
        idle(100);
        // The drawer has no id of its own here and is found as the parent of the left navigation
        // view.
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.nav_view_left).getParent();
        main.findViewById(R.id.icon_setting).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // Closing goes through the activity's own closeDrawer, not through a view click.
        main.closeDrawer();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        main.findViewById(R.id.btn_about_us).performClick();
        assertEquals(CastAboutActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // The exit button opens a confirm dialog; tv1 is expected to dismiss it and keep the
        // screen open.
        main.findViewById(R.id.btn_exit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认退出？", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv1).performClick();
        assertFalse(dialog.isShowing());

        // Back opens another confirm dialog, and its tv2 button finishes the activity, the reverse
        // of the button roles checked just above.
        main.onBackPressed();
        Dialog back = ShadowDialog.getLatestDialog();
        back.findViewById(R.id.tv2).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeShortcutsOpenPagesAndSystemCast() {
        CastMainActivity main = Robolectric.buildActivity(CastMainActivity.class).setup().get();
        idle(100);
        // The shortcut passes the same address as both the title and the url extra of the web page
        // screen.
        main.findViewById(R.id.youtube_btn).performClick();
        Intent page = nextStarted(main);
        assertEquals(CastWebViewOtherActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.youtube.com", page.getStringExtra("title"));
        assertEquals("https://www.youtube.com", url(page));

        // The connect screen is built from the very intent main started, so its result can be fed
        // back through receiveResult with that intent.
        main.findViewById(R.id.llConnect).performClick();
        Intent connect = nextStarted(main);
        CastSystemConnectActivity system = Robolectric.buildActivity(CastSystemConnectActivity.class, connect).setup().get();
        system.findViewById(R.id.iv_sys).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(system).getResultCode());
        // With no activity able to handle the cast settings action, an OK result is expected to
        // end in a toast containing "not supported".
        shadowOf(main).receiveResult(connect, Activity.RESULT_OK, null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("not supported"));

        // Installs a system settings package and gives it an activity that resolves
        // "android.settings.CAST_SETTINGS"; its ResolveInfo carries the same ApplicationInfo,
        // flagged FLAG_SYSTEM, so the match reads as part of a system app.
        PackageInfo settingsApp = new PackageInfo();
        settingsApp.packageName = "com.android.settings";
        settingsApp.applicationInfo = new ApplicationInfo();
        settingsApp.applicationInfo.packageName = settingsApp.packageName;
        settingsApp.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(settingsApp);
        ResolveInfo castScreen = new ResolveInfo();
        castScreen.activityInfo = new ActivityInfo();
        castScreen.activityInfo.packageName = settingsApp.packageName;
        castScreen.activityInfo.name = "com.android.settings.CastSettings";
        castScreen.activityInfo.applicationInfo = settingsApp.applicationInfo;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent("android.settings.CAST_SETTINGS"), castScreen);
        // The same OK result now starts the resolved cast settings activity instead of showing the
        // toast.
        shadowOf(main).receiveResult(connect, Activity.RESULT_OK, null);
        assertEquals("com.android.settings.CastSettings", nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void webViewLoadsShowsProgressAndRetriesAfterAnError() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CastWebViewOtherActivity.class)
                .putExtra("title", "Docs").putExtra("url", "https://example.org/");
        CastWebViewOtherActivity activity = Robolectric.buildActivity(CastWebViewOtherActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://example.org/", shadow.getLastLoadedUrl());
        assertEquals("Docs", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // The WebViewClient and WebChromeClient the activity registered are called directly, as a
        // page load would call them; progress 40 is expected both on the bar and with the bar
        // visible.
        shadow.getWebViewClient().onPageStarted(web, "https://example.org/", null);
        shadow.getWebChromeClient().onProgressChanged(web, 40);
        ProgressBar progress = activity.findViewById(R.id.progress_bar);
        assertEquals(40, progress.getProgress());
        assertEquals(View.VISIBLE, progress.getVisibility());

        // An error with code -2 followed by onPageFinished is expected to leave the error image
        // visible and the WebView GONE.
        shadow.getWebViewClient().onReceivedError(web, -2, "offline", "https://example.org/");
        shadow.getWebViewClient().onPageFinished(web, "https://example.org/");
        View error = activity.findViewById(R.id.network_error_iv);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, web.getVisibility());

        // Loading about:blank first means the next check can only pass if tapping the error image
        // reloads the original address.
        web.loadUrl("about:blank");
        error.performClick();
        assertEquals("https://example.org/", shadow.getLastLoadedUrl());
        // The error image is disabled after the retry tap, and a later onPageFinished without an
        // error shows the WebView again.
        assertFalse(error.isEnabled());
        shadow.getWebViewClient().onPageFinished(web, "https://example.org/");
        assertEquals(View.VISIBLE, web.getVisibility());

        activity.findViewById(R.id.back_iv).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void policyWebViewAndAboutScreen() {
        // The policy screen loads its url extra at once and keeps its back icon visible.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CastWebViewActivity.class).putExtra("url", "https://example.org/p");
        CastWebViewActivity web = Robolectric.buildActivity(CastWebViewActivity.class, intent).setup().get();
        assertEquals("https://example.org/p", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.findViewById(R.id.back_iv).getVisibility());

        CastAboutActivity about = Robolectric.buildActivity(CastAboutActivity.class).setup().get();
        // The About screen shows the version text, and its privacy and terms links start the same
        // two documents as the consent screen.
        assertEquals("V1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        about.findViewById(R.id.tv_privacy).performClick();
        assertTrue(url(nextStarted(about)).contains("appPolicy"));
        about.findViewById(R.id.tv_terms).performClick();
        assertTrue(url(nextStarted(about)).contains("serviceProtocol"));
        about.findViewById(R.id.icon_back).performClick();
        assertTrue(about.isFinishing());
    }
}
