/*
 * Shows the details of one trip, identified by strokeId, on a Baidu map in normal mode or a Google
 * map otherwise, together with a speed chart, a stats panel, start and end addresses, and share
 * actions. onCreate requests the trip detail. onTravelDetail fills the panel through
 * showStrokeDetail and then requests the GPS track. drawTravelRoute, showGpsList and checkGpsList
 * take that track to draw the route and markers, the speed chart, or a no-data toast. A single
 * main-thread handler runs the polling loops (a detail refresh every 10 s for unfinished trips,
 * map-margin re-measuring, location lookups), and onDestroy clears them all. The flags firstLoad
 * and useBaiduMap decide which map API is used and whether the camera is fitted to the route or
 * left alone.
 */
package com.ixvovo.magicyo.module.home.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.lib.util.DateUtil;
import com.lib.util.DensityUtil;
import com.lib.util.ResourceUtil;
import com.lib.util.StringUtil;
import com.jaltato.annotation.Router;
import com.jaltato.core.BindingAdapters;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.core.observable.ObservableString;
import com.jaltato.customview.titlebar.TitleBar;
import com.jaltato.log.Logger;
import com.ixvovo.magicyo.MApplication;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.StrokeDetailBinding;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.manager.CarPreferences;
import com.ixvovo.magicyo.manager.LocationHelper;
import com.ixvovo.magicyo.model.Car;
import com.ixvovo.magicyo.model.CarHomeInfo;
import com.ixvovo.magicyo.model.GpsData;
import com.ixvovo.magicyo.model.StrokeDetail;
import com.ixvovo.magicyo.model.Travel;
import com.ixvovo.magicyo.model.TravelGps;
import com.ixvovo.magicyo.module.car.request.CarTaskListener;
import com.ixvovo.magicyo.module.car.request.GpsTaskListener;
import com.ixvovo.magicyo.module.common.settings.CountrySettings;
import com.ixvovo.magicyo.module.common.dialog.MapNavDialog;
import com.ixvovo.magicyo.module.common.dialog.ShareDialog;
import com.ixvovo.magicyo.module.common.http.CommonHttpCallback;
import com.ixvovo.magicyo.module.common.popup.LatLngTipPopup;
import com.ixvovo.magicyo.module.common.util.AddressResolver;
import com.ixvovo.magicyo.module.common.util.ToastUtil;
import com.ixvovo.magicyo.tools.CoordinateTransform;
import com.ixvovo.magicyo.tools.GpsPoint;
import com.ixvovo.magicyo.tools.ModeChecker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

import pub.devrel.easypermissions.EasyPermissions;

