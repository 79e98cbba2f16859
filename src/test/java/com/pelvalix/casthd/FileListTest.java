/*
 * Covers the file list, the storage permission flow on the home screen, and picking a renderer
 * from the list. Each test starts with four rows in MediaStoreStandIn: two in a Movies folder
 * under external storage, one in a folder whose name has a space, and one under /data. List tests
 * check row count, order and formatting, and that every query cursor is closed. Permission tests
 * answer the request by hand and follow the intents that get started. The last test offers a media
 * server and two renderers, and expects only renderers to be listed and only the one with
 * AVTransport to connect.
 */
package com.pelvalix.casthd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvalix.casthd.bean.FileBean;
import com.pelvalix.casthd.ui.activity.CastControlActivity;
import com.pelvalix.casthd.ui.activity.CastFindAllFileActivity;
import com.pelvalix.casthd.ui.activity.CastMainActivity;
import com.pelvalix.dlna.CastUtils;
import com.pelvalix.dlna.listener.CastDLNAStateCallback;

import org.junit.Before;
import org.junit.Test;
import org.jupnp.binding.annotations.AnnotationLocalServiceBinder;
import org.jupnp.model.meta.DeviceDetails;
import org.jupnp.model.meta.DeviceIdentity;
import org.jupnp.model.meta.LocalDevice;
import org.jupnp.model.meta.LocalService;
import org.jupnp.model.types.UDADeviceType;
import org.jupnp.model.types.UDN;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import standin.MediaStoreStandIn;
import standin.RendererStandIn;

public class FileListTest extends CastTestBase {
    /**
     * Both storage permissions, granted together whenever a test needs access.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private MediaStoreStandIn store;
    /**
     * External storage root, so three of the rows sit inside it.
     */
    private final String root = Environment.getExternalStorageDirectory().getPath();

    @Before
    public void addMedia() {
        store = mediaStore();
        // Only first.mp4 and second.mp4 are expected to appear in the list.
        addVideo("1", "first.mp4", root + "/Movies/first.mp4");
        addVideo("2", "spaced.mp4", root + "/My Movies/spaced.mp4");
        addVideo("3", "elsewhere.mp4", "/data/elsewhere.mp4");
        addVideo("4", "second.mp4", root + "/Movies/second.mp4");
    }

