/*
 * Models a geofence with its shape details, trigger settings, inactive weekdays and linked
 * vehicles. parseNoDate turns the stored day numbers into localized weekday names through
 * getWeekByNumber. The two Param methods project the linked vehicles into parallel lists of codes
 * and nicknames. ResponseList and Response wrap many fences or a single one.
 */
package com.ixvovo.magicyo.model;

import android.text.TextUtils;

import com.lib.util.ResourceUtil;
import com.lib.util.StringUtil;
import com.ixvovo.magicyo.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Fence extends BaseModel implements Serializable {

    private List<FenceDetail> fenceDetail;
    private long fenceId;
    private String fenceMsg;
    private String fenceName;
    private int fenceState;
    private int fenceType;
    private int imgType;
    private String noDate;
    private int onType;
    private String triggerSet;
    private List<VehicleCode> vehicleCodes;

    public List<FenceDetail> getFenceDetail() {
        return fenceDetail;
    }

    public long getFenceId() {
        return fenceId;
    }

    public String getFenceMsg() {
        return fenceMsg;
    }

    public String getFenceName() {
        return fenceName;
    }

    public int getFenceState() {
        return fenceState;
    }

    public int getFenceType() {
        return fenceType;
    }

    public int getImgType() {
        return imgType;
    }

    public String getNoDate() {
        return noDate;
    }

    public int getOnType() {
        return onType;
    }

    public String getTriggerSet() {
        return triggerSet;
    }

    public void setFenceId(long fenceId) {
        this.fenceId = fenceId;
    }

    public void setFenceMsg(String fenceMsg) {
        this.fenceMsg = fenceMsg;
    }

    public void setFenceName(String fenceName) {
        this.fenceName = fenceName;
    }

    /**
     * Only this setter raises a property-change notification.
     */
    public void setFenceState(int fenceState) {
        this.fenceState = fenceState;
        notifyPropertyChanged(54);
    }

    public void setFenceType(int fenceType) {
        this.fenceType = fenceType;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    public void setNoDate(String noDate) {
        this.noDate = noDate;
    }

    public void setOnType(int onType) {
        this.onType = onType;
    }

    public void setTriggerSet(String triggerSet) {
        this.triggerSet = triggerSet;
    }

    /**
     * 获取围栏无效日期(星期)
     * @return 围栏无效日期
     */
    public String parseNoDate() {
        // A null or empty noDate gives the empty string.
        if (TextUtils.isEmpty(noDate)) {
            return "";
        }
        // Example: noDate 1#7 gives the week_1 name, a space, the week_7 name and a trailing
        // space; an entry that is not a day number adds just a space.
        List<String> list = StringUtil.splitToStringList(noDate, "#", true);
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            sb.append(getWeekByNumber(s) + " ");
        }
        return sb.toString();
    }

    public static class ResponseList extends ResponseTs<Fence> {
    }

    public static class Response extends ResponseT<Fence> {

    }

    /**
     * Read-only pair filled from the response data; it has getters but no setters.
     */
    public static class VehicleCode extends BaseModel {

        private String vehicleCode;
        private String vehicleNick;

        public String getVehicleCode() {
            return vehicleCode;
        }

        public String getVehicleNick() {
            return vehicleNick;
        }
    }

    /**
     * Returns null, not an empty list, when there are no linked vehicles; otherwise one code per
     * vehicle in list order, so it lines up index by index with getVehicleNamesParam.
     */
    public List<String> getVehicleCodesParam() {
        List<String> list = null;
        if (vehicleCodes == null || vehicleCodes.isEmpty()) {
            return list;
        }
        list = new ArrayList<>();
        for (VehicleCode vehicleCode : vehicleCodes) {
            list.add(vehicleCode.vehicleCode);
        }
        return list;
    }

    /**
     * Same null rule and order as getVehicleCodesParam, returning nicknames instead of codes.
     */
    public List<String> getVehicleNamesParam() {
        List<String> list = null;
        if (vehicleCodes == null || vehicleCodes.isEmpty()) {
            return list;
        }
        list = new ArrayList<>();
        for (VehicleCode vehicleCode : vehicleCodes) {
            list.add(vehicleCode.vehicleNick);
        }
        return list;
    }

    /**
     * Maps 1 through 7 onto the week_1 through week_7 strings; the array is rebuilt from resources
     * on every call.
     */
    public static String getWeekByNumber(String number) {
        String date = "";
        String[] weeks = new String[]{ResourceUtil.getString2(R.string.week_1),
                ResourceUtil.getString2(R.string.week_2),
                ResourceUtil.getString2(R.string.week_3),
                ResourceUtil.getString2(R.string.week_4),
                ResourceUtil.getString2(R.string.week_5),
                ResourceUtil.getString2(R.string.week_6),
                ResourceUtil.getString2(R.string.week_7)};
        try {
            // Non-numeric input throws NumberFormatException, which is caught and logged, and
            // values outside 1 to 7 are skipped; both cases return the empty string. Example: 3
            // returns the week_3 string, and 8 returns empty.
            int i = Integer.parseInt(number);
            if (i <= 7 && i >= 1) {
                date = weeks[i - 1];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }
}
