/*
 * Turns a latitude/longitude pair into a readable address through a reverse-geocoding web call,
 * and also picks a map zoom level from the distance between two points. requestAddress builds the
 * URL, strips the JSONP wrapper from the reply and parses it with Gson. It then writes the address
 * into a target object, a callback, or both. Every failure path (HTTP failure, unparseable body,
 * missing result, empty address) falls back to the "lat, lng" text from formatLatLng.
 * RetryGeocodeTask runs the request on its own thread, recognises that fallback text, may retry,
 * and hands the final text to the caller's callback on the application's main handler.
 */
package com.ixvovo.magicyo.module.common.util;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.http.okhttp.HttpTask;
import com.jaltato.core.observable.ObservableString;
import com.jaltato.log.Logger;
import com.ixvovo.magicyo.AppConfig;
import com.ixvovo.magicyo.MApplication;
import com.ixvovo.magicyo.model.BaiduAddress;
import com.ixvovo.magicyo.model.Dynamic;
import com.ixvovo.magicyo.model.Travel;

import java.util.Locale;

/**
 * All members are static; the only per-request state lives in RetryGeocodeTask instances.
 */
public class AddressResolver {

    // The web geocoder's host is a setting (system property "magicyo.geocoder.host").
    private static String geocoderHost() {
        // The property is read again each time a URL is built, so changing it affects only later
        // requests.
        return System.getProperty("magicyo.geocoder.host", "http://api.map.baidu.com");
    }

    /**
     * Receives the resolved address, or the "lat, lng" fallback text, together with the extra
     * value passed into the request, unchanged.
     */
    public interface AddressCallback {
        void onAddressResult(String result, Object extra);
    }

    /**
     * Implementers get onAddressResult first and then onLatLngResolved with the queried
     * coordinates, in both the success and the fallback cases.
     */
    public interface LatLngAddressCallback extends AddressCallback {
        void onLatLngResolved(double lat, double lng, String address, Object extra);
    }

    /**
     * Maps the straight-line distance between start and end, in whole meters, to a zoom level. The
     * first threshold larger than the distance, at index i, gives 21 - i (18 - i + 3). For
     * example, 300 m first falls under 500 at index 3, giving 18, and 0 m gives 21. A distance of
     * 2,000,000 m or more matches no threshold and keeps the default 11.
     */
    public static float getZoomLevel(double slatitude, double slongitude, double elatitude, double elongitude) {
        int baseZoomLevel = 18;
        final int[] distances = new int[]{50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000, 25000, 50000, 100000, 200000, 500000, 1000000, 2000000};
        float zoomLevel = 11;
        // The int cast truncates, so 49.9 m counts as 49 and still falls under the 50 m threshold.
        int distance = (int) DistanceUtil.getDistance(new LatLng(elatitude, elongitude), new LatLng(slatitude, slongitude));
        for (int i = 0; i < distances.length; i++) {
            if (distances[i] > distance) {
                zoomLevel = baseZoomLevel - i + 3;
                break;
            }
        }
        return zoomLevel;
    }

    /**
     * Chooses between two templates by AppConfig.isChinaRelease(). Both have two %f slots,
     * latitude then longitude, declare WGS84 input coordinates and ask for a reply wrapped in
     * renderReverse(...).
     */
    private static String getGeocodeUrl() {
        final String geocodeUrlChina = geocoderHost() + "/geocoder/v2/?callback=renderReverse&location=%f,%f&output=json&pois=0&ak=YOUR_BAIDU_AK_CHINA&mcode=YOUR_BAIDU_MCODE_CHINA&coordtype=wgs84ll";
        final String geocodeUrl = geocoderHost() + "/geocoder/v2/?callback=renderReverse&location=%f,%f&output=json&pois=0&ak=YOUR_BAIDU_AK&mcode=YOUR_BAIDU_MCODE&coordtype=wgs84ll";

        return AppConfig.isChinaRelease() ? geocodeUrlChina : geocodeUrl;
    }

    /**
     * Uses Double's default text, so (22.5, 114.0) gives "22.5, 114.0". The same string is the
     * fallback written on every failure, and RetryGeocodeTask compares results against it to
     * detect a failed lookup, so changing the format changes that detection too.
     */
    public static String formatLatLng(double latitude, double longitude) {
        return latitude + ", " + longitude;
    }

    /**
     * Fire-and-forget lookup that only updates target; no callback is involved.
     */
    public static void resolveAddress(double lat, double lng, Object target) {
        requestAddress(lat, lng, target, null, null);
    }

    /**
     * The lookup runs on a new RetryGeocodeTask thread, and results reach callback through the
     * main handler.
     */
    public static void resolveAddressAsync(double lat, double lng, Object target, AddressCallback callback, Object extra) {
        RetryGeocodeTask task = new RetryGeocodeTask(lat, lng, target, callback, extra);
        task.start();
    }

