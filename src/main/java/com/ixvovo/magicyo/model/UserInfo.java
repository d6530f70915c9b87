/*
 * Holds the user's profile and current vehicle, with getters and setters plus a little derived
 * logic. getUserNick puts a localized placeholder in place of a missing nickname, and hasDevice
 * combines several checks on the nested vehicle bean. Only the icon path and nickname setters
 * raise property-change notifications; the other setters store their values silently. Response
 * wraps this model in ResponseT.
 */
package com.ixvovo.magicyo.model;

import android.text.TextUtils;

import com.lib.util.ResourceUtil;
import com.ixvovo.magicyo.R;

import java.io.Serializable;
import java.util.List;

public class UserInfo extends BaseModel implements Serializable {
    private int       mapType;
    private String    email;
    private String    phone;
    private String    userNick;
    private String    userIconPath;
    private CurrentVehicleBean currentVehicle;

    public CurrentVehicleBean getCurrentVehicle() {
        return currentVehicle;
    }

    public String getEmail() {
        return email;
    }

    public int getMapType() {
        return mapType;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserIconPath() {
        return userIconPath;
    }

    public String getUserNick() {
        // Null and empty both count as missing, so callers get the no_nickname string instead of
        // an empty name; the raw field can't be read through this getter.
        return TextUtils.isEmpty(userNick) ? ResourceUtil.getString2(R.string.no_nickname) : userNick;
    }

    /**
     * True only when all four checks pass, in order: a vehicle is set, its code is non-empty, and
     * its device list exists and has at least one entry. A vehicle with a code but an empty
     * devicesList gives false. The null checks come first, so later checks never dereference null.
     */
    public boolean hasDevice() {
        return currentVehicle != null
                && !TextUtils.isEmpty(currentVehicle.getVehicleCode())
                && currentVehicle.devicesList != null
                && !currentVehicle.devicesList.isEmpty();
    }

    public void setCurrentVehicle(CurrentVehicleBean currentVehicle) {
        this.currentVehicle = currentVehicle;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserIconPath(String userIconPath) {
        this.userIconPath = userIconPath;
        // Stores the value, then notifies with a fixed property id, so an observer reading the
        // getter on notification sees the new path.
        notifyPropertyChanged(115);
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
        // Same pattern with its own id; readers going through getUserNick still see the
        // placeholder if the new value is empty.
        notifyPropertyChanged(117);
    }

    public static class Response extends ResponseT<UserInfo> {}

    /**
     * Vehicle details nested in the profile. hasDevice reads devicesList directly, not through its
     * getter. It implements Serializable so that a serialized UserInfo can carry it.
     */
    public static class CurrentVehicleBean extends BaseModel implements Serializable {
        private String vehicleNumber;
        private String vehicleNick;
        private String vehicleImg;
        private String vehicleCode;
        private boolean index;
        /**
         * Elements are untyped; hasDevice checks only that the list is non-empty, not what it
         * contains.
         */
        private List<Object> devicesList;

        public List<Object> getDevicesList() {
            return devicesList;
        }

        public String getVehicleCode() {
            return vehicleCode;
        }

        public String getVehicleImg() {
            return vehicleImg;
        }

        public String getVehicleNick() {
            return vehicleNick;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public boolean isIndex() {
            return index;
        }

        public void setDevicesList(List<Object> devicesList) {
            this.devicesList = devicesList;
        }

        public void setIndex(boolean index) {
            this.index = index;
        }

        public void setVehicleCode(String vehicleCode) {
            this.vehicleCode = vehicleCode;
        }

        public void setVehicleImg(String vehicleImg) {
            this.vehicleImg = vehicleImg;
        }

        public void setVehicleNick(String vehicleNick) {
            this.vehicleNick = vehicleNick;
        }

        public void setVehicleNumber(String vehicleNumber) {
            this.vehicleNumber = vehicleNumber;
        }
    }
}
