package com.ixvovo.magicyo.remote;

import com.http.okhttp.HttpTask;
import com.ixvovo.magicyo.model.FenceDetail;

import java.util.List;

/**
 * Every method reports its result only through the listener. Only addFence and updateFence also
 * return the HttpTask to the caller.
 */
public interface FenceApi {

    /**
     * 获取应确围栏列表
     *
     * @param listener
     */
    void fetchFences(HttpTask.TaskListener listener);

    /**
     * 获取电子围栏
     *
     * @param name
     * @param listener
     */
    void fetchFenceByName(String name, String carNo, HttpTask.TaskListener listener);

    /**
     * 获取电子围栏
     *
     * @param name
     * @param listener
     */
    void queryFencesByPage(String name, int page, HttpTask.TaskListener listener);

    /**
     * Type, range, center and status are plain ints, and the shown code sets no range for them.
     */
    void queryFencesByType(String name, int type, String carNo, HttpTask.TaskListener listener);

    void queryFencesByArea(String name, String carNo, int range, int center, HttpTask.TaskListener listener);

    void updateDynamicSet(String name, int type, int status, String carNo, HttpTask.TaskListener listener);

    void queryFencesByRange(String name, String carNo, int range, HttpTask.TaskListener listener);

    /**
     * 更新围栏信息
     *
     * @param name
     * @param fenceName
     * @param fenceType
     * @param createTime
     * @param updateTime
     * @param time
     * @param remark
     * @param description
     * @param status
     * @param listener
     */
    void sendRequest(String name,
                     String fenceName,
                     String fenceType,
                     long createTime,
                     long updateTime,
                     String time,
                     String remark,
                     String description,
                     int status,
                     HttpTask.TaskListener listener);

    /**
     * 删除围栏
     *
     * @param phone
     * @param vins
     * @param fenceName
     * @param listener
     */
    void removeFenceByName(String phone, String vins, String fenceName, HttpTask.TaskListener listener);

    void bindFence(String name, String code, String num, String vins, HttpTask.TaskListener listener);

    /**
     * The update with an id and status takes the same fields as this one.
     */
    HttpTask addFence(String name, int type, String code, String center, List<String> fence, FenceDetail detail, HttpTask.TaskListener listener);

    HttpTask updateFence(long id, String name, int type, String code, String center, List<String> fence, FenceDetail detail, int status, HttpTask.TaskListener listener);

    /**
     * deleteFence and removeFence take the same arguments, so callers must choose by name.
     */
    void deleteFence(long id, HttpTask.TaskListener listener);

    void removeFence(long id, HttpTask.TaskListener listener);

    void removeFences(HttpTask.TaskListener listener);

    void removeFencesByType(String code, int type, HttpTask.TaskListener listener);

    void removeFenceByCode(String code, HttpTask.TaskListener listener);

    void unbindFence(String phone, String vins, HttpTask.TaskListener listener);

    /**
     * 启用电子围栏
     *
     * @param id
     * @param listener
     */
    void enableFence(long id, HttpTask.TaskListener listener);

    /**
     * 启用电子围栏
     *
     * @param listener
     */
    void getFenceList(HttpTask.TaskListener listener);

    /**
     * 禁用电子围栏
     *
     * @param id
     * @param listener
     */
    void disableFence(String id, HttpTask.TaskListener listener);

    void getFenceAlarm(long id, HttpTask.TaskListener listener);

    void fetchFenceByCode(String code, HttpTask.TaskListener listener);

    void countFences(HttpTask.TaskListener listener);

    /**
     * fetchFenceStatus and queryFenceStatus have identical parameter lists.
     */
    void fetchFenceStatus(String code, HttpTask.TaskListener listener);

    void queryFenceStatus(String code, HttpTask.TaskListener taskListener);

    void clearFences(HttpTask.TaskListener taskListener);

    void clearFenceByCode(String code, HttpTask.TaskListener taskListener);

    void getGps(String phone, HttpTask.TaskListener taskListener);
}
