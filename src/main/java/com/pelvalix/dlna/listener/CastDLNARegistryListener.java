package com.pelvalix.dlna.listener;

import com.pelvalix.dlna.bean.CastDeviceInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.UDADeviceType;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryListener;

/**
 * Each callback that forwards to onDeviceAdded or onDeviceRemoved first sends a newly built list
 * to onDeviceListChanged, so subclasses see the list before the per-device hook runs.
 */
public abstract class CastDLNARegistryListener implements RegistryListener {

    private final DeviceType mediaRendererType = new UDADeviceType("MediaRenderer");

    private List<CastDeviceInfo> toCastDeviceInfos(Collection<Device> devices) {
        // A new list is built on every call; it may be empty after filtering, but never null.
        List<CastDeviceInfo> deviceInfos = new ArrayList<>();
        for (Device device : devices) {
            // 只保留 media renderer 型设备
            if (device.g(mediaRendererType) == null) {
                continue;
            }
            CastDeviceInfo deviceInfo = new CastDeviceInfo(device, getDeviceName(device));

            deviceInfos.add(deviceInfo);
        }
        return deviceInfos;
    }

    /**
     * Prefers r().e() and falls back to t() whenever r() or r().e() is null.
     */
    private String getDeviceName(Device device) {
        return (device.r() != null && device.r().e() != null)
                ? device.r().e()
                : device.t();
    }

    @Override
    public void c(Registry registry, LocalDevice device) {
        onDeviceListChanged(toCastDeviceInfos(registry.o()));
        onDeviceAdded(registry, device);
    }

    @Override
    public void d(Registry registry, LocalDevice device) {
        onDeviceListChanged(toCastDeviceInfos(registry.o()));
        onDeviceRemoved(registry, device);
    }

    @Override
    public void e(Registry registry, RemoteDevice device) {
        onDeviceListChanged(toCastDeviceInfos(registry.o()));
        onDeviceAdded(registry, device);
    }

    @Override
    public void i(Registry registry, RemoteDevice device) {
        onDeviceListChanged(toCastDeviceInfos(registry.o()));
        onDeviceRemoved(registry, device);
    }

    /**
     * Runs any device collection through the same filter without waiting for a registry event.
     */
    public void refreshDevices(Collection<Device> devices) {
        onDeviceListChanged(toCastDeviceInfos(devices));
    }

    public abstract void onDeviceListChanged(List<CastDeviceInfo> devices);

    public void onDeviceAdded(Registry registry, Device device) {
        // 子类可以重写这个方法进行更多处理
    }

    public void onDeviceRemoved(Registry registry, Device device) {
        // 子类可以重写这个方法进行更多处理
    }

    /**
     * The remaining registry callbacks are empty, so these events never change the list.
     */
    @Override
    public void a(Registry registry, RemoteDevice device) {}

    @Override
    public void remoteDeviceDiscoveryFailed(Registry registry, RemoteDevice device, Exception ex) {}

    @Override
    public void g(Registry registry, RemoteDevice device) {}

    @Override
    public void beforeShutdown(Registry registry) {}

    @Override
    public void afterShutdown() {}
}
