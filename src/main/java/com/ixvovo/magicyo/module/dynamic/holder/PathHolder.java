/*
 * Shows one trip: start and end times and addresses, distance, duration and an error marker; taps
 * open the stroke-detail map. An address that is empty or equals the localized failure text is
 * resolved asynchronously through AddressResolver, tagged 1 for the start point or 2 for the end.
 * When the result is only the formatted coordinates, the point is styled as unresolved and a
 * converse-address query goes through locator; its success or error clears or restores that style.
 * Lookup results are dropped unless their coordinates still match the Dynamic bound now.
 */
package com.ixvovo.magicyo.module.dynamic.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lib.util.DateUtil;
import com.lib.util.ResourceUtil;
import com.jaltato.annotation.Router;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.DynamicPathBinding;
import com.ixvovo.magicyo.model.CarHomeInfo;
import com.ixvovo.magicyo.model.Dynamic;
import com.ixvovo.magicyo.model.GpsData;
import com.ixvovo.magicyo.model.Travel;
import com.ixvovo.magicyo.module.common.http.CommonHttpCallback;
import com.ixvovo.magicyo.module.common.popup.LatLngTipPopup;
import com.ixvovo.magicyo.module.common.util.AddressResolver;
import com.ixvovo.magicyo.module.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆的行驶路线
 */
public class PathHolder extends BaseDynamicHolder<Dynamic, DynamicPathBinding> implements CommonHttpCallback.ConverseAddressListener, AddressResolver.LatLngAddressCallback {

    /**
     * A single locator serves both points. This holder receives its success and error callbacks,
     * and the 1 or 2 tag comes back as their payload.
     */
    private CommonHttpCallback locator = new CommonHttpCallback(this);

    public PathHolder(Context context, ViewGroup parent, Object payload) {
        super(context, R.layout.holder_dynamic_path, parent);
        this.payload = payload;
    }

