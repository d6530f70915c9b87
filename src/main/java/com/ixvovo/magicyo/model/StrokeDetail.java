/*
 * Models the detail of one finished or ongoing trip: distance, fuel, time, average speed, counts
 * of risky driving events, and the start and end points. StrokeShareHelper combines a detail with
 * an address supplied by the caller. From these it builds share text and a map link, and it
 * chooses the end point once the trip has ended. Unlike Dynamic, this class holds its points as
 * Point objects rather than as separate latitude and longitude fields.
 */
package com.ixvovo.magicyo.model;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;
import com.lib.util.ResourceUtil;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.tools.ModeChecker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 行程详情model
 */
public class StrokeDetail extends BaseModel {

    /**
     * Gson accepts this value under either the carType or the vehicleClass JSON key.
     */
    @SerializedName(value = "carType", alternate = "vehicleClass")
    private int carType;

    private float driverTime; // 行驶时间（单位：秒）

    private CarHomeInfo.Point endPoint;

    private float fuel; // 油耗

    private float mile; // 行驶里程

    private CarHomeInfo.Point startPoint;

    private String vehicleNick;

    private int accelerateTimes;    //急加速次数
    private int decelerateTimes;    //急减速次数
    private int fatigueTimes;  //长时间疲劳驾驶次数
    private int overspeedTimes; //超速行驶次数
    private int sharpTurnTimes; //急转弯行驶次数
    private float speed;    //平均速度

    private boolean end; // 行程是否完成 0：未完成 1：完成

    private boolean error;

    public int getAccelerateTimes() {
        return accelerateTimes;
    }

    public int getCarType() {
        return carType;
    }

    public int getDecelerateTimes() {
        return decelerateTimes;
    }

    /**
     * Reads the driverTime field; its getter and setter use the DrivingTime name.
     */
    public float getDrivingTime() {
        return driverTime;
    }

    public CarHomeInfo.Point getEndPoint() {
        return endPoint;
    }

    public int getFatigueTimes() {
        return fatigueTimes;
    }

    public float getFuel() {
        return fuel;
    }

    public float getMile() {
        return mile;
    }

    public int getOverspeedTimes() {
        return overspeedTimes;
    }

    public int getSharpTurnTimes() {
        return sharpTurnTimes;
    }

    /**
     * Clamps a negative speed to 0 and writes the clamped value back into the field, so later
     * reads also see 0.
     */
    public float getSpeed() {
        if (speed < 0) {
            speed = 0;
        }
        return speed;
    }

    public CarHomeInfo.Point getStartPoint() {
        return startPoint;
    }

    public String getVehicleNick() {
        return vehicleNick;
    }

    public boolean isEnd() {
        return end;
    }

    @Override
    public boolean isError() {
        return false;
    }

    public void setAccelerateTimes(int accelerateTimes) {
        this.accelerateTimes = accelerateTimes;
    }

    /**
     * Only carType changes raise a property-change notification in this class.
     */
    public void setCarType(int carType) {
        this.carType = carType;
        notifyPropertyChanged(19);
    }

    public void setDecelerateTimes(int decelerateTimes) {
        this.decelerateTimes = decelerateTimes;
    }

    public void setDrivingTime(float driverTime) {
        this.driverTime = driverTime;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public void setEndPoint(CarHomeInfo.Point endPoint) {
        this.endPoint = endPoint;
    }

    public void setFatigueTimes(int fatigueTimes) {
        this.fatigueTimes = fatigueTimes;
    }

    public void setFuel(float fuel) {
        this.fuel = fuel;
    }

    public void setMile(float mile) {
        this.mile = mile;
    }

    public void setOverspeedTimes(int overspeedTimes) {
        this.overspeedTimes = overspeedTimes;
    }

    public void setSharpTurnTimes(int sharpTurnTimes) {
        this.sharpTurnTimes = sharpTurnTimes;
    }

    public void setStartPoint(CarHomeInfo.Point startPoint) {
        this.startPoint = startPoint;
    }

    public static class Response extends ResponseT<StrokeDetail> {

    }

    /**
     * 行程分享相关的工具方法
     */
    public static class StrokeShareHelper {

        /**
         * Dates the text with the end point's getLongTime value; with no end point the time is 0,
         * the epoch. The date uses the default time zone and fills the first format argument,
         * followed by the nickname and the given address.
         */
        public static String getStrokeShareText(StrokeDetail strokeDetail, String address) {
            CarHomeInfo.Point endPoint = strokeDetail.getEndPoint();
            long longTime = endPoint != null ? endPoint.getLongTime() : 0;
            String dataFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm").format(new Date(longTime));
            return String.format(ResourceUtil.getString2(R.string.stroke_share_format),
                    dataFormat, strokeDetail.getVehicleNick(), address);
        }

        public static String getStrokeMapUrl(StrokeDetail strokeDetail, String address) {
            // The start point is used while the trip is in progress, and it is replaced by the end
            // point once isEnd is true.
            CarHomeInfo.Point point = strokeDetail.getStartPoint();
            if (strokeDetail.isEnd()) {
                point = strokeDetail.getEndPoint();
            }

            // Same URL layout as Dynamic.ShareHelper.getMapUrl, with the caller's address in the
            // share text; title and content are URL-encoded.
            return ModeChecker.isNormalMode() ?
                    String.format(Locale.US, "http://api.map.baidu.com/marker?location=%1$f,%2$f&output=html&coord_type=wgs84&title=%3$s&content=%4$s",
                    point.getLatitude(), point.getLongitude(), Uri.encode(strokeDetail.getVehicleNick()),
                    Uri.encode(getStrokeShareText(strokeDetail, address))) :
                    String.format(Locale.US, "https://maps.google.com/maps?q=%1$f,%2$f", point.getLatitude(),
                            point.getLongitude());
        }

    }

}
