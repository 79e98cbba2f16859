/*
 * Drives DLNA casting through one static jUPnP service. init starts the service, searchDevices
 * adds a registry listener and sends a MediaRenderer search, and connectDevice stores the chosen
 * device in controlledDevice. Each control call then finds a service on that device through
 * service(), which fails the callback when none is found, and sends the action through execute().
 * Playing a file first starts an embedded Jetty server over external storage and builds DIDL-Lite
 * metadata for the file's URL. It then sets that URL as the transport URI and sends Play only once
 * that succeeds. release shuts the service and the media server down and clears the shared state,
 * so init must run again before anything else works.
 */
package com.pelvalix.dlna;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import com.pelvalix.dlna.bean.CastDeviceInfo;
import com.pelvalix.dlna.listener.CastDLNAControlCallback;
import com.pelvalix.dlna.listener.CastDLNADeviceConnectListener;
import com.pelvalix.dlna.listener.CastDLNARegistryListener;
import com.pelvalix.dlna.listener.CastDLNAStateCallback;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.ResourceHandler;
import org.jupnp.DefaultUpnpServiceConfiguration;
import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceImpl;
import org.jupnp.controlpoint.ActionCallback;
import org.jupnp.model.action.ActionInvocation;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.model.message.header.UDADeviceTypeHeader;
import org.jupnp.model.meta.Device;
import org.jupnp.model.meta.Service;
import org.jupnp.model.types.UDADeviceType;
import org.jupnp.model.types.UDAServiceType;
import org.jupnp.support.avtransport.callback.GetPositionInfo;
import org.jupnp.support.avtransport.callback.Pause;
import org.jupnp.support.avtransport.callback.Play;
import org.jupnp.support.avtransport.callback.Seek;
import org.jupnp.support.avtransport.callback.SetAVTransportURI;
import org.jupnp.support.avtransport.callback.Stop;
import org.jupnp.support.contentdirectory.DIDLParser;
import org.jupnp.support.model.DIDLContent;
import org.jupnp.support.model.PositionInfo;
import org.jupnp.support.model.Res;
import org.jupnp.support.model.item.ImageItem;
import org.jupnp.support.model.item.Item;
import org.jupnp.support.model.item.MusicTrack;
import org.jupnp.support.model.item.VideoItem;
import org.jupnp.support.renderingcontrol.callback.GetVolume;
import org.jupnp.support.renderingcontrol.callback.SetVolume;
import org.jupnp.util.MimeType;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URI;
import java.util.Collections;
import java.util.concurrent.Executor;

/**
 * The app's UPnP control point: finds MediaRenderers, keeps the connected one, serves the local
 * file it is asked to play over HTTP and drives the renderer's AVTransport and RenderingControl.
 */
public final class CastUtils {

    /**
     * Service types looked up on the connected device: AVTransport carries play, pause, stop, seek
     * and position, and RenderingControl carries volume.
     */
    private static final UDAServiceType AV_TRANSPORT = new UDAServiceType("AVTransport");
    private static final UDAServiceType RENDERING_CONTROL = new UDAServiceType("RenderingControl");

    /**
     * Null before init and after release. While it is null, searchDevices returns at once and
     * service() and execute() send nothing.
     */
    private static UpnpService upnpService;
    /**
     * Kept from the latest init so that release can report onDisconnected to that caller.
     */
    private static CastDLNAStateCallback stateCallback;
    /**
     * The one listener currently added to the registry, taken off before a newer one is added.
     */
    private static CastDLNARegistryListener registryListener;
    /**
     * Set only by a connectDevice call that succeeds, read by service(), and cleared by release.
     */
    private static Device<?, ?, ?> controlledDevice;
    /**
     * Created by the first serve call and reused for later files until release stops it.
     */
    private static Server mediaServer;

    private CastUtils() {
    }

