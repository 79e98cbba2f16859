/*
 * A DLNA renderer whose transport and volume services only hold values in memory, which the tests
 * read back through the getters.
 */
package standin;

import org.jupnp.binding.annotations.AnnotationLocalServiceBinder;
import org.jupnp.model.DefaultServiceManager;
import org.jupnp.model.ModelUtil;
import org.jupnp.model.ValidationException;
import org.jupnp.model.meta.DeviceDetails;
import org.jupnp.model.meta.DeviceIdentity;
import org.jupnp.model.meta.LocalDevice;
import org.jupnp.model.meta.LocalService;
import org.jupnp.model.types.ErrorCode;
import org.jupnp.model.types.UDADeviceType;
import org.jupnp.model.types.UDN;
import org.jupnp.model.types.UnsignedIntegerFourBytes;
import org.jupnp.model.types.UnsignedIntegerTwoBytes;
import org.jupnp.support.avtransport.AVTransportException;
import org.jupnp.support.avtransport.AbstractAVTransportService;
import org.jupnp.support.model.Channel;
import org.jupnp.support.model.DeviceCapabilities;
import org.jupnp.support.model.MediaInfo;
import org.jupnp.support.model.PositionInfo;
import org.jupnp.support.model.StorageMedium;
import org.jupnp.support.model.TransportAction;
import org.jupnp.support.model.TransportInfo;
import org.jupnp.support.model.TransportSettings;
import org.jupnp.support.model.TransportState;
import org.jupnp.support.renderingcontrol.AbstractAudioRenderingControl;

import java.util.UUID;

/**
 * Stand-in for a DLNA renderer (a TV) on the network: a jupnp LocalDevice of type MediaRenderer
 * whose AVTransport and RenderingControl keep the URI, metadata, transport state, position and
 * volume in memory. The position runs on while playing. It plays nothing and fetches nothing; the
 * start and the tests add its device to the app's UPnP registry, which stands for the network.
 */
public final class RendererStandIn {
    private static final UnsignedIntegerFourBytes INSTANCE_ID = new UnsignedIntegerFourBytes(0);

    public final LocalDevice device;
    private final LocalService<AVTransport> transport;
    private final LocalService<Volume> volume;

    @SuppressWarnings("unchecked")
    public RendererStandIn(String name) throws ValidationException {
        AnnotationLocalServiceBinder binder = new AnnotationLocalServiceBinder();
        transport = binder.read(AVTransport.class);
        transport.setManager(new DefaultServiceManager<>(transport, AVTransport.class));
        volume = binder.read(Volume.class);
        volume.setManager(new DefaultServiceManager<>(volume, Volume.class));
        device = new LocalDevice(new DeviceIdentity(new UDN(UUID.randomUUID())),
                new UDADeviceType("MediaRenderer", 1), new DeviceDetails(name),
                new LocalService[]{transport, volume});
    }

    public String getUri() {
        return transport.getManager().getImplementation().uri;
    }

    public String getMetadata() {
        return transport.getManager().getImplementation().metadata;
    }

    public TransportState getState() {
        return transport.getManager().getImplementation().state;
    }

    public long getPositionSeconds() {
        return transport.getManager().getImplementation().positionMillis() / 1000;
    }

    public int getVolume() {
        return volume.getManager().getImplementation().level;
    }

    public static class AVTransport extends AbstractAVTransportService {
        volatile String uri;
        volatile String metadata;
        volatile TransportState state = TransportState.NO_MEDIA_PRESENT;
        private long positionMillis;
        private long playingSince;

        synchronized long positionMillis() {
            return state == TransportState.PLAYING
                    ? positionMillis + System.currentTimeMillis() - playingSince : positionMillis;
        }

        @Override
        public synchronized void setAVTransportURI(UnsignedIntegerFourBytes id, String uri, String metadata) {
            this.uri = uri;
            this.metadata = metadata;
            positionMillis = 0;
            state = TransportState.STOPPED;
        }

        @Override
        public synchronized void play(UnsignedIntegerFourBytes id, String speed) throws AVTransportException {
            if (uri == null) {
                throw new AVTransportException(ErrorCode.ACTION_FAILED, "No media to play");
            }
            if (state != TransportState.PLAYING) {
                playingSince = System.currentTimeMillis();
                state = TransportState.PLAYING;
            }
        }

        @Override
        public synchronized void pause(UnsignedIntegerFourBytes id) {
            positionMillis = positionMillis();
            state = TransportState.PAUSED_PLAYBACK;
        }

