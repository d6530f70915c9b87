/*
 * Plain data holders for a trip: GpsData is one track point, Ji an alarm point with its start
 * position, and Response a list reply of points whose size() reads 0 while data is null.
 */
package com.ixvovo.magicyo.model;

/**
 * One point of a trip track: position, OBD time and speed. The reverse-geocoding request sends
 * points of this type and gets them back with an address.
 */
public class GpsData extends BaseModel {
    /**
     * No setter exists for address, so it stays null on points built in code until a reply fills
     * it.
     */
    private String address;
    private double latitude;
    private double longitude;
    private long obdTime;
    private double obdSpeed;

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getObdTime() {
        return obdTime;
    }

    public double getObdSpeed() {
        return obdSpeed;
    }

    /**
     * Only the position can be set in code; time, speed and address keep their defaults (0 or
     * null) unless a reply fills them.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * 行程中的报警点（急加速、急减速、急转弯）
     */
    public static class Ji extends BaseModel {
        private int alarmId;
        private String alarmName;
        private double startLatitude;
        private double startLongitude;

        public int getAlarmId() {
            return alarmId;
        }

        public String getAlarmName() {
            return alarmName;
        }

        public double getStartLatitude() {
            return startLatitude;
        }

        public double getStartLongitude() {
            return startLongitude;
        }

        /**
         * As in GpsData, only the start position has setters; alarmId and alarmName stay 0 and
         * null otherwise.
         */
        public void setStartLatitude(double startLatitude) {
            this.startLatitude = startLatitude;
        }

        public void setStartLongitude(double startLongitude) {
            this.startLongitude = startLongitude;
        }
    }

    public static class Response extends ResponseTs<GpsData> {
    }
}
