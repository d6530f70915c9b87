/*
 * Holds the home-screen snapshot of one vehicle as deserialized from a server response, which
 * Response wraps. It also provides static helpers that turn those values into display text,
 * colors, icons and map links. The nested Point, FaultList, Voltage and CoolantTemperature classes
 * carry the trip endpoints, part states and sensor readings. Derived getters such as
 * getExceptionCount, getFaultList(boolean) and isNoLatestStroke compute summaries from them.
 * CarStatusFormatter combines those summaries with carState and the unit type read from
 * CountrySettings to pick strings and resources. Several setters also call notifyPropertyChanged
 * so that bound views refresh after a change.
 */
package com.ixvovo.magicyo.model;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lib.util.DateUtil;
import com.lib.util.ResourceUtil;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.module.common.settings.CountrySettings;
import com.ixvovo.magicyo.tools.CoordinateTransform;
import com.ixvovo.magicyo.tools.ModeChecker;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CarHomeInfo extends BaseModel implements Serializable {
    private boolean security;                    //设防状态 设防/撤防
    private CoolantTemperature coolantTemperature; //冷却液数值
    private Voltage voltage;                     //电瓶电压
    /**
     * -1 means no value was reported, and getExceptionCount skips it; formatNextOil shows the
     * adjust-oil text for any negative life passed to it.
     */
    private int life = -1;
    /**
     * Starts at -1. The status text treats -1 the same as 0, while isNormalStatus accepts only 0,
     * 2 and 3.
     */
    private int carState = -1;                                //车辆状态
    private List<FaultList> faultList;          //故障部件列表
    private List<Car.Device> devices;                  //设备列表

    private String vehicleCode;                    //车辆编号
    private String vehicleNick;

    private float fuel;                          //剩余油量
    private float nowMile;                       //当前里程
    private long nextDate;                      //下次保养时间
    private float nextMile;                      //下次保养里程

    private int faultCount;
    private boolean fault;

    private int speed;

    private Point startPoint;
    private Point endPoint;

    private String startPointAddress;
    private String endPointAddress;

    private boolean wifi;

    private int score, accelerateTimes, sharpTurnTimes, decelerateTimes;

    /**
     * Gson reads this from either the carType or the vehicleClass key. A value of 6 selects the
     * moto drawables in getLocationIcon and getMapMarkerIcon.
     */
    @SerializedName(value = "carType", alternate = "vehicleClass")
    private int carType;

    private boolean end;

    private float mile;

    private String travelCode;

    /**
     * Parses the string as epoch milliseconds and formats it through DateUtil. A null, empty or
     * non-numeric value throws inside the try and leaves the placeholder --:-- as the result.
     */
    public static String getFormatTime(String time) {
        String formatedTime = "--:--";
        try {
            long longTime = Long.parseLong(time);
            long millis = longTime;
            formatedTime = DateUtil.formatTime(millis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatedTime;
    }

    /**
     * Typed response wrapper whose payload is a single CarHomeInfo.
     */
    public static class Response extends ResponseT<CarHomeInfo> {

    }

    /**
     * One end of a trip: coordinates plus an address, with the time kept as a string.
     */
    public static class Point extends BaseModel implements Serializable {
        private String address;
        private double latitude;

        public String getAddress() {
            return address;
        }

        public double getLatitude() {
            return latitude;
        }

        /**
         * Returns 0 when time is empty or is not a valid long, so formatShareText falls back to
         * epoch zero instead of failing.
         */
        public long getLongTime() {
            long longTime = 0;
            if (!TextUtils.isEmpty(time)) {
                try {
                    longTime = Long.parseLong(time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return longTime;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getTime() {
            return time;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setTime(String time) {
            this.time = time;
        }

        private double longitude;
        private String time;
    }

    public static class FaultList extends BaseModel implements Serializable {
        private int partsId;
        private String partsName;         //故障部件名
        private boolean state;

        public int getPartsId() {
            return partsId;
        }

        public String getPartsName() {
            return partsName;
        }

        public boolean isState() {
            return state;
        }

        public void setPartsId(int partsId) {
            this.partsId = partsId;
        }

        public void setPartsName(String partsName) {
            this.partsName = partsName;
        }

        public void setState(boolean state) {
            this.state = state;
        }
    }

    public static class Voltage extends BaseModel implements Serializable {
        private float value;            //最新电压值
        /**
         * Read from the reportTime JSON key.
         */
        @SerializedName("reportTime")
        private long time;
        private boolean error;
        private boolean fault;

        public long getTime() {
            return time;
        }

        public float getValue() {
            return value;
        }

        public boolean isError() {
            return false;
        }

        public boolean isFault() {
            return fault;
        }

        public void setFault(boolean fault) {
            this.fault = fault;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }

    public static class CoolantTemperature extends BaseModel implements Serializable {
        private float value;              //最新冷却液值
        /**
         * Read from the reportTime JSON key, as in Voltage.
         */
        @SerializedName("reportTime")
        private long time;
        private boolean error;
        private boolean fault;

        public long getTime() {
            return time;
        }

        public float getValue() {
            return value;
        }

        public boolean isError() {
            return false;
        }

        public boolean isFault() {
            return fault;
        }

        public void setFault(boolean fault) {
            this.fault = fault;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }


    /**
     * Stops at the first device that supports wifi. A null or empty devices list gives false.
     */
    public boolean atLeastOneDeviceSupportWifi() {
        boolean isSupportWifi = false;
        int size = devices == null ? 0 : devices.size();
        for (int i = 0; i < size; i++) {
            Car.Device device = devices.get(i);
            if (device.isSupportWifi()) {
                isSupportWifi = true;
                break;
            }
        }
        return isSupportWifi;
    }

    public int getAccelerateTimes() {
        return accelerateTimes;
    }

    public int getCarState() {
        return carState;
    }

    public int getCarType() {
        return carType;
    }

    public CoolantTemperature getCoolantTemperature() {
        return coolantTemperature;
    }

    public int getDecelerateTimes() {
        return decelerateTimes;
    }

    public List<Car.Device> getDevices() {
        return devices;
    }

    public Point getEndPoint() {
        return endPoint;
    }

    public String getEndPointAddress() {
        return endPointAddress;
    }

    /**
     * Counts up to three warnings: a coolant fault, a voltage fault and a reported life below 20.
     * For example, a coolant fault, no voltage object and life 15 give 2. Life -1 is not counted,
     * and neither is a missing sensor object.
     */
    public int getExceptionCount() {
        int exceptionCount = 0;
        if (coolantTemperature != null && coolantTemperature.isFault()) {
            exceptionCount++;
        }
        if (voltage != null && voltage.isFault()) {
            exceptionCount++;
        }
        if (life != -1) {
            if (life < 20) {
                exceptionCount++;
            }
        }
        return exceptionCount;
    }

    public int getFaultCount() {
        return faultCount;
    }

    public List<FaultList> getFaultList() {
        return faultList;
    }

    /**
     * Builds a new list instead of filtering in place. isError true keeps entries whose state is
     * true, and false keeps those whose state is false. A null or empty source yields an empty
     * list, never null.
     */
    public List<FaultList> getFaultList(boolean isError) {
        List<FaultList> faultList = new ArrayList<>();
        if (this.faultList == null || this.faultList.isEmpty()) {
            return faultList;
        }
        for (FaultList faultList_temp : this.faultList) {
            if (isError) {
                if (faultList_temp.isState()) {
                    faultList.add(faultList_temp);
                }
            } else {
                if (!faultList_temp.isState()) {
                    faultList.add(faultList_temp);
                }
            }
        }
        return faultList;
    }

    /**
     * Size of the filtered list, which is zero when faultList is null or empty.
     */
    public int getFaultSizeInList(boolean isError) {
        List<CarHomeInfo.FaultList> faultLists = getFaultList(isError);
        return faultLists == null ? 0 : faultLists.size();
    }

    public float getFuel() {
        return fuel;
    }

    public int getLife() {
        return life;
    }

    public float getMile() {
        return mile;
    }

    public long getNextDate() {
        return nextDate;
    }

    public float getNextMile() {
        return nextMile;
    }

    /**
     * Gives the same count as getFaultSizeInList(false) but computes it without building a list.
     */
    public int getNormalSize() {
        int normalSize = 0;
        if (faultList == null || faultList.isEmpty()) {
            return normalSize;
        }
        for (FaultList faultList_temp : faultList) {
            if (!faultList_temp.isState()) {
                normalSize += 1;
            }
        }
        return normalSize;
    }

    public float getNowMile() {
        return nowMile;
    }

    public int getScore() {
        return score;
    }

    public int getSharpTurnTimes() {
        return sharpTurnTimes;
    }

    public int getSpeed() {
        return speed;
    }

    public Point getStartPoint() {
        return startPoint;
    }

    public String getStartPointAddress() {
        return startPointAddress;
    }

    public String getTravelCode() {
        return travelCode;
    }

    public String getVehicleCode() {
        return vehicleCode;
    }

    public String getVehicleNick() {
        return vehicleNick;
    }

    public Voltage getVoltage() {
        return voltage;
    }

    public boolean isEnd() {
        return end;
    }

    public boolean isFault() {
        return fault;
    }

    /**
     * True when either endpoint is missing, or when both endpoints have latitude and longitude
     * exactly 0.
     */
    public boolean isNoLatestStroke() {
        boolean isNoLatestStroke = false;
        if (this.startPoint == null || this.endPoint == null) {
            isNoLatestStroke = true;
        } else {
            if (getStartPoint().getLatitude() == 0
                    && getStartPoint().getLongitude() == 0
                    && getEndPoint().getLatitude() == 0
                    && getEndPoint().getLongitude() == 0) {
                isNoLatestStroke = true;
            }
        }
        return isNoLatestStroke;
    }

    /**
     * True only when exactly one device is bound and that device's type is 6.
     */
    public boolean isOnlyTracker() {
        boolean isOnlyTracker = devices != null
                && devices.size() == 1
                && devices.get(0).getDevType() == 6;
        return isOnlyTracker;
    }

    public boolean isSecurity() {
        return security;
    }


    public boolean isWifi() {
        return wifi;
    }

    public void setAccelerateTimes(int accelerateTimes) {
        this.accelerateTimes = accelerateTimes;
    }

    public void setCarState(int carState) {
        this.carState = carState;
    }

    public void setCarType(int carType) {
        this.carType = carType;
        // Notifies observers using a generated property id. setEnd, setEndPointAddress,
        // setSecurity, setStartPointAddress and setWifi do the same with their own ids.
        notifyPropertyChanged(19);
    }

    public void setCoolantTemperature(CoolantTemperature coolantTemperature) {
        this.coolantTemperature = coolantTemperature;
    }

    public void setDecelerateTimes(int decelerateTimes) {
        this.decelerateTimes = decelerateTimes;
    }

    public void setEnd(boolean end) {
        this.end = end;
        notifyPropertyChanged(34);
    }

    public void setEndPoint(Point endPoint) {
        this.endPoint = endPoint;
    }

    public void setEndPointAddress(String endPointAddress) {
        this.endPointAddress = endPointAddress;
        notifyPropertyChanged(38);
    }

    public void setFault(boolean fault) {
        this.fault = fault;
    }

    public void setFaultCount(int faultCount) {
        this.faultCount = faultCount;

    }

    public void setFaultList(List<FaultList> faultList) {
        this.faultList = faultList;

    }

    /**
     * Takes an int and stores it widened to float.
     */
    public void setFuel(int remainFuel) {
        this.fuel = remainFuel;
    }

    public void setMile(float mile) {
        this.mile = mile;
    }

    public void setNextDate(long nextDate) {
        this.nextDate = nextDate;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSecurity(boolean security) {
        this.security = security;
        notifyPropertyChanged(87);
    }

    public void setSharpTurnTimes(int sharpTurnTimes) {
        this.sharpTurnTimes = sharpTurnTimes;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setStartPoint(Point startPoint) {
        this.startPoint = startPoint;
    }

    public void setStartPointAddress(String startPointAddress) {
        this.startPointAddress = startPointAddress;
        notifyPropertyChanged(104);
    }

    public void setTravelCode(String travelCode) {
        this.travelCode = travelCode;
    }

    public void setVehicleCode(String vehicleCode) {
        this.vehicleCode = vehicleCode;
    }

    public void setVoltage(Voltage voltage) {
        this.voltage = voltage;
    }

    public void setWifi(boolean wifi) {
        this.wifi = wifi;
        notifyPropertyChanged(136);
    }

    /**
     * Icons of the home trip card: the start shows the route start marker, the end shows the car,
     * parked once the trip has ended.
     */
    public static class CarIcons {
        public static int getStartIconRes(boolean isEnd, int carType) {
            return R.drawable.location_icon_route_start;
        }

        /**
         * Passes isEnd into the isSecurity slot of getHomeIconRes. An ended trip therefore shows
         * the park icon, and a running one shows the driving icon for the car type.
         */
        public static int getEndIconRes(boolean isEnd, int carType) {
            return CarStatusFormatter.getHomeIconRes(isEnd, carType);
        }
    }

    public static class CarStatusFormatter {
        /**
         * Returns the park icon when secured; otherwise returns the driving icon that
         * Car.CarTypeHelper picks for carType.
         */
        public static int getHomeIconRes(boolean isSecurity, int carType) {
            return isSecurity ? R.drawable.home_icon_park : Car.CarTypeHelper.getDrivingIconRes(carType);
        }

        /**
         * A state of 0 or -1 always gives the plain car_status text, whatever the counts.
         * Otherwise each non-zero count gets its own formatted string, and the two are joined with
         * a comma, exception first. For example, exceptionCount 2 and faultCount 1 give the
         * exception string, a comma, then the fault string. With both counts at zero, states 2 and
         * 3 show car_status and every other state shows car_status_good.
         */
        public static String getHomeStatusText(int exceptionCount, int faultCount, int carState) {
            String text = null;
            if (carState == 0 || carState == -1) {
                text = ResourceUtil.getString2(R.string.car_status);
            } else {
                if (exceptionCount > 0 || faultCount > 0) {
                    String str_fault_count = null;
                    String str_exception_count = null;
                    if (exceptionCount > 0) {
                        str_exception_count = String.format(ResourceUtil.getString2(R.string.exception_num_format), exceptionCount);
                    }
                    if (faultCount > 0) {
                        str_fault_count = String.format(ResourceUtil.getString2(R.string.fault_num_format), faultCount);
                    }
                    if (!TextUtils.isEmpty(str_exception_count)) {
                        text = (TextUtils.isEmpty(str_fault_count) ? str_exception_count : str_exception_count + "," + str_fault_count);
                    } else {
                        text = str_fault_count;
                    }
                } else {
                    if (carState == 2 || carState == 3) {
                        text = ResourceUtil.getString2(R.string.car_status);
                    } else {
                        text = ResourceUtil.getString2(R.string.car_status_good);
                    }
                }
            }
            return text;
        }

        public static String getSpeedUnit() {
            // Unit types 0 and 1 are metric. Type 2 and any unrecognized value fall through to
            // imperial.
            int unitType = CountrySettings.getInstance().getUnitType();
            switch (unitType) {
                case 0:
                case 1:
                    return "kph";
                case 2:
                default:
                    return "mph";
            }
        }

        public static String getDistanceUnit() {
            int unitType = CountrySettings.getInstance().getUnitType();
            switch (unitType) {
                case 0:
                case 1:
                    return "km";
                case 2:
                default:
                    return "mile";
            }
        }

        /**
         * The input is in kilometres and is truncated to int after any conversion. For example,
         * 12.9 km shows as 12 under the metric unit types.
         */
        public static String formatDistance(float distance) {
            String formatDistance = null;
            int unitType = CountrySettings.getInstance().getUnitType();
            switch (unitType) {
                case 0:
                case 1:
                    formatDistance = String.format(ResourceUtil.getString2(R.string.km_format), (int) distance);
                    break;
                case 2:
                default:
                    formatDistance = String.format(ResourceUtil.getString2(R.string.mile_format_1), (int) CoordinateTransform.kmToMile(distance));
                    break;
            }
            return formatDistance;
        }

        /**
         * Unlike getHomeStatusText, only state 0 gets the grey color here. State -1 with no counts
         * falls through to colorAccent.
         */
        public static int getHomeStatusColor(int exceptionCount, int faultCount, int carState) {
            int color = -1;
            if (carState == 0) {
                color = ResourceUtil.getColor2(R.color.color_999999);
            } else {
                if (exceptionCount > 0 || faultCount > 0) {
                    color = ResourceUtil.getColor2(R.color.error);
                } else {
                    if (carState == 2 || carState == 3) {
                        color = ResourceUtil.getColor2(R.color.color_999999);
                    } else {
                        color = ResourceUtil.getColor2(R.color.colorAccent);
                    }
                }
            }
            return color;
        }

        /**
         * Defaults to the car location drawable; only carType 6 switches to the moto variant.
         */
        public static int getLocationIcon(int carType) {
            int locationIcon = R.drawable.location_btn_car_location;
            switch (carType) {
                case 6:
                    locationIcon = R.drawable.location_btn_moto_location;
                    break;
            }
            return locationIcon;
        }

        /**
         * Security takes precedence over car type: a secured vehicle gets home_map_location
         * whatever its type. Otherwise only carType 6 changes the drawable.
         */
        public static int getMapMarkerIcon(boolean isSecurity, int carType) {
            int markerIcon = R.drawable.map_driving;
            if (isSecurity) {
                markerIcon = R.drawable.home_map_location;
            } else {
                switch (carType) {
                    case 6:
                        markerIcon = R.drawable.home_map_location_moto;
                        break;
                }
            }
            return markerIcon;
        }

        public static boolean isNormalStatus(int carState) {
            return carState == 0
                    || carState == 2
                    || carState == 3;
        }

        /**
         * Returns the error background only when the state is not 0 and there is at least one
         * exception or fault. Every other case uses car_normal_bg.
         */
        public static Drawable getBackgroundDrawable(int exceptionCount, int faultCount, int carState) {
            Drawable drawable = null;
            if (carState == 0) {
                drawable = ResourceUtil.getDrawable2(R.drawable.car_normal_bg);
            } else {
                if (exceptionCount > 0 || faultCount > 0) {
                    drawable = ResourceUtil.getDrawable2(R.drawable.car_error_bg);
                } else {
                    drawable = ResourceUtil.getDrawable2(R.drawable.car_normal_bg);
                }
            }
            return drawable;
        }

        public static int getTextColor(int exceptionCount, int faultCount, int carState) {
            int color = -1;
            if (carState == 0) {
                color = ResourceUtil.getColor2(R.color.color_999999);
            } else {
                if (exceptionCount > 0 || faultCount > 0) {
                    color = ResourceUtil.getColor2(android.R.color.white);
                } else {
                    if (carState == 2 || carState == 3) {
                        color = ResourceUtil.getColor2(R.color.color_999999);
                    } else {
                        color = ResourceUtil.getColor2(R.color.color_999999);
                    }
                }
            }
            return color;
        }

        public static String formatFuel(float fuel) {
            // Values below 1 or above 30 return -- before any unit handling. For example, 0.5 or
            // 45 give --, while 12 reaches the format string.
            if (fuel < 1 || fuel > 30) {
                return "--";
            }
            String formatFuel = null;
            int unitType = CountrySettings.getInstance().getUnitType();
            switch (unitType) {
                case 0:
                case 1:
                    formatFuel = String.format(ResourceUtil.getString2(R.string.l_format), fuel);
                    break;
                case 2:
                default:
                    formatFuel = String.format(ResourceUtil.getString2(R.string.gal_format), CoordinateTransform.convertSpeed(fuel));
                    break;
            }
            return formatFuel;
        }

        public static String formatMileage(float mile) {
            // Anything above 1000 shows --. Otherwise the value is treated as kilometres and
            // converted to miles for the imperial unit types.
            if (mile > 1000) {
                return "--";
            }
            String finalMile = null;
            int unitType = CountrySettings.getInstance().getUnitType();
            switch (unitType) {
                case 0:
                case 1:
                    finalMile = String.format(ResourceUtil.getString2(R.string.mile_format), mile);
                    break;
                case 2:
                default:
                    finalMile = String.format(ResourceUtil.getString2(R.string.mile_format_2), CoordinateTransform.kmToMile(mile));
                    break;
            }
            return finalMile;
        }

        /**
         * A negative life returns the adjust_oil text. Otherwise the next mileage and the
         * formatted next date fill the format string. Unlike the other formatters, only unit type
         * 2 counts as imperial here, so an unrecognized type stays metric.
         */
        public static String formatNextOil(int life, float nextOil, long nextDate) {
            String nextOilStr = null;
            boolean isMile = CountrySettings.getInstance().getUnitType() == 2;
            if (life < 0) {
                nextOilStr = ResourceUtil.getString2(R.string.adjust_oil);
            } else {
                if (isMile) {
                    nextOilStr = String.format(ResourceUtil.getString2(R.string.oil_next_format_mile), CoordinateTransform.kmToMile(nextOil), DateUtil.formatDate(nextDate));
                } else {
                    nextOilStr = String.format(ResourceUtil.getString2(R.string.oil_next_format), nextOil,
                            DateUtil.formatDate(nextDate));
                }
            }
            return nextOilStr;
        }

        /**
         * Uses the end point's time, or epoch 0 when there is no end point or its time does not
         * parse. The time is formatted as MM/dd/yyyy HH:mm in the default locale and followed by
         * the vehicle nick and the end address.
         */
        public static String formatShareText(CarHomeInfo car) {
            Point endPoint = car.getEndPoint();
            long time = endPoint != null ? endPoint.getLongTime() : 0;
            return String.format(ResourceUtil.getString2(R.string.stroke_share_format),
                    new SimpleDateFormat("MM/dd/yyyy HH:mm").format(new Date(time)), car.getVehicleNick(), car.getEndPointAddress());
        }

        /**
         * Picks the end point once the trip has ended and the start point otherwise; the chosen
         * point must be non-null. In normal mode it builds a Baidu map marker URL with WGS84
         * coordinates and a URI-encoded nick and share text; otherwise it builds a Google Maps
         * query URL. Locale.US keeps the decimal separator a dot in the coordinates.
         */
        public static String getMapUrl(CarHomeInfo car) {
            CarHomeInfo.Point point = car.getStartPoint();
            if (car.isEnd()) {
                point = car.getEndPoint();
            }
            String url = ModeChecker.isNormalMode() ? String.format(Locale.US, "http://api.map.baidu.com/marker?location=%1$f,%2$f&output=html&coord_type=wgs84&title=%3$s&content=%4$s"
                    , point.getLatitude(), point.getLongitude(), Uri.encode(car.getVehicleNick()), Uri.encode(formatShareText(car)))
                    : String.format(Locale.US, "https://maps.google.com/maps?q=%1$f,%2$f",
                    point.getLatitude(), point.getLongitude());
            return url;
        }

        /**
         * Only states 0, 2 and 3 have a tip. Any other state, including -1 and 1, returns an empty
         * string.
         */
        public static String getStatusTip(int state) {
            String tip = "";
            switch (state) {
                case 0:
                    tip = ResourceUtil.getString2(R.string.please_add_car_and_connect_dvice);
                    break;
                case 2:
                    tip = ResourceUtil.getString2(R.string.please_add_devie_for_car);
                    break;
                case 3:
                    tip = ResourceUtil.getString2(R.string.no_car_device_connect);
                    break;
            }
            return tip;
        }

    }
}
