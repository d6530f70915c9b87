/*
 * Binds one trip (Travel) to a list row showing its start and end times, start and end addresses,
 * mileage, driving time and an error marker. When a point's address is missing or equals the
 * location-failed text, bind starts an async lookup through AddressResolver, tagged 1 for the
 * start and 2 for the end. onLatLngResolved handles the answer, and when the result is still only
 * formatted coordinates it asks CommonHttpCallback for a server lookup; the success or error
 * callback of that lookup sets the final colour and warning icon. Tapping an address retries the
 * lookup while coordinates are shown, and otherwise opens the trip detail, as a tap on the row
 * does.
 */
package com.ixvovo.magicyo.module.home.stroke;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lib.util.DateUtil;
import com.lib.util.ResourceUtil;
import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseHolder;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.StrokeItemBinding;
import com.ixvovo.magicyo.model.CarHomeInfo;
import com.ixvovo.magicyo.model.GpsData;
import com.ixvovo.magicyo.model.Travel;
import com.ixvovo.magicyo.module.common.popup.LatLngTipPopup;
import com.ixvovo.magicyo.module.common.http.CommonHttpCallback;
import com.ixvovo.magicyo.module.common.util.AddressResolver;
import com.ixvovo.magicyo.module.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class StrokeItemHolder extends BaseHolder<Travel, StrokeItemBinding> implements CommonHttpCallback.ConverseAddressListener, AddressResolver.LatLngAddressCallback {

    /**
     * Opens the detail for the trip the binding holds when clicked, not the one bound when the
     * listener was made, so a recycled row opens its current trip.
     */
    private View.OnClickListener detailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Router.strokeDetail().from(context).withTravelCode(binding.getTravel().getTravelCode())
                    .start();
        }
    };
    /**
     * Does server-side address lookups, which report back to this holder through
     * onConverseAddressSuccess or onConverseAddressError with the same 1 or 2 tag.
     */
    private CommonHttpCallback addressResolver = new CommonHttpCallback(this);

    public StrokeItemHolder(Context context, ViewGroup parent, Object payload) {
        super(context, R.layout.holder_stroke_item, parent, payload);
    }

    // index 1 is the start address, 2 the end address; isLatlng marks an address shown as raw coordinates
    private void updateAddressState(boolean isLatlng, int index) {
        // Any index other than 1 or 2 leaves the row unchanged.
        if (index == 1) {
            if (isLatlng) {
                // Coordinate colour plus the visible warning icon mark a failed lookup; tapping
                // the icon shows LatLngTipPopup.
                binding.txtStartAddr.setTextColor(ResourceUtil.getColor2(R.color.lat_lng));
                binding.ivLatlngFailed1.setVisibility(View.VISIBLE);
            } else {
                binding.txtStartAddr.setTextColor(ResourceUtil.getColor2(R.color.color_333333));
                binding.ivLatlngFailed1.setVisibility(View.GONE);
            }
        } else if (index == 2) {
            if (isLatlng) {
                binding.txtEndAddr.setTextColor(ResourceUtil.getColor2(R.color.lat_lng));
                binding.ivLatlngFailed2.setVisibility(View.VISIBLE);
            } else {
                binding.txtEndAddr.setTextColor(ResourceUtil.getColor2(R.color.color_333333));
                binding.ivLatlngFailed2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True for null, empty, or the localized location-failed text, so a stored failure message
     * also starts a new lookup.
     */
    private boolean isAddressEmpty(String addr) {
        return TextUtils.isEmpty(addr) ||
                ResourceUtil.getString2(R.string.get_location_failed).equals(addr);
    }

    @Override
    public void bind(int index, Travel stroke) {
        // Set first because the click listeners and async callbacks read the trip back through
        // binding.getTravel() to find what this row currently shows.
        binding.setTravel(stroke);
        binding.imgAlarmError.setVisibility(stroke.isError() ? View.VISIBLE : View.GONE);
        binding.imgAlarmError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(R.string.wrong_stroke_data);
            }
        });
        CarHomeInfo.Point point = stroke.getStartPoint();
        if (null != point) {
            binding.txtTime1.setText(DateUtil.formatSmartTime(point.getLongTime()));
            // Order matters: a 0,0 point gets the placeholder "--", but a non-empty address from
            // the point overrides it; when the address is empty, "--" is not counted as missing,
            // so no lookup starts.
            if (point.getLatitude() == 0 && point.getLongitude() == 0) {
                stroke.setStartAddr("--");
            }
            if (!TextUtils.isEmpty(point.getAddress())) {
                stroke.setStartAddr(point.getAddress());
            }
            // The colour and icon are set later in onLatLngResolved, not here.
            if (isAddressEmpty(stroke.getStartAddr())) {
                AddressResolver.resolveAddressAsync(point.getLatitude(), point.getLongitude(),
                        stroke, this, 1);
            } else {
                // An address equal to the formatted coordinates means an earlier lookup fell back
                // to coordinates, so the row gets the coordinate style.
                boolean bLat1 = AddressResolver.formatLatLng(point.getLatitude(), point.getLongitude())
                        .equals(stroke.getStartAddr());
                updateAddressState(bLat1, 1);
            }
        }
        binding.txtStartAddr.setOnClickListener(v -> {
            // Reads the trip at click time, since the row may have been rebound after this
            // listener was set.
            Travel stroke2 = binding.getTravel();
            if (null != stroke2) {
                CarHomeInfo.Point point12 = stroke2.getStartPoint();
                if (null != point12) {
                    boolean b = AddressResolver.formatLatLng(point12.getLatitude(), point12.getLongitude())
                            .equals(stroke2.getStartAddr());
                    if (b) {
                        // address still shows coordinates: retry resolving instead of opening the details
                        binding.txtStartAddr.setTextColor(ResourceUtil.getColor2(R.color.color_cccccc));
                        // Grey text marks the retry as pending until a callback recolours it.
                        AddressResolver.resolveAddressAsync(point12.getLatitude(), point12.getLongitude(),
                                stroke, StrokeItemHolder.this, 1);
                        return;
                    }
                }
            }
            // In every other case, including no trip or no start point, the tap acts like a row
            // tap.
            detailClickListener.onClick(itemView);
        });
        // The end point repeats the start-point steps with tag 2, but its click listener is only
        // set when an end point exists.
        point = stroke.getEndPoint();
        if (null != point) {
            binding.txtTime2.setText(DateUtil.formatSmartTime(point.getLongTime()));
            if (point.getLatitude() == 0 && point.getLongitude() == 0) {
                stroke.setEndAddr("--");
            }
            if (!TextUtils.isEmpty(point.getAddress())) {
                stroke.setEndAddr(point.getAddress());
            }
            if (isAddressEmpty(stroke.getEndAddr())) {
                AddressResolver.resolveAddressAsync(point.getLatitude(), point.getLongitude(),
                        stroke, this, 2);
            } else {
                boolean bLat2 = AddressResolver.formatLatLng(point.getLatitude(), point.getLongitude())
                        .equals(stroke.getEndAddr());
                updateAddressState(bLat2, 2);
            }
            binding.txtEndAddr.setOnClickListener(v -> {
                Travel stroke2 = binding.getTravel();
                if (null != stroke2) {
                    CarHomeInfo.Point point1 = stroke2.getEndPoint();
                    if (null != point1) {
                        boolean b = AddressResolver.formatLatLng(point1.getLatitude(), point1.getLongitude())
                                .equals(stroke2.getEndAddr());
                        if (b) {
                            // address still shows coordinates: retry resolving instead of opening the details
                            binding.txtEndAddr.setTextColor(ResourceUtil.getColor2(R.color.color_cccccc));
                            AddressResolver.resolveAddressAsync(point1.getLatitude(), point1.getLongitude(),
                                    stroke, StrokeItemHolder.this, 2);
                            return;
                        }
                    }
                }
                detailClickListener.onClick(itemView);
            });
        }

        // Divides the raw value by 1000 before formatting, e.g. 12500 becomes 12.5.
        float mileage = stroke.getMile() / 1000f;
        binding.txtMileage.setText(CarHomeInfo.CarStatusFormatter.formatMileage(mileage));
        binding.txtTime.setText(Travel.DurationFormatter.formatDuration(stroke.getDrivingTime()));

        binding.ivLatlngFailed1.setOnClickListener(v -> {
            new LatLngTipPopup(context).showAt(binding.ivLatlngFailed1);
        });
        binding.ivLatlngFailed2.setOnClickListener(v -> {
            new LatLngTipPopup(context).showAt(binding.ivLatlngFailed2);
        });

        itemView.setOnClickListener(detailClickListener);
    }

    /**
     * Receives the coordinates AddressResolver was given, its resulting text and the 1 or 2 tag.
     */
    @Override
    public void onLatLngResolved(double latitude, double longitude, String address, Object tag) {
        String latLng = AddressResolver.formatLatLng(latitude, longitude);
        boolean same = latLng.equals(address);
        if (tag instanceof Integer) {
            // Drops results for a row that has since been rebound to another trip or whose point
            // no longer has these coordinates; without this check, a late answer would recolour
            // the wrong row.
            if (!isBoundPoint(latLng, (Integer) tag)) {
                return;
            }
            updateAddressState(same, (Integer) tag);
            // The lookup only returned coordinates, so a single-point server lookup is tried with
            // the same tag, letting its callbacks restyle the same address.
            if (same) {
                List<GpsData> gpsDataList = new ArrayList<>();
                GpsData gpsData = new GpsData();
                gpsData.setLatitude(latitude);
                gpsData.setLongitude(longitude);
                gpsDataList.add(gpsData);
                addressResolver.queryConverseAddress(1, gpsDataList, tag, binding.getTravel());
            }
        }
    }

    private boolean isBoundPoint(String latLng, int which) {
        Travel current = binding.getTravel();
        if (current == null) {
            return false;
        }
        // Tag 1 selects the start point and 2 the end point; any other tag gives null and so
        // returns false.
        CarHomeInfo.Point point = which == 1 ? current.getStartPoint() : which == 2 ? current.getEndPoint() : null;
        return point != null && latLng.equals(AddressResolver.formatLatLng(point.getLatitude(), point.getLongitude()));
    }

    @Override
    public void onConverseAddressSuccess(Object tag, List<GpsData> param, GpsData.Response resp) {
        // Success only resets the style to a normal address; the returned text is not applied
        // here.
        if (tag instanceof Integer) {
            updateAddressState(false, (Integer) tag);
        }
    }

    @Override
    public void onConverseAddressError(Object tag, List<GpsData> param, int code, String msg) {
        if (tag instanceof Integer) {
            updateAddressState(true, (Integer) tag);
        }
    }

    @Override
    public void onAddressResult(String address, Object tag) {

    }
}
