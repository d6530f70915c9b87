/*
 * Builds and runs HttpTask requests for vehicle, device, fence, trip and settings endpoints. Each
 * method fills a parameter map, names an endpoint and response class, picks the HTTP verb and
 * executes the task. Parameters go either as the map given to create or, in updateFence, addFence
 * and queryFencesByType, as a Gson JSON body with a null map. Several success callbacks notify
 * other code through the EventBus and AppEventBroadcaster singletons or store values in
 * CountrySettings; the class itself has no fields. getTravelGps also rewrites the coordinates of a
 * returned trip in place to suit the map mode.
 */
package com.ixvovo.magicyo.remote.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.http.okhttp.HttpTask;
import com.lib.util.ResourceUtil;
import com.lib.util.StringUtil;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.manager.AppEventBroadcaster;
import com.ixvovo.magicyo.manager.EventBus;
import com.ixvovo.magicyo.model.BaseModel;
import com.ixvovo.magicyo.model.Brand;
import com.ixvovo.magicyo.model.Car;
import com.ixvovo.magicyo.model.CarDynamicSet;
import com.ixvovo.magicyo.model.CarHomeInfo;
import com.ixvovo.magicyo.model.ConnecStatus;
import com.ixvovo.magicyo.model.Dynamic;
import com.ixvovo.magicyo.model.DynamicType;
import com.ixvovo.magicyo.model.Fence;
import com.ixvovo.magicyo.model.FenceDetail;
import com.ixvovo.magicyo.model.GpsData;
import com.ixvovo.magicyo.model.Series;
import com.ixvovo.magicyo.model.StrokeDetail;
import com.ixvovo.magicyo.model.Travel;
import com.ixvovo.magicyo.model.TravelGps;
import com.ixvovo.magicyo.model.Wifi;
import com.ixvovo.magicyo.module.common.settings.CountrySettings;
import com.ixvovo.magicyo.module.common.util.ToastUtil;
import com.ixvovo.magicyo.remote.FenceApi;
import com.ixvovo.magicyo.tools.CoordinateTransform;
import com.ixvovo.magicyo.tools.GpsPoint;
import com.ixvovo.magicyo.tools.ModeChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VehicleRequest implements FenceApi {

    /**
     * PUTs a partial fence update as JSON to updateFence and returns the task that execute() gives
     * back. A field is sent only when it carries a value: a negative id, img or fenceType is left
     * out, as is an empty name, Brandinfo or vehicleImage. Numbers go as strings, so id 42 becomes
     * "fenceId":"42".
     */
    @Override
    public HttpTask updateFence(long id, String nickName, int img, String Brandinfo, String vehicleImage, List<String> vehicleCode, FenceDetail fenceDetail, int fenceType,
                             HttpTask.TaskListener listener) {
        Map<String, Object> params = new HashMap<String, Object>();
        if (id >= 0) {
            params.put("fenceId", id + "");
        }
        if (!TextUtils.isEmpty(nickName)) {
            params.put("fenceName", StringUtil.nullToEmpty(nickName));
        }
        if (img >= 0) {
            params.put("imgType", img + "");
        }
        if (!TextUtils.isEmpty(Brandinfo)) {
            params.put("noDate", StringUtil.nullToEmpty(Brandinfo));
        }
        if (!TextUtils.isEmpty(vehicleImage)) {
            params.put("triggerSet", vehicleImage + "");
        }
        // A null list leaves vehicleCodes out entirely, while an empty list sends an empty array.
        // ["A","B"] becomes [{"vehicleCode":"A"},{"vehicleCode":"B"}].
        if (vehicleCode != null) {
            if (vehicleCode != null && !vehicleCode.isEmpty()) {
                List<Map<String, String>> list = new ArrayList<>();
                for (String s : vehicleCode) {
                    Map<String, String> map = new HashMap<>();
                    map.put("vehicleCode", s);
                    list.add(map);
                }
                params.put("vehicleCodes", list);
            } else {
                params.put("vehicleCodes", new ArrayList<>());
            }
        }
        if (fenceDetail != null) {
            params.put("fenceDetail", fenceDetail);
        }
        // fenceType is sent under the key fenceState, not fenceType.
        if (fenceType >= 0) {
            params.put("fenceState", fenceType + "");
        }
        return HttpTask
                .create("updateFence", null, BaseModel.class, null, null, listener, new HttpTask.ResultCallback() {
                    @Override
                    public void onSuccess(HttpTask task, Object result, String msg) {
                        // Posts the task's method name with no payload, so EventBus subscribers
                        // for that name can react to the change.
                        EventBus.getInstance().post(task.getMethodName(), null, null);
                    }
                }).setJsonBody(new Gson().toJson(params))
                .put().execute();
    }

    /**
     * Creates a fence with a POST to "addFence". Unlike updateFence, every key is always
     * present. The fenceType, onType and fenceState values are fixed at 1, fenceMsg is empty, and
     * imgType is sent as a number rather than a string.
     */
    @Override
    public HttpTask addFence(String nickName, int img, String Brandinfo, String vehicleImage, List<String> vehicleCode, FenceDetail fenceDetail, HttpTask.TaskListener listener) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("fenceName", StringUtil.nullToEmpty(nickName));
        params.put("fenceType", 1);
        params.put("imgType", img);
        params.put("onType", 1);
        params.put("fenceMsg", "");
        params.put("noDate", StringUtil.nullToEmpty(Brandinfo));
        params.put("fenceState", 1);
        params.put("triggerSet", vehicleImage);
        // Here a null list is also sent as an empty array, so vehicleCodes is never left out.
        if (vehicleCode != null && !vehicleCode.isEmpty()) {
            List<Map<String, String>> list = new ArrayList<>();
            for (String s : vehicleCode) {
                Map<String, String> map = new HashMap<>();
                map.put("vehicleCode", s);
                list.add(map);
            }
            params.put("vehicleCodes", list);
        } else {
            params.put("vehicleCodes", new ArrayList<>());
        }
        params.put("fenceDetail", fenceDetail);
        return HttpTask
                .create("addFence", null, BaseModel.class, null, null, listener, new HttpTask.ResultCallback() {
                    @Override
                    public void onSuccess(HttpTask task, Object result, String message) {
                        EventBus.getInstance().post(task.getMethodName(), null, null);
                    }

                    @Override
                    public void onFailure(HttpTask task, int errCode, String message) {
                    }
                }).setJsonBody(new Gson().toJson(params))
                .post().execute();
    }

    @Override
    public void deleteFence(long id, HttpTask.TaskListener listener) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The id goes as a string under brandId in a GET to vehicleSeriesList, and the reply is
        // parsed as Series.ResponseList.
        params.put("brandId", id + "");
        HttpTask.create("vehicleSeriesList", params, Series.ResponseList.class, null, null, listener, null)
                .get().execute();
    }

    /**
     * Issues a GET to vehicleBrandList with no parameters, parsed as Brand.ResponseList.
     */
    @Override
    public void fetchFences(HttpTask.TaskListener listener) {
        HttpTask.create("vehicleBrandList", null, Brand.ResponseList.class, null, null, listener, null).get()
                .execute();
    }

    /**
     * POSTs setDynamicSet with typeId taken from DynaCode and state from type, both as strings.
     * typeValue is added only when seonsorCode is non-empty.
     */
    @Override
    public void updateDynamicSet(final String carId, int DynaCode, int type, String seonsorCode, HttpTask.TaskListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("vehicleCode", StringUtil.nullToEmpty(carId));
        params.put("typeId", DynaCode + "");
        params.put("state", type + "");
        if (!TextUtils.isEmpty(seonsorCode)) {
            params.put("typeValue", StringUtil.nullToEmpty(seonsorCode));
        }
        HttpTask.create("setDynamicSet", params, BaseModel.class, null, null, listener, null).post().execute();
    }

    /**
     * POSTs a JSON body that binds one device to the vehicle: a single-entry devicesList whose
     * Car.Device has devType set to type and deviceCode set to carNew. carNew is also the fourth
     * argument to create.
     */
    @Override
    public void queryFencesByType(final String carId, int type, String carNew, HttpTask.TaskListener listener) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("vehicleCode", StringUtil.nullToEmpty(carId));
        List<Car.Device> devices = new ArrayList<>();
        Car.Device device = new Car.Device();
        device.setDevType(type);
        device.setDeviceCode(carNew);
        devices.add(device);
        params.put("devicesList", devices);
        HttpTask.create("userBindDevice", null, Car.Device.Response.class, carNew, null, listener, new HttpTask.ResultCallback() {

            @Override
            public void onSuccess(HttpTask task,
                                  Object result, String message) {
                super.onSuccess(task, result, message);

                // Runs after the superclass handling and tells AppEventBroadcaster which vehicle
                // changed.
                AppEventBroadcaster.getInstance().notifyMessage(carId);
            }
        }).setJsonBody(new Gson().toJson(params)).setShowError(false).post().execute();
    }

    /**
     * POSTs setWifiSwitch with state taken from seonsorType, which is also the fourth argument to
     * create. On success the EventBus gets "setWifiSwitch" with the vehicle code as payload.
     */
    @Override
    public void queryFencesByPage(String currentCarCode, int seonsorType, HttpTask.TaskListener listener) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("vehicleCode", StringUtil.nullToEmpty(currentCarCode));
        params.put("state", seonsorType + "");
        HttpTask.create("setWifiSwitch", params, BaseModel.class, seonsorType, null, listener, new HttpTask.ResultCallback() {
            @Override
            public void onSuccess(HttpTask task, Object result, String message) {
                EventBus.getInstance().post("setWifiSwitch", currentCarCode, null);
            }
        }).post().execute();
    }

    /**
     * Issues a GET to getVehicleInfo for one vehicle code, parsed as Car.Detail.Response.
     */
    @Override
    public void fetchFenceByCode(String fenceCode, HttpTask.TaskListener listener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("vehicleCode", StringUtil.nullToEmpty(fenceCode));
        HttpTask.create("getVehicleInfo", params, Car.Detail.Response.class, null, null, listener, null).get()
                .execute();
    }

    /**
     * POSTs getDynamicInfo with the two numbers crossed over: the limit argument fills the page
     * key and pageSize fills the limit key. For example, limit 2 and pageSize 20 send page "2" and
     * limit "20". limit is also the fourth argument to create.
     */
    @Override
    public void queryFencesByArea(String type, final String carId, int limit, int pageSize, HttpTask.TaskListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("dynamicType", StringUtil.nullToEmpty(type));
        params.put("vehicleCode", StringUtil.nullToEmpty(carId));
        params.put("page", limit + "");
        params.put("limit", pageSize + "");
        HttpTask.create("getDynamicInfo", params, Dynamic.Response.class, limit, null, listener, null).post()
                .execute();
    }

    /**
     * Issues a GET to getTravelList for a vehicle and a searchTime. Here limit is used as the page
     * value, and the limit key is fixed at "10".
     */
    @Override
    public void queryFencesByRange(final String carId, String startTime, int limit, HttpTask.TaskListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("vehicleCode", StringUtil.nullToEmpty(carId));
        params.put("searchTime", StringUtil.nullToEmpty(startTime));
        params.put("page", limit + "");
        params.put("limit", "10");
        HttpTask.create("getTravelList", params, Travel.Response.class, null, null, listener, null).get()
                .setShowError(false).execute();
    }

    /**
     * Changes only the vehicle's nickname. The nulls and zeros passed here are all dropped by
     * sendRequest's filters, so only vehicleCode and vehicleNick are sent.
     */
    @Override
    public void fetchFenceByName(String fenceCode, String carNew, HttpTask.TaskListener listener) {
        sendRequest(fenceCode, null, carNew, 0, 0, null, null, null, 0, listener);
    }

    /**
     * PUTs userModifyCar with only the fields that carry a value. Empty strings are left out, as
     * are brandId, seriesId and vehicleClass when they are zero or negative, so fetchFenceByName's
     * call sends just two keys. Numbers go as strings; brandId 7 becomes "7".
     */
    @Override
    public void sendRequest(String vehicleCode, String vehicleImg, String vehicleNick, long brandId, long seriesId,
                            String year, String vehicleNumber, String vin, final int vehicleClass, HttpTask.TaskListener listener) {
        Map<String, Object> params = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(vehicleCode)) {
            params.put("vehicleCode", vehicleCode);
        }
        if (!TextUtils.isEmpty(vehicleImg)) {
            params.put("vehicleImg", vehicleImg);
        }
        if (!TextUtils.isEmpty(vehicleNick)) {
            params.put("vehicleNick", vehicleNick);
        }
        if (brandId > 0) {
            params.put("brandId", brandId + "");
        }
        if (seriesId > 0) {
            params.put("seriesId", seriesId + "");
        }
        if (!TextUtils.isEmpty(year)) {
            params.put("year", year + "");
        }
        if (!TextUtils.isEmpty(vehicleNumber)) {
            params.put("vehicleNumber", vehicleNumber);
        }
        if (!TextUtils.isEmpty(vin)) {
            params.put("vin", vin);
        }
        if (vehicleClass > 0) {
            params.put("vehicleClass", String.valueOf(vehicleClass));
        }
        HttpTask.create("userModifyCar", params, BaseModel.class, null, null, listener, new HttpTask.ResultCallback() {
            @Override
            public void onSuccess(HttpTask task, Object result, String message) {
                // After the superclass handling, every success notifies AppEventBroadcaster with
                // the vehicle code. notifyProgress follows only when a positive vehicleClass was
                // sent; 3, for example, gives notifyProgress(code, 3).
                super.onSuccess(task, result, message);
                AppEventBroadcaster.getInstance().notifyMessage(vehicleCode);
                if (vehicleClass > 0) {
                    AppEventBroadcaster.getInstance().notifyProgress(vehicleCode, vehicleClass);
                }
            }

            @Override
            public void onFailure(HttpTask task, int errCode, String message) {
            }
        }).put().execute();
    }

    /**
     * POSTs setOliInfo with carNew, newCar and newCarDesc under nowMile, nextMile and nextDate.
     * Both outcomes show a toast, and only success also posts "setOliInfo" to the EventBus.
     */
    @Override
    public void bindFence(String fenceCode, String carNew, String newCar, String newCarDesc, HttpTask.TaskListener listener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("vehicleCode", StringUtil.nullToEmpty(fenceCode));
        params.put("nowMile", StringUtil.nullToEmpty(carNew));
        params.put("nextMile", StringUtil.nullToEmpty(newCar));
        params.put("nextDate", StringUtil.nullToEmpty(newCarDesc));
        HttpTask.create("setOliInfo", params, BaseModel.class, null, null, listener, new HttpTask.ResultCallback() {
            @Override
            public void onSuccess(HttpTask task, Object result, String message) {
                ToastUtil.showSuccessToast(ResourceUtil.getString2(R.string.adjust_success));
                EventBus.getInstance().post("setOliInfo", null, null);
            }

            @Override
            public void onFailure(HttpTask task, int errCode, String message) {
                ToastUtil.showFailedToast(ResourceUtil.getString2(R.string.adjust_failed));
            }
        }).post().execute();
    }

    /**
     * POSTs setWifiInfo with wifiName taken from carNew and wifiPwd from seonsorCode.
     */
    @Override
    public void removeFenceByName(String fenceCode, final String carNew, final String seonsorCode,
                                  HttpTask.TaskListener listener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("vehicleCode", StringUtil.nullToEmpty(fenceCode));
        params.put("wifiName", StringUtil.nullToEmpty(carNew));
        params.put("wifiPwd", StringUtil.nullToEmpty(seonsorCode));
        HttpTask.create("setWifiInfo", params, BaseModel.class, null, null, listener, new HttpTask.ResultCallback() {
            @Override
            public void onSuccess(HttpTask task, Object result, String message) {
                // The posted Wifi object is rebuilt from the values that were sent, not read from
                // the server reply, and goes to the EventBus keyed by the vehicle code.
                Wifi wifi = new Wifi();
                wifi.setWifiName(carNew);
                wifi.setWifiPwd(seonsorCode);
                EventBus.getInstance().post("setWifiInfo", fenceCode, wifi);
            }
        }).post().execute();
    }

    /**
     * POSTs delFence with the id as a string, while the EventBus payload on success is the id as a
     * boxed long.
     */
    @Override
    public void removeFence(long fenceCode, HttpTask.TaskListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("fenceId", fenceCode + "");
        HttpTask.create("delFence", params, BaseModel.class, null, null, listener, new HttpTask.ResultCallback() {
            @Override
            public void onSuccess(HttpTask task, Object result, String message) {
                EventBus.getInstance().post("delFence", fenceCode, null);
            }
        }).post().execute();
    }

    /**
     * Issues a GET to getWifiInfo with no parameters, parsed as Wifi.Response.
     */
    @Override
    public void removeFences(HttpTask.TaskListener listener) {
        HttpTask.create("getWifiInfo", null, Wifi.Response.class, null, null, listener, null).get().execute();
    }

    /**
     * POSTs setSecrity with state taken from vehicleVaild, which is also the fourth argument to
     * create.
     */
    @Override
    public void removeFencesByType(String fenceCode, int vehicleVaild, HttpTask.TaskListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("vehicleCode", StringUtil.nullToEmpty(fenceCode));
        params.put("state", vehicleVaild + "");
        HttpTask.create("setSecrity", params, BaseModel.class, vehicleVaild, null, listener, null).post().execute();
    }

    /**
     * DELETEs the vehicle through userDeleteCar. On success, AppEventBroadcaster.notifyText runs
     * before the EventBus post of "userDeleteCar" with the vehicle code.
     */
    @Override
    public void removeFenceByCode(final String carId, HttpTask.TaskListener listener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("vehicleCode", StringUtil.nullToEmpty(carId));
        HttpTask.create("userDeleteCar", params, BaseModel.class, null, null, listener, new HttpTask.ResultCallback() {
            @Override
            public void onSuccess(HttpTask task, Object result, String message) {
                super.onSuccess(task, result, message);
                AppEventBroadcaster.getInstance().notifyText(carId);
                EventBus.getInstance().post("userDeleteCar", carId, null);
            }
        }).delete().execute();
    }

    /**
     * PUTs userUnbindDevice for one device of a vehicle. On success it notifies
     * AppEventBroadcaster with the vehicle code, as queryFencesByType does after binding.
     */
    @Override
    public void unbindFence(final String carId, String carNew, HttpTask.TaskListener listener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("vehicleCode", StringUtil.nullToEmpty(carId));
        params.put("deviceCode", StringUtil.nullToEmpty(carNew));
        HttpTask.create("userUnbindDevice", params, BaseModel.class, null, null, listener, new HttpTask.ResultCallback() {
            @Override
            public void onSuccess(HttpTask task, Object result, String message) {
                super.onSuccess(task, result, message);
                AppEventBroadcaster.getInstance().notifyMessage(carId);
            }
        }).put().execute();
    }

    /**
     * Issues a GET to getFenceInfo with the fence id sent as a string under id.
     */
    @Override
    public void enableFence(long fenceCode, HttpTask.TaskListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", fenceCode + "");
        HttpTask.create("getFenceInfo", params, Fence.Response.class, null, null, listener, null).get()
                .execute();
    }

    /**
     * Issues a GET to getFenceList with no parameters, parsed as Fence.ResponseList.
     */
    @Override
    public void getFenceList(HttpTask.TaskListener listener) {
        HttpTask.create("getFenceList", null, Fence.ResponseList.class, null, null, listener, null).get()
                .execute();
    }

    /**
     * GETs the GPS data of one trip by travelCode, with type as the fourth argument to create. The
     * callback is attached afterwards through setCallback, not passed to create. On success it
     * converts the track points, dotted points and alarm start points in place.
     */
    public void getTravelGps(String strokeId, int type, HttpTask.TaskListener listener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("travelCode", StringUtil.nullToEmpty(strokeId));

        HttpTask.create("getGps", params, TravelGps.Response.class, type, null, listener, null)
                .setCallback(new HttpTask.ResultCallback() {
                    @Override
                    public void onSuccess(HttpTask task, Object result,
                                          String message) {
                        super.onSuccess(task, result, message);

                        // Converts the returned points into the coordinate system of the map in use; -1 keeps them as they are
                        int mapType = task.getExtraInt();
                        // A map type of 0 is resolved here: normal mode gives -1, which returns
                        // before any change, and every other mode gives 2.
                        if (mapType == 0) {
                            mapType = ModeChecker.isNormalMode() ? -1 : 2;
                        }
                        if (mapType == -1) {
                            return;
                        }

                        TravelGps.Response response = (TravelGps.Response) result;
                        // A reply without a data object is left exactly as received.
                        if (response.getData() == null) {
                            return;
                        }

                        // Map type 1 converts each WGS-84 point to BD-09 and 2 converts it to
                        // GCJ-02. Any other value, such as 3, walks the list without changing it.
                        if (response.getData().size() > 0) {
                            List<GpsData> gpsList = response.getData().getGpsData();
                            for (GpsData data : gpsList) {
                                if (mapType == 1) {
                                    GpsPoint gpsPoint = CoordinateTransform.wgs84ToBd09(data.getLatitude(), data.getLongitude());
                                    data.setLatitude(gpsPoint.getLatitude());
                                    data.setLongitude(gpsPoint.getLongitude());
                                } else if (mapType == 2) {
                                    GpsPoint gpsPoint = CoordinateTransform.wgs84ToGcj02Safe(data.getLatitude(), data.getLongitude());
                                    data.setLatitude(gpsPoint.getLatitude());
                                    data.setLongitude(gpsPoint.getLongitude());
                                }
                            }
                        }

                        // Dotted points get the same per-point conversion as the main track,
                        // guarded by their own size check.
                        if (response.getData().dottedSize() > 0) {
                            List<GpsData> gpsList = response.getData().getDotted();
                            for (GpsData data : gpsList) {
                                if (mapType == 1) {
                                    GpsPoint gpsPoint = CoordinateTransform.wgs84ToBd09(data.getLatitude(), data.getLongitude());
                                    data.setLatitude(gpsPoint.getLatitude());
                                    data.setLongitude(gpsPoint.getLongitude());
                                } else if (mapType == 2) {
                                    GpsPoint gpsPoint = CoordinateTransform.wgs84ToGcj02Safe(data.getLatitude(), data.getLongitude());
                                    data.setLatitude(gpsPoint.getLatitude());
                                    data.setLongitude(gpsPoint.getLongitude());
                                }
                            }
                        }

                        // Only the start latitude and longitude of each alarm entry are converted;
                        // its other fields stay as received.
                        if (response.getData().alarmSize() > 0) {
                            List<GpsData.Ji> alarmList = response.getData().getAlarmData();
                            for (GpsData.Ji data : alarmList) {
                                if (mapType == 1) {
                                    GpsPoint gpsPoint = CoordinateTransform.wgs84ToBd09(data.getStartLatitude(), data.getStartLongitude());
                                    data.setStartLatitude(gpsPoint.getLatitude());
                                    data.setStartLongitude(gpsPoint.getLongitude());
                                } else if (mapType == 2) {
                                    GpsPoint gpsPoint = CoordinateTransform.wgs84ToGcj02Safe(data.getStartLatitude(), data.getStartLongitude());
                                    data.setStartLatitude(gpsPoint.getLatitude());
                                    data.setStartLongitude(gpsPoint.getLongitude());
                                }
                            }
                        }
                    }
                }).get().execute();
    }

    /**
     * Issues a GET to isConnected for one device code, which is also the fourth argument to
     * create.
     */
    @Override
    public void disableFence(String fencrId, HttpTask.TaskListener listener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("deviceCode", StringUtil.nullToEmpty(fencrId));
        HttpTask.create("isConnected", params, ConnecStatus.Response.class, fencrId, null, listener, null)
                .get().execute();
    }

    /**
     * Issues a GET to getFenceAlarm for a fence id, parsed as Fence.Response in the same way as
     * getFenceInfo.
     */
    @Override
    public void getFenceAlarm(long fencrId, HttpTask.TaskListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", fencrId + "");
        HttpTask.create("getFenceAlarm", params, Fence.Response.class, null, null, listener, null).get()
                .execute();
    }

    /**
     * Issues a GET to getDynamicType with no parameters, parsed as DynamicType.ResponseList.
     */
    @Override
    public void countFences(HttpTask.TaskListener listener) {
        HttpTask.create("getDynamicType", null, DynamicType.ResponseList.class, null, null, listener, null)
                .get().execute();
    }

    /**
     * Issues a GET to getCarIndex for a vehicle, whose code is also the fourth argument to create.
     * On success the car state from the reply is stored in CountrySettings, and a reply without
     * data stores nothing.
     */
    @Override
    public void fetchFenceStatus(final String currentCar, HttpTask.TaskListener listener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("vehicleCode", StringUtil.nullToEmpty(currentCar));
        HttpTask.create("getCarIndex", params, CarHomeInfo.Response.class, currentCar, null, listener, new HttpTask.ResultCallback() {
            @Override
            public void onSuccess(HttpTask task, Object result, String message) {
                CarHomeInfo.Response response = (CarHomeInfo.Response) result;
                if (response.getData() == null) {
                    return;
                }

                CountrySettings.getInstance().setCarState(response.getData().getCarState());
            }
        }).get().execute();
    }

    /**
     * Issues a GET to getUserCarDynamic with no parameters, parsed as Car.ResponseList.
     */
    @Override
    public void clearFences(HttpTask.TaskListener listener) {
        HttpTask.create("getUserCarDynamic", null, Car.ResponseList.class, null, null, listener, null).get()
                .execute();
    }

    /**
     * Issues a GET to getTravelDetail for one trip code, parsed as StrokeDetail.Response.
     */
    @Override
    public void clearFenceByCode(final String currentTrack, HttpTask.TaskListener listener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("travelCode", StringUtil.nullToEmpty(currentTrack));
        HttpTask.create("getTravelDetail", params, StrokeDetail.Response.class, null, null, listener, null)
                .get().execute();
    }

    /**
     * Passes type 0 to getTravelGps. If that value is what getExtraInt returns, the callback picks
     * the conversion through ModeChecker.
     */
    @Override
    public void getGps(String trackCode, HttpTask.TaskListener listener) {
        getTravelGps(trackCode, 0, listener);
    }

    /**
     * Issues a GET to getDynamicSet for one vehicle code, parsed as CarDynamicSet.ResponseList.
     */
    @Override
    public void queryFenceStatus(String fenceCode, HttpTask.TaskListener listener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("vehicleCode", StringUtil.nullToEmpty(fenceCode));
        HttpTask.create("getDynamicSet", params, CarDynamicSet.ResponseList.class, null, null, listener,
                null).get().execute();
    }
}
