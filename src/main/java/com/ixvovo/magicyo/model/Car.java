/*
 * Models a vehicle as parsed by Gson: its type code, bind status, identifying strings and attached
 * devices, plus two client-only flags. Nested Device entries carry a type and code and can be
 * passed between Android components as a Parcelable, and Car finds its OBD and tracker devices
 * among them by type. Detail extends Car with brand, series, VIN and model-year data. The Response
 * classes fix the generic response wrappers to these models. CarTypeHelper maps a type code to
 * drawables and a display name, treating motorcycles and plain cars specially.
 */
package com.ixvovo.magicyo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lib.util.ResourceUtil;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.module.home.VehicleCodeCache;

import java.io.Serializable;
import java.util.List;

public class Car extends BaseModel {
    //..车类型(1,小汽车;2,出租车;3,普车运输车;4.冷链运输车;5.危险品运输车;6,摩托车)
    public static final int CAR_TYPE_CAR = 1; //..小汽车
    public static final int CAR_TYPE_TAXI = 2; //..出租车
    public static final int CAR_TYPE_GENERAL_FEIGHT_CAR = 3; //..普车运输车
    public static final int CAR_TYPE_COLD_CHAIN_CAR = 4; //..冷链运输车
    public static final int CAR_TYPE_DANGEROUS_FEIGHT_CAR = 5; //..危险品运输车
    public static final int CAR_TYPE_MOTO = 6; //..摩托车

    /**
     * Both this field and selType are transient, so Java serialization and Gson with default
     * settings skip them; after parsing they stay 0 until set locally.
     */
    private transient int extraFlag;
    private transient int selType;//..选中状态
    private int bindStatus;//..绑定状态
    /**
     * Gson fills carType from the JSON key carType, or from vehicleClass when the payload uses
     * that name instead.
     */
    @SerializedName(value = "carType", alternate = "vehicleClass")
    private int carType;//..车类型(1,小汽车;2,出租车;3,普车运输车;4.冷链运输车;5.危险品运输车;6,摩托车)
    private List<Device> devicesList;//..设备列表
    private String msg;
    private String vehicleCode;//车辆编码
    private String vehicleImg;//车辆图片
    private String vehicleNick;//车辆昵称
    private String vehicleNumber;//车牌号码

    /**
     * Sets only the nickname and bind status; carType stays 0, which matches none of the CAR_TYPE
     * constants, and devicesList stays null.
     */
    public Car(String vehicleNick, int bindStatus) {
        this.vehicleNick = vehicleNick;
        this.bindStatus = bindStatus;
    }