    /**
     * Starts the UPnP service once; registry events reach the listeners on the main thread. The
     * configuration's runtime check is off: it refuses Android, where this one serves.
     */
    public static synchronized void init(Context context, CastDLNAStateCallback callback) {
        // Replaced on every call, even when the service already runs, so release reports to the
        // most recent caller.
        stateCallback = callback;
        // A second init reuses the running service and its executor instead of starting another.
        if (upnpService == null) {
            Handler main = new Handler(Looper.getMainLooper());
            upnpService = new UpnpServiceImpl(new DefaultUpnpServiceConfiguration(false) {
                @Override
                public Executor getRegistryListenerExecutor() {
                    // A Handler.post method reference serves as the Executor, so listener tasks
                    // run in posting order whenever the main looper runs.
                    return main::post;
                }
            });
            // Started once here; the shutdown in release is its counterpart.
            upnpService.startup();
        }
        // Reported on every call, whether the service was just started or was already running.
        callback.onConnected();
    }

    public static synchronized void release() {
        if (upnpService != null) {
            upnpService.shutdown();
            // Clearing the field makes the next init build a fresh service, and makes service()
            // and execute() refuse actions until then.
            upnpService = null;
        }
        // The old listener belonged to the registry that was just shut down, so it is dropped
        // without removeListener.
        registryListener = null;
        // Later control calls fail with ERROR_DEVICE_NOT_FOUND until a device is connected again.
        controlledDevice = null;
        // The next play starts a new server, on a newly chosen port.
        stopMediaServer();
        // stateCallback itself is kept, so it is null here only if init never ran.
        if (stateCallback != null) {
            stateCallback.onDisconnected();
        }
    }

    /**
     * Hands the listener the devices already known, then searches for more renderers; only the
     * latest listener stays registered.
     */
    public static synchronized void searchDevices(Context context, CastDLNARegistryListener listener) {
        // Before init there is no registry, so the listener hears nothing.
        if (upnpService == null) {
            return;
        }
        // Without this, an earlier listener would keep receiving registry events alongside the new
        // one.
        if (registryListener != null) {
            upnpService.getRegistry().removeListener(registryListener);
        }
        registryListener = listener;
        upnpService.getRegistry().addListener(listener);
        // Devices already in the registry are handed over directly, because the new listener is
        // only told about later changes.
        listener.refreshDevices(upnpService.getRegistry().getDevices());
        // Only MediaRenderer devices are asked to answer, and their replies reach the listener
        // through the registry.
        upnpService.getControlPoint().search(new UDADeviceTypeHeader(new UDADeviceType("MediaRenderer")));
    }

    public static synchronized void connectDevice(CastDeviceInfo info, CastDLNADeviceConnectListener listener) {
        Device<?, ?, ?> device = info.getDevice();
        // A null device reports ERROR_DEVICE_NOT_FOUND, and a device without AVTransport, such as
        // one offering only RenderingControl, reports ERROR_CONNECT_FAILED. In both cases
        // controlledDevice keeps its earlier value.
        if (device == null || device.findService(AV_TRANSPORT) == null) {
            info.setState(CastDLNADeviceConnectListener.STATE_DISCONNECTED);
            listener.onConnectError(info, CastDLNADeviceConnectListener.STATE_DISCONNECTED,
                    device == null ? CastDLNADeviceConnectListener.ERROR_DEVICE_NOT_FOUND
                            : CastDLNADeviceConnectListener.ERROR_CONNECT_FAILED);
            return;
        }
        // Replaces any earlier device. Nothing is sent to the device here, so connecting only
        // records the choice.
        controlledDevice = device;
        info.setConnected(true);
        info.setState(CastDLNADeviceConnectListener.STATE_CONNECTED);
        listener.onConnectStateChanged(info, CastDLNADeviceConnectListener.STATE_CONNECTED);
    }