public class StrokeDetailActivity extends BaseActivity<StrokeDetailBinding>
        implements OnMapReadyCallback, TitleBar.Listener,
        CarTaskListener.TravelDetailListener, ShareDialog.ShareListener, CommonHttpCallback.ConverseAddressListener, AddressResolver.LatLngAddressCallback {

    /**
     * Trip id sent with every detail and GPS request. It is never assigned in this class; onCreate
     * passes the intent extras to Router's inject before the first request reads it.
     */
    String strokeId;

    /**
     * Passed as the callback to the fence API's getGps call in onTravelDetail; it is created in
     * onCreate after the first detail request is issued.
     */
    private GpsTaskListener travelPresenter;
    /**
     * Issues requestDeviceInfo for strokeId with this activity as listener, so results come back
     * through onTravelDetail or onTravelDetailFailed.
     */
    private CarTaskListener detailPresenter;

    /**
     * Server-side address lookup, used only when the local geocoder in onLatLngResolved returns
     * nothing better than formatted coordinates.
     */
    private CommonHttpCallback gpsDataPresenter;

    private LineChart speedChart;

    private ShareDialog shareDialog;

    /**
     * Saved end point of the last trip, read from CarPreferences in onCreate; 0 for both means
     * nothing was saved, and callers then fall back to the device location. The values are treated
     * as raw GPS coordinates and converted per map type before use.
     */
    private double lastLat = 0;
    private double lastLng = 0;

    /**
     * Passed unchanged as the first argument of every queryConverseAddress call.
     */
    private final int sourceType = 1;
    /**
     * 10,000 ms: the delay before refreshRunnable re-requests the detail, both for an unfinished
     * trip and after a failed request.
     */
    private final int refreshIntervalMs = 1000 * 10;

    /**
     * Holds the trip start address. onCreate binds it to the layout's timeEnd property, and
     * setRouteLabelColor type 1 styles txtTimeEnd to match.
     */
    private ObservableString startAddressHolder = new ObservableString();
    /**
     * Holds the trip end address, bound to the timeStart property and styled through txtTimeStart
     * (type 2). The share text and share URL are built from this holder's text.
     */
    private ObservableString endAddressHolder = new ObservableString();

    /**
     * Created lazily by showLocationPicker and reused; dismissLocationDialog sets it back to null
     * on destroy.
     */
    private MapNavDialog locationDialog;
    /**
     * Created while the activity is constructed, so it posts to the main looper. Every polling
     * runnable here goes through it, and onDestroy clears all of them with a single
     * removeCallbacksAndMessages(null).
     */
    private Handler handler = new Handler();

    /**
     * Only created by initBaiduMap, so it stays null in Google mode; locateBaiduRunnable and
     * onDestroy both check for that.
     */
    private LocationClient mLocationClient = null;

    /**
     * True until one drawTravelRoute pass reaches its end. While true, the camera is centred or
     * fitted to the route; on later refreshes it moves only to follow an unfinished trip's vehicle
     * point when that point leaves the view.
     */
    private boolean firstLoad = true;

    /**
     * Decided once in onCreate from ModeChecker.isNormalMode. It selects Baidu (BD09 coordinates,
     * converted from GPS) or Google (raw or GCJ-02 coordinates) in every drawing and locating
     * path.
     */
    private boolean useBaiduMap;

    /**
     * Null until onMapReady runs, so each Google path checks it or is reached only after a check.
     */
    private GoogleMap mGoogleMap;

    /**
     * Last measured height of layoutTop; layoutRunnable copies it into the visible map's bottom
     * margin whenever it changes.
     */
    private int topHeight;

    /**
     * Centre point of the last multi-point track drawn, stored as raw GPS; the route button
     * recentres the map on it.
     */
    private GpsData lastGpsData;

    /**
     * Wraps flingListener; showStrokeDetail feeds it touches on layoutTopAll only for finished
     * trips.
     */
    private GestureDetector gestureDetector;

    /**
     * Polls the Baidu client every 500 ms until it has a last known location, then centres on it
     * and shows the my-location icon. The client is set to bd09ll, so the result goes to
     * moveBaiduMapTo with no conversion. The loop keeps going until a fix arrives or onDestroy
     * clears the handler.
     */
    private Runnable locateBaiduRunnable = new Runnable() {
        @Override
        public void run() {
            // Stops polling entirely when the client is missing, as it is in Google mode.
            if (mLocationClient == null) {
                Logger.error("mLocationClient == null");
                return;
            }
            BDLocation location = mLocationClient.getLastKnownLocation();
            if (location != null) {
                Logger.debug("baidu lat:%f,lon:%f", location.getLatitude(),
                        location.getLongitude());
                moveBaiduMapTo(location.getLatitude(), location.getLongitude(), true);
            } else {
                Logger.warn("百度地图获取当前位置失败");
                // Re-posts itself; refreshClickListener removes any pending copy first, so
                // repeated taps never stack parallel loops.
                handler.postDelayed(locateBaiduRunnable, 500);
            }
        }
    };

    /**
     * Locate-me button: asks for location permission, then restarts the locate loop for the active
     * map. removeCallbacks before post keeps at most one pending copy.
     */
    private View.OnClickListener refreshClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            requestLocationPermission();
            if (useBaiduMap) {
                handler.removeCallbacks(locateBaiduRunnable);
                handler.post(locateBaiduRunnable);
            } else {
                handler.removeCallbacks(locateGoogleRunnable);
                handler.post(locateGoogleRunnable);
            }
        }
    };

    /**
     * Retries every 1000 ms until both a device location and the Google map exist, then moves
     * there and replaces the location marker. Unlike onMapReady, it passes the coordinates through
     * with no GCJ-02 conversion.
     */
    private Runnable locateGoogleRunnable = new Runnable() {
        @Override
        public void run() {
            Location location = LocationHelper.getInstance().getLastLocation();
            if (location != null && mGoogleMap != null) {
                Logger.debug("latitude:%f,longitude:%f", location.getLatitude(), location
                        .getLongitude());
                updateLocationMarker(location.getLatitude(), location.getLongitude(),
                        true);
            } else {
                handler.postDelayed(locateGoogleRunnable, 1000);
            }
        }
    };

    /**
     * Route button: recentres on the middle point of the last drawn track. Baidu needs the stored
     * WGS-84 point converted to BD09 first; the Google call takes it raw. The button does nothing
     * (apart from a log line) before a multi-point track has been drawn.
     */
    private View.OnClickListener routeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (lastGpsData != null) {
                if (useBaiduMap) {
                    GpsPoint gpsPoint = CoordinateTransform.wgs84ToBd09(lastGpsData.getLatitude
                            (), lastGpsData.getLongitude());
                    // Passes false so the my-location icon does not move to the route point.
                    moveBaiduMapTo(gpsPoint.getLatitude(), gpsPoint.getLongitude(),
                            false);
                } else {
                    moveGoogleMapTo(lastGpsData.getLatitude(), lastGpsData.getLongitude());
                }
            } else {
                Logger.warn("没有行程中间点坐标");
            }
        }
    };

    /**
     * Toggles the stats panel; the arrow is rotated 180 degrees while the panel is open and 0
     * while closed. The View argument is ignored, which lets flingListener call it with null.
     */
    private View.OnClickListener panelToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean visible = binding.strokeDetailView.getVisibility() == View.VISIBLE;
            binding.strokeDetailView.setVisibility(visible ? View.GONE : View.VISIBLE);
            binding.imgTopMiddle.setRotation(visible ? 0 : 180);
        }
    };

    /**
     * Every second, registers a one-shot layout listener on layoutTop. When the measured height
     * differs from topHeight, the listener sets it as the bottom margin of whichever map is shown,
     * so the map ends where the panel begins. onTravelDetail starts this loop, and it re-posts
     * itself until onDestroy clears the handler.
     */
    private Runnable layoutRunnable = new Runnable() {
        @Override
        public void run() {
            binding.layoutTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    // Removes itself first, so each posted run reacts to exactly one layout pass.
                    binding.layoutTop.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int height = binding.layoutTop.getHeight();
                    // Logs 200 dp in pixels next to the height for comparison only; the value is
                    // not used.
                    Logger.debug("topHeight:%d, %d", height, DensityUtil.dp2px(MApplication.getInstance(), 200f));
                    // Comparing with topHeight avoids resetting layout params, and so avoids a new
                    // layout pass, when nothing changed.
                    if (height != topHeight) {
                        topHeight = height;
                        if (useBaiduMap) {
                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.mapView.getLayoutParams();
                            params.bottomMargin = topHeight;
                            binding.mapView.setLayoutParams(params);
                        } else {
                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.googleContainer.getLayoutParams();
                            params.bottomMargin = topHeight;
                            binding.googleContainer.setLayoutParams(params);
                        }
                    }
                }
            });
            handler.postDelayed(layoutRunnable, 1000);
        }
    };

    /**
     * GestureDetector reports velocity in pixels per second, with positive Y meaning downward. A
     * fling faster than 3000 downward closes an open panel; faster than 3000 upward opens a closed
     * one. For example, velocityY = 4200 with the panel visible hides it, while velocityY = -2500
     * does nothing.
     */
    private GestureDetector.SimpleOnGestureListener flingListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Logger.debug("velocityY:%f", velocityY);
            if (velocityY > 3000) {
                boolean visible = binding.strokeDetailView.getVisibility() == View.VISIBLE;
                if (visible) {
                    panelToggleListener.onClick(null);
                }
            } else if (velocityY < -3000) {
                boolean visible = binding.strokeDetailView.getVisibility() == View.VISIBLE;
                if (!visible) {
                    panelToggleListener.onClick(null);
                }
            }
            // Returns the superclass result, so this listener does not itself claim the gesture as
            // consumed.
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    };

    /**
     * One detail refresh. The repetition comes from onTravelDetail, which re-posts this after each
     * reply for an unfinished trip, and from onTravelDetailFailed, which re-posts it after each
     * failure.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            detailPresenter.requestDeviceInfo(strokeId);
        }
    };

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onRightClick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stroke_detail;
    }

    /**
     * Hides the loading overlay; it has no other effect.
     */
    public void logTag() {
        binding.progressLayout.setVisibility(View.GONE);
    }

    /**
     * Order matters here: injection must run before requestDeviceInfo reads strokeId, and
     * speedChart must be assigned before setSpeedAxisMax uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no launching intent, null extras are passed.
        Router.getInstance().inject(this, getIntent() != null ? getIntent().getExtras() : null);
        gestureDetector = new GestureDetector(this, flingListener);
        gpsDataPresenter = new CommonHttpCallback(this);
        binding.titleBar.setListener(this);
        // Opens the navigation dialog at the trip start point; it does nothing until a detail with
        // a start point is bound.
        binding.navGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.getStrokeDetail() != null && binding.getStrokeDetail().getStartPoint() != null) {
                    CarHomeInfo.Point start = binding.getStrokeDetail().getStartPoint();
                    showLocationPicker(start.getLatitude(), start.getLongitude());
                }
            }
        });
        // Before the first detail arrives, the bound detail is null; the dialog still opens, and
        // each share handler returns early on null.
        binding.shareGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog(binding.getStrokeDetail());
            }
        });
        binding.imgTopRight.setOnClickListener(refreshClickListener);
        binding.imgTopLeft.setOnClickListener(routeClickListener);
        binding.txtUnit.setText("(" + CarHomeInfo.CarStatusFormatter.getSpeedUnit() + ")");
        speedChart = binding.lc;
        // Zero offsets let the curve fill the whole view. The axis numbers are drawn by the tvLl
        // text views that setSpeedAxisMax fills, not by the chart.
        speedChart.setViewPortOffsets(0f, 0f, 0f, 0f);
        speedChart.setNoDataText("");
        Description description = speedChart.getDescription();
        description.setEnabled(false);
        description.setText("");
        // All interaction is off, so the chart is display-only.
        speedChart.setTouchEnabled(false);
        speedChart.setDragEnabled(false);
        speedChart.setScaleEnabled(false);
        speedChart.setPinchZoom(false);
        speedChart.setDrawGridBackground(false);
        speedChart.setMaxHighlightDistance(300);
        speedChart.getXAxis().setEnabled(false);
        YAxis axisLeft = speedChart.getAxisLeft();
        axisLeft.setDrawLabels(false);
        // The label count only affects grid spacing, since labels themselves are disabled below.
        axisLeft.setLabelCount(6, false);
        int color = Color.parseColor("#cccccc");
        axisLeft.setTextColor(color);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setDrawGridLines(false);
        axisLeft.setAxisLineColor(color);
        // The curve starts at 0, which matches the fill formatter in drawSpeedChart that fills
        // down to y = 0.
        axisLeft.setAxisMinimum(0f);
        // Gives the axis and its five labels a 0–150 km/h scale before any data arrives;
        // drawSpeedChart raises it only for faster trips.
        setSpeedAxisMax(150);
        speedChart.getAxisRight().setEnabled(false);
        speedChart.getLegend().setEnabled(false);
        speedChart.invalidate();
        binding.imgTopMiddle.setOnClickListener(panelToggleListener);
        CarPreferences carPreferences = CarPreferences.getInstance();
        // Defaults of "0" make a missing preference read as 0, which the check below treats as no
        // saved point.
        lastLat = StringUtil.parseDoubleSafe(carPreferences.getString("key_last_stroke_end_point_lat", "0"));
        lastLng = StringUtil.parseDoubleSafe(carPreferences.getString("key_last_stroke_end_point_lng", "0"));
        useBaiduMap = ModeChecker.isNormalMode();
        if (useBaiduMap) {//百度地图
            initBaiduMap();
            // moveMapTo 自行将GPS坐标转换为百度坐标
            if (lastLat != 0 && lastLng != 0) {
                moveMapTo(lastLat, lastLng);
            } else {
                // No saved end point: asks for permission and centres on the device's last fix if
                // one exists; otherwise the map keeps its default position until data arrives.
                requestLocationPermission();
                Location location = LocationHelper.getInstance().getLastLocation();
                if (location != null) {
                    moveMapTo(location.getLatitude(), location.getLongitude());
                }
            }
        } else {//谷歌地图
            // Camera placement for Google happens in onMapReady, once the map object exists.
            initGoogleMap();
        }
        detailPresenter = new CarTaskListener(this);
        // The GPS track is not requested here. onTravelDetail requests it after the detail is
        // bound, because route drawing reads the bound detail for its marker icons.
        detailPresenter.requestDeviceInfo(strokeId);
        travelPresenter = new GpsTaskListener(this);
        // The start address holder is bound to timeEnd and the end address holder to timeStart,
        // matching the type 1 and type 2 views in setRouteLabelColor.
        binding.setTimeEnd(startAddressHolder);
        binding.setTimeStart(endAddressHolder);

        // These icons are shown only while an address could not be resolved beyond raw
        // coordinates; tapping one explains that state.
        binding.imgLatlngFailed1.setOnClickListener(v -> {
            new LatLngTipPopup(this).showAt(binding.imgLatlngFailed1);
        });
        binding.imgLatlngFailed2.setOnClickListener(v -> {
            new LatLngTipPopup(this).showAt(binding.imgLatlngFailed2);
        });
    }

    /**
     * Clears every runnable on the handler, including the self-reposting layout, refresh and
     * locate loops, so none of them runs against a destroyed activity. The Baidu client is stopped
     * last; it exists only in Baidu mode.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        binding.mapView.onDestroy();
        dismissLocationDialog();
        dismissShareDialog();
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The Baidu MapView must receive the activity's pause and resume calls; the Google
        // fragment follows the lifecycle itself.
        binding.mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * Keeps retrying the detail every 10 s. It also hides the locate and route buttons and the
     * loading overlay, since there is no trip data to act on.
     */
    @Override
    public void onTravelDetailFailed() {
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, refreshIntervalMs);
        binding.progressLayout.setVisibility(View.GONE);
        binding.imgTopLeft.setVisibility(View.GONE);
        binding.imgTopRight.setVisibility(View.GONE);
    }

    /**
     * 谷歌地图加载完成
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The saved end point goes through wgs84ToGcj02Safe before use. The same applies to the
        // device location below.
        mGoogleMap = googleMap;
        // Sets zoom 15 first, so the later move to the saved point or device location happens at
        // street level.
        CameraUpdate zoomUpdate = CameraUpdateFactory.zoomTo(15f);
        mGoogleMap.animateCamera(zoomUpdate);
        if (lastLat != 0 && lastLng != 0) {
            GpsPoint gpsPoint = CoordinateTransform.wgs84ToGcj02Safe(lastLat, lastLng);
            moveGoogleMapTo(gpsPoint.getLatitude(), gpsPoint.getLongitude());
        } else {
            // Without a saved point, the device's last fix is used; if there is none, the camera
            // stays where the zoom left it.
            requestLocationPermission();
            Location location = LocationHelper.getInstance().getLastLocation();
            if (location != null) {
                GpsPoint gpsPoint = CoordinateTransform.wgs84ToGcj02Safe(location.getLatitude(), location.getLongitude());
                moveGoogleMapTo(gpsPoint.getLatitude(), gpsPoint.getLongitude());
            }
        }
    }

    /**
     * 通过Twitter分享
     */
    @Override
    public void onShareTertiary(Object object) {
        // Third share target: tries the installed Twitter app first, then falls back to the
        // ShareSDK Twitter platform.
        shareByIntent(object);
    }

    /**
     * 分享到微信
     */
    @Override
    public void onShareSecondary(Object object) {
        // The dialog may hand over null or another type; only a StrokeDetail can be shared.
        if (object == null || !(object instanceof StrokeDetail)) return;
        StrokeDetail strokeDetail = (StrokeDetail) object;
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        // The same share type value is used for Facebook below.
        sp.setShareType(4);
        // Fills the vehicle nickname into the localized title format.
        sp.setTitle(String.format(ResourceUtil.getString2(R.string.stroke_share_title_format), strokeDetail.getVehicleNick()));
        // The end address text is passed along, so sharing before the address is resolved uses
        // whatever the holder shows at that moment.
        sp.setText(StrokeDetail.StrokeShareHelper.getStrokeShareText(strokeDetail, endAddressHolder
                .getText()));
        // The app launcher icon is used as the share thumbnail.
        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        sp.setUrl(StrokeDetail.StrokeShareHelper.getStrokeMapUrl(strokeDetail, endAddressHolder
                .getText()));
        // The success and error callbacks show a toast; a cancel is only logged.
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Logger.info("weixin");
                ToastUtil.showSuccessToast(ResourceUtil.getString2(R.string.share_success));
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Logger.info("weixin");
                ToastUtil.showFailedToast(ResourceUtil.getString2(R.string.share_failed));
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Logger.info("weixin");
            }
        });
        wechat.share(sp);
    }

    @Override
    public void onSharePrimary(Object object) {
        if (object == null || !(object instanceof StrokeDetail)) return;
        StrokeDetail strokeDetail = (StrokeDetail) object;
        // Same text and URL as the WeChat share, but with no title or image.
        Platform facebook = ShareSDK.getPlatform(Facebook.NAME);
        Facebook.ShareParams sp = new Facebook.ShareParams();
        sp.setShareType(4);
        sp.setText(StrokeDetail.StrokeShareHelper.getStrokeShareText(strokeDetail, endAddressHolder
                .getText()));
        sp.setUrl(StrokeDetail.StrokeShareHelper.getStrokeMapUrl(strokeDetail, endAddressHolder
                .getText()));

        facebook.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Logger.info("facebook");
                // The toast is posted through the main-thread handler, so it is shown on the UI
                // thread whatever thread ShareSDK calls back on.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showSuccessToast(ResourceUtil.getString2(R.string.share_success));
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Logger.info("facebook");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showFailedToast(ResourceUtil.getString2(R.string.share_failed));
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Logger.info("facebook");
            }
        });
        facebook.share(sp);
    }

    /**
     * Called by AddressResolver. If the returned address equals the formatted coordinates, no real
     * address was found: the label is marked as failed and the server lookup is tried. extra is
     * the type tag given to resolveAddressAsync (1 for start, 2 for end), and any other tag type
     * is ignored. For example, a start point whose lookup comes back as just its formatted
     * coordinates turns txtTimeEnd to the lat_lng colour and asks the server, with the result
     * going to startAddressHolder.
     */
    @Override
    public void onLatLngResolved(double latitude, double longitude, String address, Object extra) {
        boolean unresolved = AddressResolver.formatLatLng(latitude, longitude).equals(address);
        if (extra instanceof Integer) {
            int type = (int) extra;
            setRouteLabelColor(unresolved, type);
            if (unresolved) {
                // The server API takes a list, so the single point is wrapped in a one-element
                // list.
                List<GpsData> gpsDataList = new ArrayList<>();
                GpsData gpsData = new GpsData();
                gpsData.setLatitude(latitude);
                gpsData.setLongitude(longitude);
                gpsDataList.add(gpsData);
                if (type == 1) {
                    gpsDataPresenter.queryConverseAddress(sourceType, gpsDataList, extra,
                            startAddressHolder);
                } else if (type == 2) {
                    gpsDataPresenter.queryConverseAddress(sourceType, gpsDataList, extra,
                            endAddressHolder);
                }
            }
        }
    }

    /**
     * Part of the resolver callback interface; nothing to do here.
     */
    @Override
    public void onAddressResult(String address, Object extra) {

    }

    /**
     * The server found an address, so the label returns to its normal colour and the failure icon
     * is hidden. The holder passed to queryConverseAddress receives the text itself.
     */
    @Override
    public void onConverseAddressSuccess(Object extra, List<GpsData> gpsDataList, GpsData.Response
            result) {
        if (extra instanceof Integer) {
            int type = (int) extra;
            setRouteLabelColor(false, type);
        }
    }

    /**
     * The server lookup also failed, so the label stays marked with the failure icon.
     */
    @Override
    public void onConverseAddressError(Object extra, List<GpsData> gpsDataList, int code, String
            message) {
        if (extra instanceof Integer) {
            int type = (int) extra;
            setRouteLabelColor(true, type);
        }
    }

    /**
     * 刷新起点/终点地址文字颜色
     *
     * @param type 1=起点，2=终点
     */
    private void setRouteLabelColor(boolean error, int type) {
        if (type == 1) {
            if (error) {
                binding.txtTimeEnd.setTextColor(ResourceUtil.getColor2(R.color.lat_lng));
                binding.imgLatlngFailed1.setVisibility(View.VISIBLE);
            } else {
                binding.txtTimeEnd.setTextColor(ResourceUtil.getColor2(R.color.color_333333));
                binding.imgLatlngFailed1.setVisibility(View.GONE);
            }
        } else if (type == 2) {
            if (error) {
                binding.txtTimeStart.setTextColor(ResourceUtil.getColor2(R.color.lat_lng));
                binding.imgLatlngFailed2.setVisibility(View.VISIBLE);
            } else {
                binding.txtTimeStart.setTextColor(ResourceUtil.getColor2(R.color.color_333333));
                binding.imgLatlngFailed2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Looks among the apps that accept a plain-text ACTION_SEND for a package whose name begins
     * with com.twitter.android. It targets the first match explicitly, so no chooser appears; with
     * no match it shares through ShareSDK instead.
     */
    private void shareByIntent(Object object) {
        if (object == null || !(object instanceof StrokeDetail)) return;
        StrokeDetail strokeDetail = (StrokeDetail) object;
        String shareText = StrokeDetail.StrokeShareHelper.getStrokeShareText(strokeDetail, endAddressHolder
                .getText());
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        sendIntent.setType("text/plain");
        // MATCH_DEFAULT_ONLY limits the results to activities that could answer an implicit
        // intent.
        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY);
        boolean isTwitterAppCanShare = false;
        for (ResolveInfo info : resInfo) {
            if (info.activityInfo.packageName.startsWith("com.twitter.android")) {
                sendIntent.setClassName(
                        info.activityInfo.packageName, info.activityInfo.name);
                isTwitterAppCanShare = true;
                break;
            }
        }

        if (isTwitterAppCanShare) {
            startActivity(sendIntent);
        } else {
            shareToTwitter(object);
        }
    }

    /**
     * Reuses one dialog and replaces its data on every call, so the latest bound detail is what
     * gets shared. show() is skipped if the dialog is already open.
     */
    private void showShareDialog(Object extra) {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this, this);
        }
        shareDialog.setData(extra);
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    /**
     * 谷歌地图初始化
     */
    private void initGoogleMap() {
        binding.googleContainer.setVisibility(View.VISIBLE);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R
                .id.map);
        mapFragment.getMapAsync(this);
    }

    /**
     * 百度地图初始化
     */
    private void initBaiduMap() {
        binding.mapView.setVisibility(View.VISIBLE);
        binding.mapView.showScaleControl(false);
        binding.mapView.showZoomControls(false);
        BaiduMap mBaiduMap = binding.mapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration
                .LocationMode.NORMAL, true, BitmapDescriptorFactory.fromResource(R.drawable
                .location_icon_route_end));
        mBaiduMap.setMyLocationConfiguration(config);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15));
        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
        mLocationClient.requestLocation();
    }

    /**
     * 申请定位权限
     */
    private void requestLocationPermission() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission
                .ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, ResourceUtil.getString2(R.string.rotional_location), 1, perms);
        }
    }

    /**
     * Setting the field to null after dismissing makes showShareDialog build a new dialog next
     * time.
     */
    private void dismissShareDialog() {
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    private void dismissLocationDialog() {
        if (locationDialog != null) {
            locationDialog.dismiss();
            locationDialog = null;
        }
    }

    /**
     * Draws a track response on the active map. One solid point shows a single marker and returns
     * early. Two or more solid points clear the map, place markers, start RouteDrawTask for the
     * lines, and fit or follow the camera. Zero solid points with more than one dotted point draw
     * the dotted line alone. Alarm markers are added afterwards. The early returns skip the last
     * line, so firstLoad stays true until a full draw succeeds.
     */
    public void drawTravelRoute(TravelGps.Response data) {
        binding.progressLayout.setVisibility(View.GONE);
        if (useBaiduMap) {//百度地图
            TravelGps travel = data.getData();
            int size = travel.size();
            if (size > 0) {
                // Returns before the alarm markers and before firstLoad is cleared, so the next
                // multi-point track still gets the first-load camera fit.
                if (size == 1) {
                    showGpsPoint(travel.getGpsData().get(0));
                    return;
                } else {
                    // Each refresh redraws everything, so the old markers and lines are removed
                    // first.
                    binding.mapView.getMap().clear();

                    //居中显示
                    GpsData centerPoint = travel.getGpsData().get(travel.size()
                            / 2);
                    // Stored as raw GPS, because routeClickListener converts it again before use.
                    lastGpsData = centerPoint;
                    GpsPoint gpsPoint = CoordinateTransform.wgs84ToBd09(centerPoint.getLatitude
                            (), centerPoint.getLongitude());
                    if (gpsPoint != null) {
                        // Only the first load centres here; the bounds fit further down then
                        // overrides the view.
                        if (firstLoad) {
                            MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(new LatLng
                                    (gpsPoint.getLatitude(), gpsPoint.getLongitude()));
                            binding.mapView.getMap().animateMapStatus(status);
                        }
                        binding.txtCenterTime.setText(DateUtil.formatSmartTime(centerPoint.getObdTime()));
                    }

                    //结束地点
                    GpsData endPoint = travel.getGpsData().get(travel.size()
                            - 1);
                    // When the solid part ends in a dotted continuation, the route-start1 marker
                    // goes on dotted[0] instead of the last solid point.
                    if (travel.dottedSize() > 1) {
                        //已拟合为虚线，参照虚线的开始点画标识
                        endPoint = travel.getDotted().get(0);
                    }
                    GpsPoint endGpsPoint = CoordinateTransform.wgs84ToBd09(endPoint.getLatitude(),
                            endPoint.getLongitude());
                    if (endGpsPoint != null) {
                        binding.mapView.getMap().addOverlay(new MarkerOptions().icon(BitmapDescriptorFactory
                                .fromResource(R.drawable.location_icon_route_start1))
                                .position(new LatLng(endGpsPoint.getLatitude(),
                                        endGpsPoint.getLongitude()))).setZIndex(3);
                    }
                    binding.txtEndTime.setText(DateUtil.formatSmartTime(endPoint.getObdTime()));

                    //起点
                    GpsData startPoint = travel.getGpsData().get(0);
                    GpsPoint startGpsPoint = CoordinateTransform.wgs84ToBd09(startPoint.getLatitude(),
                            startPoint.getLongitude());
                    // Index 0 gets the park icon for a finished trip and the car-type icon
                    // otherwise. Its zIndex of 4 draws it above the route-start1 marker at 3.
                    if (startGpsPoint != null) {
                        binding.mapView.getMap().addOverlay(new MarkerOptions().icon(BitmapDescriptorFactory
                                .fromResource(binding.getStrokeDetail()
                                        .isEnd() ? R.drawable.home_icon_park : Car.CarTypeHelper.getRouteIconRes(binding
                                        .getStrokeDetail().getCarType())))
                                .position(new LatLng(startGpsPoint.getLatitude(),
                                        startGpsPoint.getLongitude()))).setZIndex(4);
                        // After the first load, the view moves only for an unfinished trip whose
                        // index-0 point has left the visible bounds, so panning by the user is
                        // kept while the vehicle stays in view.
                        if (!firstLoad && !binding.getStrokeDetail()
                                .isEnd() && !binding.mapView.getMap().getMapStatus().bound.contains(new LatLng
                                (startGpsPoint.getLatitude(), startGpsPoint.getLongitude()))) {
                            moveBaiduMapTo(startGpsPoint.getLatitude(), startGpsPoint.getLongitude(), false);
                        }
                    }
                    binding.txtBeginTime.setText(DateUtil.formatSmartTime(startPoint.getObdTime()));

                    // Converting every point to BD09 happens off the main thread. The lines arrive
                    // in onPostExecute after this clear, so they are not wiped by it.
                    new RouteDrawTask().executeOnExecutor(Executors.newCachedThreadPool
                            (), data);
                    // The bounds cover only the two markers. The fit uses an area 100 px smaller
                    // than the map view in each dimension, so the markers are kept away from the
                    // edges.
                    if (firstLoad) {
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        builder.include(new LatLng(endGpsPoint.getLatitude(), endGpsPoint
                                .getLongitude()));
                        builder.include(new LatLng(startGpsPoint.getLatitude(), startGpsPoint
                                .getLongitude()));
                        binding.mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngBounds
                                (builder.build(), binding.mapView.getWidth() - 100,
                                        binding.mapView.getHeight() - 100));
                    }
                }
            } else {
                //实线没有虚线有的情况
                int dotted = data.getData().dottedSize();
                // A dotted line needs at least two points, so a single dotted point draws nothing.
                // Here dotted[0] gets the route-start1 marker and the last dotted point gets the
                // car or park icon.
                if (dotted > 1) {
                    binding.mapView.getMap().clear();
                    List<GpsData> dottedData = travel.getDotted();
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    GpsData dottedStart = dottedData.get(0);
                    GpsData dottedEnd = dottedData.get(dotted - 1);
                    GpsPoint dottedStartGpsPoint = CoordinateTransform.wgs84ToBd09(dottedStart
                            .getLatitude(), dottedStart.getLongitude());
                    GpsPoint dottedEndGpsPoint = CoordinateTransform.wgs84ToBd09(dottedEnd.getLatitude(),
                            dottedEnd.getLongitude());
                    //起点
                    binding.mapView.getMap().addOverlay(new MarkerOptions().icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.location_icon_route_start1))
                            .position(new LatLng(dottedStartGpsPoint.getLatitude(),
                                    dottedStartGpsPoint.getLongitude()))).setZIndex(3);
                    //终点
                    binding.mapView.getMap().addOverlay(new MarkerOptions().icon(BitmapDescriptorFactory
                            .fromResource(binding.getStrokeDetail().isEnd() ? R.drawable
                                    .home_icon_park :
                                    Car.CarTypeHelper.getRouteIconRes(binding.getStrokeDetail().getCarType())))
                            .position(new LatLng(dottedEndGpsPoint.getLatitude(),
                                    dottedEndGpsPoint.getLongitude()))).setZIndex(4);
                    //点线
                    List<LatLng> dottedLatlngData = new ArrayList<>();
                    // Converted on the main thread here, unlike the solid line, which
                    // RouteDrawTask converts in the background.
                    for (int i = 0; i < dotted; i++) {
                        GpsData dottedPoint = dottedData.get(i);
                        GpsPoint dottedGpsPoint = CoordinateTransform.wgs84ToBd09(dottedPoint
                                .getLatitude(), dottedPoint.getLongitude());
                        dottedLatlngData.add(new LatLng(dottedGpsPoint.getLatitude(), dottedGpsPoint
                                .getLongitude()));
                    }
                    OverlayOptions polylineOption = new PolylineOptions()
                            .width(18)
                            .color(ResourceUtil.getColor2(R.color.colorAccent))
                            .dottedLine(true)
                            .points(dottedLatlngData);
                    binding.mapView.getMap().addOverlay(polylineOption);
                    // The fit uses the same 100 px reduction as the solid-route case.
                    if (firstLoad) {
                        builder.include(new LatLng(dottedStartGpsPoint.getLatitude(),
                                dottedStartGpsPoint.getLongitude()));
                        builder.include(new LatLng(dottedEndGpsPoint.getLatitude(), dottedEndGpsPoint
                                .getLongitude()));
                        binding.mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngBounds
                                (builder.build(), binding.mapView.getWidth() - 100,
                                        binding.mapView.getHeight() - 100));
                    }
                }
            }
            //加急跌特殊处理
            if (travel.alarmSize() > 0) {
                // With no solid points, the camera is centred on the first alarm's start point;
                // moveMapTo converts it to BD09.
                if (travel.size() <= 0) {
                    moveMapTo(travel.getAlarmData().get(0).getStartLatitude(),
                            travel.getAlarmData().get(0).getStartLongitude());
                }
                // alarmIconRes maps each alarm id to an icon; addAlarmMarker logs and skips any id
                // it does not map.
                for (GpsData.Ji alarmPoint : travel.getAlarmData()) {
                    addAlarmMarker(alarmPoint);
                }
            }
        } else {//谷歌地图
            // Returns before firstLoad is cleared, so a track that arrives before onMapReady does
            // not use up the first-load fit.
            if (mGoogleMap == null) {
                Logger.error("mGoogleMap==null");
                return;
            }
            TravelGps travel = data.getData();
            int size = travel.size();
            if (size > 0) {
                if (size == 1) {
                    showGpsPoint(travel.getGpsData().get(0));
                    return;
                } else {
                    // The end and start time labels come from the last and first list entries, as
                    // in the Baidu branch.
                    mGoogleMap.clear();
                    //终点时间
                    GpsData end = travel.getGpsData().get(travel.size() - 1);
                    String endTime = DateUtil.formatSmartTime(end.getObdTime());
                    binding.txtEndTime.setText(endTime);
                    //起点时间
                    GpsData startPoint = travel.getGpsData().get(0);
                    String startTime = DateUtil.formatSmartTime(startPoint.getObdTime());
                    binding.txtBeginTime.setText(startTime);
                    //定位中心点坐标及合适的放大等级
                    float zoom = AddressResolver.getZoomLevel(end.getLatitude(), end.getLongitude(),
                            startPoint.getLatitude(), startPoint.getLongitude());
                    Logger.debug("谷歌计算之后地图缩放比例:%f", zoom);
                    CameraUpdateFactory.zoomTo(zoom);
                    //居中显示
                    GpsData centerPoint = travel.getGpsData().get(travel.size()
                            / 2);
                    // The middle entry (index size / 2, e.g. 4 of 9 or 5 of 10) supplies the
                    // centre time and the route-button target.
                    binding.txtCenterTime.setText(DateUtil.formatSmartTime(centerPoint.getObdTime()));
                    lastGpsData = centerPoint;
                    if (firstLoad) {
                        moveGoogleMapTo(centerPoint.getLatitude(), centerPoint.getLongitude());
                    }
                    // Points are added from the last index down to 0. Points at (0, 0) are treated
                    // as missing fixes and skipped, so a gap joins its neighbours directly.
                    com.google.android.gms.maps.model.PolylineOptions polyline = new com.google.android.gms.maps.model.PolylineOptions();
                    for (int i = travel.size() - 1; i >= 0; i--) {
                        GpsData gpsData = travel.getGpsData().get(i);
                        if (gpsData.getLatitude() == 0 && gpsData.getLongitude() == 0)
                            continue;
                        polyline.add(new com.google.android.gms.maps.model.LatLng(gpsData.getLatitude(), gpsData.getLongitude()));
                    }
                    polyline.width(18f)
                            .color(ResourceUtil.getColor2(R.color.colorAccent));

                    // Despite the names, solidEndPoint is the last list entry and dottedEndPoint
                    // is index 0, the point that gets the car or park icon and that the view
                    // follows.
                    GpsData solidEndPoint = travel.getGpsData().get(travel.size()
                            - 1);
                    GpsData dottedEndPoint = travel.getGpsData().get(0);
                    mGoogleMap.addPolyline(polyline);
                    // After the first load, the camera moves only when an unfinished trip's
                    // index-0 point is outside the visible region.
                    if (!firstLoad && !binding.getStrokeDetail().isEnd()
                            && !mGoogleMap.getProjection().getVisibleRegion().latLngBounds.contains(new com.google.android.gms.maps.model.LatLng(dottedEndPoint
                            .getLatitude(), dottedEndPoint.getLongitude()))) {
                        moveGoogleMapTo(dottedEndPoint.getLatitude(), dottedEndPoint.getLongitude());
                    }
                    // With no dotted part, the route-start1 marker sits on the last solid point;
                    // otherwise it moves to dotted[0].
                    GpsData dottedStart = solidEndPoint;
                    int dotted = travel.dottedSize();
                    if (dotted > 1) {
                        List<GpsData> dottedData = travel.getDotted();
                        dottedStart = dottedData.get(0);
                        com.google.android.gms.maps.model.PolylineOptions dottedPolyline = new com.google.android.gms.maps.model.PolylineOptions();
                        for (int i = 0; i < dotted; i++) {
                            GpsData gpsData = travel.getDotted().get(i);
                            if (gpsData.getLatitude() == 0 && gpsData.getLongitude() == 0)
                                continue;
                            dottedPolyline.add(new com.google.android.gms.maps.model.LatLng(gpsData.getLatitude(), gpsData.getLongitude()));
                        }
                        dottedPolyline.width(18f)
                                .color(ResourceUtil.getColor2(R.color.colorAccent));
                        // A 20 px dash and 20 px gap give the dashed look that Baidu's dottedLine
                        // flag gives in the other branch.
                        com.google.android.gms.maps.model.Dash patternFirst = new com.google.android.gms.maps.model.Dash(20f);
                        com.google.android.gms.maps.model.Gap patternSecond = new com.google.android.gms.maps.model.Gap(20f);
                        dottedPolyline.pattern(new ArrayList<>(Arrays.asList(
                                new com.google.android.gms.maps.model.PatternItem[]{patternFirst, patternSecond})));
                        mGoogleMap.addPolyline(dottedPolyline);

                        GpsData lastSolidData = travel.getGpsData()
                                .get(travel.size() - 1);
                        GpsData lastDottedData = travel.getDotted().get(dotted - 1);
                        // Compares exact doubles. If the dotted part's last point differs from the
                        // last solid point even slightly, a solid connector joins them so the
                        // route has no break.
                        if (lastSolidData.getLatitude() != lastDottedData.getLatitude() || lastSolidData.getLongitude() !=
                                lastDottedData.getLongitude()) {
                            com.google.android.gms.maps.model.PolylineOptions connectPolyline = new com.google.android.gms.maps.model.PolylineOptions();
                            connectPolyline.add(new com.google.android.gms.maps.model.LatLng(lastDottedData.getLatitude(), lastDottedData.getLongitude()));
                            connectPolyline.add(new com.google.android.gms.maps.model.LatLng(lastSolidData.getLatitude(), lastSolidData.getLongitude()));
                            connectPolyline.width(18f)
                                    .color(ResourceUtil.getColor2(R.color.colorAccent));
                            mGoogleMap.addPolyline(connectPolyline);
                        }
                    }
                    mGoogleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                            .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.location_icon_route_start1))
                            .position(new com.google.android.gms.maps.model.LatLng(dottedStart.getLatitude(), dottedStart
                                    .getLongitude())));
                    mGoogleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                            .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(binding.getStrokeDetail()
                                    .isEnd() ? R.drawable.home_icon_park : Car.CarTypeHelper.getRouteIconRes(binding
                                    .getStrokeDetail().getCarType())))
                            .position(new com.google.android.gms.maps.model.LatLng(dottedEndPoint.getLatitude(),
                                    dottedEndPoint.getLongitude())));
                    // Fits both markers with 100 px padding on each side, on the first load only.
                    if (firstLoad) {
                        com.google.android.gms.maps.model.LatLngBounds.Builder boundsBuilder = new com.google.android.gms.maps.model.LatLngBounds.Builder();
                        boundsBuilder.include(new com.google.android.gms.maps.model.LatLng(dottedStart.getLatitude(), dottedStart
                                .getLongitude()));
                        boundsBuilder.include(new com.google.android.gms.maps.model.LatLng(dottedEndPoint.getLatitude(),
                                dottedEndPoint.getLongitude()));
                        CameraUpdate bounds = CameraUpdateFactory.newLatLngBounds(boundsBuilder
                                .build(), 100);
                        mGoogleMap.animateCamera(bounds);
                    }
                }
            } else {
                //实线没有虚线有的情况
                int dotted = data.getData().dottedSize();
                // The Google dotted-only case mirrors the Baidu one: it needs more than one dotted
                // point, puts route-start1 on dotted[0] and the car or park icon on the last
                // dotted point.
                if (dotted > 1) {
                    mGoogleMap.clear();
                    List<GpsData> dottedData = data.getData().getDotted();
                    GpsData startPointMark = dottedData.get(0);
                    GpsData endPointMark = dottedData.get(dotted - 1);
                    mGoogleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                            .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.location_icon_route_start1))
                            .position(new com.google.android.gms.maps.model.LatLng(startPointMark.getLatitude(), startPointMark
                                    .getLongitude())));
                    mGoogleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                            .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(binding.getStrokeDetail().isEnd() ? R.drawable
                                    .home_icon_park : Car.CarTypeHelper.getRouteIconRes(binding
                                    .getStrokeDetail().getCarType())))
                            .position(new com.google.android.gms.maps.model.LatLng(endPointMark.getLatitude(),
                                    endPointMark.getLongitude())));
                    com.google.android.gms.maps.model.PolylineOptions dottedPolyline = new com.google.android.gms.maps.model.PolylineOptions();
                    for (int i = 0; i < dotted; i++) {
                        GpsData gpsData = dottedData.get(i);
                        dottedPolyline.add(new com.google.android.gms.maps.model.LatLng(gpsData.getLatitude(), gpsData.getLongitude()));
                    }
                    dottedPolyline.width(18f)
                            .color(ResourceUtil.getColor2(R.color.colorAccent));
                    mGoogleMap.addPolyline(dottedPolyline);
                    if (firstLoad) {
                        com.google.android.gms.maps.model.LatLngBounds.Builder boundsBuilder = new com.google.android.gms.maps.model.LatLngBounds.Builder();
                        boundsBuilder.include(new com.google.android.gms.maps.model.LatLng(startPointMark.getLatitude(), startPointMark
                                .getLongitude()));
                        boundsBuilder.include(new com.google.android.gms.maps.model.LatLng(endPointMark.getLatitude(), endPointMark
                                .getLongitude()));
                        CameraUpdate bounds = CameraUpdateFactory.newLatLngBounds(boundsBuilder
                                .build(), 100);
                        mGoogleMap.animateCamera(bounds);
                    }
                }
            }
            //加急跌特殊处理
            if (travel.alarmSize() > 0) {
                // Without solid points, the camera is centred on the first alarm's raw start
                // coordinates.
                if (travel.size() <= 0) {
                    moveGoogleMapTo(travel.getAlarmData().get(0).getStartLatitude(),
                            travel.getAlarmData().get(0).getStartLongitude());
                }
                // Alarm markers use raw coordinates, like the rest of the Google branch.
                for (GpsData.Ji alarmPoint : travel.getAlarmData()) {
                    addGoogleAlarmMarker(alarmPoint);
                }
            }
        }

        // Reached only when no branch returned early; from now on, refreshes keep the user's view.
        firstLoad = false;
    }

    /**
     * Draws the speed curve when the track has any solid points; an empty track leaves the chart
     * as it was.
     */
    public void showGpsList(TravelGps.Response response) {
        TravelGps travel = response.getData();
        int size = travel.size();
        if (size > 0) {
            drawSpeedChart(travel.getGpsData());
        }
    }

    /**
     * A null or empty track only triggers a toast; no map or chart state changes.
     */
    public void checkGpsList(TravelGps.Response response) {
        TravelGps travel = response.getData();
        if (travel == null || travel.size() <= 0) {
            ToastUtil.showToast(R.string.no_gps_data);
        }
    }

    /**
     * Binds the detail first, because drawTravelRoute reads binding.getStrokeDetail() for its
     * isEnd and car-type icons; then it requests the GPS track.
     */
    @Override
    public void onTravelDetail(StrokeDetail.Response result) {
        StrokeDetail strokeDetail = result.getData();
        showStrokeDetail(strokeDetail);
        ApiRegistry.getInstance().getFenceApi().getGps(strokeId,
                travelPresenter);
        //重新布局显示全部内容
        handler.removeCallbacks(layoutRunnable);
        // removeCallbacks before post keeps a single layout loop, however many detail replies
        // arrive.
        handler.post(layoutRunnable);
        // A finished trip stops the 10 s polling; an unfinished one schedules the next refresh.
        if (!strokeDetail.isEnd()) {
            handler.removeCallbacks(refreshRunnable);
            handler.postDelayed(refreshRunnable, refreshIntervalMs);
        }
        // The listener is set regardless of visibility, but it can only be tapped while the error
        // icon is shown.
        binding.imgAlarmError.setVisibility(strokeDetail.isError() ? View.VISIBLE : View.GONE);
        binding.imgAlarmError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(R.string.wrong_stroke_data);
            }
        });
    }

    /**
     * 显示单点位置
     */
    private void showGpsPoint(GpsData gpsData) {
        if (gpsData.getLatitude() == 0 && gpsData.getLongitude() == 0) {
            ToastUtil.showToast(R.string.no_gps_data);
            return;
        }
        binding.txtEndTime.setText(DateUtil.formatSmartTime(gpsData.getObdTime()));
        binding.txtBeginTime.setText(DateUtil.formatSmartTime(gpsData.getObdTime()));
        binding.txtCenterTime.setText(DateUtil.formatSmartTime(gpsData.getObdTime()));
        if (useBaiduMap) {
            GpsPoint gpsPoint = CoordinateTransform.wgs84ToBd09(gpsData
                    .getLatitude(), gpsData.getLongitude());
            // wgs84ToBd09 can return null, in which case nothing is drawn on the Baidu map.
            if (gpsPoint != null) {
                binding.mapView.getMap().addOverlay(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_icon_route_start))
                        .position(new LatLng(gpsPoint.getLatitude(),
                                gpsPoint.getLongitude())));
                MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(new LatLng(gpsPoint
                        .getLatitude(), gpsPoint.getLongitude()));
                binding.mapView.getMap().animateMapStatus(status);
            }
        } else {
            if (mGoogleMap == null) {
                Logger.error("mGoogleMap==null");
                return;
            }

            mGoogleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                    .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.location_icon_route_start))
                    .position(new com.google.android.gms.maps.model.LatLng(gpsData.getLatitude(), gpsData.getLongitude())));
            moveGoogleMapTo(gpsData.getLatitude(), gpsData.getLongitude());
        }
    }

    /**
     * 显示行程详情结果
     */
    private void showStrokeDetail(StrokeDetail strokeDetail) {
        binding.setStrokeDetail(strokeDetail);
        CarHomeInfo.Point startPoint = strokeDetail.getStartPoint();
        if (startPoint != null) {
            String day = DateUtil.formatSmartTime(startPoint.getLongTime());
            DateUtil.formatTime(startPoint.getLongTime());
            binding.txtTime1.setText(day);
            if (TextUtils.isEmpty(startPoint.getAddress())) {
                if (startPoint.getLatitude() == 0 && startPoint.getLongitude
                        () == 0) {
                    startAddressHolder.setText("--");
                } else {
                    // Results come back through onLatLngResolved, which uses the tag 1 to pick the
                    // start views and holder.
                    AddressResolver.resolveAddressAsync(startPoint
                            .getLatitude(), startPoint.getLongitude(), startAddressHolder, this, 1);
                    binding.txtTimeEnd.setOnClickListener(v -> {
                        //检查地址是否仍是格式化后的经纬度
                        if (AddressResolver.formatLatLng(startPoint.getLatitude(), startPoint.getLongitude()).equals
                                (startAddressHolder.getText())) {
                            // The label turns grey while a retry is pending; onLatLngResolved or
                            // the server callbacks set its final colour.
                            binding.txtTimeEnd.setTextColor(ResourceUtil.getColor2(R.color.color_cccccc));
                            AddressResolver.resolveAddressAsync(startPoint
                                    .getLatitude(), startPoint.getLongitude(), startAddressHolder, this, 1);
                        }
                    });
                }
            } else {
                startAddressHolder.setText(startPoint.getAddress());
            }
        }
        CarHomeInfo.Point endPoint = strokeDetail.getEndPoint();
        if (endPoint != null) {
            String day = DateUtil.formatSmartTime(endPoint.getLongTime());
            DateUtil.formatTime(endPoint.getLongTime());
            binding.txtTime2.setText(day);
            if (TextUtils.isEmpty(endPoint.getAddress())) {
                if (endPoint.getLatitude() == 0 && endPoint.getLongitude
                        () == 0) {
                    endAddressHolder.setText("--");
                } else {
                    // Tag 2 routes the result to the end views and endAddressHolder.
                    AddressResolver.resolveAddressAsync(endPoint
                            .getLatitude(), endPoint.getLongitude(), endAddressHolder, this, 2);
                    binding.txtTimeStart.setOnClickListener(v -> {
                        //检查地址是否仍是格式化后的经纬度
                        if (AddressResolver.formatLatLng(endPoint.getLatitude(), endPoint.getLongitude()).equals
                                (endAddressHolder.getText())) {
                            binding.txtTimeStart.setTextColor(ResourceUtil.getColor2(R.color.color_cccccc));
                            AddressResolver.resolveAddressAsync(endPoint
                                            .getLatitude(), endPoint.getLongitude(), endAddressHolder, this,
                                    2);
                        }
                    });
                }
            } else {
                endAddressHolder.setText(endPoint.getAddress());
            }
        }
        // Speed is shown only for an unfinished trip. Values of 300 or more show "--"; otherwise
        // the value has two decimals, converted to miles when unit type is 2. For example, 72.5
        // gives "72.50" in km/h mode.
        if (!strokeDetail.isEnd()) {
            if (CountrySettings.getInstance().getUnitType() == 2) {
                binding.txtDistanceUnit.setText(String.format(ResourceUtil.getString2(R.string
                                .driving_spped_mile),
                        strokeDetail.getSpeed() >= 300 ? "--" : String.format
                                ("%.2f", CoordinateTransform.kmToMile(strokeDetail.getSpeed()))));
            } else {
                binding.txtDistanceUnit.setText(String.format(ResourceUtil.getString2(R.string
                                .driving_spped_km),
                        strokeDetail.getSpeed() >= 300 ? "--" : String.format
                                ("%.2f", strokeDetail.getSpeed())));
            }
        }
        // getMile() is divided by 1000 before formatting, so 12345 is passed as 12.345.
        binding.txtMileage.setText(CarHomeInfo.CarStatusFormatter.formatMileage(strokeDetail
                .getMile() / 1000f));
        binding.txtTime.setText(Travel.DurationFormatter.formatDuration(strokeDetail.getDrivingTime()));
        // Each count is filled into the same localized time_format string.
        BindingAdapters.setText(binding.txtFatigueTimes, String.format(ResourceUtil.getString2(R
                .string.time_format), strokeDetail.getFatigueTimes()));
        BindingAdapters.setText(binding.txtOverspeedTimes, String.format(ResourceUtil.getString2(R
                .string.time_format), strokeDetail.getOverspeedTimes()));
        BindingAdapters.setText(binding.txtFuel, CarHomeInfo.CarStatusFormatter.formatFuel(strokeDetail.getFuel()));
        BindingAdapters.setText(binding.txtAccelerateTimes, String.format(ResourceUtil.getString2(R
                .string.time_format), strokeDetail.getAccelerateTimes()));
        BindingAdapters.setText(binding.txtDecelerateTimes, String.format(ResourceUtil.getString2(R
                .string.time_format), strokeDetail.getDecelerateTimes()));
        BindingAdapters.setText(binding.txtSharpTurnTimes, String.format(ResourceUtil.getString2(R
                .string.time_format), strokeDetail.getSharpTurnTimes()));

        // Flinging the top panel is enabled only for a finished trip; for an unfinished one the
        // touch listener is removed.
        if (strokeDetail.isEnd()) {
            binding.layoutTopAll.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return gestureDetector.onTouchEvent(event);
                }
            });
        } else {
            binding.layoutTopAll.setOnTouchListener(null);
        }
        // The route button's icon follows the car type.
        binding.imgTopLeft.setImageResource(CarHomeInfo.CarStatusFormatter.getLocationIcon(strokeDetail.getCarType()));
    }

    /**
     * 设置速度曲线数据
     */
    private void drawSpeedChart(List<GpsData> gpsDataList) {
        ArrayList<Entry> values = new ArrayList<>();
        float maxSpeed = 0;
        int i = 0;
        int unitType = CountrySettings.getInstance().getUnitType();
        for (int size = gpsDataList.size() - 1; size >= 0; size--) {
            float val = (float) gpsDataList.get(size).getObdSpeed();
            // Since maxSpeed starts at 0, a zero or negative speed never passes the first test, so
            // the else branch drops all of them.
            if (val > maxSpeed) {
                maxSpeed = val;
            } else if (val <= 0) {
                continue;
            }
            if (unitType == 2) {
                val = CoordinateTransform.kmToMile(val);
            }
            values.add(new Entry(i, val));

            i++;
        }
        if (!values.isEmpty()) {
            if (maxSpeed > 150) {
                if (maxSpeed > 200 && maxSpeed <= 250) {
                    setSpeedAxisMax(250);
                } else {
                    setSpeedAxisMax((int) maxSpeed);
                }
            }
            // An existing data set is reused and its values replaced, so repeated refreshes keep
            // the styling and only notify the chart of new data.
            if (speedChart.getData() != null && speedChart.getData().getDataSetCount() > 0) {
                ((LineDataSet) (speedChart.getData()).getDataSetByIndex(0)).setValues(values);
                speedChart.getData().notifyDataChanged();
                speedChart.notifyDataSetChanged();
            } else {
                LineDataSet set1;
                set1 = new LineDataSet(values, "DataSet 1");
                // Smooth cubic curve with no point circles, filled down to y = 0 by the fill
                // formatter below.
                set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                set1.setCubicIntensity(0.2f);
                set1.setDrawFilled(true);
                set1.setDrawCircles(false);
                set1.setLineWidth(1f);
                set1.setCircleRadius(4f);
                set1.setCircleColor(Color.WHITE);
                set1.setHighLightColor(Color.rgb(244, 117, 117));
                set1.setColor(ResourceUtil.getColor2(R.color.colorAccent));
                set1.setFillColor(ResourceUtil.getColor2(R.color.colorAccent));
                set1.setFillAlpha(100);
                set1.setDrawHorizontalHighlightIndicator(false);
                set1.setFillFormatter(new IFillFormatter() {
                    @Override
                    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                        return 0;
                    }
                });


                LineData data = new LineData(set1);
                data.setValueTextSize(9f);
                data.setDrawValues(false);

                speedChart.setData(data);
                // The invalidate is posted so the first redraw happens after the view has handled
                // the new data.
                speedChart.post(new Runnable() {
                    @Override
                    public void run() {
                        speedChart.invalidate();
                    }
                });
            }
        }
    }

    /**
     * 移动百度地图到坐标点
     */
    private void moveBaiduMapTo(double latitude, double longitude, boolean showLocationIcon) {
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(new LatLng(latitude,
                longitude));
        binding.mapView.getMap().animateMapStatus(status);
        if (showLocationIcon) {
            MyLocationData locData = new MyLocationData.Builder().longitude(longitude).latitude
                    (latitude).build();
            binding.mapView.getMap().setMyLocationData(locData);
        }
    }

    /**
     * 移动谷歌地图到坐标点
     */
    private void moveGoogleMapTo(double latitude, double longitude) {
        if (mGoogleMap == null) {
            Logger.error("mGoogleMap == null");
            return;
        }
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(new com.google.android.gms.maps.model.LatLng(latitude,
                longitude));
        mGoogleMap.animateCamera(cameraUpdate);
    }

    /**
     * Moves the camera, and when firstLocation is true, replaces the single tracked location
     * marker rather than adding another. mGoogleMap must be non-null; locateGoogleRunnable checks
     * this before calling.
     */
    private void updateLocationMarker(double latitude, double longitude,
                                      boolean firstLocation) {
        moveGoogleMapTo(latitude, longitude);
        if (firstLocation) {
            if (marker != null) {
                marker.remove();
            }
            marker = mGoogleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                    .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.location_icon_route_end))
                    .position(new com.google.android.gms.maps.model.LatLng(latitude, longitude)));
        }
    }

    /**
     * The only location marker added by updateLocationMarker; kept so it can be removed before a
     * new one is added.
     */
    private Marker marker;

    /**
     * An id without an icon (resource 0) is logged and skipped; the others get a marker at the raw
     * start coordinates.
     */
    private void addGoogleAlarmMarker(GpsData.Ji alarmPoint) {
        int res = alarmIconRes(alarmPoint.getAlarmId());
        if (res <= 0) {
            Logger.error("三急:%s failed", alarmPoint.getAlarmName());
        } else {
            mGoogleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                    .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(res))
                    .position(new com.google.android.gms.maps.model.LatLng(alarmPoint.getStartLatitude(),
                            alarmPoint.getStartLongitude())));
        }
    }

    /**
     * Converts the alarm start point to BD09. zIndex 5 keeps alarm markers above both route
     * endpoint markers at 3 and 4.
     */
    private void addAlarmMarker(GpsData.Ji alarmPoint) {
        int res = alarmIconRes(alarmPoint.getAlarmId());
        if (res <= 0) {
            Logger.error("三急:%s failed", alarmPoint.getAlarmName());
        } else {
            GpsPoint alarmGpsPoint = CoordinateTransform.wgs84ToBd09(alarmPoint.getStartLatitude(),
                    alarmPoint.getStartLongitude());
            binding.mapView.getMap().addOverlay(new MarkerOptions().icon(BitmapDescriptorFactory
                    .fromResource(res))
                    .position(new LatLng(alarmGpsPoint.getLatitude(),
                            alarmGpsPoint.getLongitude())).zIndex(5));
        }
    }

    /**
     * 将GPS坐标转换后移动百度地图到该点
     */
    private void moveMapTo(double latitude, double longitude) {
        GpsPoint gpsPoint = CoordinateTransform.wgs84ToBd09(latitude, longitude);
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(new LatLng(gpsPoint.getLatitude(),
                gpsPoint.getLongitude()));
        binding.mapView.getMap().animateMapStatus(status);
    }

    /**
     * Raw AsyncTask, run from drawTravelRoute with the whole track response as its only parameter.
     * The background step turns the GPS points into BD09 points; the main-thread step adds the
     * polylines.
     */
    private class RouteDrawTask extends AsyncTask {
        /**
         * 在后台把实线和虚线的GPS坐标转换为百度坐标
         *
         * @return [实线坐标, 虚线坐标]，没有GPS数据时为null
         */
        @Override
        protected List<List<LatLng>> doInBackground(Object[] objects) {
            TravelGps.Response travelResponse = (TravelGps.Response) objects[0];
            List<List<LatLng>> listWithTwoLine = new ArrayList<>();
            List<LatLng> listLatlngData = new ArrayList<LatLng>();
            TravelGps travel = travelResponse.getData();
            int size = travel.size();
            if (size <= 0) {
                listWithTwoLine = null;
            } else {
                List<GpsData> gpsDataList = travel.getGpsData();
                // Solid points are collected from the last index down to 0, the same order as the
                // Google polyline. (0, 0) fixes and failed conversions are dropped.
                for (int i = gpsDataList.size() - 1; i >= 0; i--) {
                    GpsData gpsData = gpsDataList.get(i);
                    if (gpsData.getLatitude() == 0 && gpsData.getLongitude() == 0) {
                        continue;
                    }
                    GpsPoint gpsPoint = CoordinateTransform.wgs84ToBd09(gpsData.getLatitude(),
                            gpsData.getLongitude());
                    if (gpsPoint != null) {
                        listLatlngData.add(new LatLng(gpsPoint.getLatitude(), gpsPoint
                                .getLongitude()));
                    }
                }
                // The result holds one list (solid) or two (solid, dotted); the dotted list is
                // added only when there are more than one dotted points.
                listWithTwoLine.add(listLatlngData);
                int dotted = travel.dottedSize();
                if (dotted > 1) {
                    List<LatLng> dottedLatlngData = new ArrayList<>();
                    List<GpsData> dottedDataList = travel.getDotted();
                    // Dotted points stay in list order.
                    for (int i = 0; i < dotted; i++) {
                        GpsData gpsData = dottedDataList.get(i);
                        if (gpsData.getLatitude() == 0 && gpsData.getLongitude() == 0) {
                            continue;
                        }
                        GpsPoint gpsPoint = CoordinateTransform.wgs84ToBd09(gpsData.getLatitude(), gpsData
                                .getLongitude());
                        if (gpsPoint != null) {
                            dottedLatlngData.add(new LatLng(gpsPoint.getLatitude(), gpsPoint.getLongitude()));
                        }
                    }
                    listWithTwoLine.add(dottedLatlngData);
                }
            }

            return listWithTwoLine;
        }

        /**
         * Runs on the main thread. It adds the dotted line when present, then a solid connector,
         * then the solid line, in one addOverlays call.
         */
        @Override
        protected void onPostExecute(Object o) {
            List<List<LatLng>> routeData = (List<List<LatLng>>) o;
            if (routeData == null || routeData.isEmpty()) return;
            OverlayOptions polylineOption = new PolylineOptions()
                    .width(18)
                    .color(ResourceUtil.getColor2(R.color.colorAccent))
                    .points(routeData.get(0));

            List<OverlayOptions> optionList = new ArrayList<>();
            if (routeData.size() > 1) {
                OverlayOptions dottedPolylineOption = new PolylineOptions()
                        .width(18)
                        .color(ResourceUtil.getColor2(R.color.colorAccent))
                        .dottedLine(true)
                        .points(routeData.get(1));
                optionList.add(dottedPolylineOption);

                // Because the solid list was reversed, its first element is the track's last raw
                // point. A connector joins it to the dotted line's last point when their
                // coordinates differ exactly, matching the Google branch.
                LatLng firstSolidLatLng = routeData.get(0).get(0);
                LatLng lastDottedLatLng = routeData.get(1).get(routeData.get(1).size() - 1);
                if (firstSolidLatLng.latitude != lastDottedLatLng.latitude || firstSolidLatLng.longitude != lastDottedLatLng.longitude) {
                    List<LatLng> latLngList = new ArrayList<>();
                    latLngList.add(lastDottedLatLng);
                    latLngList.add(firstSolidLatLng);

                    OverlayOptions linePolylineOption = new PolylineOptions()
                            .width(18)
                            .color(ResourceUtil.getColor2(R.color.colorAccent))
                            .points(latLngList);
                    optionList.add(linePolylineOption);
                }
            }
            optionList.add(polylineOption);

            binding.mapView.getMap().addOverlays(optionList);
        }
    }

    /**
     * Maps three alarm ids to their marker icons; any other id returns 0, which both marker
     * methods treat as unsupported.
     */
    private int alarmIconRes(int alarmId) {
        int res = 0;
        switch (alarmId) {
            case 200008:
                res = R.drawable.jijiasu;
                break;
            case 200009:
                res = R.drawable.jijiansu;
                break;
            case 200010:
                res = R.drawable.jizhuanwan;
                break;
        }

        return res;
    }


    /**
     * Twitter share through ShareSDK, with text only; used when no installed Twitter app accepts
     * ACTION_SEND. The error log includes the throwable's message when one is given.
     */
    public void shareToTwitter(Object object) {
        if (object == null || !(object instanceof StrokeDetail)) return;
        StrokeDetail strokeDetail = (StrokeDetail) object;
        Platform twitter = ShareSDK.getPlatform(Twitter.NAME);
        Twitter.ShareParams sp = new Twitter.ShareParams();
        sp.setText(StrokeDetail.StrokeShareHelper.getStrokeShareText(strokeDetail, endAddressHolder
                .getText()));
        twitter.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Logger.info("tw");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showSuccessToast(ResourceUtil.getString2(R.string.share_success));
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (throwable != null) {
                    Logger.info("tw：%s", throwable.getMessage());
                } else {
                    Logger.info("tw：%s", "");
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showFailedToast(ResourceUtil.getString2(R.string.share_failed));
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Logger.info("tw");
            }
        });
        twitter.share(sp);
    }

    /**
     * Reuses one navigation dialog and updates its coordinates on every call; show() is skipped if
     * it is already open.
     */
    private void showLocationPicker(double latitude, double longitude) {
        if (locationDialog == null) {
            locationDialog = new MapNavDialog(this, null);
        }
        locationDialog.setLatitude(latitude);
        locationDialog.setLongitude(longitude);
        if (!locationDialog.isShowing()) {
            locationDialog.show();
        }
    }

    /**
     * 设置速度坐标轴最大值及刻度显示
     */
    private void setSpeedAxisMax(int maxSpeed) {
        YAxis axisLeft = speedChart.getAxisLeft();
        int country = CountrySettings.getInstance().getUnitType();
        axisLeft.setAxisMaximum(country == 2 ? CoordinateTransform
                .kmToMile(maxSpeed) : maxSpeed);

        int subUnit = maxSpeed / 5;
        if (country == 2) {
            binding.tvLl1.setText(String.valueOf((int) CoordinateTransform.kmToMile(subUnit)));
            binding.tvLl2.setText(String.valueOf((int) CoordinateTransform.kmToMile(subUnit
                    * 2)));
            binding.tvLl3.setText(String.valueOf((int) CoordinateTransform.kmToMile(subUnit * 3)));
            binding.tvLl4.setText(String.valueOf((int) CoordinateTransform.kmToMile(subUnit * 4)));
            binding.tvLl5.setText("" + String.valueOf((int) CoordinateTransform.kmToMile
                    (maxSpeed)));
        } else {
            binding.tvLl1.setText(String.valueOf(subUnit));
            binding.tvLl2.setText(String.valueOf(subUnit * 2));
            binding.tvLl3.setText(String.valueOf(subUnit * 3));
            binding.tvLl4.setText(String.valueOf(subUnit * 4));
            binding.tvLl5.setText("" + maxSpeed);
        }
    }
}
