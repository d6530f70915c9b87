/*
 * Shows one Dynamic event from the launch extras on a map: the Baidu MapView in normal mode, a
 * Google SupportMapFragment otherwise. onCreate reads the event, resolves its start address into
 * the title, sets up the chosen map and asks for location permissions. The event type decides
 * which marker to place and whether to fetch the travel track and the fence; those requests answer
 * through ResponseCallback, which routes them to drawTravelRoute and drawFence. useBaiduMap is set
 * once in onCreate and picks the branch in those two shared methods. Google drawing starts only
 * from onMapReady, so Google-side fetches are sent after mGoogleMap is stored.
 */
package com.ixvovo.magicyo.module.dynamic.activity;

import android.Manifest;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.http.okhttp.HttpTask;
import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.core.observable.ObservableFlag;
import com.jaltato.core.observable.ObservableString;
import com.jaltato.customview.titlebar.TitleBar;
import com.jaltato.log.Logger;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.DynamicDetailBinding;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.model.Car;
import com.ixvovo.magicyo.model.Dynamic;
import com.ixvovo.magicyo.model.Fence;
import com.ixvovo.magicyo.model.FenceDetail;
import com.ixvovo.magicyo.model.GpsData;
import com.ixvovo.magicyo.model.TravelGps;
import com.ixvovo.magicyo.module.common.dialog.MapNavDialog;
import com.ixvovo.magicyo.module.common.http.WeakTaskCallback;
import com.ixvovo.magicyo.module.common.util.AddressResolver;
import com.ixvovo.magicyo.tools.CoordinateTransform;
import com.ixvovo.magicyo.tools.GpsPoint;
import com.ixvovo.magicyo.tools.ModeChecker;
import com.lib.util.ResourceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 消息详情
 */
