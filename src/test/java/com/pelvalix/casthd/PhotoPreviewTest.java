/*
 * Drives the photo preview screen against a connected renderer and follows what the renderer and
 * the notification show. The main test seeds two image rows, opens the file list, taps its first
 * row and builds the preview from the intent the list started. It then polls until the renderer's
 * URI, transport state, metadata and notification text match each page, and checks that back stops
 * playback. The other tests disconnect through the device dialog and open the preview with an
 * empty or absent picture list.
 */
package com.pelvalix.casthd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelvalix.casthd.ui.activity.CastFindAllFileActivity;
import com.pelvalix.casthd.ui.activity.CastPhotoPreviewActivity;
import com.pelvalix.casthd.util.DeviceManager;

import org.junit.Test;
import org.jupnp.support.model.TransportState;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.MediaStoreStandIn;
import standin.RendererStandIn;

public class PhotoPreviewTest extends CastTestBase {

    @Test
    public void pagesAreCastInTurnAndBackStops() throws Exception {
        RendererStandIn renderer = connectRenderer("Living Room TV");
        MediaStoreStandIn store = mediaStore();
        // Each name serves as _ID, display name and file name under DCIM, and every row reports a
        // size of 10 bytes.
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media._ID, name);
            row.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            row.put(MediaStore.Images.Media.DATA, Environment.getExternalStorageDirectory() + "/DCIM/" + name);
            row.put(MediaStore.Images.Media.SIZE, 10L);
            store.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        }
        Intent list = new Intent(RuntimeEnvironment.getApplication(), CastFindAllFileActivity.class).putExtra("title", "照片");
        CastFindAllFileActivity files = Robolectric.buildActivity(CastFindAllFileActivity.class, list).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = files.findViewById(R.id.recyclerView);
        // The list gets no real layout pass here, so it is measured and laid out by hand; without
        // view holders findViewHolderForAdapterPosition would return null. The test expects
        // tapping row 0 to cast b.jpg first and moving the pager to page 1 to cast a.jpg.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The preview is built from the intent the list started, so it gets exactly the extras the
        // list put on the tap.
        CastPhotoPreviewActivity preview = Robolectric.buildActivity(CastPhotoPreviewActivity.class, nextStarted(files)).setup().get();
        // The URI is polled because it can still be null before the first cast; the check is on
        // the path suffix, not the full URI.
        waitFor(() -> renderer.getUri() != null && renderer.getUri().endsWith("/DCIM/b.jpg"));
        assertEquals(TransportState.PLAYING, renderer.getState());
        // object.item.imageItem is the UPnP class for pictures, so the metadata sent with the URI
        // marks the item as an image.
        assertTrue(renderer.getMetadata().contains("object.item.imageItem"));
        waitFor(() -> "b.jpg".equals(notificationText()));

        ((ViewPager) preview.findViewById(R.id.views)).setCurrentItem(1);
        waitFor(() -> renderer.getUri().endsWith("/DCIM/a.jpg"));
        waitFor(() -> "a.jpg".equals(notificationText()));

        // Back is expected to stop the renderer as well as finish the screen.
        preview.onBackPressed();
        waitFor(() -> renderer.getState() == TransportState.STOPPED);
        assertTrue(preview.isFinishing());
    }

    @Test
    public void disconnectForgetsTheDeviceAndCloses() throws Exception {
        connectRenderer("Living Room TV");
        // The picture list is passed straight in as a JSON array of name, path and type, without
        // going through the file list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CastPhotoPreviewActivity.class)
                .putExtra("pictures", "[{\"name\":\"a.jpg\",\"path\":\"/sdcard/a.jpg\",\"type\":3}]");
        CastPhotoPreviewActivity preview = Robolectric.buildActivity(CastPhotoPreviewActivity.class, intent).setup().get();
        // Tapping the device status icon shows a dialog titled with the connected device's name;
        // its tv1 button disconnects.
        preview.findViewById(R.id.iv_device_status).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("连接 Living Room TV", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv1).performClick();
        assertNull(DeviceManager.INSTANCE.getDevice());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void emptyOrMissingListOpensAndBackCloses() {
        // Both a "[]" extra and no extra at all must let the screen build without failing, and
        // back must still finish it.
        for (Intent intent : new Intent[]{new Intent().putExtra("pictures", "[]"), new Intent()}) {
            intent.setClass(RuntimeEnvironment.getApplication(), CastPhotoPreviewActivity.class);
            CastPhotoPreviewActivity preview = Robolectric.buildActivity(CastPhotoPreviewActivity.class, intent).setup().get();
            preview.onBackPressed();
            assertTrue(preview.isFinishing());
        }
    }
}
