/*
 * Models one trip summary in a paged trip list and formats durations for display. Travel.Response
 * wraps a Res page that carries limit, page, total and the trips themselves. DurationFormatter
 * renders a count of seconds as hours and minutes and rounds any partial minute up.
 */
package com.ixvovo.magicyo.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 行程model
 */
public class Travel extends BaseModel {
    /**
     * Gson accepts this value under either the carType or the vehicleClass JSON key.
     */
    @SerializedName(value = "carType", alternate = "vehicleClass")
    private int carType;

    private boolean end; // 行程是否完成 0：未完成 1：完成
    private float mile;
    private float driverTime; // 行驶时间（单位：秒）

    private CarHomeInfo.Point endPoint;
    private CarHomeInfo.Point startPoint;

    private String endAddr; // 结束位置
    private String startAddr; // 开始位置
    private String travelCode;

    private boolean error;

    public int getCarType() {
        return carType;
    }

    public float getDrivingTime() {
        return driverTime;
    }

    public boolean getEnd() {
        return end;
    }

    public String getEndAddr() {
        return endAddr;
    }

    public CarHomeInfo.Point getEndPoint() {
        return endPoint;
    }

    public float getMile() {
        return mile;
    }

    public String getStartAddr() {
        return startAddr;
    }

    public CarHomeInfo.Point getStartPoint() {
        return startPoint;
    }

    public String getTravelCode() {
        return travelCode;
    }

    @Override
    public boolean isError() {
        return false;
    }

    /**
     * Only the carType and address setters raise property-change notifications.
     */
    public void setCarType(int carType) {
        this.carType = carType;
        notifyPropertyChanged(19);
    }

    public void setEndAddr(String endAddr) {
        this.endAddr = endAddr;
        notifyPropertyChanged(36);
    }

    public void setStartAddr(String startAddr) {
        this.startAddr = startAddr;
        notifyPropertyChanged(103);
    }

    public static class Response extends ResponseT<Res> {

    }

    public static class Res extends BaseModel {

        private int limit;
        private int page;
        private int total;
        private List<Travel> travelList;

        public int getLimit() {
            return limit;
        }

        public int getPage() {
            return page;
        }

        public int getTotal() {
            return total;
        }

        public List<Travel> getTravelList() {
            return travelList;
        }

        /**
         * Null-safe count of the trips on this page, which is separate from the total field.
         */
        public int travelRealSize() {
            return travelList == null ? 0 : travelList.size();
        }

    }

    /**
     * 将时间转换成可读的形式
     */
    public static class DurationFormatter {
        public static String formatDuration(float second) {
            // Float arithmetic is done first and then truncated: minute is the minutes within the
            // hour, hour is the whole hours, and second2 is the leftover seconds.
            int minute = (int) (second / 60 % 60);
            int hour = (int) (second / 60 / 60);
            int second2 = (int) (second % 60);
            int min = second2 > 0 ? minute + 1 : minute;  // 不足一分钟的秒数按一分钟进位算
            // Example: 3725 s gives hour 1, minute 2 and second2 5, so min is 3 and the result is
            // 1h3m. More than 24 hours, or 24 hours plus any minute, gives --, while exactly 86400
            // s gives 24h0m.
            if (hour > 0) {
                if(hour>24){
                    return "--";
                }else if(hour==24&&min>0){
                    return "--";
                }else{
                    return hour + "h" + min + "m";
                }
            } else {
                // Below an hour the result is at least 1min, so both 0 s and 45 s give 1min.
                int minute2 = min > 0 ? min : 1;
                return minute2 + "min";
            }
        }
    }
}
