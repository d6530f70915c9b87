/*
 * Contract for fetching, uploading and clearing tracks; every method returns void, so results
 * arrive only through the HttpTask.TaskListener.
 */
package com.ixvovo.magicyo.remote;

import com.http.okhttp.HttpTask;
import com.ixvovo.magicyo.model.GpsData;

import java.util.List;

public interface TrackApi {
    void fetchTrack(HttpTask.TaskListener listener);

    void uploadTrack(int version, List<GpsData> gpsDatas, Object otherTripUnit, Object quickTripUnit, HttpTask.TaskListener listener);

    void fetchLatestTrack(HttpTask.TaskListener listener);

    void clearTrack(HttpTask.TaskListener listener);
}