@SuppressWarnings("ALL")
public class DynamicDetailActivity extends BaseActivity<DynamicDetailBinding> implements OnMapReadyCallback,
        TitleBar.Listener, EasyPermissions.PermissionCallbacks {
    /**
     * DynamicDetailIntentBuilder.getDynamic assigns this field directly from the extras, so it
     * must stay visible within the package; it is only used when it holds a Dynamic.
     */
    Serializable mDynamicSe;
    /**
     * Holds ModeChecker.isNormalMode() as read in onCreate; true means Baidu drawing with BD-09
     * coordinates, false means Google drawing with coordinates from wgs84ToGcj02Safe.
     */
    private boolean useBaiduMap;
    /**
     * Bound as the title; AddressResolver.resolveAddress is handed this observable to write the
     * start address into.
     */
    private ObservableString locationCallback = new ObservableString();
    /**
     * Bound to the layout as its state and set to true once a Dynamic is present.
     */
    private ObservableFlag loadingState = new ObservableFlag(false);
    private Dynamic mDynamic;
    private SupportMapFragment mSupportMapFragment;
    private com.google.android.gms.maps.GoogleMap mGoogleMap;
    /**
     * Keeps the event from being drawn twice, because onPermissionsGranted can call getMapAsync
     * again and so trigger a second onMapReady.
     */
    private boolean mGoogleEventDrawn;
    private MapNavDialog locationDialog;
    private final int PERMISSION_REQUEST_CODE = 1;
    /**
     * onPermissionsGranted acts only when all five come back granted in one callback, and only for
     * PERMISSION_REQUEST_CODE.
     */
    private String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Reuses one MapNavDialog, updating its target coordinates on every call and calling show only
     * when it is not already showing, so repeated taps do not stack dialogs.
     */
    private void showLocationDialog(double latitude, double longitude) {
        if (locationDialog == null) {
            locationDialog = new MapNavDialog(this, null);
        }
        locationDialog.setLatitude(latitude);
        locationDialog.setLongitude(longitude);
        if (!locationDialog.isShowing()) {
            locationDialog.show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before mDynamicSe is read below; with no intent it is given null extras.
        Router.getInstance().inject(this, getIntent() != null ? getIntent().getExtras
                () : null);
        binding.titleBar.setListener(this);
        binding.setState(loadingState);
        // Without a Dynamic in the extras, no map is set up and mDynamic stays null, which the
        // click handlers check.
        if (mDynamicSe != null && mDynamicSe instanceof Dynamic) {
            mDynamic = (Dynamic) mDynamicSe;
            binding.setDynamic(mDynamic);
            loadingState.setFlag(true);
            binding.setTitle(locationCallback);
            AddressResolver.resolveAddress(mDynamic.getStartLatitude(), mDynamic
                    .getStartLongitude(), locationCallback);
            // Decided once here; only the chosen map is initialised and made visible.
            useBaiduMap = ModeChecker.isNormalMode();
            if (useBaiduMap) {
                initBaiduMap();
            } else {
                initGoogleMap();
            }
            // Asked after map setup; a later grant lets onPermissionsGranted re-arm the Google map
            // callback.
            requestLocationPermission();
        }
        binding.btnNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mDynamic) {
                    // Navigation targets the event's end coordinates, while the map itself is
                    // centred on its start coordinates.
                    showLocationDialog(mDynamic.getEndLatitude(), mDynamic.getEndLongitude());
                }
            }
        });
        binding.btnKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mDynamic) {
                    // Marks the event read locally and sends fetchDevice with the event id and a
                    // null callback, so no response is handled here.
                    mDynamic.setIsRead(true);
                    ApiRegistry.getInstance().getDeviceApi().fetchDevice(mDynamic.getId(), null);
                }
            }
        });
    }

    /**
     * Hides the scale and zoom controls, zooms to 13, sets a car-type icon for the my-location
     * layer, then draws the event at its start position.
     */
    private void initBaiduMap() {
        binding.mapView.setVisibility(View.VISIBLE);
        binding.mapView.showScaleControl(false);
        binding.mapView.showZoomControls(false);
        BaiduMap baiduMap = binding.mapView.getMap();
        baiduMap.setMyLocationEnabled(false);
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration
                .LocationMode.NORMAL, true, BitmapDescriptorFactory.fromResource(Car
                .CarTypeHelper.getMapIconRes(binding.getDynamic().getCarType()))));
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(13f);
        baiduMap.setMapStatus(mapStatusUpdate);

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        /**
         * 是否需要GPS
         */
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        option.setEnableSimulateGps(false);

        // Drawn at once because the MapView comes from the layout and has no ready callback,
        // unlike the Google fragment.
        drawBaiduEvent(mDynamic.getStartLatitude(), mDynamic.getStartLongitude());
    }

    /**
     * Places the event marker and sends the fetches its type needs, switching on eventType and,
     * inside type 2, on eventId. Types outside 1 to 4, and type 2 ids other than 21 to 24, draw
     * nothing. For example type 3 with id 31 fetches the track and places the over_speed icon,
     * while type 3 with any other id uses the car icon. drawGoogleEvent repeats these cases one
     * for one, so a change here needs the same change there.
     */
    private void drawBaiduEvent(double lat, double lon) {
        int eventAtom = mDynamic.getEventType();
        int eventValue = mDynamic.getEventId();
        switch (eventAtom) {
            case 1:
                addBaiduMarker(lat, lon, Car.CarTypeHelper.getMapIconRes(binding.getDynamic()
                        .getCarType()));
                break;
            case 2:
                switch (eventValue) {
                    case 21:
                    case 22:
                    case 24:
                        addBaiduMarker(lat, lon, Car.CarTypeHelper.getMapIconRes(binding.getDynamic()
                                .getCarType()));
                        break;
                    case 23:
                        ApiRegistry.getInstance().getFenceApi().getGps(mDynamic.getTravelCode(),
                                new ResponseCallback(this));
                        addBaiduMarker(lat, lon, R.drawable.crash);
                        break;
                }
                break;
            case 3:
                ApiRegistry.getInstance().getFenceApi().getGps(mDynamic.getTravelCode(), new
                        ResponseCallback(this));
                addBaiduMarker(lat, lon, eventValue == 31 ? R
                        .drawable.over_speed : Car.CarTypeHelper.getMapIconRes(binding.getDynamic
                        ().getCarType()));
                break;
            // Type 4 fetches both the track and the fence, so drawTravelRoute and drawFence each
            // run and each moves the camera.
            case 4:
                addBaiduMarker(lat, lon, Car.CarTypeHelper.getMapIconRes(mDynamic.getCarType()));
                ApiRegistry.getInstance().getFenceApi().getGps(mDynamic.getTravelCode(), new
                        ResponseCallback(this));
                ApiRegistry.getInstance().getFenceApi().getFenceAlarm(mDynamic.getFenceId(), new
                        ResponseCallback(this));
                break;
        }
    }

    /**
     * Converts the WGS-84 input to BD-09, pans there without changing zoom, and adds the marker at
     * z-index 4 so it sits above the route polyline at 3.
     */
    private void addBaiduMarker(double lat, double lon, int iconId) {
        GpsPoint gpsPoint = CoordinateTransform.wgs84ToBd09(lat, lon);
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(gpsPoint.getLatitude
                (), gpsPoint.getLongitude()));
        binding.mapView.getMap().animateMapStatus(statusUpdate);
        Overlay marker = binding.mapView.getMap().addOverlay(new MarkerOptions()
                .position(new LatLng(gpsPoint.getLatitude(), gpsPoint.getLongitude())).icon(BitmapDescriptorFactory
                        .fromResource(iconId)));
        marker.setZIndex(4);
    }

    /**
     * Expects BD-09 coordinates already; drawFence converts before calling. The radius goes to
     * CircleOptions, which takes metres.
     */
    private void drawBaiduCircle(double lat, double lon, int radius) {
        LatLng center = new LatLng(lat, lon);
        // Fill and stroke share one ARGB colour whose 0x33 alpha makes the circle about 20%
        // opaque; drawGoogleCircle parses the same value so both maps match.
        OverlayOptions ooCircle = new CircleOptions().fillColor(0x3343D1A3).center(center).stroke
                (new Stroke(5, 0x3343D1A3)).radius(radius);
        binding.mapView.getMap().addOverlay(ooCircle);
    }

    /**
     * Adds a new SupportMapFragment into google_container; nothing is drawn until onMapReady
     * receives the map.
     */
    private void initGoogleMap() {
        binding.googleContainer.setVisibility(View.VISIBLE);
        mSupportMapFragment = new SupportMapFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.google_container, mSupportMapFragment).commit();
        mSupportMapFragment.getMapAsync(this);
    }

    /**
     * Shows the rationale string and asks only when any of the five permissions is missing; the
     * answer comes back through onRequestPermissionsResult.
     */
    private void requestLocationPermission() {
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            EasyPermissions.requestPermissions(this, ResourceUtil.getString2(R.string.rotional_location),
                    PERMISSION_REQUEST_CODE, permissions);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // A partial grant does nothing. On the Baidu path mSupportMapFragment is null, so this
            // only re-triggers onMapReady for the Google map.
            if (perms.size() == permissions.length) {
                Logger.i("授权成功");
                if (mSupportMapFragment != null) {
                    mSupportMapFragment.getMapAsync(this);
                }
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onTitleClick() {

    }

    /**
     * Stores the map for the other Google drawing methods and turns off the my-location layer and
     * button.
     */
    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
        mGoogleMap = googleMap;
        try {
            googleMap.setMyLocationEnabled(false);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            // If a SecurityException is thrown before this point, the flag stays false, so a later
            // onMapReady after a grant can still draw the event.
            if (!mGoogleEventDrawn) {
                drawGoogleEvent(mDynamic.getStartLatitude(), mDynamic.getStartLongitude());
                mGoogleEventDrawn = true;
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same cases as drawBaiduEvent but with drawGoogleMarker. Because it is only called from
     * onMapReady, mGoogleMap is already set for this marker and for the route and fence that the
     * fetches draw later.
     */
    private void drawGoogleEvent(double lat, double lon) {
        int eventAtom = mDynamic.getEventType();
        int eventValue = mDynamic.getEventId();
        switch (eventAtom) {
            case 1:
                drawGoogleMarker(lat, lon, Car.CarTypeHelper.getMapIconRes(binding.getDynamic()
                        .getCarType()));
                break;
            case 2:
                switch (eventValue) {
                    case 21:
                    case 22:
                    case 24:
                        drawGoogleMarker(lat, lon, Car.CarTypeHelper.getMapIconRes(binding
                                .getDynamic().getCarType()));
                        break;
                    case 23:
                        ApiRegistry.getInstance().getFenceApi().getGps(mDynamic.getTravelCode(),
                                new ResponseCallback(this));
                        drawGoogleMarker(lat, lon, R.drawable.crash);
                        break;
                }
                break;
            case 3:
                ApiRegistry.getInstance().getFenceApi().getGps(mDynamic.getTravelCode(), new
                        ResponseCallback(this));
                drawGoogleMarker(lat, lon, eventValue == 31 ? R
                        .drawable.over_speed : Car.CarTypeHelper.getMapIconRes(binding.getDynamic
                        ().getCarType()));
                break;
            case 4:
                drawGoogleMarker(lat, lon, Car.CarTypeHelper.getMapIconRes(mDynamic.getCarType()));
                ApiRegistry.getInstance().getFenceApi().getGps(mDynamic.getTravelCode(), new
                        ResponseCallback(this));
                ApiRegistry.getInstance().getFenceApi().getFenceAlarm(mDynamic.getFenceId(), new
                        ResponseCallback(this));
                break;
        }
    }

    /**
     * Takes raw WGS-84 coordinates and converts them to GCJ-02 itself, unlike drawBaiduCircle; the
     * radius is widened to double for the Google CircleOptions, which takes metres.
     */
    private void drawGoogleCircle(double lat, double lon, int radius) {
        GpsPoint gpsPoint = CoordinateTransform.wgs84ToGcj02Safe(lat, lon);
        mGoogleMap.addCircle(new com.google.android.gms.maps.model.CircleOptions().center(new com.google.android.gms.maps.model
                .LatLng(gpsPoint.getLatitude(), gpsPoint.getLongitude())).radius((double)
                radius)
                .strokeWidth(5f).strokeColor(Color.parseColor("#3343d1a3")).fillColor(Color.parseColor
                        ("#3343d1a3")));
    }

    /**
     * Converts to GCJ-02, moves the camera to zoom 11 on the point and adds the marker at z-index
     * 4, the same layering as on Baidu.
     */
    private void drawGoogleMarker(double lat, double lon, int iconId) {
        GpsPoint gpsPoint = CoordinateTransform.wgs84ToGcj02Safe(lat, lon);
        com.google.android.gms.maps.CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory
                .newLatLngZoom(new com.google
                        .android.gms.maps.model.LatLng(gpsPoint.getLatitude(), gpsPoint.getLongitude()), 11);
        mGoogleMap.animateCamera(cameraUpdate);
        com.google.android.gms.maps.model.Marker marker = mGoogleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions().icon
                (com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(iconId))
                .position(new com.google.android.gms.maps.model.LatLng(gpsPoint.getLatitude(), gpsPoint.getLongitude()))
        );
        marker.setZIndex(4);
    }

    /**
     * Handles the getGps response. The track element at index size-1 is treated as the route start
     * and index 0 as the end, so points are read backwards. The Baidu branch places both markers
     * now and builds the polyline in a background RouteTask; the Google branch adds polyline and
     * markers directly. Both then fit the camera to the route start, the event position and the
     * route end.
     */
    public void drawTravelRoute(TravelGps.Response rsp) {
        TravelGps gps = rsp.getData();
        // A null track or one with fewer than 2 points draws nothing and leaves the event marker
        // as it is.
        if (null == gps || gps.size() < 2) {
            Logger.d("至少需要两个坐标");
            return;
        }
        if (useBaiduMap) {
            TravelGps travelGps = rsp.getData();
            if (travelGps.size() > 0) {
                GpsData first = travelGps.getGpsData().get(travelGps.size() - 1);
                GpsPoint fPtL = CoordinateTransform.wgs84ToBd09(first.getLatitude(),
                        first.getLongitude());
                if (fPtL != null) {
                    Overlay marker = binding.mapView.getMap().addOverlay(new
                            MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R
                            .drawable.location_icon_route_start)).position(new LatLng
                            (fPtL.getLatitude(), fPtL.getLongitude())));
                    marker.setZIndex(4);
                }
                GpsData last = travelGps.getGpsData().get(0);
                GpsPoint lPtL = CoordinateTransform.wgs84ToBd09(last.getLatitude(),
                        last.getLongitude());
                if (lPtL != null) {
                    // The end marker shows the park icon when the Dynamic reports getEnd(),
                    // otherwise the car type's route icon.
                    Overlay marker = binding.mapView.getMap().addOverlay(new
                            MarkerOptions().icon(BitmapDescriptorFactory.fromResource(mDynamic
                            .getEnd() ? R.drawable.home_icon_park : Car.CarTypeHelper
                            .getRouteIconRes(mDynamic.getCarType()))).position(new LatLng
                            (lPtL.getLatitude(), lPtL.getLongitude())));
                    marker.setZIndex(4);
                }
                // Converting every point to BD-09 runs on a thread from a new cached pool; the
                // polyline is added in onPostExecute on the main thread.
                RouteTask task = new RouteTask();
                task.executeOnExecutor(Executors.newCachedThreadPool(), rsp);
                // The bounds hold the route start, the event's start position and the route end,
                // so all three stay on screen; middle points of the route are not included.
                LatLngBounds.Builder bb = new LatLngBounds.Builder();
                bb.include(new LatLng(fPtL.getLatitude(), fPtL.getLongitude()));
                GpsPoint ld09 = CoordinateTransform.wgs84ToBd09(mDynamic.getStartLatitude(),
                        mDynamic.getStartLongitude());
                bb.include(new LatLng(ld09.getLatitude(), ld09.getLongitude()));
                bb.include(new LatLng(lPtL.getLatitude(), lPtL.getLongitude()));
                // The width and height arguments size the area the bounds must fit, each the map
                // size minus 100 pixels; a 1080 by 1500 view fits the bounds into 980 by 1400.
                binding.mapView.getMap().animateMapStatus(MapStatusUpdateFactory
                        .newLatLngBounds(bb.build(), binding.mapView.getWidth() - 100,
                                binding.mapView.getHeight() - 100));
            }
        } else {
            // mGoogleMap is only set in onMapReady; without it the route is dropped, not retried.
            if (mGoogleMap == null) {
                Logger.e("mGoogleMap==null");
                return;
            }
            TravelGps travelGps = rsp.getData();
            if (travelGps.size() > 0) {
                com.google.android.gms.maps.model.PolylineOptions polylineOption =
                        new com.google.android.gms.maps.model.PolylineOptions();
                // Walks from the last index to the first, so the line starts where the start
                // marker at size-1 goes and ends at the end marker at index 0.
                for (int i = travelGps.size() - 1; i >= 0; i--) {
                    GpsData gpsData = travelGps.getGpsData().get(i);
                    polylineOption.add(new com.google.android.gms.maps.model
                            .LatLng(gpsData.getLatitude(), gpsData.getLongitude()));
                }
                polylineOption.width(10f).color(ResourceUtil.getColor2(R.color.colorAccent));

                GpsData first = travelGps.getGpsData().get(travelGps.size() - 1);
                GpsData last = travelGps.getGpsData().get(0);
                // The route points come in GCJ-02 already (getTravelGps converts them outside
                // normal mode); only the event position is still WGS-84.
                GpsPoint ePt = CoordinateTransform.wgs84ToGcj02Safe(mDynamic.getStartLatitude(),
                        mDynamic.getStartLongitude());
                mGoogleMap.addPolyline(polylineOption);
                com.google.android.gms.maps.model.Marker marker = mGoogleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                        .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable
                                .location_icon_route_start))
                        .position(new com.google.android.gms.maps.model.LatLng(first.getLatitude(),
                                first
                                        .getLongitude())));
                marker.setZIndex(4);
                com.google.android.gms.maps.model.Marker marker2 = mGoogleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                        .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(binding.getDynamic().getEnd() ?
                                R.drawable.home_icon_park : Car.CarTypeHelper.getRouteIconRes(mDynamic
                                        .getCarType())))
                        .position(new com.google.android.gms.maps.model.LatLng(last.getLatitude(),
                                last
                                        .getLongitude())));
                marker2.setZIndex(4);
                com.google.android.gms.maps.model.LatLngBounds.Builder ab = new com.google.android
                        .gms.maps.model.LatLngBounds.Builder();
                ab.include(new com.google.android.gms.maps.model.LatLng(first.getLatitude(), first
                        .getLongitude()));
                ab.include(new com.google.android.gms.maps.model.LatLng(ePt.getLatitude()
                        , ePt.getLongitude()));
                ab.include(new com.google.android.gms.maps.model.LatLng(last.getLatitude(), last
                        .getLongitude()));
                // Leaves 100 pixels of padding around the fitted bounds.
                com.google.android.gms.maps.CameraUpdate cameraUpdate =
                        com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(ab.build(), 100);
                mGoogleMap.animateCamera(cameraUpdate);
            }
        }
    }

    /**
     * Baidu only: converts the track to BD-09 off the main thread and adds it as a z-index 3
     * polyline beneath the markers. As an inner class it holds the activity and uses its binding
     * in drawRoute.
     */
    private class RouteTask extends AsyncTask<TravelGps.Response, Void, List<LatLng>> {

        protected List<LatLng> buildLatLngs(TravelGps.Response... params) {
            List<LatLng> list = new ArrayList<>();
            TravelGps gpsParent = params[0].getData();
            // Empty data returns null, which drawRoute treats as nothing to draw.
            if (gpsParent.size() <= 0)
                return null;
            List<GpsData> gpsData = gpsParent.getGpsData();
            for (int i = gpsData.size() - 1; i >= 0; i--) {
                GpsData gpsData1 = gpsData.get(i);
                GpsPoint gpsPoint = CoordinateTransform.wgs84ToBd09(gpsData1.getLatitude(),
                        gpsData1.getLongitude());
                // Points whose conversion returns null are skipped, so the polyline can have fewer
                // points than the track.
                if (gpsPoint == null)
                    continue;
                LatLng latLng = new LatLng(gpsPoint.getLatitude(), gpsPoint.getLongitude());
                list.add(latLng);
            }
            return list;
        }

        protected void drawRoute(List<LatLng> list) {
            if (null != list) {
                OverlayOptions mOverlayOptions = new PolylineOptions()
                        .width(10)
                        .color(ResourceUtil.getColor2(R.color.colorAccent))
                        .points(list);
                Polyline mPolyline = (Polyline) binding.mapView.getMap().addOverlay
                        (mOverlayOptions);
                mPolyline.setZIndex(3);
            }
        }

        @Override
        protected List<LatLng> doInBackground(TravelGps.Response... params) {
            return buildLatLngs(params);
        }

        @Override
        protected void onPostExecute(List<LatLng> latLngs) {
            drawRoute(latLngs);
        }
    }

    /**
     * Static, so it carries no implicit reference to the activity; the host is reached through
     * target.get(). One callback type serves both fetches and dispatches on the HttpTask method
     * name.
     */
    private static class ResponseCallback extends WeakTaskCallback<DynamicDetailActivity> {
        public ResponseCallback(DynamicDetailActivity host) {
            super(host);
        }

        @Override
        public void onSuccess(HttpTask task, Object rsp) {
            super.onSuccess(task, rsp);
            DynamicDetailActivity dynamicDetailActivity = target.get();
            // A null host means the activity is gone, and the response is dropped.
            if (null == dynamicDetailActivity)
                return;
            String s = task.getMethodName();
            // These strings match the FenceApi methods called in the draw methods; any other
            // method name is ignored.
            if (s.equals("getGps")) {
                dynamicDetailActivity.drawTravelRoute((TravelGps.Response) rsp);
            } else if (s.equals("getFenceAlarm")) {
                dynamicDetailActivity.drawFence(((Fence.Response) rsp).getData());
            }
        }
    }

    /**
     * Centres the map on the first fence detail, then draws one circle for each detail, the first
     * included. A null or empty detail list draws nothing.
     */
    private void drawFence(Fence fence) {
        if (fence.getFenceDetail() != null) {
            /**
             * 获取围栏范围信息
             */
            List<FenceDetail> fences = fence.getFenceDetail();
            if (fences != null) {
                if (fences.isEmpty()) {
                    return;
                }
                FenceDetail fenceDetail = fences.get(0);
                if (useBaiduMap) {
                    GpsPoint gpsPoint = CoordinateTransform.wgs84ToBd09(fenceDetail.getLatitude(),
                            fenceDetail.getLongitude());
                    MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng
                            (gpsPoint.getLatitude(), gpsPoint.getLongitude()));
                    binding.mapView.getMap().animateMapStatus(statusUpdate);
                } else {
                    GpsPoint gpsPoint = CoordinateTransform.wgs84ToGcj02Safe(fenceDetail.getLatitude(),
                            fenceDetail.getLongitude());
                    com.google.android.gms.maps.CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom
                            (new com.google.android.gms.maps.model.LatLng(gpsPoint
                                    .getLatitude(), gpsPoint.getLongitude()), 11);
                    if (null !=
                            mGoogleMap)
                        mGoogleMap.animateCamera(cameraUpdate);
                }
                for (FenceDetail fd : fences) {
                    if (useBaiduMap) {
                        GpsPoint gpsPoint = CoordinateTransform.wgs84ToBd09(fd.getLatitude(), fd
                                .getLongitude());
                        // Converted here because drawBaiduCircle does not convert. The cast to int
                        // truncates the radius, so 150.7 becomes 150.
                        drawBaiduCircle(gpsPoint.getLatitude(), gpsPoint.getLongitude(), (int) fd.getRadius());
                    } else {
                        // Passes raw coordinates because drawGoogleCircle converts them.
                        drawGoogleCircle(fd.getLatitude(), fd.getLongitude(), (int) fd.getRadius());
                    }
                }
            }
        }
    }
}