    @Override
    public void bind(int position, Dynamic dynamic) {
        super.bind(position, dynamic);

        binding.setDynamic(dynamic);
        binding.executePendingBindings();

        // A row tap opens the map for whichever Dynamic is bound at tap time.
        itemView.setOnClickListener(openMapClick);
        CarHomeInfo.Point startPoint = dynamic.getStartPoint();
        if (startPoint != null) {
            binding.txtTime1.setText(DateUtil.formatSmartTime(dynamic.getStartTime()));

            // A position of exactly (0, 0) is treated as having no location: the address becomes
            // "--", which is neither empty nor the failure text, so no lookup runs for it.
            if (startPoint.getLatitude() == 0 && startPoint.getLongitude() == 0) {
                dynamic.setStartAddr("--");
            }
            // 获取开始点位置
            if (isAddressMissing(dynamic.getStartAddr())) {
                // Tag 1 travels with the request and returns as the payload of onLatLngResolved.
                AddressResolver.resolveAddressAsync(startPoint.getLatitude(), startPoint.getLongitude(), dynamic, this, 1);
            } else {
                // A stored address equal to the formatted coordinates means no street address was
                // found, so it is shown in the lat_lng color with the failure icon. Any other text
                // restores the normal color and hides the icon.
                String latLng = AddressResolver.formatLatLng(startPoint.getLatitude(), startPoint.getLongitude());
                boolean matched = latLng.equals(dynamic.getStartAddr());
                updateAddressState(matched, 1);
            }
        }
        // Tapping the start address retries the lookup only while it still shows raw coordinates,
        // graying the text meanwhile. Otherwise the tap opens the map just like a tap on the row.
        binding.startAddrText.setOnClickListener(v -> {
            // 取当前绑定的 dynamic
            final Dynamic dynamic1 = binding.getDynamic();
            if (dynamic1 != null) {
                CarHomeInfo.Point startPoint1 = dynamic1.getStartPoint();
                if (startPoint1 != null) {
                    String latLng = AddressResolver.formatLatLng(startPoint1.getLatitude(), startPoint1.getLongitude());
                    if (latLng.equals(dynamic.getStartAddr())) {
                        // 1.变色
                        binding.startAddrText.setTextColor(ResourceUtil.getColor2(R.color.color_cccccc));
                        // 2.重新解析地址
                        AddressResolver.resolveAddressAsync(startPoint1.getLatitude(), startPoint1.getLongitude(), dynamic, this, 1);
                        return;
                    }
                }
            }
            openMapClick.onClick(itemView);
        });

        CarHomeInfo.Point endPoint = dynamic.getEndPoint();
        if (endPoint != null) {
            binding.txtTime2.setText(DateUtil.formatSmartTime(dynamic.getEndTime()));

            if (endPoint.getLatitude() == 0 && endPoint.getLongitude() == 0) {
                dynamic.setEndAddr("--");
            }
            // 获取结束点位置
            if (isAddressMissing(dynamic.getEndAddr())) {
                AddressResolver.resolveAddressAsync(endPoint.getLatitude(), endPoint.getLongitude(), dynamic, this, 2);
            } else {
                String latLng = AddressResolver.formatLatLng(endPoint.getLatitude(), endPoint.getLongitude());
                boolean matched = latLng.equals(dynamic.getEndAddr());
                updateAddressState(matched, 2);
            }
        }
        // Unlike the start address, a tap here does nothing when the end address is ordinary text.
        // It only retries an address that is coordinates only.
        binding.endAddrText.setOnClickListener(v -> {
            // 取当前绑定的 dynamic
            final Dynamic dynamic1 = binding.getDynamic();
            if (dynamic1 != null) {
                CarHomeInfo.Point endPoint1 = dynamic1.getEndPoint();
                if (endPoint1 != null) {
                    String latLng = AddressResolver.formatLatLng(endPoint1.getLatitude(), endPoint1.getLongitude());
                    if (latLng.equals(dynamic.getEndAddr())) {
                        // 1.变色
                        binding.endAddrText.setTextColor(ResourceUtil.getColor2(R.color.color_cccccc));
                        // 2.重新解析地址
                        AddressResolver.resolveAddressAsync(endPoint1.getLatitude(), endPoint1.getLongitude(), dynamic, this, 2);
                    }
                }
            }
        });

        // txtTime repeats the end time, while txtTime1 and txtTime2 are set only when their point
        // exists.
        binding.txtTime.setText(DateUtil.formatSmartTime(dynamic.getEndTime()));

        // getMile is divided by 1000 before formatting, so 12500 becomes 12.5.
        float mi = dynamic.getMile() / 1000f;
        String mile = CarHomeInfo.CarStatusFormatter.formatMileage(mi);
        binding.mileText.setText(mile);
        binding.durationText.setText(Travel.DurationFormatter.formatDuration(dynamic.getDriverTime()));

        binding.alarmErrorImg.setVisibility(dynamic.isError() ? View.VISIBLE : View.GONE);
        binding.alarmErrorImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(R.string.wrong_stroke_data);
            }
        });

        binding.latLngFailed1Img.setOnClickListener(view -> new LatLngTipPopup(context).showAt(binding.latLngFailed1Img));
        binding.latLngFailed2Img.setOnClickListener(view -> new LatLngTipPopup(context).showAt(binding.latLngFailed2Img));
    }

    /**
     * 更新暂无地址的点的状态：
     * 1. 字体颜色变成 lat_lng 颜色
     * 2. 显示“无法获取地址”图标
     *
     * @param matched true - 变成 lat_lng 颜色，显示图标；false - 恢复成 color_333333，图标隐藏
     * @param which   1 - 起点； 2 - 终点
     */
    private void updateAddressState(boolean matched, int which) {
        // Any value of which other than 1 or 2 changes nothing.
        if (which == 1) {
            if (matched) {
                binding.startAddrText.setTextColor(ResourceUtil.getColor2(R.color.lat_lng));
                binding.latLngFailed1Img.setVisibility(View.VISIBLE);
            } else {
                binding.startAddrText.setTextColor(ResourceUtil.getColor2(R.color.color_333333));
                binding.latLngFailed1Img.setVisibility(View.GONE);
            }
        } else if (which == 2) {
            if (matched) {
                binding.endAddrText.setTextColor(ResourceUtil.getColor2(R.color.lat_lng));
                binding.latLngFailed2Img.setVisibility(View.VISIBLE);
            } else {
                binding.endAddrText.setTextColor(ResourceUtil.getColor2(R.color.color_333333));
                binding.latLngFailed2Img.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 判断是否暂无地址
     */
    private boolean isAddressMissing(String address) {
        // An address counts as missing if it is null, empty or exactly the localized
        // get_location_failed text. Any other text, including "--", does not count as missing.
        return TextUtils.isEmpty(address) || ResourceUtil.getString2(R.string.get_location_failed).equals(address);
    }

    /**
     * The travel code is read from the binding at click time, so the map shows the holder's
     * current trip even after the holder is reused.
     */
    private View.OnClickListener openMapClick = (v) -> {
        //跳转到地图
        Router.strokeDetail()
                .from(context)
                .withTravelCode(binding.getDynamic().getTravelCode())
                .start();
    };

    @Override
    public void onAddressResult(String address, Object payload) {
    }

    @Override
    public void onLatLngResolved(double latitude, double longitude, String address, Object payload) {
        // matched is true when the resolved address is just the coordinate string, meaning the
        // lookup found no street address.
        String latLng = AddressResolver.formatLatLng(latitude, longitude);
        boolean matched = latLng.equals(address);
        // Only Integer tags are acted on; any other payload is ignored.
        if (payload instanceof Integer) {
            // The holder may have been rebound while the lookup ran. A result whose coordinates no
            // longer match the tagged point of the bound Dynamic is dropped, so it cannot restyle
            // another trip's address.
            if (!isBoundPoint(latLng, (Integer) payload)) {
                return;
            }
            // 记录状态：成功还是失败
            updateAddressState(matched, (Integer) payload);

            // A coordinates-only result triggers one converse-address query for that single point.
            // The query carries the same tag, so its callback restyles the right address.
            if (matched) {
                // 请求地址转换
                List<GpsData> list = new ArrayList<>();
                GpsData d = new GpsData();
                d.setLatitude(latitude);
                d.setLongitude(longitude);
                list.add(d);
                locator.queryConverseAddress(1, list, payload, binding.getDynamic());
            }
        }
    }

    /**
     * Returns true only when a Dynamic is bound and its start point (1) or end point (2) formats
     * to the same string. Any other value of which yields false.
     */
    private boolean isBoundPoint(String latLng, int which) {
        Dynamic current = binding.getDynamic();
        if (current == null) {
            return false;
        }
        CarHomeInfo.Point point = which == 1 ? current.getStartPoint() : which == 2 ? current.getEndPoint() : null;
        return point != null && latLng.equals(AddressResolver.formatLatLng(point.getLatitude(), point.getLongitude()));
    }

    @Override
    protected View getClickView() {
        return binding.moreImg;
    }

    @Override
    public void onConverseAddressSuccess(Object payload, List<GpsData> list, GpsData.Response response) {
        // A successful converse lookup clears the unresolved style for the tagged point.
        if (payload instanceof Integer) {
            updateAddressState(false, (Integer) payload);
        }
    }

    @Override
    public void onConverseAddressError(Object payload, List<GpsData> list, int code, String msg) {
        // A failed converse lookup marks the tagged point as unresolved again.
        if (payload instanceof Integer) {
            updateAddressState(true, (Integer) payload);
        }
    }

}