    /**
     * mediaType: 1 image, 2 video, 3 audio; action: 0 play the file at path, 1 pause, 2 stop.
     */
    public static void playMedia(String path, String title, int mediaType, int action, CastDLNAControlCallback callback) {
        Service<?, ?> service = service(AV_TRANSPORT, callback);
        if (service == null) {
            return;
        }
        // Any action other than 1 or 2 takes the play branch, not only 0.
        if (action == 1) {
            execute(new Pause(service) {
                @Override
                public void success(ActionInvocation invocation) {
                    callback.onSuccess(invocation);
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse response, String msg) {
                    // Pause failures share ERROR_PLAY_FAILED with the play branch.
                    callback.onFailure(invocation, CastDLNADeviceConnectListener.ERROR_PLAY_FAILED, msg);
                }
            });
        } else if (action == 2) {
            execute(new Stop(service) {
                @Override
                public void success(ActionInvocation invocation) {
                    callback.onSuccess(invocation);
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse response, String msg) {
                    callback.onFailure(invocation, CastDLNADeviceConnectListener.ERROR_STOP_FAILED, msg);
                }
            });
        } else {
            String url;
            String metadata;
            // serve and metadata run on the calling thread. serve may start Jetty, so the first
            // play can block until the server is listening.
            try {
                url = serve(path);
                metadata = metadata(url, path, title, mediaType);
            } catch (Exception e) {
                // A failure before any action is sent reports a null invocation.
                callback.onFailure(null, CastDLNADeviceConnectListener.ERROR_PLAY_FAILED, e.getMessage());
                return;
            }
            // Play is sent only from the success of SetAVTransportURI, so a refused URI never
            // starts playback. Failures at either step report ERROR_PLAY_FAILED.
            execute(new SetAVTransportURI(service, url, metadata) {
                @Override
                public void success(ActionInvocation invocation) {
                    // This runs on a jUPnP callback thread and takes the class lock; if release
                    // ran in between, Play is dropped and the callback never hears back.
                    execute(new Play(service) {
                        @Override
                        public void success(ActionInvocation invocation) {
                            callback.onSuccess(invocation);
                        }

                        @Override
                        public void failure(ActionInvocation invocation, UpnpResponse response, String msg) {
                            callback.onFailure(invocation, CastDLNADeviceConnectListener.ERROR_PLAY_FAILED, msg);
                        }
                    });
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse response, String msg) {
                    callback.onFailure(invocation, CastDLNADeviceConnectListener.ERROR_PLAY_FAILED, msg);
                }
            });
        }
    }

    public static void getVolume(CastDLNAControlCallback callback) {
        Service<?, ?> service = service(RENDERING_CONTROL, callback);
        if (service == null) {
            return;
        }
        execute(new GetVolume(service) {
            @Override
            public void received(ActionInvocation invocation, int currentVolume) {
                // The volume arrives through onReceived before onSuccess, so a caller waiting for
                // the end already has the value.
                callback.onReceived(invocation, currentVolume);
                callback.onSuccess(invocation);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse response, String msg) {
                // Volume reads report ERROR_UNKNOWN on failure.
                callback.onFailure(invocation, CastDLNADeviceConnectListener.ERROR_UNKNOWN, msg);
            }
        });
    }

    public static void setVolume(long volume, CastDLNAControlCallback callback) {
        Service<?, ?> service = service(RENDERING_CONTROL, callback);
        if (service == null) {
            return;
        }
        // The value is passed on unchecked; no range is enforced here.
        execute(new SetVolume(service, volume) {
            @Override
            public void success(ActionInvocation invocation) {
                callback.onSuccess(invocation);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse response, String msg) {
                callback.onFailure(invocation, CastDLNADeviceConnectListener.ERROR_SET_VOLUME_FAILED, msg);
            }
        });
    }

    /**
     * Seeks to the relative time "HH:MM:SS", then reports the new position through onReceived and
     * ends with onSuccess.
     */
    public static void seek(String time, CastDLNAControlCallback callback) {
        Service<?, ?> service = service(AV_TRANSPORT, callback);
        if (service == null) {
            return;
        }
        execute(new Seek(service, time) {
            @Override
            public void success(ActionInvocation invocation) {
                // The Seek success alone does not end the action. The callback gets onReceived and
                // onSuccess from the following GetPositionInfo, and a failure there also reports
                // ERROR_SEEK_FAILED.
                getPositionInfo(callback);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse response, String msg) {
                callback.onFailure(invocation, CastDLNADeviceConnectListener.ERROR_SEEK_FAILED, msg);
            }
        });
    }

    public static void getPositionInfo(CastDLNAControlCallback callback) {
        Service<?, ?> service = service(AV_TRANSPORT, callback);
        if (service == null) {
            return;
        }
        execute(new GetPositionInfo(service) {
            @Override
            public void received(ActionInvocation invocation, PositionInfo positionInfo) {
                // The PositionInfo is the single extra value, followed by onSuccess.
                callback.onReceived(invocation, positionInfo);
                callback.onSuccess(invocation);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse response, String msg) {
                callback.onFailure(invocation, CastDLNADeviceConnectListener.ERROR_SEEK_FAILED, msg);
            }
        });
    }

