/*
 * Callback for GPS track requests that reacts only to tasks named getGps, and only when its view
 * is a StrokeDetailActivity. On success the TravelGps response is handed to three activity calls
 * in a fixed order; on failure the activity's logTag is called.
 */
package com.ixvovo.magicyo.module.car.request;

import com.http.okhttp.HttpTask;
import com.jaltato.core.base.BaseHttpCallback;
import com.ixvovo.magicyo.model.TravelGps;
import com.ixvovo.magicyo.module.home.activity.StrokeDetailActivity;

public class GpsTaskListener extends BaseHttpCallback {

    public GpsTaskListener(Object obj) {
        super(obj);
    }

    /**
     * Unlike CarTaskListener, neither handler here calls the base class or checks for
     * cancellation.
     */
    @Override
    public void handleFailure(HttpTask task, int code, String msg) {
        Object obj = getView();
        if (obj != null) {
            String name = task.getMethodName();
            if (name.equals("getGps")) {
                if (obj instanceof StrokeDetailActivity) {
                    ((StrokeDetailActivity) obj).logTag();
                }
            }
        }
    }

    @Override
    public void handleSuccess(HttpTask task, Object data) {
        Object obj = getView();
        if (obj != null) {
            String name = task.getMethodName();
            if (name.equals("getGps")) {
                if (obj instanceof StrokeDetailActivity) {
                    // The same response object is passed to checkGpsList, drawTravelRoute and
                    // showGpsList, in that order.
                    TravelGps.Response response = (TravelGps.Response) data;
                    StrokeDetailActivity activity = ((StrokeDetailActivity) obj);
                    activity.checkGpsList(response);
                    activity.drawTravelRoute(response);
                    activity.showGpsList(response);
                }
            }
        }
    }
}
