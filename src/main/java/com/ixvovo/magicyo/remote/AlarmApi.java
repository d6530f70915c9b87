/*
 * Contract for querying, handling and adding alarms; every method returns void, so the outcome
 * reaches the caller only through the HttpTask.TaskListener argument.
 */
package com.ixvovo.magicyo.remote;

import com.http.okhttp.HttpTask;

public interface AlarmApi {
    void queryAlarms(String code, String vins, int state, HttpTask.TaskListener listener);

    void handleAlarm(String name, String code, String content, String fenceCode, String result, HttpTask.TaskListener listener);

    void addAlarm(String heading, int fenceType, String fenceCode, String fenceTitle,
                  String vin, String plate, String alarmTime, int alarmType,
                  String flatness, HttpTask.TaskListener listener);
}
