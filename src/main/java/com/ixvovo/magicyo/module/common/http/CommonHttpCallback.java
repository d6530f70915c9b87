/*
 * Handles the results of several requests sent through TrackApi and passes them on to the
 * callback's view object. handleSuccess and handleFailure pick a branch by the task's method name
 * and return early for cancelled tasks. Each branch finds its listener by checking whether the
 * view implements the matching interface, and skips the call when it does not. Country lists are
 * saved into CountrySettings before the listener is told. Address results hand back the task's tag
 * and its extra GpsData list with the response or the error.
 */
package com.ixvovo.magicyo.module.common.http;

import com.http.okhttp.HttpTask;
import com.jaltato.core.base.BaseHttpCallback;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.model.Country;
import com.ixvovo.magicyo.model.GpsData;
import com.ixvovo.magicyo.model.Version;
import com.ixvovo.magicyo.module.common.dialog.UpdateDialog;
import com.ixvovo.magicyo.module.common.settings.CountrySettings;
import com.ixvovo.magicyo.remote.TrackApi;

import java.util.List;

public class CommonHttpCallback extends BaseHttpCallback {

    /**
     * Fetched once from ApiRegistry in the constructor and used for every request this callback
     * sends.
     */
    private TrackApi apiService;//接口API

    public CommonHttpCallback(Object object) {
        super(object);
        this.apiService = ApiRegistry.getInstance().getTrackApi();
    }

    /**
     * This callback is passed along with the request, and the GpsData list goes to the API
     * together with target and args.
     */
    public void queryConverseAddress(int imei, List<GpsData> data, Object target, Object args) {
        apiService.uploadTrack(imei, data, target, args, this);
    }

    @Override
    public void handleFailure(HttpTask task, int code, String message) {
        // The base class handles the failure first; cancelled tasks then stop here, with no
        // listener call and no change to loading.
        super.handleFailure(task, code, message);

        if(task.isCanceled()){
            return;
        }

        String method = task.getMethodName();


        // A failed country request only hides loading. A failed address request gives the listener
        // the tag, the extra cast to a GpsData list, the code and the message. Any other method
        // name does nothing here.
        if(method.equals("getCountriesList")){
            showLoading(false);
        }else if(method.equals("getConverseAddressList")){
            final CommonHttpCallback.ConverseAddressListener addressListener = getAddressListener();
            if (addressListener != null) {
                final List<GpsData> gpsDataList = (List<GpsData>) task.getExtra();
                addressListener.onConverseAddressError(task.getTag(), gpsDataList, code, message);
            }
        }
    }

    @Override
    public void handleSuccess(HttpTask task, Object result) {
        super.handleSuccess(task, result);

        if(task.isCanceled()){
            return;
        }

        String method = task.getMethodName();
        if (method.equals("checkVersion")) {
            final Version.Response response = (Version.Response) result;
            // The version listener is told only when the response has data and that data reports
            // an update.
            if(response.getData() != null && response.getData().hasUpdate()){
                final UpdateDialog.UpdateListener versionListener = getVersionListener();
                if (versionListener != null) {
                    versionListener.onVersionConfirmed(response.getData());
                }
            }

        }else if(method.equals("getCountriesList")){
            final Country.Response response = (Country.Response) result;
            // An empty country list is neither stored nor passed to the listener, but loading is
            // still hidden below.
            if(response.size() > 0){
                CountrySettings.getInstance().setCountryList(response.getData());
                final CountryListListener countryListListener = getCountryListener();
                if(countryListListener != null){
                    countryListListener.onCountriesLoaded(response.getData());
                }
            }
            showLoading(false);

        }else if(method.equals("getConverseAddressList")){
            final GpsData.Response response = (GpsData.Response) result;
            final CommonHttpCallback.ConverseAddressListener addressListener = getAddressListener();
            if (addressListener != null) {
                final List<GpsData> gpsDataList = (List<GpsData>) task.getExtra();
                addressListener.onConverseAddressSuccess(task.getTag(), gpsDataList, response);
            }
        }
    }

    public void register() {
        apiService.fetchTrack(this);
    }

    public void release() {
        // Loading is shown before fetchLatestTrack is sent.
        showLoading(true);
        apiService.fetchLatestTrack(this);
    }

    /**
     * Returns the view as an UpdateListener when it implements that interface, and null otherwise;
     * the other two getters follow the same pattern.
     */
    protected UpdateDialog.UpdateListener getVersionListener() {
        final Object holder = getView();
        if (holder == null) {
            return null;
        }

        if (holder instanceof UpdateDialog.UpdateListener) {
            return (UpdateDialog.UpdateListener) holder;
        }
        return null;
    }

    protected CountryListListener getCountryListener() {
        final Object holder = getView();
        if (holder == null) {
            return null;
        }

        if (holder instanceof CountryListListener) {
            return (CountryListListener) holder;
        }
        return null;
    }

    protected CommonHttpCallback.ConverseAddressListener getAddressListener() {
        final Object holder = getView();
        if (holder == null) {
            return null;
        }

        if (holder instanceof CommonHttpCallback.ConverseAddressListener) {
            return (CommonHttpCallback.ConverseAddressListener) holder;
        }
        return null;
    }

    /**
     * target is the task's tag and data is the task's extra, as passed by both handlers.
     */
    public interface ConverseAddressListener {

        void onConverseAddressSuccess(Object target, List<GpsData> data, GpsData.Response response);

        void onConverseAddressError(Object target, List<GpsData> data, int code, String msg);
    }

    public interface CountryListListener {
        void onCountriesLoaded(List<Country> countryList);
    }

}
