/*
 * Base for Robolectric tests of the casting app. Before each test it clears SPUtils storage and
 * DeviceManager's device and connection flag. After each test CastUtils.release shuts the UPnP
 * service and media server down, so static state does not carry over between tests. Helpers start
 * CastUtils, reach its private registry by reflection to add RendererStandIn devices, connect one,
 * and run the main looper so that posted registry events and callbacks are delivered.
 */
package com.pelvalix.casthd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.luck.picture.lib.tools.SPUtils;
import com.pelvalix.casthd.util.DeviceManager;
import com.pelvalix.dlna.CastUtils;
import com.pelvalix.dlna.bean.CastDeviceInfo;
import com.pelvalix.dlna.listener.CastDLNADeviceConnectListener;
import com.pelvalix.dlna.listener.CastDLNAStateCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.jupnp.UpnpService;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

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
        // Without this, the next test's init would reuse the running service along with the
        // devices the previous test registered.
        CastUtils.release();
    }

    protected static void idle(long millis) {
        // Advances the main looper's clock by the given span, running the tasks due in it, such as
        // registry events posted by CastUtils.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds; UPnP answers arrive on other threads. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 200 times with 50 ms sleeps, about ten seconds in all, idling the main
        // looper after each sleep so posted results can land.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more so a condition met on the last pass still counts.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("Timed out");
        }
    }

    /** Starts UPnP and connects a stand-in renderer as ConnectDeviceDialog does. */
    protected static RendererStandIn connectRenderer(String name) throws Exception {
        CastUtils.init(RuntimeEnvironment.getApplication(), new CastDLNAStateCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected() {
            }
        });
        RendererStandIn renderer = addRenderer(name);
        // The info wraps a device already in the registry, so no search is needed before
        // connecting.
        CastDeviceInfo info = new CastDeviceInfo(renderer.device, name);
        CastUtils.connectDevice(info, new CastDLNADeviceConnectListener() {
            @Override
            public void onConnectStateChanged(CastDeviceInfo deviceInfo, int newState) {
                // Only a successful connect is recorded; errors are ignored here.
                DeviceManager.INSTANCE.setDevice(deviceInfo);
            }

            @Override
            public void onConnectError(CastDeviceInfo deviceInfo, int state, int errorCode) {
            }
        });
        return renderer;
    }

    /** The text of the app's status notification. */
    protected static String notificationText() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Null, and so a NullPointerException on the next line, if no notification with this id
        // was posted.
        Notification notification = shadowOf(manager).getNotification(2000);
        // The RemoteViews are inflated into a throwaway parent so that the text can be read.
        View view = notification.contentView.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
        return ((TextView) view.findViewById(R.id.state_tv)).getText().toString();
    }

    protected static Intent nextStarted(Activity activity) {
        // Each call removes and returns the next queued started intent, and returns null once none
        // are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Puts a stand-in renderer into the app's own UPnP registry, the network's part. */
    protected static RendererStandIn addRenderer(String name) throws Exception {
        RendererStandIn renderer = new RendererStandIn(name);
        // Adds the device directly, so listeners see a registry addition without any network
        // discovery.
        upnp().getRegistry().addDevice(renderer.device);
        return renderer;
    }

    protected static UpnpService upnp() throws Exception {
        // Reads the private static field; it is null before init and after release.
        Field field = CastUtils.class.getDeclaredField("upnpService");
        field.setAccessible(true);
        return (UpnpService) field.get(null);
    }

    protected static MediaStoreStandIn mediaStore() {
        // Registers MediaStoreStandIn under the MediaStore authority so that the app's queries
        // reach it.
        return Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }
}
