/*
 * Bottom sheet for choosing a navigation app to reach a stored latitude and longitude. When a
 * MapNavListener was given, each map button hands the choice to it. Otherwise the button dismisses
 * the sheet, checks that the app's package is installed, and launches it with a URI intent, or
 * shows a toast if it is missing. Coordinates are treated as WGS-84: Google Maps gets them
 * unchanged, Amap gets GCJ-02, and Baidu gets BD-09 via GCJ-02. Both values are 0.0 until their
 * setters are called.
 */
package com.ixvovo.magicyo.module.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.lib.util.ResourceUtil;
import com.jaltato.core.base.BottomDialog;
import com.jaltato.log.Logger;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.DialogMapBinding;
import com.ixvovo.magicyo.module.common.util.ToastUtil;
import com.ixvovo.magicyo.tools.CoordinateTransform;
import com.ixvovo.magicyo.tools.GpsPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MapNavDialog extends BottomDialog<DialogMapBinding> {

    /**
     * Optional. When non-null it takes over every map button, and the dialog then neither
     * dismisses nor launches anything itself.
     */
    private MapNavListener listener;
    private double longitude;
    private double latitude;
    /**
     * Used both for the package lookup and for starting the navigation activity.
     */
    private Activity activity;

    public MapNavDialog(Activity activity, MapNavListener listener) {
        super(activity);
        this.listener = listener;
        this.activity = activity;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Collects the name of every installed package and tests membership; a null package list gives
     * false.
     */
    public boolean isAppInstalled(Context context, String packagename) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<>();
        if (null != pinfo) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packagename);
    }

    @Override
    protected void initView() {
        binding.imgGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGoogleSelected();
                } else {
                    dismiss();
                    // 谷歌坐标系
                    openGoogleMap();
                }
            }
        });
        binding.imgGaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAmapSelected();
                } else {
                    dismiss();
                    openAmap();
                }
            }
        });
        binding.imgBaidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBaiduSelected();
                } else {
                    dismiss();
                    openBaiduMap();
                }
            }
        });
        // This button has no fallback: without a listener it does nothing.
        binding.imgTencent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRouteSelected();
                }
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_map;
    }

    /**
     * Uses the stored coordinates unconverted, in lat,lng order, and pins the intent to the Google
     * Maps package.
     */
    public void openGoogleMap() {
        if (isAppInstalled(activity, "com.google.android.apps.maps")) {
            //原生谷歌
        Uri gmmIntentUri = Uri.parse("google.navigation:q="+ latitude + "," + longitude);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(mapIntent);
        } else {
            ToastUtil.showToast(ResourceUtil.getString2(R.string.not_install_google));
        }
    }

    public void openAmap() {
        if (isAppInstalled(activity, "com.autonavi.minimap")) {
            Intent intent = new Intent();
            // Falls back to the unconverted coordinates when the conversion returns null.
            GpsPoint gpsPoint = CoordinateTransform.wgs84ToGcj02Safe(latitude, longitude);
            if (gpsPoint == null) {
                gpsPoint = new GpsPoint(latitude, longitude);
            }
            // 高德坐标系
            Uri mUri = Uri.parse("androidamap://navi?lat=" + gpsPoint.getLatitude() + "&lon=" + gpsPoint.getLongitude() + "&dev=0");
            intent.setData(mUri);
            activity.startActivity(intent);
        } else {
            ToastUtil.showToast(ResourceUtil.getString2(R.string.not_install_gaode));
        }
    }

    public void openBaiduMap() {
        // 判断是否安装百度地图
        if (isAppInstalled(activity, "com.baidu.BaiduMap")) {
            Intent intent = new Intent();
            // Two-step conversion: if the first step returns null, the second step is skipped.
            GpsPoint gpsPoint = CoordinateTransform.wgs84ToGcj02Safe(latitude, longitude);
            if (gpsPoint != null) {
                // 百度坐标系
                gpsPoint = CoordinateTransform.gcj02ToBd09(gpsPoint.getLatitude(), gpsPoint.getLongitude());
            }
            // Covers a null from either conversion step by using the raw coordinates.
            if (gpsPoint == null) {
                gpsPoint = new GpsPoint(latitude, longitude);
            }
            // 调用百度地图客户端
            String url = String.format(Locale.ENGLISH, "baidumap://map/direction?destination=%f,%f" +
                            "&mode=driving",
                    gpsPoint.getLatitude(), gpsPoint.getLongitude());
            // The URL above is formatted with Locale.ENGLISH, so the decimal separator is a dot
            // whatever the device locale. %f prints six decimals, so a latitude of 22.5 becomes
            // 22.500000.
            Logger.debug(url);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } else {
            ToastUtil.showToast(ResourceUtil.getString2(R.string.not_install_baidu));
        }
    }

    /**
     * Callbacks for the four map buttons; onRouteSelected is fired by the imgTencent button.
     */
    public interface MapNavListener {
        void onGoogleSelected();

        void onAmapSelected();

        void onBaiduSelected();

        void onRouteSelected();
    }
}
