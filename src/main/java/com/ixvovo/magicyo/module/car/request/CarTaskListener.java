/*
 * Issues vehicle-related HTTP requests through the fence API of the shared ApiRegistry, always
 * passing this object as the callback, and routes each finished task back to the view object held
 * by BaseHttpCallback. Results are told apart only by HttpTask.getMethodName(): handleSuccess
 * casts the payload to the model type for that name, and handleFailure picks the matching failure
 * callback. The view receives a result only if it is non-null and implements the nested listener
 * interface for that name, or is one of the two binding activities. Otherwise the result is
 * dropped. Cancelled tasks are ignored once the base class has handled them.
 */
package com.ixvovo.magicyo.module.car.request;

import com.http.okhttp.HttpTask;
import com.jaltato.core.base.BaseHttpCallback;
import com.jaltato.core.base.LoadingEmptyAdapter;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.model.Brand;
import com.ixvovo.magicyo.model.Car;
import com.ixvovo.magicyo.model.ConnecStatus;
import com.ixvovo.magicyo.model.Dynamic;
import com.ixvovo.magicyo.model.Series;
import com.ixvovo.magicyo.model.StrokeDetail;
import com.ixvovo.magicyo.model.Travel;
import com.ixvovo.magicyo.model.Wifi;
import com.ixvovo.magicyo.module.bind.activity.ImeiInputByHandActivity;
import com.ixvovo.magicyo.module.scan.activity.ScannerActivity;

public class CarTaskListener extends BaseHttpCallback {

    /**
     * Singleton registry shared by every request method; every call below goes through its fence
     * API.
     */
    private ApiRegistry api = ApiRegistry.getInstance();

    /**
     * Sends id to the fence API's deleteFence; the reply comes back through handleSuccess or
     * handleFailure, like every other request here.
     */
    public void requestTravelDetail(long id) {
        api.getFenceApi().deleteFence(id, CarTaskListener.this);
    }

    /**
     * obj becomes the view returned by getView(), the only receiver of results.
     */
    public CarTaskListener(Object obj) {
        super(obj);
    }

    /**
     * Forwards code to fetchFenceByCode.
     */
    public void requestVehicleInfo(String code) {
        api.getFenceApi().fetchFenceByCode(code, CarTaskListener.this);
    }

    public void requestWifiInfo(String carCode, String devCode) {
        // sendRequest takes nine positional arguments. This call puts carCode in the first slot
        // and devCode in the sixth, and leaves the rest null or zero. Each other sendRequest
        // caller below fills a different slot in the same way.
        api.getFenceApi().sendRequest(carCode, null, null, 0L, 0L, devCode, null, null, 0, this);
    }

    @Override
    public void handleFailure(HttpTask task, int code, String msg) {
        // The base class runs before the cancellation check, so its own failure handling also
        // happens for cancelled tasks.
        super.handleFailure(task, code, msg);
        if (task.isCanceled()) return;
        Object obj = getView();
        String name = task.getMethodName();
        // A failed connection check goes to the same listener as a successful one, with a null
        // status.
        if (name.equals("isConnected")) {
            notifyConnected(task.getExtra());
        } else if (name.equals("getDynamicInfo")) {
            if (obj != null) {
                if (obj instanceof DynamicListener) {
                    ((DynamicListener) obj).onDynamicFailed(code, msg);
                }
            }
        } else if (name.equals("userBindDevice")) {
            // A bind result can go to either of two activity types; any other view receives
            // nothing.
            if (obj != null) {
                if (obj instanceof ScannerActivity) {
                    ((ScannerActivity) obj).onBindFailed(code, msg);
                } else if (obj instanceof ImeiInputByHandActivity) {
                    ((ImeiInputByHandActivity) obj).showMessage(code, msg);
                }
            }
        } else if (name.equals("getTravelList")) {
            if (obj != null) {
                if (obj instanceof TravelListener) {
                    ((TravelListener) obj).onTravelListFailed(code, msg);
                }
            }
        } else if (name.equals("getWifiInfo")) {
            if (obj != null) {
                if (obj instanceof WifiListener) {
                    ((WifiListener) obj).onWifiFailed(code, msg);
                }
            }
        } else if (name.equals("getTravelDetail")) {
            // This failure callback carries no code or message.
            if (obj != null) {
                if (obj instanceof TravelDetailListener) {
                    ((TravelDetailListener) obj).onTravelDetailFailed();
                }
            }
        }
    }