    /**
     * Acts as the callback for its own requests: requestAddress reports back to this object, which
     * decides whether to retry and then forwards to the caller's callback. The fields keep the
     * query so each retry repeats it exactly.
     */
    public static class RetryGeocodeTask extends Thread implements AddressCallback {

        private double lat;
        private double lng;
        private Object target;
        private AddressCallback callback;
        private Object extra;

        /**
         * A fallback result is forwarded once retryCount exceeds this value. With 0, the first
         * fallback makes retryCount 1 and is forwarded without another request.
         */
        private final int initialRetryCount = 0;
        private int retryCount;

        public RetryGeocodeTask(double lat, double lng, Object target, AddressCallback callback, Object extra) {
            this.lat = lat;
            this.lng = lng;
            this.target = target;
            this.callback = callback;
            this.extra = extra;
        }

        /**
         * A result equal to formatLatLng(lat, lng) means requestAddress fell back; it is counted
         * and then either forwarded or retried. Any other string is a real address and is
         * forwarded at once.
         */
        @Override
        public void onAddressResult(final String result, Object extra) {
            String latLngStr = formatLatLng(lat, lng);
            if (latLngStr.equals(result)) {
                retryCount++;
                if (retryCount > initialRetryCount) {
                    if (callback != null) {
                        // Posting to the main handler moves the caller's callback off the thread
                        // that delivered the result.
                        MApplication.getInstance().getHandler().post(() -> {
                            callback.onAddressResult(result, extra);
                            if (callback instanceof LatLngAddressCallback) {
                                ((LatLngAddressCallback) callback).onLatLngResolved(lat, lng, result, extra);
                            }
                        });
                    }
                } else {
                    // Thread.sleep blocks whichever thread delivered this result for 500 ms. The
                    // repeated request passes this task as callback again, so its outcome comes
                    // back here and retryCount keeps growing.
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Logger.warn("Get lat lng address failed!,retryCount[%d]", retryCount);
                    requestAddress(lat, lng, target, this, extra);
                }
            } else {
                if (callback != null) {
                    MApplication.getInstance().getHandler().post(() -> {
                        callback.onAddressResult(result, extra);
                        if (callback instanceof LatLngAddressCallback) {
                            ((LatLngAddressCallback) callback).onLatLngResolved(lat, lng, result, extra);
                        }

                    });
                }
            }
        }

        @Override
        public void run() {
            // Issues only the first request, since a fresh task has retryCount 0; any retries are
            // started from onAddressResult.
            super.run();
            if (retryCount <= initialRetryCount) {
                requestAddress(lat, lng, target, this, extra);
            }
        }
    }