    private void addVideo(String id, String name, String path) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media._ID, id);
        row.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        row.put(MediaStore.Video.Media.DATA, path);
        // 1572864 bytes is 1.5 × 1048576, shown as 1.5MB.
        row.put(MediaStore.Video.Media.SIZE, 1572864L);
        // 125400 ms is 125.4 s, shown as 00:02:05 with the fraction dropped.
        row.put(MediaStore.Video.Media.DURATION, 125400L);
        store.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
    }

    private static CastFindAllFileActivity openList(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CastFindAllFileActivity.class).putExtra("title", title);
        return Robolectric.buildActivity(CastFindAllFileActivity.class, intent).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        // RecyclerView binds rows only after measure and layout, so a fixed 1080 by 1920 pass is
        // forced before a holder is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listShowsStorageVideosReversedWithSizeAndDuration() {
        CastFindAllFileActivity activity = openList("视频");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Reversed order puts second.mp4, inserted last, in the first row.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("second.mp4", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertEquals("1.5MB", ((TextView) first.findViewById(R.id.size)).getText().toString());
        assertEquals("00:02:05", ((TextView) first.findViewById(R.id.duration)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.none_tv).getVisibility());
    }

    @Test
    public void kindWithoutFilesShowsEmptyState() {
        CastFindAllFileActivity activity = openList("照片");
        // A title with no matching rows shows none_tv and hides the list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.none_tv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerView).getVisibility());
    }

    /** Keeps each cursor that it hands out. */
    public static class CursorKeepingStore extends MediaStoreStandIn {
        /**
         * Every cursor handed out, so the test can check afterwards that each was closed.
         */
        final List<Cursor> cursors = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
            cursors.add(cursor);
            return cursor;
        }
    }

    @Test
    public void everyKindClosesItsQuery() {
        CursorKeepingStore keeping = Robolectric.setupContentProvider(CursorKeepingStore.class, MediaStore.AUTHORITY);
        openList("音频");
        openList("视频");
        openList("照片");
        // One query for each of the three lists opened.
        assertEquals(3, keeping.cursors.size());
        for (Cursor cursor : keeping.cursors) {
            // Each must be closed once setup returns, including the one for the kind with no rows.
            assertTrue(cursor.isClosed());
        }
    }

    private static CastMainActivity tapVideoOnHome() {
        CastMainActivity main = Robolectric.buildActivity(CastMainActivity.class).setup().get();
        // Lets startup tasks posted to the main looper run before the click.
        idle(100);
        main.findViewById(R.id.video_btn).performClick();
        return main;
    }

    private static void answerPermissionRequest(Activity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // One result for each of the two permissions requested.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result, result});
    }

    @Test
    public void storagePermissionGrantedOpensListAtOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        CastMainActivity main = tapVideoOnHome();
        // With permission already held, no request is made and the list opens with the video
        // title.
        assertEquals("视频", nextStarted(main).getStringExtra("title"));
    }

    @Test
    public void storagePermissionAskedAndGrantedOpensList() {
        CastMainActivity main = tapVideoOnHome();
        // Robolectric records the permission request as a started intent with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted(main).getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        answerPermissionRequest(main, PackageManager.PERMISSION_GRANTED);
        assertEquals(CastFindAllFileActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void storageRefusedForGoodOffersSettingsOnTheNextTry() {
        CastMainActivity main = tapVideoOnHome();
        answerPermissionRequest(main, PackageManager.PERMISSION_DENIED);
        // After the first denial only the request was started; nothing follows it, so no settings
        // page is offered yet.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted(main).getAction());
        assertNull(nextStarted(main));

        main = tapVideoOnHome();
        answerPermissionRequest(main, PackageManager.PERMISSION_DENIED);
        Intent settings = nextStarted(main);
        // A second denial opens the app's settings page instead of asking again.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Returning from settings with permission now held opens the list.
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(CastFindAllFileActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void tappingAFileWithoutDeviceConnectsARendererThenOpensTheFile() throws Exception {
        CastUtils.init(RuntimeEnvironment.getApplication(), new CastDLNAStateCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected() {
            }
        });
        addRenderer("Living Room TV");
        // A MediaServer device, which must not appear among the renderers.
        upnp().getRegistry().addDevice(new LocalDevice(new DeviceIdentity(new UDN(UUID.randomUUID())),
                new UDADeviceType("MediaServer", 1), new DeviceDetails("NAS"), (LocalService) null));
        // A MediaRenderer built from RendererStandIn.Volume alone, so it has no AVTransport.
        LocalService<?> volumeOnly = new AnnotationLocalServiceBinder().read(RendererStandIn.Volume.class);
        upnp().getRegistry().addDevice(new LocalDevice(new DeviceIdentity(new UDN(UUID.randomUUID())),
                new UDADeviceType("MediaRenderer", 1), new DeviceDetails("Old Speaker"), volumeOnly));
        // Registry events are posted to the main looper, so it must run before the dialog can list
        // devices.
        idle(100);

        CastFindAllFileActivity activity = openList("视频");
        // Row 1 is first.mp4 once the order is reversed.
        row(activity.findViewById(R.id.recyclerView), 1).performClick();
        idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView devices = dialog.findViewById(R.id.rv_devices);
        // Both renderers are listed and the MediaServer is not.
        assertEquals(2, devices.getAdapter().getItemCount());

        // Row order is not fixed, so the row named with TV is located first.
        int tv = ((TextView) row(devices, 0).findViewById(R.id.tv_device_name)).getText().toString().contains("TV") ? 0 : 1;
        row(devices, 1 - tv).performClick();
        // connectDevice refuses a renderer without AVTransport; a failure toast shows and the
        // dialog stays open for another choice.
        assertEquals("连接失败", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        row(devices, tv).performClick();
        assertEquals("连接 Living Room TV 成功", ShadowToast.getTextOfLatestToast());
        // A successful connect closes the dialog and goes straight on to the control screen for
        // the tapped file, with type 2.
        assertFalse(dialog.isShowing());
        Intent control = nextStarted(activity);
        assertEquals(CastControlActivity.class.getName(), control.getComponent().getClassName());
        assertEquals("first.mp4", ((FileBean) control.getSerializableExtra("bean")).getName());
        assertEquals(2, control.getIntExtra("type", 0));
    }
}
