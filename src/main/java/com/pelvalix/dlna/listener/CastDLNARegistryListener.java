/*
 * Turns jUPnP registry events into a filtered device list. On each local or remote add or remove,
 * it rebuilds the full list from the registry and keeps only media renderers. It passes that list
 * to the abstract onDeviceListChanged and then calls the overridable per-device hook. Discovery,
 * update and shutdown events do nothing, so changes reach subscribers only through adds, removes
 * or refreshDevices.
 */
package com.pelvalix.dlna.listener;

import com.pelvalix.dlna.bean.CastDeviceInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jupnp.model.meta.Device;
import org.jupnp.model.meta.LocalDevice;
import org.jupnp.model.meta.RemoteDevice;
import org.jupnp.model.types.DeviceType;
import org.jupnp.model.types.UDADeviceType;
import org.jupnp.registry.Registry;
import org.jupnp.registry.RegistryListener;

public abstract class CastDLNARegistryListener implements RegistryListener {

    /**
     * findDevices with this type matches the device itself or any embedded device of that type.
     */
    private final DeviceType mediaRendererType = new UDADeviceType("MediaRenderer");

    /**
     * Returns a new list on each call, so subscribers get the whole current set rather than a
     * delta; empty input gives an empty list.
     */
    private List<CastDeviceInfo> toCastDeviceInfos(Collection<Device> devices) {
        List<CastDeviceInfo> deviceInfos = new ArrayList<>();
        for (Device device : devices) {
            // 只保留 media renderer 型设备
            if (device.findDevices(mediaRendererType).length == 0) {
                continue;
            }
            // Wraps the outer device even when only an embedded device is the renderer.
            CastDeviceInfo deviceInfo = new CastDeviceInfo(device, getDeviceName(device));

            deviceInfos.add(deviceInfo);
        }
        return deviceInfos;
    }

    /**
     * Prefers the friendly name and falls back to the display string whenever the details or the
     * friendly name are null.
     */
    private String getDeviceName(Device device) {
        return (device.getDetails() != null && device.getDetails().getFriendlyName() != null)
                ? device.getDetails().getFriendlyName()
                : device.getDisplayString();
    }

    @Override
    public void localDeviceAdded(Registry registry, LocalDevice device) {
        // The list update runs before onDeviceAdded, so an override of that hook sees subscribers
        // already notified.
        onDeviceListChanged(toCastDeviceInfos(registry.getDevices()));
        onDeviceAdded(registry, device);
    }

    @Override
    public void localDeviceRemoved(Registry registry, LocalDevice device) {
        onDeviceListChanged(toCastDeviceInfos(registry.getDevices()));
        onDeviceRemoved(registry, device);
    }

    @Override
    public void remoteDeviceAdded(Registry registry, RemoteDevice device) {
        onDeviceListChanged(toCastDeviceInfos(registry.getDevices()));
        onDeviceAdded(registry, device);
    }

    @Override
    public void remoteDeviceRemoved(Registry registry, RemoteDevice device) {
        onDeviceListChanged(toCastDeviceInfos(registry.getDevices()));
        onDeviceRemoved(registry, device);
    }

    /**
     * Runs any collection, such as a registry snapshot, through the same renderer filter.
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

    @Override
    public void remoteDeviceDiscoveryStarted(Registry registry, RemoteDevice device) {}

    @Override
    public void remoteDeviceDiscoveryFailed(Registry registry, RemoteDevice device, Exception ex) {}

    @Override
    public void remoteDeviceUpdated(Registry registry, RemoteDevice device) {}

    @Override
    public void beforeShutdown(Registry registry) {}

    @Override
    public void afterShutdown() {}
}
