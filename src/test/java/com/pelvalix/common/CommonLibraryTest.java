/*
 * Covers the shared library and a few app utilities by running each one against Robolectric. The
 * tests cover the base activity's binding, loading dialog, toasts and event-bus delivery; the
 * status bar spacer and a fragment's interval check; the log printer; dp sizes and text spans;
 * screen rects; picked media paths; the ad adapter; snapping of the drag view; small widgets and
 * resource lookups; click throttling; settings intents; the crash handler; and clearing the login.
 * MessageActivity and Row are the smallest concrete types that let the generic base classes run.
 */
package com.pelvalix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvalix.casthd.CastTestBase;
import com.pelvalix.casthd.R;
import com.pelvalix.casthd.databinding.ActivityUsAboutBinding;
import com.pelvalix.casthd.ui.activity.CastFindAllFileActivity;
import com.pelvalix.casthd.ui.fragment.CastHomeFragment;
import com.pelvalix.casthd.util.IntentUtils;
import com.pelvalix.casthd.util.ResourceUtils;
import com.pelvalix.casthd.weight.CastNoScrollViewPager;
import com.pelvalix.common.base.CastBaseActivity;
import com.pelvalix.common.base.adapter.CastBaseAdAdapter;
import com.pelvalix.common.click.CastEventBusUtils;
import com.pelvalix.common.click.CastFontSizeUtils;
import com.pelvalix.common.click.CastGlobalUtils;
import com.pelvalix.common.click.CastPictureSelectorUtils;
import com.pelvalix.common.click.DimensKt;
import com.pelvalix.common.click.ScreenUtils;
import com.pelvalix.common.click.ThrottledClickListener;
import com.pelvalix.common.crash.CrashHandler;
import com.pelvalix.common.eventbus.CastEventMessage;
import com.pelvalix.common.parser.CastLogx;
import com.pelvalix.common.parser.JsonFormatter;
import com.pelvalix.common.widegt.CastLRReboundDragView;
import com.pelvalix.common.widegt.CastTitleRelative;
import com.pelvalix.common.widegt.CastToastUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class CommonLibraryTest extends CastTestBase {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A concrete CastBaseActivity bound to the About layout, so the base class has a real binding
     * to inflate. onMessage keeps the payload of the last CastEventMessage it was given, which
     * lets the test see what the bus delivered.
     */
    public static class MessageActivity extends CastBaseActivity<ActivityUsAboutBinding> {
        Object received;

        @Override
        public void onMessage(CastEventMessage message) {
            received = message.getMessage();
        }
    }

    /**
     * Reads the text of the toast's R.id.text view; for the HTML message that gives the rendered
     * text without its tags.
     */
    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void baseActivityBindsLoadsToastsAndReceivesMessages() {
        ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class).setup();
        MessageActivity activity = controller.get();
        assertNotNull(activity.findViewById(R.id.tv_version));

        // The loading dialog's text can change while it shows, and dismissLoading hides that same
        // dialog.
        activity.showLoading("加载中...");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        activity.setLoadingText("快好了");
        assertEquals("快好了", ((TextView) loading.findViewById(R.id.tv_msg)).getText().toString());
        activity.dismissLoading();
        assertFalse(loading.isShowing());

        activity.showToast("hello");
        assertEquals("hello", toastText());
        // The font markup is expected to be rendered, leaving only "red".
        CastToastUtils.INSTANCE.showToast("<font color='#ff0000'>red</font>");
        assertEquals("red", toastText());

        // The check runs right after post returns, so delivery to the live activity is expected
        // before that happens.
        CastEventBusUtils.INSTANCE.post(new CastEventMessage("refresh"));
        assertEquals("refresh", activity.received);

        // The first dialog is dismissed by hand. Then, whether or not showLoading after destroy
        // creates a dialog, the latest dialog is expected not to be showing.
        activity.showLoading("加载中...");
        ShadowDialog.getLatestDialog().dismiss();
        controller.pause().stop().destroy();
        activity.showLoading("加载中...");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void statusBarSpacerTakesTheStatusBarHeight() {
        Intent intent = new Intent(context, CastFindAllFileActivity.class).putExtra("title", "照片");
        CastFindAllFileActivity activity = Robolectric.buildActivity(CastFindAllFileActivity.class, intent).setup().get();
        // The spacer view's height is expected to equal the status bar height that ScreenUtils
        // reports.
        assertEquals(ScreenUtils.INSTANCE.getStatusBarHeight(),
                activity.findViewById(R.id.status_bar_height_view).getLayoutParams().height);
        CastHomeFragment fragment = CastHomeFragment.newInstance();
        // The first call is expected to report the interval as passed and an immediate second call
        // as not passed.
        assertTrue(fragment.isOverInterval());
        assertFalse(fragment.isOverInterval());
    }

    @Test
    public void logPrinterUsesTheConfiguredTagAndFormatters() {
        // Clearing printer makes configure(null) build a fresh printer, whose default tag is
        // "MBLog".
        CastLogx.printer = null;
        assertEquals("MBLog", CastLogx.configure(null).tag);
        CastLogx.setTag("Cast");
        CastLogx.setFormatters(new JsonFormatter());
        // JsonFormatter is expected to indent {"a":1} by four spaces over three lines, and the int
        // array follows after a space as [1, then a tab, then 2].
        CastLogx.getPrinter().info("{\"a\":1}", new int[]{1, 2});
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Cast");
        assertEquals("{\n    \"a\": 1\n} [1,\t2]", logs.get(logs.size() - 1).msg);
        // With print type NONE the warning must add no log line under the tag, so the count stays
        // what it was.
        CastLogx.setPrintType(CastLogx.PRINT.NONE);
        CastLogx.getPrinter().warn("hidden");
        assertEquals(logs.size(), ShadowLog.getLogsForTag("Cast").size());
    }

    @Test
    public void sizesSpansAndScreenRects() {
        // At density 2.75, 3 dp is 8.25 px. The int and float forms are both expected to give 8,
        // and -3 dp to give -8.
        context.getResources().getDisplayMetrics().density = 2.75f;
        assertEquals(8, DimensKt.getDp(3));
        assertEquals(-8, DimensKt.getDp(-3));
        assertEquals(8f, DimensKt.getDp(3f), 0f);

        TextView text = new TextView(context);
        // Characters 0 to 5, "Hello", get the color and a size of 20; the span end is 5 because
        // the end index is exclusive.
        CastFontSizeUtils.INSTANCE.setSubsection("HelloWorld", 0, 5, text, 20, "#FD8D04");
        Spanned spanned = (Spanned) text.getText();
        // The six-digit color is expected back with full alpha, 0xFF, added in front.
        assertEquals(0xFFFD8D04, spanned.getSpans(0, 5, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals(5, spanned.getSpanEnd(spanned.getSpans(0, 5, AbsoluteSizeSpan.class)[0]));

        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        View version = activity.findViewById(R.id.tv_version);
        Rect rect = new Rect();
        // The rect is expected to be the view's position in the window plus its width and height,
        // and to start below the window's top edge.
        CastGlobalUtils.INSTANCE.getRectInScreen(version, rect);
        int[] location = new int[2];
        version.getLocationInWindow(location);
        assertEquals(new Rect(location[0], location[1], location[0] + version.getWidth(), location[1] + version.getHeight()), rect);
        assertTrue(rect.top > 0);
    }

    @Test
    public void pickedMediaPathsResolveContentUris() {
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, "/sdcard/DCIM/a.jpg");
        // Inserting the row returns a content URI; getPath is expected to resolve that URI to the
        // row's DATA path, while checkMediaPath rejects the URI itself.
        String uri = mediaStore().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row).toString();
        LocalMedia picked = new LocalMedia();
        picked.setPath(uri);
        assertEquals("/sdcard/DCIM/a.jpg", CastPictureSelectorUtils.INSTANCE.getPath(picked));
        assertFalse(CastPictureSelectorUtils.INSTANCE.checkMediaPath(picked));

        // A cut item yields its cut path and a compressed item its compress path, not the original
        // path.
        LocalMedia cut = new LocalMedia();
        cut.setCut(true);
        cut.setCutPath("/sdcard/cut.jpg");
        assertEquals("/sdcard/cut.jpg", CastPictureSelectorUtils.INSTANCE.getPath(cut));
        LocalMedia compressed = new LocalMedia();
        compressed.setCompressed(true);
        compressed.setCompressPath("/sdcard/small.jpg");
        assertEquals("/sdcard/small.jpg", CastPictureSelectorUtils.INSTANCE.getPath(compressed));
    }

    /**
     * A list row whose item type is fixed when it is built, which lets the adapter pick a layout
     * by type.
     */
    static class Row implements MultiItemEntity {
        final int type;

        Row(int type) {
            this.type = type;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }

    @Test
    public void adAdapterFillsAdRows() {
        List<Row> rows = new ArrayList<>();
        rows.add(new Row(0));
        // The empty body makes a concrete anonymous subclass of the adapter.
        CastBaseAdAdapter<Row> adapter = new CastBaseAdAdapter<Row>(rows) {
        };
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // Exact 500 by 500 specs give the list a real size, so layout creates the holder for
        // position 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 500, 500);
        FrameLayout ad = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_ad_layout);
        assertEquals(1, ad.getChildCount());
        // A row of type 0 is expected to get one text child in its ad slot, and that text ends
        // with the row index 0.
        assertEquals("我是广告0", ((TextView) ad.getChildAt(0)).getText().toString());
    }

    /**
     * Sends one event at (x, 10) to the drag view, then measures and lays out its parent at 1000
     * by 2000, so the new position shows up in getLeft.
     */
    private static void touch(View view, int action, float x) {
        view.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 10, 0));
        FrameLayout parent = (FrameLayout) view.getParent();
        parent.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 1000, 2000);
    }

    @Test
    public void dragViewSnapsToTheNearerEdge() {
        FrameLayout parent = new FrameLayout(context);
        CastLRReboundDragView drag = new CastLRReboundDragView(context);
        parent.addView(drag, new FrameLayout.LayoutParams(100, 100));
        // The first drag moves by 610 - 10 = 600, so left goes from 0 to 600. On release the view,
        // 100 wide in a 1000-wide parent, is expected at the right stop 900, because 300 px to the
        // right edge is nearer than 600 px to the left.
        drag.setAlignDistance(400);
        touch(drag, MotionEvent.ACTION_DOWN, 10);
        touch(drag, MotionEvent.ACTION_MOVE, 610);
        assertEquals(600, drag.getLeft());
        touch(drag, MotionEvent.ACTION_UP, 610);
        assertEquals(900, drag.getLeft());
        assertFalse(drag.isSnapLeft());

        touch(drag, MotionEvent.ACTION_DOWN, 10);
        // From 900 a move of -600 leaves left at 300, which is nearer the left edge, so release is
        // expected to snap to 0.
        touch(drag, MotionEvent.ACTION_MOVE, -590);
        touch(drag, MotionEvent.ACTION_UP, -590);
        assertEquals(0, drag.getLeft());
        assertTrue(drag.isSnapLeft());
    }

    @Test
    public void widgetsAndResourceLookups() {
        CastTitleRelative title = new CastTitleRelative(context);
        assertNotNull(title.findViewById(R.id.title_tv));
        assertNotNull(title.findViewById(R.id.back_iv));

        CastNoScrollViewPager pager = new CastNoScrollViewPager(context);
        // The pager is expected to take no touches; onTouchEvent returns false even for
        // ACTION_DOWN.
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));

        assertEquals(R.layout.item_file, ResourceUtils.getLayoutId("item_file"));
        assertEquals(R.string.app_name, ResourceUtils.getStringId("app_name"));
        assertEquals(R.mipmap.ic_audio, ResourceUtils.getMipmapId("ic_audio"));
        assertEquals(R.id.state_tv, ResourceUtils.getViewId("state_tv"));
        // An unknown name is expected to give 0 instead of throwing.
        assertEquals(0, ResourceUtils.getDrawableId("missing"));
    }

    @Test
    public void clicksAreThrottledAndSettingsOpen() {
        int[] clicks = new int[1];
        ThrottledClickListener listener = new ThrottledClickListener() {
            @Override
            protected void onSingleClick(View view) {
                clicks[0]++;
            }
        };
        // Two clicks straight after each other count once, since the second falls within the
        // throttle window; a null view is accepted.
        listener.onClick(null);
        listener.onClick(null);
        assertEquals(1, clicks[0]);

        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        IntentUtils.openNotificationSettings(activity);
        // The settings screen is started for a result, so it is read through
        // getNextStartedActivityForResult and not through nextStarted.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(context.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // Passing true for the last argument is expected to set the isNeedShowAD extra on the
        // started page.
        IntentUtils.openWebViewWithAd(activity, "t", "https://example.org/", true);
        assertTrue(nextStarted(activity).getBooleanExtra("isNeedShowAD", false));
    }

    @Test
    public void crashIsHandedToThePreviousHandlerAndLoginIsCleared() {
        // The default handler is swapped for one that records the throwable and put back once the
        // call returns, so later tests see the handler as before. A CrashHandler built while the
        // recorder is installed is expected to pass the same throwable on to it.
        Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] seen = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> seen[0] = throwable);
        RuntimeException crash = new RuntimeException("boom");
        new CrashHandler("com.pelvalix.casthd").uncaughtException(Thread.currentThread(), crash);
        Thread.setDefaultUncaughtExceptionHandler(saved);
        assertSame(crash, seen[0]);

        // commit writes the token at once, so exitLogin is expected to find and remove it from
        // login_cache.
        context.getSharedPreferences("login_cache", Context.MODE_PRIVATE).edit().putString("token", "t").commit();
        CastGlobalUtils.INSTANCE.exitLogin();
        assertNull(context.getSharedPreferences("login_cache", Context.MODE_PRIVATE).getString("token", null));
    }
}