        @Override
        public synchronized void stop(UnsignedIntegerFourBytes id) {
            positionMillis = 0;
            state = TransportState.STOPPED;
        }

        @Override
        public synchronized void seek(UnsignedIntegerFourBytes id, String unit, String target) {
            // The unit is ignored and the target is always read as a time string, whereas a UPnP
            // AVTransport also accepts other seek units, such as track numbers.
            positionMillis = ModelUtil.fromTimeString(target) * 1000;
            playingSince = System.currentTimeMillis();
        }

        @Override
        public synchronized PositionInfo getPositionInfo(UnsignedIntegerFourBytes id) {
            // Track duration is always 00:00:00 and both counters are Integer.MAX_VALUE, where a
            // real renderer reports the media's own length.
            String time = ModelUtil.toTimeString(positionMillis() / 1000);
            return new PositionInfo(1, "00:00:00", metadata == null ? "" : metadata, uri == null ? "" : uri, time, time,
                    Integer.MAX_VALUE, Integer.MAX_VALUE);
        }

        @Override
        public MediaInfo getMediaInfo(UnsignedIntegerFourBytes id) {
            return new MediaInfo(uri, metadata);
        }

        @Override
        public TransportInfo getTransportInfo(UnsignedIntegerFourBytes id) {
            return new TransportInfo(state);
        }

        @Override
        public DeviceCapabilities getDeviceCapabilities(UnsignedIntegerFourBytes id) {
            return new DeviceCapabilities(new StorageMedium[]{StorageMedium.NETWORK});
        }

        @Override
        public TransportSettings getTransportSettings(UnsignedIntegerFourBytes id) {
            return new TransportSettings();
        }

        @Override
        protected TransportAction[] getCurrentTransportActions(UnsignedIntegerFourBytes id) {
            return new TransportAction[]{TransportAction.Play, TransportAction.Pause, TransportAction.Stop, TransportAction.Seek};
        }

        @Override
        public UnsignedIntegerFourBytes[] getCurrentInstanceIds() {
            return new UnsignedIntegerFourBytes[]{INSTANCE_ID};
        }

        @Override
        public void setNextAVTransportURI(UnsignedIntegerFourBytes id, String uri, String metadata) throws AVTransportException {
            throw new AVTransportException(ErrorCode.OPTIONAL_ACTION);
        }

        @Override
        public void record(UnsignedIntegerFourBytes id) throws AVTransportException {
            throw new AVTransportException(ErrorCode.OPTIONAL_ACTION);
        }

        @Override
        public void next(UnsignedIntegerFourBytes id) throws AVTransportException {
            throw new AVTransportException(ErrorCode.OPTIONAL_ACTION);
        }

        @Override
        public void previous(UnsignedIntegerFourBytes id) throws AVTransportException {
            throw new AVTransportException(ErrorCode.OPTIONAL_ACTION);
        }

        @Override
        public void setPlayMode(UnsignedIntegerFourBytes id, String mode) throws AVTransportException {
            throw new AVTransportException(ErrorCode.OPTIONAL_ACTION);
        }

        @Override
        public void setRecordQualityMode(UnsignedIntegerFourBytes id, String mode) throws AVTransportException {
            throw new AVTransportException(ErrorCode.OPTIONAL_ACTION);
        }
    }

    public static class Volume extends AbstractAudioRenderingControl {
        volatile int level = 50;

        @Override
        public UnsignedIntegerTwoBytes getVolume(UnsignedIntegerFourBytes id, String channel) {
            return new UnsignedIntegerTwoBytes(level);
        }

        @Override
        public void setVolume(UnsignedIntegerFourBytes id, String channel, UnsignedIntegerTwoBytes desired) {
            level = desired.getValue().intValue();
        }

        /**
         * Mute is never stored: getMute always returns false and setMute does nothing, unlike a
         * real renderer, which mutes.
         */
        @Override
        public boolean getMute(UnsignedIntegerFourBytes id, String channel) {
            return false;
        }

        @Override
        public void setMute(UnsignedIntegerFourBytes id, String channel, boolean desiredMute) {
        }

        @Override
        protected Channel[] getCurrentChannels() {
            return new Channel[]{Channel.Master};
        }

        @Override
        public UnsignedIntegerFourBytes[] getCurrentInstanceIds() {
            return new UnsignedIntegerFourBytes[]{INSTANCE_ID};
        }
    }
}