    /**
     * The connected renderer's service of that type; without one the callback fails and nothing is
     * sent.
     */
    private static synchronized Service<?, ?> service(UDAServiceType type, CastDLNAControlCallback callback) {
        // A connected device that lacks the requested type, such as one without RenderingControl
        // for getVolume, fails the same way as having no device.
        Service<?, ?> service = controlledDevice == null || upnpService == null ? null : controlledDevice.findService(type);
        if (service == null) {
            callback.onFailure(null, CastDLNADeviceConnectListener.ERROR_DEVICE_NOT_FOUND, "No device connected");
        }
        return service;
    }

    private static synchronized void execute(ActionCallback callback) {
        // Under the class lock this cannot overlap release. After release the action is dropped
        // silently and its callback is never called.
        if (upnpService != null) {
            upnpService.getControlPoint().execute(callback);
        }
    }

    /**
     * Serves external storage over HTTP on the phone's network address and returns the file's URL.
     */
    private static synchronized String serve(String path) throws Exception {
        // The whole external storage directory is served, and URLs are built relative to it.
        File root = Environment.getExternalStorageDirectory();
        if (mediaServer == null) {
            // Port 0 lets the system pick a free port. The real port is read back from the first
            // connector.
            mediaServer = new Server(0);
            ResourceHandler handler = new ResourceHandler();
            handler.setResourceBase(root.getAbsolutePath());
            // With listings off, only exact file paths are answered.
            handler.setDirectoriesListed(false);
            mediaServer.setHandler(handler);
            mediaServer.start();
        }
        // Read on every call, since the port is only known once the server has started.
        int port = ((ServerConnector) mediaServer.getConnectors()[0]).getLocalPort();
        // For root /storage/emulated/0 and path /storage/emulated/0/My Movies/a b.mp4, relativize
        // gives the percent-encoded raw path My%20Movies/a%20b.mp4.
        String relative = root.toURI().relativize(new File(path).toURI()).getRawPath();
        return new URI("http", null, localAddress(), port, "/", null, null) + relative;
    }

    private static synchronized void stopMediaServer() {
        if (mediaServer != null) {
            try {
                mediaServer.stop();
            } catch (Exception e) {
                // Stop failures are only printed. The field is cleared anyway, so the next serve
                // builds a new server.
                e.printStackTrace();
            }
            mediaServer = null;
        }
    }

    /**
     * The first IPv4 address of a network interface that is up, else loopback.
     */
    private static String localAddress() throws Exception {
        // Interfaces are taken in the order the system lists them. The first one that is up, is
        // not loopback and has an IPv4 address supplies the host.
        for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (!nif.isUp() || nif.isLoopback()) {
                continue;
            }
            for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                if (address instanceof Inet4Address) {
                    return address.getHostAddress();
                }
            }
        }
        // Used only when no such interface exists.
        return InetAddress.getLoopbackAddress().getHostAddress();
    }

    /**
     * DIDL-Lite describing the file, with the item class that follows the media type.
     */
    private static String metadata(String url, String path, String title, int mediaType) throws Exception {
        // The extension is read from the URL, so for .../clip.mp4 this gives mp4, which
        // MimeTypeMap maps to a video type.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mime == null) {
            // Unknown extensions fall back to a wildcard type chosen by media type, and any value
            // other than 1 or 3 counts as video.
            mime = mediaType == 1 ? "image/*" : mediaType == 3 ? "audio/*" : "video/*";
        }
        // The resource size is the file length in bytes, which File.length gives as 0 for a file
        // that does not exist.
        Res res = new Res(MimeType.valueOf(mime), new File(path).length(), url);
        Item item;
        if (mediaType == 1) {
            // The path serves as the item id, with "0" as the parent id and an empty creator.
            item = new ImageItem(path, "0", title, "", res);
        } else if (mediaType == 3) {
            // Creator, album and artist are left empty.
            item = new MusicTrack(path, "0", title, "", "", "", res);
        } else {
            item = new VideoItem(path, "0", title, "", res);
        }
        // The single item is serialised into the DIDL-Lite XML that SetAVTransportURI sends with
        // the URI.
        return new DIDLParser().generate(new DIDLContent().addItem(item));
    }
}