    /**
     * Target handling: an ObservableString gets the text. A Dynamic or Travel gets a start address
     * when extra is the Integer 1 and an end address for any other Integer; any other extra or
     * target type leaves target unchanged. The callback, if given, then gets onAddressResult and,
     * for a LatLngAddressCallback, onLatLngResolved.
     */
    public static void requestAddress(double lat, double lng, Object target, final AddressCallback callback, final Object extra) {
        // Locale.US keeps '.' as the decimal separator, and %f prints six decimals, so 22.5
        // becomes 22.500000.
        String url = String.format(Locale.US, getGeocodeUrl(), lat, lng);
        HttpTask.create("", null, BaiduAddress.class, target, null, new HttpTask.TaskListener() {
            @Override
            public void onStart(HttpTask httpTask) {

            }

            @Override
            public void onSuccess(HttpTask httpTask, Object result) {
                // result is null when the parser below returned null, that is, for an empty body
                // or a Gson failure.
                if (result != null) {
                    final BaiduAddress ba = (BaiduAddress) result;
                    if (ba.getResult() != null) {
                        String address = ba.getResult().getFormatted_address();
                        // An empty formatted address is replaced by the coordinate text, so this
                        // path never hands out an empty string.
                        if (TextUtils.isEmpty(address)) {
                            address = formatLatLng(lat, lng);
                        }
                        if (target != null) {
                            if (target instanceof ObservableString) {
                                ((ObservableString) target).setText(address);
                            } else if (target instanceof Dynamic) {
                                // A null or non-Integer extra leaves the Dynamic unchanged;
                                // Integer 1 selects the start address and any other Integer the
                                // end address.
                                if (extra != null && extra instanceof Integer) {
                                    if ((Integer) extra == 1) {
                                        ((Dynamic) target).setStartAddr(address);
                                    } else {
                                        ((Dynamic) target).setEndAddr(address);
                                    }
                                }
                            } else if (target instanceof Travel) {
                                if (extra != null && extra instanceof Integer) {
                                    if ((Integer) extra == 1) {
                                        ((Travel) target).setStartAddr(address);
                                    } else {
                                        ((Travel) target).setEndAddr(address);
                                    }
                                }
                            }
                        }

                        if (callback != null && callback instanceof AddressCallback) {
                            callback.onAddressResult(address, extra);
                        }

                        if (callback instanceof LatLngAddressCallback) {
                            ((LatLngAddressCallback) callback).onLatLngResolved(lat, lng, address, extra);
                        }
                    } else {
                        // The reply parsed but had no result object, so the coordinate text goes
                        // through the same dispatch as a real address.
                        if (target != null) {
                            if (target instanceof ObservableString) {
                                ((ObservableString) target).setText(formatLatLng(lat, lng));
                            } else if (target instanceof Dynamic) {
                                if (extra != null && extra instanceof Integer) {
                                    if ((Integer) extra == 1) {
                                        ((Dynamic) target).setStartAddr(formatLatLng(lat, lng));
                                    } else {
                                        ((Dynamic) target).setEndAddr(formatLatLng(lat, lng));
                                    }
                                }
                            } else if (target instanceof Travel) {
                                if (extra != null && extra instanceof Integer) {
                                    if ((Integer) extra == 1) {
                                        ((Travel) target).setStartAddr(formatLatLng(lat, lng));
                                    } else {
                                        ((Travel) target).setEndAddr(formatLatLng(lat, lng));
                                    }
                                }
                            }
                        }

                        if (callback != null && callback instanceof AddressCallback)
                            callback.onAddressResult(formatLatLng(lat, lng), extra);

                        if (callback instanceof LatLngAddressCallback) {
                            ((LatLngAddressCallback) callback).onLatLngResolved(lat, lng, formatLatLng(lat, lng), extra);
                        }
                    }
                } else {
                    // Nothing was parsed; target and callback receive the coordinate text.
                    if (target != null) {
                        if (target instanceof ObservableString) {
                            ((ObservableString) target).setText(formatLatLng(lat, lng));
                        } else if (target instanceof Dynamic) {
                            if (extra != null && extra instanceof Integer) {
                                if ((Integer) extra == 1) {
                                    ((Dynamic) target).setStartAddr(formatLatLng(lat, lng));
                                } else {
                                    ((Dynamic) target).setEndAddr(formatLatLng(lat, lng));
                                }
                            }
                        } else if (target instanceof Travel) {
                            if (extra != null && extra instanceof Integer) {
                                if ((Integer) extra == 1) {
                                    ((Travel) target).setStartAddr(formatLatLng(lat, lng));
                                } else {
                                    ((Travel) target).setEndAddr(formatLatLng(lat, lng));
                                }
                            }
                        }
                    }

                    if (callback != null && callback instanceof AddressCallback)
                        callback.onAddressResult(formatLatLng(lat, lng), extra);

                    if (callback instanceof LatLngAddressCallback) {
                        ((LatLngAddressCallback) callback).onLatLngResolved(lat, lng, formatLatLng(lat, lng), extra);
                    }
                }
            }

            @Override
            public void onFailure(HttpTask httpTask, int i, String s) {
                // A network or HTTP failure produces the same coordinate text as the other
                // fallback branches, so RetryGeocodeTask treats all of them alike.
                if (target != null) {
                    if (target instanceof ObservableString) {
                        ((ObservableString) target).setText(formatLatLng(lat, lng));
                    } else if (target instanceof Dynamic) {
                        if (extra != null && extra instanceof Integer) {
                            if ((Integer) extra == 1) {
                                ((Dynamic) target).setStartAddr(formatLatLng(lat, lng));
                            } else {
                                ((Dynamic) target).setEndAddr(formatLatLng(lat, lng));
                            }
                        }
                    } else if (target instanceof Travel) {
                        if (extra != null && extra instanceof Integer) {
                            if ((Integer) extra == 1) {
                                ((Travel) target).setStartAddr(formatLatLng(lat, lng));
                            } else {
                                ((Travel) target).setEndAddr(formatLatLng(lat, lng));
                            }
                        }
                    }
                }

                if (callback != null && callback instanceof AddressCallback)
                    callback.onAddressResult(formatLatLng(lat, lng), extra);

                if (callback instanceof LatLngAddressCallback) {
                    ((LatLngAddressCallback) callback).onLatLngResolved(lat, lng, formatLatLng(lat, lng), extra);
                }
            }
        }, null).setExternalUrl(true).setUrl(url).execute(new HttpTask.ResponseParser() {
            @Override
            public Object parse(String s, Class clazz) {
                // Taking the text from the first '{' to the last '}' turns
                // renderReverse({"status":0}) into {"status":0} for Gson.
                if (!TextUtils.isEmpty(s)) {
                    // strip the JSONP callback wrapper
                    String json = s.substring(s.indexOf("{"), s.lastIndexOf("}") + 1);
                    Logger.debug(json);
                    try {
                        // Parse errors are swallowed and null is returned, which onSuccess treats
                        // as the fallback case.
                        return new Gson().fromJson(json, clazz);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
        });
    }
}
