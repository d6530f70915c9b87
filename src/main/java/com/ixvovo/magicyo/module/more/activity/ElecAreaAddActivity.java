/*
 * Lets the user create or edit a circular fence by picking a center on a Baidu map (when
 * ModeChecker reports normal mode) or a Google map (otherwise), setting a radius with a seek bar,
 * and filling in name, trigger type, vehicles and week days through other screens. fenceId,
 * injected from the intent extras, chooses between editing (positive) and adding (zero or less).
 * The selections live in shared fields (baiduPosition or googlePosition, triggerSet, vehicleCodes,
 * weekDays). refreshRadius turns the seek bar radius into a pixel diameter for the on-map circle.
 * Coordinates are stored as WGS-84, so Baidu positions are converted to and from BD-09 when a
 * fence is loaded and when it is saved.
 */
package com.ixvovo.magicyo.module.more.activity;

import android.Manifest;
import android.content.Intent;
import android.databinding.Observable;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;
import com.http.okhttp.HttpTask;
import com.lib.util.ResourceUtil;
import com.lib.util.StringUtil;
import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.core.observable.ObservableInt;
import com.jaltato.customview.titlebar.TitleBar;
import com.jaltato.log.Logger;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.ActivityAddElecAreaBinding;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.manager.LocationHelper;
import com.ixvovo.magicyo.model.Fence;
import com.ixvovo.magicyo.model.FenceDetail;
import com.ixvovo.magicyo.module.car.request.CarTaskListener;
import com.ixvovo.magicyo.module.common.http.WeakTaskCallback;
import com.ixvovo.magicyo.module.common.util.ToastUtil;
import com.ixvovo.magicyo.remote.FenceApi;
import com.ixvovo.magicyo.tools.CoordinateTransform;
import com.ixvovo.magicyo.tools.GpsPoint;
import com.ixvovo.magicyo.tools.ModeChecker;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ElecAreaAddActivity extends BaseActivity<ActivityAddElecAreaBinding> implements
        OnMapReadyCallback, TitleBar.Listener, EasyPermissions.PermissionCallbacks {

    /**
     * Created in onCreate but not read anywhere else in this class.
     */
    private CarTaskListener carTaskListener;

    /**
     * Shared by every fence request, so handleSuccess tells the responses apart by task method
     * name.
     */
    private ActivityTaskCallback callback;
    /**
     * Kept so that onRightClick can refuse to submit while an earlier add or update is still
     * running.
     */
    private HttpTask addTask, updateTask;

    /**
     * Request codes for the permission prompt and the picker screens; onActivityResult and
     * onPermissionsGranted match results against them.
     */
    private final int permissionRequestCode = 1;
    private final int nameRequestCode = 2;
    private final int triggerRequestCode = 3;
    private final int carRequestCode = 4;
    private final int weekRequestCode = 5;
    /**
     * Starting zoom levels for each map; moveGoogleCamera uses the literal 12, which equals
     * googleZoomLevel.
     */
    private final int baiduZoomLevel = 14;
    private final int googleZoomLevel = 12;

    private FenceApi fenceApi = ApiRegistry.getInstance().getFenceApi();
    /**
     * Holds the seek bar progress and starts at 50; its change callback in onCreate redraws the
     * circle and may zoom the map to fit it.
     */
    private ObservableInt progress = new ObservableInt(50);
    private LocationClient locationClient = null;
    private BaiduLocationListener locationListener;
    private String[] permissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Chosen once in onCreate; every branch that picks between Baidu and Google reads it.
     */
    private boolean normalMode;
    /**
     * Stays true until a Baidu fix arrives while refreshRadius can succeed, so the map keeps
     * following fixes until then.
     */
    private boolean firstBaiduFix = true;

    /**
     * Fence center in BD-09 on the Baidu map, or in the Google map's own coordinates; only the one
     * for the active map is used.
     */
    private LatLng baiduPosition;
    private com.google.android.gms.maps.model.LatLng googlePosition;
    /**
     * Last zoom seen by the map listeners, so the radius is recomputed only when the zoom changes,
     * because panning does not change the pixel size of the circle.
     */
    private float zoomLevel;

    private SupportMapFragment mapFragment;
    private GoogleMap googleMap;

    /**
     * Vehicle codes, the selected week days (1 to 7) and the trigger string ("1", "2" or "1#2")
     * make up the form that onRightClick submits.
     */
    private List<String> vehicleCodes;
    private List<Integer> weekDays;
    /**
     * Injected from the intent extras by the router in onCreate; a positive value means an
     * existing fence is edited.
     */
    long fenceId;
    private String triggerSet;

    /**
     * Day names indexed by day number minus one, so day 1 maps to week_1 and day 7 to week_7.
     */
    private final String[] weekNames = new String[]{ResourceUtil.getString2(R.string.week_1),
            ResourceUtil.getString2(R.string.week_2), ResourceUtil.getString2(R.string.week_3),
            ResourceUtil.getString2(R.string.week_4), ResourceUtil.getString2(R.string.week_5),
            ResourceUtil.getString2(R.string.week_6), ResourceUtil.getString2(R.string.week_7)};

    /**
     * Receives the results of the fence requests and forwards each one to the host activity; it
     * does nothing when no host is returned.
     */
    private static class ActivityTaskCallback extends WeakTaskCallback<ElecAreaAddActivity> {

        public ActivityTaskCallback(ElecAreaAddActivity host) {
            super(host);
        }

        @Override
        public void handleStart(HttpTask t) {
        }

        @Override
        public void handleFailure(HttpTask t, int code, String msg) {
        }

        @Override
        public void handleSuccess(HttpTask t, Object d) {
            // Skips handling when the host is no longer available.
            ElecAreaAddActivity activity = target.get();
            if (activity != null) {
                String action = t.getMethodName();
                // The method names must match the names set on the tasks. Add and update both
                // close the screen on success.
                if (action.equals("addFence")) {
                    activity.finish();
                } else if (action.equals("getFenceInfo")) {
                    // The response data is the fence whose fields fill the form.
                    activity.fillFence(((Fence.Response) d).getData());
                } else if (action.equals("updateFence")) {
                    activity.finish();
                }
            }
        }

    }

    /**
     * Converts a radius in meters to a horizontal pixel distance on the Google map at the given
     * position. It measures how many meters half a degree of longitude spans at that latitude,
     * derives degrees per meter, offsets the longitude by the radius, and projects both points to
     * the screen. Near the equator half a degree is about 55,660 m, so a 2500 m radius becomes
     * about 0.0225 degrees of longitude.
     */
    public static int radiusToPixels(GoogleMap map, com.google.android.gms.maps.model.LatLng position, float radiusToCheck) {
        Location locationOrigin = new Location("");
        locationOrigin.setLatitude(position.latitude);
        locationOrigin.setLongitude(position.longitude);
        Location locationDest = new Location("");
        locationDest.setLatitude(position.latitude);
        // Only longitude is moved, so the measured distance follows the longitude scale at this
        // latitude, which shrinks toward the poles.
        locationDest.setLongitude(position.longitude + 0.5);
        double distanceInDegree = 0.5;
        float dist = locationOrigin.distanceTo(locationDest);
        double degreePerMeter = distanceInDegree/dist;
        double lonInterval = degreePerMeter * radiusToCheck;
        com.google.android.gms.maps.Projection proj = map.getProjection();
        Point xy1 = proj.toScreenLocation(position);
        Point xy2 = proj.toScreenLocation(new com.google.android.gms.maps.model.LatLng(position.latitude, position.longitude + lonInterval));
        Logger.debug("degPerMeter[%f], lonDistance[%f], destPt.x[%d], basePt.x[%d]", degreePerMeter, lonInterval, xy2.x, xy1.x);
        // Absolute value, because the x difference could be negative depending on the projection.
        return Math.abs(xy2.x - xy1.x);
    }

    /**
     * Copies a loaded fence into the form and the map. Trigger, vehicle and day labels are rebuilt
     * from the stored strings, and only the first FenceDetail sets the center and radius. A null
     * fence leaves the form as it is.
     */
    private void fillFence(Fence fence) {
        if (fence == null) {
            return;
        }
        binding.nameText.setText(fence.getFenceName());
        triggerSet = fence.getTriggerSet();
        if (!TextUtils.isEmpty(triggerSet)) {
            StringBuilder sb = new StringBuilder();
            // A trigger string of "1#2" contains both digits, so both labels are shown.
            if (triggerSet.contains("1")) {
                sb.append(ResourceUtil.getString2(R.string.drive_in) + " ");
            }
            if (triggerSet.contains("2")) {
                sb.append(ResourceUtil.getString2(R.string.drive_out));
            }
            binding.typeText.setText(sb.toString());
        }
        vehicleCodes = fence.getVehicleCodesParam();
        List<String> carNames = fence.getVehicleNamesParam();
        if (carNames != null && !carNames.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (String name : carNames) {
                sb.append(name + " ");
            }
            binding.carNameText.setText(sb.toString());
        }
        // The stored day list is '#'-separated, so "1#3#5" becomes [1, 3, 5].
        weekDays = StringUtil.splitToIntList(fence.getNoDate(), "#", true);
        showWeekDays(weekDays);
        List<FenceDetail> details = fence.getFenceDetail();
        if (details == null || details.isEmpty()) {
            // Without a detail there is no center or radius to show, so the map and seek bar keep
            // their current state.
            return;
        }
        FenceDetail detail = details.get(0);
        if (normalMode) {
            // The server coordinates are WGS-84, and the Baidu map needs BD-09.
            GpsPoint gpsPoint = CoordinateTransform.wgs84ToBd09(detail.getLatitude(), detail.getLongitude());
            baiduPosition = new LatLng(gpsPoint.getLatitude(), gpsPoint.getLongitude());
            moveBaiduToPosition(true);
        } else {
            googlePosition = new com.google.android.gms.maps.model.LatLng(detail.getLatitude(), detail.getLongitude());
            Logger.debug("here");
            // When the Google map is not ready yet, onMapReady moves the camera later because
            // googlePosition is already set.
            if (googleMap != null && googlePosition != null) {
                moveGoogleCamera(true);
            }
        }
        // Inverse of the save formula: a 2500 m radius gives progress 50, and 1234 m gives 24.68,
        // which truncates to 24.
        binding.radiusSeekBar.setProgress((int)(detail.getRadius() / 5000f * 100));
        // Retries the radius redraw every second until the map can compute it; removing first
        // keeps only one retry chain running.
        handler.removeCallbacks(retryBaiduTask);
        handler.post(retryBaiduTask);
    }

    /**
     * Shows the day names separated by spaces; each day must be in the range 1 to 7 because it
     * indexes weekNames.
     */
    private void showWeekDays(List<Integer> weeks) {
        if (weeks == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (Integer day : weeks) {
            sb.append(weekNames[day - 1] + " ");
        }
        binding.weekText.setText(sb.toString());
    }

    /**
     * Created on the thread that constructs the activity and used for the location and radius
     * retry tasks; onDestroy clears all of its callbacks.
     */
    private Handler handler = new Handler();

    /**
     * Converts the seek bar radius into a circle diameter in pixels for the active map and stores
     * it in radiusValue. When firstly is true and the radius reaches half the map height, it moves
     * the camera to the bounds of a square around the circle so the whole circle fits. It returns
     * false when the map or its projection is not ready yet, which the retry tasks rely on.
     */
    private boolean refreshRadius(boolean firstly) {
        if (normalMode) {
            if (binding.mapView != null && binding.mapView.getMap() != null && binding.mapView.getMap().getProjection() != null) {
                // Progress 0 to 100 maps to 0 to 5000; progress 50 gives 2500, which is passed as
                // meters.
                float km = (float) (binding.radiusSeekBar.getProgress() * 0.01 * 5000);
                int px = (int)binding.mapView.getMap().getProjection().metersToEquatorPixels(km);
                // The bound value is the diameter, so a 300 px radius stores 600.
                radiusValue.setValue(px * 2);
                // With a map 1000 px tall, a 600 px radius reaches 500 px, so the map zooms out to
                // the four corners of a 1200 px square around the center.
                if (firstly && px >= binding.mapView.getHeight() / 2) {
                    Projection proj = binding.mapView.getMap().getProjection();
                    int w = binding.mapView.getWidth();
                    int h = binding.mapView.getHeight();
                    Point center = new Point(w / 2, h / 2);
                    Point leftTop = new Point(center.x - px, center.y - px);
                    Point leftBottom = new Point(center.x - px, center.y + px);
                    Point rightTop = new Point(center.x + px, center.y - px);
                    Point rightBottom = new Point(center.x + px, center.y + px);
                    LatLng pos1 = proj.fromScreenLocation(leftTop);
                    LatLng pos2 = proj.fromScreenLocation(leftBottom);
                    LatLng pos3 = proj.fromScreenLocation(rightTop);
                    LatLng pos4 = proj.fromScreenLocation(rightBottom);
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    builder.include(pos1);
                    builder.include(pos2);
                    builder.include(pos3);
                    builder.include(pos4);
                    binding.mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
                }
                return true;
            } else {
                // Falls through to return false so that callers retry later.
                Logger.warn("Baidu map seems to not init completed");
            }
        } else {
            if (googleMap == null) {
                Logger.error("mGoogleMap == null");
                return false;
            }
            // Without a center there is no latitude for radiusToPixels, so it returns false.
            if (googleMap.getProjection() != null && googlePosition != null) {
                float km = (float)(binding.radiusSeekBar.getProgress() * 0.01 * 5000);
                int px = radiusToPixels(googleMap, googlePosition, km);
                radiusValue.setValue(px * 2);
                // Same fitting rule as the Baidu branch, with the fragment's view giving the map
                // size.
                if (firstly && px >= mapFragment.getView().getHeight() / 2) {
                    com.google.android.gms.maps.Projection proj = googleMap.getProjection();
                    int w = mapFragment.getView().getWidth();
                    int h = mapFragment.getView().getHeight();
                    Point center = new Point(w / 2, h / 2);
                    Point leftTop = new Point(center.x - px, center.y - px);
                    Point leftBottom = new Point(center.x - px, center.y + px);
                    Point rightTop = new Point(center.x + px, center.y - px);
                    Point rightBottom = new Point(center.x + px, center.y + px);
                    com.google.android.gms.maps.model.LatLng pos1 = proj.fromScreenLocation(leftTop);
                    com.google.android.gms.maps.model.LatLng pos2 = proj.fromScreenLocation(leftBottom);
                    com.google.android.gms.maps.model.LatLng pos3 = proj.fromScreenLocation(rightTop);
                    com.google.android.gms.maps.model.LatLng pos4 = proj.fromScreenLocation(rightBottom);
                    com.google.android.gms.maps.model.LatLngBounds.Builder builder = new com.google.android.gms.maps.model.LatLngBounds.Builder();
                    builder.include(pos1);
                    builder.include(pos2);
                    builder.include(pos3);
                    builder.include(pos4);
                    // Zero padding puts the square's bounds right at the edges of the map.
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 0);
                    googleMap.moveCamera(cameraUpdate);
                }
                return true;
            }
        }
        return false;
    }

    private void moveGoogleCamera(boolean animate) {
        // Does nothing when animate is false or when no position is known; googleMap must already
        // be set.
        if (animate && googlePosition != null) {
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new com.google.android.gms.maps.model.LatLng(googlePosition.latitude, googlePosition.longitude), 12);
            googleMap.animateCamera(update);
        }
    }

    private void moveBaiduToPosition(boolean animate) {
        if (animate) {
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(baiduPosition);
            binding.mapView.getMap().animateMapStatus(update);
        }
    }

    /**
     * Follows Baidu location fixes for a new fence until the first fix arrives while the map can
     * draw the radius; fixes after that are ignored, so the user can move the center freely.
     */
    public class BaiduLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            double latitude = location.getLatitude();    //获取纬度信息
            double longitude = location.getLongitude();    //获取经度信息
            double radius = location.getRadius();    //获取定位精度
            String coorType = location.getCoorType();
            int errorCode = location.getLocType();
            Logger.debug("latitude=%f, longitude=%f", latitude, longitude);
            if (firstBaiduFix) {
                baiduPosition = new LatLng(latitude, longitude);
                // If the projection is not ready, firstBaiduFix stays true, so the next fix (about
                // one second later) tries again.
                boolean success = refreshRadius(false);
                if (success) {
                    firstBaiduFix = false;
                }
                moveBaiduToPosition(true);
            }
        }

    }

    /**
     * A tap sets the center, but the next status-change finish replaces it with the map center.
     */
    private BaiduMap.OnMapClickListener mapClickListener = new BaiduMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng latLng) {
            baiduPosition = latLng;
        }

        @Override
        public boolean onMapPoiClick(MapPoi mapPoi) {
            return false;
        }
    };

    private void initBaiduMap() {
        binding.mapView.setVisibility(View.VISIBLE);
        binding.panelTop.setVisibility(View.VISIBLE);
        binding.overlayBaiduImage.setVisibility(View.VISIBLE);
        binding.mapView.showScaleControl(false);
        binding.mapView.showZoomControls(false);
        BaiduMap baiduMap = binding.mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, BitmapDescriptorFactory.fromResource(R.drawable.home_map_location_car)));
        baiduMap.setOnMapClickListener(mapClickListener);
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                // Only a change in zoom changes the pixel size of the circle; a pan keeps it.
                if (zoomLevel != mapStatus.zoom) {
                    refreshRadius(false);
                }
                zoomLevel = mapStatus.zoom;
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // The map center is taken as the fence center, so after any pan or zoom the center
                // follows the middle of the view.
                if (binding.mapView != null && binding.mapView.getMap() != null && binding.mapView.getMap().getProjection() != null) {
                    Point center = new Point(binding.mapView.getWidth() / 2, binding.mapView.getHeight() / 2);
                    LatLng pos = binding.mapView.getMap().getProjection().fromScreenLocation(center);
                    baiduPosition = pos;
                    refreshRadius(false);
                    zoomLevel = mapStatus.zoom;
                }
            }
        });
        // Set before the first status change so that a change to the initial zoom is detected.
        zoomLevel = baiduZoomLevel;
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(baiduZoomLevel));
        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Fixes come in BD-09 so they can be placed on the Baidu map without conversion.
        option.setCoorType("bd09ll");
        // Asks for a new fix every 1000 ms while the client runs.
        option.setScanSpan(1000);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        option.setEnableSimulateGps(false);
        locationClient.setLocOption(option);
        // An existing fence takes its center from the loaded data, so fixes are not followed for
        // it.
        if (fenceId <= 0) {
            locationClient.registerLocationListener(locationListener = new BaiduLocationListener());
        }
        locationClient.start();
        // Asks for a fix at once instead of waiting for the first scan interval.
        locationClient.requestLocation();
    }

    /**
     * Adds the Google map fragment in code; getMapAsync later calls onMapReady on this activity,
     * where the listeners and the first location are set up.
     */
    private void initGoogleMap() {
        binding.googleContainer.setVisibility(View.VISIBLE);
        binding.panelBottom.setVisibility(View.VISIBLE);
        binding.overlayGoogleImage.setVisibility(View.VISIBLE);
        mapFragment = new SupportMapFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.google_container, mapFragment).commit();
        mapFragment.getMapAsync(this);
        // Its result is discarded here; googleLocationTask asks for the last location again until
        // it gets one.
        LocationHelper.getInstance().getLastLocation();
    }

    private View.OnClickListener locationClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Baidu recenters on the client's last known fix; if there is none yet, the tap does
            // nothing.
            if (normalMode) {
                if (locationClient != null) {
                    BDLocation location = locationClient.getLastKnownLocation();
                    if (location != null) {
                        baiduPosition = new LatLng(location.getLatitude(), location.getLongitude());
                        moveBaiduToPosition(true);
                    }
                }
            } else {
                // Removing first keeps a single polling chain even when the button is tapped
                // repeatedly.
                handler.removeCallbacks(googleLocationTask);
                handler.post(googleLocationTask);
            }
        }
    };

    /**
     * Moves the Google map to the last device location and redraws the radius. It polls once per
     * second until both a location and the map are available.
     */
    private Runnable googleLocationTask = new Runnable() {
        @Override
        public void run() {
            Logger.warn("get google location");
            Location location = LocationHelper.getInstance().getLastLocation();
            if (location != null && googleMap != null) {
                Logger.debug("latitude:%f,longitude:%f", location.getLatitude(), location.getLongitude());
                googlePosition = new com.google.android.gms.maps.model.LatLng(location.getLatitude(), location.getLongitude());
                moveGoogleCamera(true);
                refreshRadius(false);
            } else {
                Logger.warn("location == null(%b) mGoogleMap == null(%b)", location == null, googleMap == null);
                handler.postDelayed(googleLocationTask, 1000);
            }
        }
    };

    private View.OnClickListener nameClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the name editor with the current name; the result comes back under
            // nameRequestCode with the "ename" extra.
            Router
                    .setElecAreaNameActivity()
                    .from(ElecAreaAddActivity.this)
                    .setInitName(binding.nameText.getText().toString())
                    .startForResult(nameRequestCode);
        }
    };

    private View.OnClickListener carClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Current vehicle codes are passed as a JSON array, or an empty string when none are
            // selected.
            Router
                    .injectSelectCar()
                    .from(ElecAreaAddActivity.this)
                    .setInitCars(vehicleCodesJson())
                    .startForResult(carRequestCode);
        }
    };

    private View.OnClickListener dateClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Router
                    .selectDateActivity()
                    .from(ElecAreaAddActivity.this)
                    .setInitDates(weekDaysJson())
                    .startForResult(weekRequestCode);
        }
    };

    private View.OnClickListener typeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Passes the current trigger string so the picker can show the existing choice; it may
            // be null for a new fence.
            Router
                    .eleaType()
                    .from(ElecAreaAddActivity.this)
                    .withInitTypes(triggerSet)
                    .startForResult(triggerRequestCode);
        }
    };

    /**
     * Formats seek bar progress as a distance for display: progress 50 gives 2.5, which matches
     * the 2500 m saved for the same progress.
     */
    public static class DistanceFormatter {

        /**
         * 格式化距离
         */
        public static String format(int progress) {
            return String.format(ResourceUtil.getString2(R.string.km_format1), (double) progress * 0.01 * 5);
        }
    }

    /**
     * Circle diameter in pixels, bound to the layout as area and written only by refreshRadius.
     */
    private ObservableInt radiusValue = new ObservableInt();

    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * Checks the form in order (name, trigger, days, no request in flight, position) and shows a
     * toast for the first missing item. It then sends an update for an existing fence or an add
     * for a new one. Success closes the screen through the shared callback.
     */
    @Override
    public void onRightClick() {
        String name = binding.nameText.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(ResourceUtil.getString2(R.string.please_input_elec_name));
            return;
        }
        if (TextUtils.isEmpty(triggerSet)) {
            ToastUtil.showToast(ResourceUtil.getString2(R.string.please_select_elec_warning));
            return;
        }
        if (weekDays == null || weekDays.isEmpty()) {
            ToastUtil.showToast(ResourceUtil.getString2(R.string.please_select_elec_date));
            return;
        }
        // Ignores the tap while an add or update is still running, so the same fence is not sent
        // twice.
        if ((addTask != null && !addTask.isFinished()) || (updateTask != null && !updateTask.isFinished())) {
            return;
        }
        GpsPoint gpsPoint = null;
        if (normalMode) {
            if (baiduPosition == null) {
                ToastUtil.showToast(ResourceUtil.getString2(R.string.please_select_elec_pos));
                return;
            }
            // The server expects WGS-84, so the BD-09 center is converted back; Google coordinates
            // are sent unchanged.
            gpsPoint = CoordinateTransform.bd09ToWgs84(baiduPosition.latitude, baiduPosition.longitude);
        } else {
            if (googlePosition == null) {
                ToastUtil.showToast(ResourceUtil.getString2(R.string.please_select_elec_pos));
                return;
            }
            gpsPoint = new GpsPoint(googlePosition.latitude, googlePosition.longitude);
        }
        if (gpsPoint == null) {
            return;
        }
        StringBuilder week = new StringBuilder();
        // The empty check above ensures at least one day, so size - 1 is a valid index; [1, 3, 5]
        // becomes "1#3#5".
        if (weekDays != null) {
            int size = weekDays.size();
            for (int i = 0; i < size - 1; ++i) {
                week.append(weekDays.get(i) + "#");
            }
            week.append(weekDays.get(size - 1));
        }
        FenceDetail detail = new FenceDetail();
        detail.setFenceId(fenceId);
        detail.setLongitude(gpsPoint.getLongitude());
        detail.setLatitude(gpsPoint.getLatitude());
        // Same formula as refreshRadius: progress 50 saves a radius of 2500.
        detail.setRadius(binding.radiusSeekBar.getProgress() * 0.01f * 5000);
        if (fenceId > 0) {
            updateTask = fenceApi.updateFence(fenceId, name, 1, week.toString(), triggerSet, vehicleCodes, detail, 1, callback);
        } else {
            addTask = fenceApi.addFence(name, 1, week.toString(), triggerSet, vehicleCodes, detail, callback);
        }
    }

    @Override
    public void onTitleClick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_elec_area;
    }

    /**
     * Applies picker results only when the picker returns RESULT_OK; any other result leaves the
     * form unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == nameRequestCode) {
                String name = data.getStringExtra("ename");
                binding.nameText.setText(name);
            } else if (requestCode == triggerRequestCode) {
                boolean in = data.getBooleanExtra("in", false);
                boolean out = data.getBooleanExtra("out", false);
                StringBuilder sb = new StringBuilder();
                if (in) {
                    sb.append(ResourceUtil.getString2(R.string.drive_in) + " ");
                }
                if (out) {
                    sb.append(ResourceUtil.getString2(R.string.drive_out));
                }
                binding.typeText.setText(sb.toString());
                // Encodes the two trigger flags in the same format that fillFence reads: both give
                // "1#2", and neither gives an empty string, which onRightClick rejects.
                if (in && out) {
                    triggerSet = "1#2";
                } else if (in) {
                    triggerSet = "1";
                } else if (out) {
                    triggerSet = "2";
                } else {
                    triggerSet = "";
                }
            } else if (requestCode == carRequestCode) {
                // Codes and names arrive as separate '#'-separated strings, and only the names are
                // shown.
                vehicleCodes = StringUtil.splitToStringList(data.getStringExtra("cars"), "#", true);
                List<String> carNames = StringUtil.splitToStringList(data.getStringExtra("carNames"), "#", true);
                StringBuilder sb = new StringBuilder();
                for (String name : carNames) {
                    sb.append(name + " ");
                }
                binding.carNameText.setText(sb.toString());
            } else if (requestCode == weekRequestCode) {
                // Days arrive as a '#'-separated string such as "2#4", and showWeekDays turns it
                // into labels.
                weekDays = StringUtil.splitToIntList(data.getStringExtra("weeks"), "#", true);
                showWeekDays(weekDays);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = null;
        if (getIntent() != null) {
            extras = getIntent().getExtras();
        }
        // Injection must run before the maps are set up, because initBaiduMap and onMapReady read
        // fenceId.
        Router.elecAreaAdd().injectAll(this, extras);
        binding.titleBar.setListener(this);
        binding.setProgressHandler(progress);
        binding.setArea(radiusValue);
        binding.nameLabel.setOnClickListener(nameClick);
        binding.carLabel.setOnClickListener(carClick);
        binding.spaceView.setOnClickListener(dateClick);
        binding.locationButton.setOnClickListener(locationClick);
        binding.typeLabel.setOnClickListener(typeClick);
        // Fires on each progress change and asks refreshRadius to fit the map to the circle; it
        // does nothing until a center is known.
        progress.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (normalMode) {
                    if (baiduPosition != null) {
                        refreshRadius(true);
                    }
                } else {
                    if (googlePosition != null) {
                        Logger.debug("here");
                        refreshRadius(true);
                    }
                }
            }
        });
        carTaskListener = new CarTaskListener(this);
        callback = new ActivityTaskCallback(this);
        // Must be set before the map setup below, which it selects, and before any listener reads
        // it.
        normalMode = ModeChecker.isNormalMode();
        if (normalMode) {
            initBaiduMap();
        } else {
            initGoogleMap();
        }
        // For an existing fence the request goes through the shared callback, whose success
        // handling fills the form.
        if (fenceId > 0) {
            fenceApi.enableFence(fenceId, callback);
        }
        // Runs after the map setup, so a later grant can restart location on maps that already
        // exist.
        requestLocationPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location polling and radius retry loops so they do not run after the screen is
        // gone.
        handler.removeCallbacksAndMessages(null);
        // The Baidu MapView lifecycle is forwarded in every mode, including when the Google map is
        // shown.
        binding.mapView.onDestroy();
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    /**
     * Asks for all listed permissions with a rationale when any of them is missing; the answer
     * arrives through onRequestPermissionsResult.
     */
    private void requestLocationPermission() {
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            EasyPermissions.requestPermissions(this, ResourceUtil.getString2(R.string.rotional_location),
                    permissionRequestCode, permissions);
        }
    }

    /**
     * Gson turns the list into a JSON array string such as ["a","b"]; null or empty gives an empty
     * string.
     */
    private String vehicleCodesJson() {
        if (vehicleCodes == null || vehicleCodes.isEmpty()) {
            return "";
        }
        Gson gsb = new Gson();
        return gsb.toJson(vehicleCodes);
    }

    /**
     * Serializes the days the same way, so [1, 3] becomes "[1,3]".
     */
    private String weekDaysJson() {
        if (weekDays == null || weekDays.isEmpty()) {
            return "";
        }
        Gson gsb = new Gson();
        return gsb.toJson(weekDays);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Restarts location only when every requested permission was granted in this callback.
        if (requestCode == permissionRequestCode && list.size() == permissions.length) {
            Logger.verbose("授权成功");
            if (locationClient != null) {
                locationClient.restart();
            }
            LocationHelper.getInstance().getLastLocation();
            if (mapFragment != null) {
                // Asks for the map again so onMapReady runs once more and reinstalls its setup now
                // that location is allowed.
                mapFragment.getMapAsync(this);
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {

    }

    /**
     * Stores the map and sets its starting zoom. For a new fence it starts location polling; for
     * an existing fence it shows the loaded center. It then installs the camera listeners that
     * keep googlePosition at the camera target. The SecurityException catch covers the location
     * calls made without permission.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        zoomLevel = googleZoomLevel;
        try {
            map.setMyLocationEnabled(false);
            map.getUiSettings().setMyLocationButtonEnabled(false);
            // A loaded fence may have set googlePosition before the map was ready; this branch
            // applies it now.
            if (fenceId <= 0) {
                handler.post(googleLocationTask);
            } else {
                if (googlePosition != null) {
                    Logger.debug("here");
                    moveGoogleCamera(true);
                    refreshRadius(false);
                }
            }
            map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {
                    com.google.android.gms.maps.model.LatLng pos = map.getCameraPosition().target;
                    // A target with latitude or longitude exactly 0, such as the initial 0,0
                    // camera, is ignored and the previous center is kept.
                    if (pos.latitude != 0 && pos.longitude != 0) {
                        googlePosition = pos;
                        if (zoomLevel != googleMap.getCameraPosition().zoom) {
                            refreshRadius(false);
                        }
                        zoomLevel = googleMap.getCameraPosition().zoom;
                    } else {
                        Logger.warn("invalid latitude:%f, longitude:%f", pos.latitude, pos.longitude);
                    }
                }
            });
            map.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
                @Override
                public void onCameraMove() {
                    // Updates the circle during a move only when the zoom changes, matching the
                    // Baidu listener.
                    if (zoomLevel != googleMap.getCameraPosition().zoom) {
                        refreshRadius(false);
                    }
                    zoomLevel = googleMap.getCameraPosition().zoom;
                }
            });
        } catch (SecurityException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Calls refreshRadius every second until it succeeds; fillFence starts it after loading a
     * fence, and onDestroy cancels it.
     */
    private Runnable retryBaiduTask = new Runnable() {
        @Override
        public void run() {
            if (!refreshRadius(false)) {
                handler.postDelayed(retryBaiduTask, 1000);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded to the Baidu MapView in every mode, as in onPause and onDestroy.
        binding.mapView.onResume();
    }
}
