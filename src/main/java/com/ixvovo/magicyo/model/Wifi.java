/*
 * Holds a device's Wi-Fi settings and two flags for a vehicle. The name, password and status
 * setters each raise a property-change notification with their own fixed id, so observers can
 * follow edits. A supportWifi change is not announced. Response wraps the model in ResponseTs.
 */
package com.ixvovo.magicyo.model;

public class Wifi extends BaseModel {
    private String  deviceCode;
    private String  vehicleCode;
    private String  vehicleName;
    private String  wifiName;
    private String  wifiPwd;
    private boolean status;
    private boolean supportWifi;

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getVehicleCode() {
        return vehicleCode;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getWifiName() {
        return wifiName;
    }

    public String getWifiPwd() {
        return wifiPwd;
    }

    public boolean isStatus() {
        return status;
    }

    public boolean isSupportWifi() {
        return supportWifi;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
        // Stores first, then notifies, so an observer reading the getter on notification gets the
        // new name.
        notifyPropertyChanged(137);
    }

    public void setWifiPwd(String wifiPwd) {
        this.wifiPwd = wifiPwd;
        notifyPropertyChanged(138);
    }

    public void setStatus(boolean status) {
        this.status = status;
        notifyPropertyChanged(107);
    }

    /**
     * Unlike the other setters in this class, this one sends no notification.
     */
    public void setSupportWifi(boolean supportWifi) {
        this.supportWifi = supportWifi;
    }

    public static class Response extends ResponseTs<Wifi> {}
}
