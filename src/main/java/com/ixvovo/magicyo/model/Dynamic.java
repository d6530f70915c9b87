/*
 * Models one vehicle event or trip entry in a feed, filled from deserialized JSON, and builds the
 * strings used to share it. Getters expose the raw fields, and getStartPoint and getEndPoint pack
 * each coordinate pair into a new CarHomeInfo.Point. ShareHelper reads these fields to pick a
 * title, compose dated share text and build a map link. It treats event type 5 as a trip and every
 * other type as a single event. Some setters also raise a property-change notification with a
 * numeric id so that bound views can refresh.
 */
package com.ixvovo.magicyo.model;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;
import com.lib.util.ResourceUtil;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.tools.ModeChecker;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Dynamic extends BaseModel implements Serializable {

    /**
     * Gson accepts this value under either the carType or the vehicleClass JSON key.
     */
    @SerializedName(value = "carType", alternate = "vehicleClass")
    private int carType;
    private float driverTime;
    private boolean end; // 0：进行中  1：已结束
    private String endAddr;
    private double endLatitude;
    private double endLongitude;
    private long endTime;
    private boolean error;
    private String eventDesc;
    private int eventId;
    private int eventType; // 1一级预警，2二级预警，3故障码提示，4驾驶围栏提示，5驾驶行程提示
    private String faultCode;
    private long fenceId;
    private String fenceName;
    private long id;
    private boolean isRead;
    private float mile;
    private String startAddr;
    private double startLatitude;
    private double startLongitude;
    private long startTime;
    private String travelCode;
    private String userCode;
    private String vehicleImg;
    private String vehicleNick;

    public int getCarType() {
        return carType;
    }

    public float getDriverTime() {
        return driverTime;
    }

    public boolean getEnd() {
        return end;
    }

    public String getEndAddr() {
        return endAddr;
    }

    public double getEndLatitude() {
        return endLatitude;
    }

    public double getEndLongitude() {
        return endLongitude;
    }

    /**
     * Builds a new Point on every call, so changing the result does not change this object's
     * endLatitude or endLongitude.
     */
    public CarHomeInfo.Point getEndPoint() {
        CarHomeInfo.Point point = new CarHomeInfo.Point();
        point.setLatitude(endLatitude);
        point.setLongitude(endLongitude);
        return point;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getEventDesc() {
        return eventDesc;
    }

    public int getEventId() {
        return eventId;
    }

    public int getEventType() {
        return eventType;
    }

    public String getFaultCode() {
        return faultCode;
    }

    public long getFenceId() {
        return fenceId;
    }

    public String getFenceName() {
        return fenceName;
    }

    public long getId() {
        return id;
    }

    public float getMile() {
        return mile;
    }

    public String getStartAddr() {
        return startAddr;
    }

    public double getStartLatitude() {
        return startLatitude;
    }

    public double getStartLongitude() {
        return startLongitude;
    }

    public CarHomeInfo.Point getStartPoint() {
        CarHomeInfo.Point point = new CarHomeInfo.Point();
        point.setLatitude(startLatitude);
        point.setLongitude(startLongitude);
        return point;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTravelCode() {
        return travelCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getVehicleImg() {
        return vehicleImg;
    }

    public String getVehicleNick() {
        return vehicleNick;
    }

    public boolean isError() {
        return false;
    }

    public boolean isIsRead() {
        return isRead;
    }

    /**
     * Only the setters for carType, endAddr, isRead and startAddr raise a property-change
     * notification; the other setters change their field without one.
     */
    public void setCarType(int carType) {
        this.carType = carType;
        notifyPropertyChanged(19);
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public void setEndAddr(String endAddr) {
        this.endAddr = endAddr;
        notifyPropertyChanged(36);
    }

    public void setEndLatitude(double endLatitude) {
        this.endLatitude = endLatitude;
    }

    public void setEndLongitude(double endLongitude) {
        this.endLongitude = endLongitude;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEventDesc(String eventDesc) {
        this.eventDesc = eventDesc;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setFaultCode(String faultCode) {
        this.faultCode = faultCode;
    }

    public void setFenceId(int fenceId) {
        this.fenceId = fenceId;
    }

    public void setFenceName(String fenceName) {
        this.fenceName = fenceName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
        notifyPropertyChanged(61);
    }

    public void setStartAddr(String startAddr) {
        this.startAddr = startAddr;
        notifyPropertyChanged(103);
    }

    public void setStartLatitude(double startLatitude) {
        this.startLatitude = startLatitude;
    }

    public void setStartLongitude(double startLongitude) {
        this.startLongitude = startLongitude;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTravelCode(String travelCode) {
        this.travelCode = travelCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setVehicleImg(String vehicleImg) {
        this.vehicleImg = vehicleImg;
    }

    public void setVehicleNick(String vehicleNick) {
        this.vehicleNick = vehicleNick;
    }

    /**
     * Typed wrapper that binds ResponseTs to Dynamic, so a response's data is read as Dynamic
     * items.
     */
    public static class Response extends ResponseTs<Dynamic> {

    }

    /**
     * 动态分享相关的工具方法
     */
    public static class ShareHelper {
        /**
         * A type 5 entry uses the trip title format, and any other type uses the event format; the
         * vehicle nickname is the only format argument.
         */
        public static String getShareTitle(Dynamic dynamic) {
            final int eventType = dynamic.getEventType();
            String format = eventType == 5 ? ResourceUtil.getString2(R.string.stroke_share_title_format)
                    : ResourceUtil.getString2(R.string.dynamic_share_title_format);
            return String.format(format, dynamic.getVehicleNick());
        }

        /**
         * For type 5 the text uses the trip's end time and end address; for any other type it uses
         * the start time and the event description. The date, the nickname and that text fill the
         * format in that order.
         */
        public static String getShareText(Dynamic dynamic) {
            long timeMillis;
            String data;
            String format;
            if (dynamic.getEventType() == 5) {
                timeMillis = dynamic.endTime;
                data = dynamic.endAddr;
                format = ResourceUtil.getString2(R.string.stroke_share_format);
            } else {
                timeMillis = dynamic.startTime;
                data = dynamic.eventDesc;
                format = ResourceUtil.getString2(R.string.dynamic_share_format);
            }
            // Times are read as epoch milliseconds and formatted in the device's default time
            // zone, e.g. 0 becomes 01/01/1970 00:00 in a UTC zone.
            String dataFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm").format(new Date(timeMillis));
            return String.format(format, dataFormat, dynamic.getVehicleNick(), data);
        }

        /**
         * Types 1 and 2 get the error color, or black when c is true; every other type is black.
         */
        public static int getEventColor(int i, int j, boolean c) {
            int color2;
            switch (i) {
                case 1:
                case 2:
                    color2 = ResourceUtil.getColor2(!c ? R.color.error : android.R.color.black);
                    break;
                default:
                    color2 = ResourceUtil.getColor2(android.R.color.black);
            }
            return color2;
        }

        /**
         * True only for event types 1 and 2, the same pair that getEventColor can show in the
         * error color.
         */
        public static boolean isWarningType(int i, int j) {
            return i == 1 ||
                    i == 2;
        }

        public static String getMapUrl(Dynamic dynamic) {
            CarHomeInfo.Point point;
            // A trip marks its end once it has ended and its start while it is in progress; other
            // events mark their start coordinates.
            if (dynamic.getEventType() == 5) {
                point = dynamic.getEnd() ? dynamic.getEndPoint() : dynamic.getStartPoint();
            } else {
                point = new CarHomeInfo.Point();
                point.setLatitude(dynamic.getStartLatitude());
                point.setLongitude(dynamic.getStartLongitude());
            }

            // Locale.US keeps the decimal separator a dot, and %f prints six decimals, so 31.2
            // becomes 31.200000. The Baidu link declares WGS84 coordinates and URL-encodes the
            // nickname title and the share text. The Google link carries only the coordinates.
            return ModeChecker.isNormalMode() ?
                    String.format(Locale.US, "http://api.map.baidu.com/marker?location=%1$f,%2$f&output=html&coord_type=wgs84&title=%3$s&content=%4$s",
                    point.getLatitude(), point.getLongitude(), Uri.encode(dynamic.getVehicleNick()), Uri.encode(getShareText(dynamic)))
                    : String.format(Locale.US, "https://maps.google.com/maps?q=%1$f,%2$f", point.getLatitude(),
                    point.getLongitude());
        }
    }
}