    public Car() {
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public int getCarType() {
        return carType;
    }

    /**
     * Treats a null list as empty, so callers get 0 instead of a NullPointerException.
     */
    public int getDeviceSize() {
        return devicesList == null ? 0 : devicesList.size();
    }

    public List<Device> getDevicesList() {
        return devicesList;
    }

    public int getExtraFlag() {
        return extraFlag;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the first device whose type is DEV_TYPE_OBD, or null when the list is null, empty or
     * has no OBD entry; with devices [tracker(6), OBD(1)] it returns the second element.
     */
    public Device getObdDevice() {
        // The computed count only guards the loop against a null or empty list.
        int deviceSize = devicesList != null && !devicesList.isEmpty() ? devicesList.size() : 0;
        if (0 < deviceSize) {
            for (Device device : devicesList) {
                if (Device.DEV_TYPE_OBD == device.getDevType()) {
                    return device;
                }
            }
        }
        return null;
    }

    public int getSelType() {
        return selType;
    }

    /**
     * Same search as getObdDevice but for DEV_TYPE_TRACKER (6); with devices [OBD(1), tracker(6),
     * tracker(6)] only the first tracker is returned.
     */
    public Device getTrackerDevice() {
        int deviceSize = devicesList != null && !devicesList.isEmpty() ? devicesList.size() : 0;
        if (0 < deviceSize) {
            for (Device device : devicesList) {
                if (Device.DEV_TYPE_TRACKER == device.getDevType()) {
                    return device;
                }
            }
        }
        return null;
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

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setCarType(int carType) {
        this.carType = carType;
        // Unlike setBindStatus, setDevicesList or setVehicleCode, this setter reports the change
        // through the inherited notifyPropertyChanged with a fixed id; setters without that call
        // update the field silently.
        notifyPropertyChanged(19);
    }

    public void setDevicesList(List<Device> devicesList) {
        this.devicesList = devicesList;
    }

    public void setExtraFlag(int extraFlag) {
        this.extraFlag = extraFlag;
        // extraFlag is transient yet still raises a notification, so it is observable local state
        // that default Gson parsing leaves at 0.
        notifyPropertyChanged(46);
    }

    public void setSelType(int selType) {
        this.selType = selType;
        notifyPropertyChanged(91);
    }

    public void setVehicleCode(String vehicleCode) {
        this.vehicleCode = vehicleCode;
    }

    public void setVehicleImg(String vehicleImg) {
        this.vehicleImg = vehicleImg;
        notifyPropertyChanged(120);
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
        notifyPropertyChanged(123);
    }

    /**
     * Inherits every Car field and lookup and adds brand, series, VIN and year; its only
     * constructor requires a nickname and bind status.
     */
    public static class Detail extends Car {
        private long brandId;//..品牌id
        private String brandName;//..品牌名称
        private long seriesId;//..车系id
        private String seriesName;//..车系名称
        private String vin;//..车辆识别码
        private String year;//..年款

        public Detail(String vehicleNick, int bindStatus) {
            super(vehicleNick, bindStatus);
        }

        public long getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public long getSeriesId() {
            return seriesId;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public String getVin() {
            return vin;
        }

        public String getYear() {
            return year;
        }

        /**
         * The id setters raise no notification while the name, VIN and year setters do, so
         * changing only brandId or seriesId is not reported.
         */
        public void setBrandId(long brandId) {
            this.brandId = brandId;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
            notifyPropertyChanged(12);
        }

        public void setSeriesId(long seriesId) {
            this.seriesId = seriesId;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
            notifyPropertyChanged(92);
        }

        public void setVin(String vin) {
            this.vin = vin;
            notifyPropertyChanged(126);
        }

        public void setYear(String year) {
            this.year = year;
            notifyPropertyChanged(140);
        }

        /**
         * Fixes ResponseT's type parameter to Detail rather than Car, so the wrapped object has
         * the extra Detail fields.
         */
        public static class Response extends ResponseT<Detail> {
        }
    }

    public static class Response extends ResponseT<Car> {
    }

    public static class ResponseList extends ResponseTs<Car> {

        /**
         * Returns the first car in the inherited data list whose vehicleCode equals the code held
         * by the VehicleCodeCache singleton; it returns null when none match, including when the
         * cached code is null, since equals(null) is false.
         */
        public Car getCurrentIndexCar() {
            String vehicleCode = VehicleCodeCache.getInstance().getVehicleCode();
            // The size is read once, and entries are fetched by index up to that count.
            for (int index = 0, size = size(); index < size; ++index) {
                Car car = data.get(index);
                if (car.getVehicleCode().equals(vehicleCode)) {
                    return car;
                }
            }
            return null;
        }
    }

    /**
     * Device is both Parcelable, for passing through Intents or Bundles, and Serializable; the
     * Parcel form carries exactly its three fields.
     */
    public static class Device extends BaseModel implements Parcelable, Serializable {
        public static final int DEV_TYPE_OBD = 1;//..设备类型(1,OBD;6,定位卡;)
        public static final int DEV_TYPE_TRACKER = 6;//..设备类型(1,OBD;6,定位卡;)

        /**
         * Android reads this static CREATOR to rebuild Devices from a Parcel; newArray only
         * allocates an empty array of the requested length.
         */
        public static final Creator<Device> CREATOR = new Creator<Device>() {
            @Override
            public Device createFromParcel(Parcel in) {
                return new Device(in);
            }

            @Override
            public Device[] newArray(int size) {
                return new Device[size];
            }
        };

        private int devType;//..设备类型(1,OBD;6,定位卡;)
        private String deviceCode;//..设备编码
        private boolean supportWifi;//..是否支持WIFI

        public Device() {
        }

        /**
         * The read order must match writeToParcel: devType first, then deviceCode, then supportWifi.
         */
        protected Device(Parcel in) {
            devType = in.readInt();
            deviceCode = in.readString();
            // The boolean travels as a byte: writeToParcel writes 1 or 0, and any nonzero byte
            // reads back as true.
            supportWifi = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            // Returns 0 because only plain values, and no file descriptors, are written into the
            // Parcel.
            return 0;
        }

        public int getDevType() {
            return devType;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public boolean isSupportWifi() {
            return supportWifi;
        }

        public void setDevType(int devType) {
            this.devType = devType;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public void setSupportWifi(boolean supportWifi) {
            this.supportWifi = supportWifi;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(devType);
            dest.writeString(deviceCode);
            dest.writeByte((byte) (supportWifi ? 1 : 0));
        }

        public static class Response extends ResponseTs<Device> {

            /**
             * Returns the type of the first device in the inherited data list whose code equals
             * devCode, falling back to DEV_TYPE_OBD (1) on an empty list or no match; with data
             * [{code A, type 6}] it gives 6 for A and 1 for B or null.
             */
            public int getDevTypeByDevCode(String devCode) {
                if (0 < size()) {
                    for (Device device : data) {
                        if (device.getDeviceCode().equals(devCode)) {
                            return device.getDevType();
                        }
                    }
                }
                return Device.DEV_TYPE_OBD;
            }
        }
    }

    /**
     * Static lookups keyed by a car type code; every method except getDrivingIconRes chooses
     * between just two outcomes.
     */
    public static class CarTypeHelper {

        /**
         * True only for CAR_TYPE_CAR (1); a taxi (2) or any freight type returns false.
         */
        public static boolean isCarType(int carType) {
            return CAR_TYPE_CAR == carType;
        }

        /**
         * Starts from the car portrait and switches to the motorcycle one only for CAR_TYPE_MOTO;
         * types 1 to 5 and unknown codes all get the car image.
         */
        public static int getDetailPortraitRes(int carType) {
            int imgRes = R.drawable.more_car_detail_portrait_default;
            switch (carType) {
                case Car.CAR_TYPE_MOTO:
                    imgRes = R.drawable.more_moto_detail_portrait_default;
                    break;
            }
            return imgRes;
        }

        /**
         * Only motorcycles get a different marker; every other code, including an unset 0, shows
         * the car location icon.
         */
        public static int getMapIconRes(int carType) {
            int imgRes = R.drawable.home_map_location_car;
            switch (carType) {
                case Car.CAR_TYPE_MOTO:
                    imgRes = R.drawable.home_icon_driving_moto_loading;
                    break;
            }
            return imgRes;
        }

        /**
         * The default route marker is the location icon; motorcycles get the same drawable that
         * getMapIconRes returns for them.
         */
        public static int getRouteIconRes(int carType) {
            int imgRes = R.drawable.location_icon_route_location;
            switch (carType) {
                case Car.CAR_TYPE_MOTO:
                    imgRes = R.drawable.home_icon_driving_moto_loading;
                    break;
            }
            return imgRes;
        }

        /**
         * Three-way choice: motorcycle and car get their own driving icons, and every other code,
         * for example taxi (2) or an unset 0, gets the parking icon.
         */
        public static int getDrivingIconRes(int carType) {
            int drivingIconRes;
            switch (carType) {
                case Car.CAR_TYPE_MOTO:
                    drivingIconRes = R.drawable.home_icon_driving_moto_real_loading;
                    break;
                case Car.CAR_TYPE_CAR:
                    drivingIconRes = R.drawable.home_icon_driving_car_loading;
                    break;
                default:
                    drivingIconRes = R.drawable.home_icon_park;
                    break;
            }
            return drivingIconRes;
        }

        /**
         * Resolves the label through ResourceUtil.getString2: the motorcycle string for
         * CAR_TYPE_MOTO, the car string for every other code.
         */
        public static String getTypeName(int carType) {
            int resId = R.string.car_type;
            switch (carType) {
                case Car.CAR_TYPE_MOTO:
                    resId = R.string.motorcycle_type;
                    break;
            }
            return ResourceUtil.getString2(resId);
        }

        /**
         * True for every code but 6, including 0 from a Car whose type was never set.
         */
        public static boolean isNotMoto(int carType) {
            return Car.CAR_TYPE_MOTO != carType;
        }
    }
}
