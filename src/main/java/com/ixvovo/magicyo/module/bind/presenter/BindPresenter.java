/*
 * Sends car and device requests through ApiRegistry with itself as the callback, then dispatches
 * each result by the task's method name. Canceled tasks are ignored once the base class has
 * handled them. A vehicle-list result writes its size into the ObservableInt passed to
 * fetchVehicleList and then adds rows to the adapter from getBaseAdapter(). Index and security
 * results go to the view interfaces. setSecurityMode tells the view that loading has started
 * before it sends its request.
 */
package com.ixvovo.magicyo.module.bind.presenter;

import com.http.okhttp.HttpTask;
import com.jaltato.core.base.BaseHttpCallback;
import com.jaltato.core.base.LoadingEmptyAdapter;
import com.jaltato.core.observable.ObservableInt;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.model.Car;
import com.ixvovo.magicyo.model.CarHomeInfo;

/**
 * Routes HTTP results by task name to the view interface that the object from
 * getView() implements. An object lacking that interface gets no callback.
 */
public class BindPresenter extends BaseHttpCallback {
    private ApiRegistry carApi = ApiRegistry.getInstance();

    public BindPresenter(Object view) {
        super(view);
    }

    public interface CarIndexView {
        void onCarIndexError(int errno, String errmsg);

        void onCarIndexLoaded(CarHomeInfo.Response data);
    }

    public interface SecurityView {
        void onSecurityError(int errno, String errmsg);

        void onWifiSwitchResult(int code);

        void onSecurityResult(int code);

        void onLoadingStart();
    }

    /**
     * Reaches the view only if it implements CarIndexView; otherwise the error is dropped.
     */
    protected void notifyIndexError(int errno, String errmsg) {
        Object view = getView();
        if (view != null && view instanceof CarIndexView) {
            ((CarIndexView) view).onCarIndexError(errno, errmsg);
        }
    }

    @Override
    public void handleFailure(HttpTask task, int errno, String errmsg) {
        super.handleFailure(task, errno, errmsg);
        // The base handler still runs for a canceled task; only the view callbacks below are
        // skipped.
        if (task.isCanceled()) {
            return;
        }

        // Only getCarIndex and setSecrity failures reach a view; the failure of any other task is
        // handled only by super.
        String name = task.getMethodName();
        if (name.equals("getCarIndex")) {
            notifyIndexError(errno, errmsg);
        } else if (name.equals("setSecrity")) {
            Object view = getView();
            if (view != null && view instanceof SecurityView) {
                ((SecurityView) view).onSecurityError(errno, errmsg);
            }
        }
    }

    @Override
    public void handleSuccess(HttpTask task, Object data) {
        super.handleSuccess(task, data);
        if (task.isCanceled()) {
            return;
        }

        String name = task.getMethodName();
        // Requires the task extra to be an ObservableInt and data to be a Car.ResponseList;
        // otherwise the casts throw ClassCastException.
        if (name.equals("getVehicleList")) {
            // The task extra is the ObservableInt given to fetchVehicleList. It is set to the
            // result size, 0 when empty, before rows are added.
            Car.ResponseList result = (Car.ResponseList) data;
            //返回的是ObservableInt
            ((ObservableInt) task.getExtra()).setValue(result.size());
            deliverVehicleList(result);
        } else if (name.equals("getCarIndex")) {
            deliverCarIndex((CarHomeInfo.Response) data);
        } else if (name.equals("setWifiSwitch")) {
            // The result code passed on is the task's int extra, not a field of the response.
            Object view = getView();
            if (view != null && view instanceof SecurityView) {
                ((SecurityView) view).onWifiSwitchResult(task.getExtraInt());
            }
        } else if (name.equals("setSecrity")) {
            // Success and failure of setSecrity go to the same SecurityView, through
            // onSecurityResult and onSecurityError.
            Object view = getView();
            if (view != null && view instanceof SecurityView) {
                ((SecurityView) view).onSecurityResult(task.getExtraInt());
            }
        }
    }

    public void fetchVehicleList(ObservableInt count) {
        carApi.getDeviceApi().bindDevice(count, this);
    }

    protected void deliverVehicleList(Car.ResponseList result) {
        LoadingEmptyAdapter adapter = getBaseAdapter();
        // A missing adapter or an empty result leaves the list unchanged; rows are added through
        // addItems without clearing what is already there.
        if (adapter != null && result.size() > 0) {
            adapter.addItems(result.getData());
        }
    }

    public void setSecurity(String deviceNo) {
        carApi.getFenceApi().fetchFenceStatus(deviceNo, this);
    }

    public void setWifiSwitch(String deviceNo, int status) {
        carApi.getFenceApi().queryFencesByPage(deviceNo, status, this);
    }

    public void setSecurityMode(String deviceNo, int mode) {
        // Runs before the request is sent, and only for a view that implements SecurityView.
        Object view = getView();
        if (view != null && view instanceof SecurityView) {
            ((SecurityView) view).onLoadingStart();
        }
        carApi.getFenceApi().removeFencesByType(deviceNo, mode, this);
    }

    protected void deliverCarIndex(CarHomeInfo.Response data) {
        // As in notifyIndexError, nothing happens when the view is null or is not a CarIndexView.
        Object view = getView();
        if (view != null && view instanceof CarIndexView) {
            ((CarIndexView) view).onCarIndexLoaded(data);
        }
    }

}
