/*
 * Contract for device requests covering lookup, paged and filtered queries, binding, registration,
 * update and removal. Every method returns void, so results reach the caller only through the
 * HttpTask.TaskListener argument.
 */
package com.ixvovo.magicyo.remote;

import com.http.okhttp.HttpTask;

public interface DeviceApi {
    void fetchDevice(long id, HttpTask.TaskListener listener);

    void fetchDevices(HttpTask.TaskListener listener);

    void bindThirdParty(String name, int type, String key, HttpTask.TaskListener listener);

    /**
     * Here the type is a String, while bindThirdParty and registerDeviceWithType take an int
     * type.
     */
    void queryDeviceByPage(String name, int status, String type, int page, HttpTask.TaskListener listener);

    void queryDevices(String name, int status, HttpTask.TaskListener listener);

    void updateDevice(String name, int type, Object obj, HttpTask.TaskListener listener);

    void bindDevice(Object obj, HttpTask.TaskListener listener);

    void fetchDeviceByName(String name, String code, HttpTask.TaskListener listener);

    void fetchDeviceByCode(String code, HttpTask.TaskListener listener);

    /**
     * The three registration methods differ in the fields they take: this one takes plate, code,
     * vin and icon, the next two add iccid and number, and registerDeviceWithType also takes an
     * int type.
     */
    void registerDevice(String plate, String code, String vin, String icon, HttpTask.TaskListener listener);

    void registerDeviceWithType(String plate, String code, String iccid, String number, String vin, int type, HttpTask.TaskListener listener);

    void registerDeviceWithInfo(String plate, String code, String iccid, String number, String vin, HttpTask.TaskListener listener);

    /**
     * Removal can target one id, every device through removeDevices, or a code through
     * removeDeviceByCode.
     */
    void removeDevice(long id, HttpTask.TaskListener listener);

    void removeDevices(HttpTask.TaskListener listener);

    void removeDeviceByCode(String code, HttpTask.TaskListener listener);

    void getSecurityInfo(HttpTask.TaskListener listener);
}
