package com.pelvalix.casthd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;

import com.luck.picture.lib.tools.SPUtils;
import com.pelvalix.casthd.util.DeviceManager;
import com.pelvalix.dlna.CastUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.jupnp.UpnpService;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

import standin.MediaStoreStandIn;
import standin.RendererStandIn;

/**
 * Shared set-up: the app's static state starts clean, and helpers join the stand-ins to the app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CastTestBase {

    @Before
    public void cleanState() {
        SPUtils.getInstance().clear(true);
        DeviceManager.INSTANCE.setDevice(null);
        DeviceManager.INSTANCE.setConnected(false);
    }

    @After
    public void releaseUpnp() {
        CastUtils.release();
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Puts a stand-in renderer into the app's own UPnP registry, the network's part. */
    protected static RendererStandIn addRenderer(String name) throws Exception {
        RendererStandIn renderer = new RendererStandIn(name);
        upnp().getRegistry().addDevice(renderer.device);
        return renderer;
    }

    protected static UpnpService upnp() throws Exception {
        Field field = CastUtils.class.getDeclaredField("upnpService");
        field.setAccessible(true);
        return (UpnpService) field.get(null);
    }

    protected static MediaStoreStandIn mediaStore() {
        return Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }
}
