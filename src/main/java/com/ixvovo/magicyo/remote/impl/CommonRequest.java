/*
 * Sends general requests through HttpTask, one endpoint name per method, and passes the caller's
 * TaskListener into each task. uploadTrack is the only method that does real work on the response.
 * It posts a GPS list as a JSON body and, on success, copies the first returned address onto a
 * caller-supplied object, chosen by that object's runtime type. clearTrack keeps the raw response
 * text in the CountrySettings singleton, while fetchTrack and fetchLatestTrack only create and
 * execute their tasks.
 */
package com.ixvovo.magicyo.remote.impl;

import com.google.gson.Gson;
import com.http.okhttp.HttpTask;
import com.jaltato.core.observable.ObservableString;
import com.ixvovo.magicyo.model.CarHomeInfo;
import com.ixvovo.magicyo.model.Country;
import com.ixvovo.magicyo.model.Dynamic;
import com.ixvovo.magicyo.model.GpsData;
import com.ixvovo.magicyo.model.Travel;
import com.ixvovo.magicyo.model.UrlInfo;
import com.ixvovo.magicyo.model.Version;
import com.ixvovo.magicyo.module.common.settings.CountrySettings;
import com.ixvovo.magicyo.remote.TrackApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonRequest implements TrackApi {
    /**
     * Posts the type and GPS list as JSON to getConverseAddressList; the list is also the fourth
     * argument to create, and isDynamic becomes the task tag. On success, isDynamic chooses which
     * address field of target is filled: 1 fills the start address and 2 the end address.
     */
    @Override
    public void uploadTrack(int type, List<GpsData> gpsList, Object isDynamic, final Object target, HttpTask.TaskListener listener) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type", type);
        params.put("list", gpsList);
        HttpTask
                .create("getConverseAddressList", null, GpsData.Response.class, gpsList, null, listener, new HttpTask.ResultCallback() {
                    @Override
                    public void onSuccess(HttpTask task, Object result, String message) {
                        super.onSuccess(task, result, message);

                        // A null or non-Integer isDynamic ends handling here, which also keeps the
                        // unboxing cast below from throwing.
                        if (!(isDynamic instanceof Integer)) {
                            return;
                        }

                        GpsData.Response response = (GpsData.Response) result;
                        // Only the first returned entry is ever read, so an empty response leaves
                        // target untouched.
                        if (response.size() <= 0) {
                            return;
                        }

                        // An ObservableString target gets the address whatever isDynamic holds;
                        // with 3, for example, its text is still set while the branches below do
                        // nothing.
                        if (target instanceof ObservableString) {
                            ((ObservableString) target).setText(response.getData().get(0).getAddress());
                        }

                        // For example, isDynamic 2 with a Travel target calls setEndAddr with the
                        // first address. Values other than 1 and 2 leave Travel, Dynamic and
                        // CarHomeInfo unchanged.
                        int val = (int) isDynamic;
                        if (val == 1) {
                            if (target instanceof Travel) {
                                ((Travel) target).setStartAddr(response.getData().get(0).getAddress());
                            } else if (target instanceof Dynamic) {
                                ((Dynamic) target).setStartAddr(response.getData().get(0).getAddress());
                            } else if (target instanceof CarHomeInfo) {
                                ((CarHomeInfo) target).setStartPointAddress(response.getData().get(0).getAddress());
                            }
                        } else if (val == 2) {
                            if (target instanceof Travel) {
                                ((Travel) target).setEndAddr(response.getData().get(0).getAddress());
                            } else if (target instanceof Dynamic) {
                                ((Dynamic) target).setEndAddr(response.getData().get(0).getAddress());
                            } else if (target instanceof CarHomeInfo) {
                                ((CarHomeInfo) target).setEndPointAddress(response.getData().get(0).getAddress());
                            }
                        }
                    }
                })
                .setTag(isDynamic)
                .setJsonBody(new Gson().toJson(params))
                .post().execute();
    }

    /**
     * Sends checkVersion with appType fixed at "1", parses the reply as Version.Response and
     * applies setShowError(false) to the task.
     */
    @Override
    public void fetchTrack(HttpTask.TaskListener listener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appType", "1");
        HttpTask.create("checkVersion", params, Version.Response.class, null, listener, null).setShowError(false).execute();
    }

    /**
     * Requests getCountriesList with no parameters, parsed as Country.Response.
     */
    @Override
    public void fetchLatestTrack(HttpTask.TaskListener listener) {
        HttpTask.create("getCountriesList", null, Country.Response.class, null, listener, null).setShowError(false).execute();
    }

    /**
     * Issues a GET to getPageInfo. On success it stores the raw response message string in
     * CountrySettings, not the parsed UrlInfo.ResponseList object.
     */
    @Override
    public void clearTrack(HttpTask.TaskListener listener) {
        HttpTask.create("getPageInfo", null, UrlInfo.ResponseList.class, null, null, listener, new HttpTask.ResultCallback() {
            @Override
            public void onSuccess(HttpTask task, Object result, String message) {
                CountrySettings.getInstance().setUrlInfos(message);
            }
        }).get().execute();

    }
}