    @Override
    public void handleSuccess(HttpTask task, Object data) {
        // Base handling again comes before the cancellation check.
        super.handleSuccess(task, data);
        if (task.isCanceled()) return;
        Object obj = getView();
        String name = task.getMethodName();
        // Each branch casts data to the type its method name implies, so a payload of another type
        // would throw ClassCastException. Names not listed here are ignored.
        if (name.equals("vehicleBrandList")) {
            handleBrandList((Brand.ResponseList) data);
        } else if (name.equals("vehicleSeriesList")) {
            handleSeriesList((Series.ResponseList) data);
        } else if (name.equals("getVehicleInfo")) {
            handleVehicleInfo((Car.Detail.Response) data);
        } else if (name.equals("isConnected")) {
            // The device code for the status comes from the task's extra, not from the response.
            ConnecStatus.Response resp = (ConnecStatus.Response) data;
            notifyConnectStatus(task.getExtra(), resp);
        } else if (name.equals("getTravelDetail")) {
            if (obj != null) {
                StrokeDetail.Response resp = (StrokeDetail.Response) data;
                if (obj instanceof TravelDetailListener) {
                    ((TravelDetailListener) obj).onTravelDetail(resp);
                }
            }
        } else if (name.equals("getTravelList")) {
            handleTravelList((Travel.Response) data);
        } else if (name.equals("getDynamicInfo")) {
            if (obj != null) {
                if (obj instanceof DynamicListener) {
                    Dynamic.Response dynamic = (Dynamic.Response) data;
                    ((DynamicListener) obj).onDynamicInfo(dynamic);
                }
            }
        } else if (name.equals("getWifiInfo")) {
            if (obj != null) {
                if (obj instanceof WifiListener) {
                    Wifi.Response resp = (Wifi.Response) data;
                    ((WifiListener) obj).onWifiInfo(resp);
                }
            }
        } else if (name.equals("userBindDevice")) {
            if (obj != null) {
                // The task's extra holds the device code that was bound, and the response is asked
                // for the device type of that same code.
                Car.Device.Response response = (Car.Device.Response) data;
                String code = task.getExtra();
                if (obj instanceof ScannerActivity) {
                    ((ScannerActivity) obj).navigateWithCode(code, response.getDevTypeByDevCode(code));
                } else if (obj instanceof ImeiInputByHandActivity) {
                    ((ImeiInputByHandActivity) obj).handleResult(code, response.getDevTypeByDevCode(code));
                }
            }
        }
    }

    /**
     * Replaces the adapter's contents with the response list, clearing first so a repeated request
     * does not append duplicates. If getBaseAdapter() returns null, the response is dropped.
     */
    protected void handleSeriesList(Series.ResponseList response) {
        LoadingEmptyAdapter adapter = getBaseAdapter();
        if (adapter != null) {
            adapter.clearChildren();
            adapter.addItems(response.getData());
        }
    }

    protected void handleTravelList(Travel.Response response) {
        Object obj = getView();
        if (obj != null) {
            if (obj instanceof TravelListener) {
                ((TravelListener) obj).onTravelList(response);
            }
        }
    }

    /**
     * Same replace-all behaviour as handleSeriesList, applied to the brand list.
     */
    protected void handleBrandList(Brand.ResponseList response) {
        LoadingEmptyAdapter adapter = getBaseAdapter();
        if (adapter != null) {
            adapter.clearChildren();
            adapter.addItems(response.getData());
        }
    }

    /**
     * A response whose data is null is dropped before the view is consulted, so CarDetailListener
     * only sees responses that carry a detail.
     */
    protected void handleVehicleInfo(Car.Detail.Response response) {
        Car.Detail detail = response.getData();
        if (detail == null) return;
        Object obj = getView();
        if (obj != null) {
            if (obj instanceof CarDetailListener) {
                ((CarDetailListener) obj).onVehicleInfo(response);
            }
        }
    }

    /**
     * Failure path for the connection check: reports devCode with a null status.
     */
    protected void notifyConnected(String devCode) {
        Object obj = getView();
        if (obj != null) {
            if (obj instanceof ConnectStatusListener) {
                ((ConnectStatusListener) obj).onConnectStatus(devCode, null);
            }
        }
    }

