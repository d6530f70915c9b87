/*
 * Holds a trip's GPS track together with dotted points and alarm entries. Each is exposed as a
 * list with a null-safe count.
 */
package com.ixvovo.magicyo.model;

import java.util.List;

/**
 * 行程轨迹详情model
 */
public class TravelGps extends BaseModel {
    private List<GpsData.Ji> alarmData;
    private List<GpsData> dotted;
    private List<GpsData> gpsData;

    /**
     * Each count returns 0 when its list is null, so callers can loop without checking for null.
     */
    public int alarmSize() {
        return alarmData == null ? 0 : alarmData.size();
    }

    public int dottedSize() {
        return dotted == null ? 0 : dotted.size();
    }

    public List<GpsData.Ji> getAlarmData() {
        return alarmData;
    }

    public List<GpsData> getDotted() {
        return dotted;
    }

    public List<GpsData> getGpsData() {
        return gpsData;
    }

    /**
     * 表示有多少个点组成轨迹
     *
     * @return 行程点总数
     */
    public int size() {
        return gpsData == null ? 0 : gpsData.size();
    }

    public static class Response extends ResponseT<TravelGps> {
    }
}
