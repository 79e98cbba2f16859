/*
 * Holds one cast target: a jUPnP device with a display name, an optional id and model, a
 * connection flag and an integer state. The registry listener builds each instance from the device
 * and its name alone, so the id and model stay null until they are set.
 */
package com.pelvalix.dlna.bean;

import java.io.Serializable;

import org.jupnp.model.meta.Device;

public class CastDeviceInfo implements Serializable {

    private String deviceModel;

    private String name;
    private String deviceId;
    private Device device;
    /**
     * -1 marks a state that no setter has assigned yet.
     */
    private int state = -1;

    /**
     * Starts false, so a newly built instance counts as not connected until setConnected(true) is
     * called.
     */
    private boolean connected;

    public CastDeviceInfo(Device device, String name) {
        this.device = device;
        this.name = name;
    }

    public Device getDevice() {
        return device;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getName() {
        return name;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public int getState() {
        return state;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Leaves every field at its default, including a null device and name.
     */
    public CastDeviceInfo() {}
}