    /**
     * The page number goes in the last sendRequest slot.
     */
    public void requestTravelList(String carId, int page) {
        api.getFenceApi().sendRequest(carId, null, null, 0L, 0L, null, null, null, page, CarTaskListener.this);
    }

    /**
     * timestamp goes in the fifth slot, the second long.
     */
    public void requestGpsTrack(String carId, long timestamp) {
        api.getFenceApi().sendRequest(carId, null, null, 0L, timestamp, null, null, null, 0, CarTaskListener.this);
    }

    public void requestDynamicInfo(String carId, long timestamp) {
        // timestamp goes in the fourth slot, the first long, unlike requestGpsTrack.
        api.getFenceApi().sendRequest(carId, null, null, timestamp, 0L, null, null, null, 0, CarTaskListener.this);
    }

    /**
     * Passes response.getData() rather than the response itself, so response must be non-null.
     */
    protected void notifyConnectStatus(String devCode, ConnecStatus.Response response) {
        Object obj = getView();
        if (obj != null) {
            if (obj instanceof ConnectStatusListener) {
                ((ConnectStatusListener) obj).onConnectStatus(devCode, response.getData());
            }
        }
    }

    /**
     * modelId goes in the eighth slot.
     */
    public void requestVehicleModel(String carId, String modelId) {
        api.getFenceApi().sendRequest(carId, null, null, 0L, 0L, null, null, modelId, 0, CarTaskListener.this);
    }

    public void requestVehicleStatus(String carId) {
        api.getFenceApi().disableFence(carId, CarTaskListener.this);
    }

    public void requestDeviceInfo(String devCode) {
        api.getFenceApi().clearFenceByCode(devCode, CarTaskListener.this);
    }

    /**
     * brandCode goes in the seventh slot.
     */
    public void requestCarFeature(String carId, String brandCode) {
        api.getFenceApi().sendRequest(carId, null, null, 0L, 0L, null, brandCode, null, 0, CarTaskListener.this);
    }

    /**
     * Forwards all three arguments unchanged to queryFencesByType.
     */
    public void bindDevice(String devCode, int pilotNumber, String deviceInfo) {
        api.getFenceApi().queryFencesByType(devCode, pilotNumber, deviceInfo, CarTaskListener.this);
    }

    public void updateVehicle(String carId, String carInfo) {
        // carInfo goes in the second slot; no other caller fills that slot.
        api.getFenceApi().sendRequest(carId, carInfo, null, 0L, 0L, null, null, null, 0, CarTaskListener.this);
    }

    public void deleteVehicle(String carId) {
        api.getFenceApi().removeFenceByCode(carId, CarTaskListener.this);
    }

    public void loadWifi() {
        api.getFenceApi().removeFences(CarTaskListener.this);
    }

    public void requestVehicleBrands() {
        api.getFenceApi().fetchFences(CarTaskListener.this);
    }

    /**
     * page is forwarded as the third argument of queryFencesByRange.
     */
    public void requestSeriesList(String brandId, String number, int page) {
        api.getFenceApi().queryFencesByRange(brandId, number, page, CarTaskListener.this);
    }

    public void bindDeviceToCar(String carId, String devCode) {
        api.getFenceApi().unbindFence(carId, devCode, CarTaskListener.this);
    }

    /**
     * Receives results for tasks named getTravelDetail; the failure callback gets no details.
     */
    public interface TravelDetailListener {
        void onTravelDetailFailed();

        void onTravelDetail(StrokeDetail.Response response);
    }

    public interface WifiListener {
        void onWifiFailed(int code, String msg);

        void onWifiInfo(Wifi.Response response);
    }


    public interface DynamicListener {
        void onDynamicFailed(int code, String msg);

        void onDynamicInfo(Dynamic.Response response);
    }

    public interface TravelListener {
        void onTravelListFailed(int code, String msg);

        void onTravelList(Travel.Response response);
    }

    /**
     * The status argument is null when the connection check failed.
     */
    public interface ConnectStatusListener {
        void onConnectStatus(String devCode, ConnecStatus response);
    }

    public interface CarDetailListener {
        void onVehicleInfo(Car.Detail.Response response);
    }
}
