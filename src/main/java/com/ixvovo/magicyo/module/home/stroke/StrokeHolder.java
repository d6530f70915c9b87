/*
 * Binds the latest-trip card from a CarHomeInfo: the trip or no-trip layout, start and end times,
 * and start and end addresses. A missing address is resolved asynchronously, with tag 1 for the
 * start point and 2 for the end point. onLatLngResolved stores the result on the model. When the
 * result is just the formatted coordinates, it marks the label with the lat_lng colour and a
 * warning icon and starts a second lookup through CommonHttpCallback. That lookup's success or
 * error callback then clears or keeps the warning. Button taps go to a StrokeListener payload or
 * open trip detail or history screens.
 */
package com.ixvovo.magicyo.module.home.stroke;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.lib.util.DateUtil;
import com.lib.util.ResourceUtil;
import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseHolder;
import com.jaltato.core.message.Event;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.HomeStrokeHolderBinding;
import com.ixvovo.magicyo.model.CarHomeInfo;
import com.ixvovo.magicyo.model.GpsData;
import com.ixvovo.magicyo.module.common.popup.LatLngTipPopup;
import com.ixvovo.magicyo.module.common.http.CommonHttpCallback;
import com.ixvovo.magicyo.module.common.util.AddressResolver;

import java.util.ArrayList;
import java.util.List;

public class StrokeHolder extends BaseHolder<Event, HomeStrokeHolderBinding> implements CommonHttpCallback.ConverseAddressListener, AddressResolver.LatLngAddressCallback {
	
	/**
	 * Contract the payload may implement. shareLocationText triggers onPrimaryAction and
	 * goHereText triggers onSecondaryAction, both with the bound info.
	 */
	public static interface StrokeListener {
		void onPrimaryAction(CarHomeInfo info);
		void onSecondaryAction(CarHomeInfo info);
	}
	
	/**
	 * Created with this holder as listener, so queryConverseAddress replies arrive in
	 * onConverseAddressSuccess or onConverseAddressError.
	 */
	private CommonHttpCallback geoCoder;
	
	public StrokeHolder(Context context, ViewGroup parent, Object payload) {
		// The three-argument super is used, so payload is assigned by hand right after it.
		super(context, R.layout.holder_home_stroke, parent);
		this.payload = payload;
		geoCoder = new CommonHttpCallback(this);
	}
	
	@Override
	public void bind(int position, Event t) {
		if (t.getData() != null && t.getData() instanceof CarHomeInfo) {
			CarHomeInfo info = (CarHomeInfo) t.getData();
			binding.setInfo(info);
			binding.executePendingBindings();

			boolean noLatestStroke = info.isNoLatestStroke();
			// INVISIBLE rather than GONE keeps both layouts in the card's measurement while only
			// one shows.
			binding.strokeInfoLayout.setVisibility(noLatestStroke ? View.INVISIBLE : View.VISIBLE);
			binding.noStrokeLayout.setVisibility(!noLatestStroke ? View.INVISIBLE : View.VISIBLE);
			
			CarHomeInfo.Point startPoint = info.getStartPoint();
			if (startPoint != null) {
				if (!TextUtils.isEmpty(startPoint.getTime())) {
					try {
						// The time string is parsed as a long. A value of 0 or below, such as "0",
						// is replaced by the current time. A non-numeric string throws, is caught,
						// and leaves time1Text as it was.
						long startTime = Long.parseLong(startPoint.getTime());
						if (startTime <= 0) {
							startTime = DateUtil.getCurrentTime();
						}
						binding.time1Text.setText(DateUtil.formatSmartTime(startTime));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (TextUtils.isEmpty(startPoint.getAddress())) {
					// A latitude or longitude of exactly 0 counts as no position. "--" is passed
					// to onAddressResult with tag 1 and no lookup runs.
					if (startPoint.getLatitude() == 0 || startPoint.getLongitude() == 0) {
						onAddressResult("--", 1);
					} else {
						// The result arrives in onLatLngResolved with tag 1, which routes it to
						// the start address.
						AddressResolver.resolveAddressAsync(startPoint.getLatitude(), startPoint.getLongitude(),
								null, this, 1);
						// If the stored start address still equals the formatted coordinates, a
						// tap greys the label and retries resolution. Otherwise it acts like a tap
						// on the card. The lambda uses the startPoint from this bind.
						binding.startAddressText.setOnClickListener(view -> {
							CarHomeInfo info1 = binding.getInfo();
							String latlng = AddressResolver.formatLatLng(startPoint.getLatitude(), startPoint.getLongitude());
							if (info1 != null && latlng.equals(info1.getStartPointAddress())) {
								binding.startAddressText.setTextColor(ResourceUtil.getColor2(R.color.color_cccccc));
								AddressResolver.resolveAddressAsync(startPoint.getLatitude(), startPoint.getLongitude(), null, this, 1);
							} else {
								pointClickListener.onClick(itemView);
							}
						});
					}
				} else {
					// An address supplied with the point is copied straight into the model, and no
					// lookup is made.
					info.setStartPointAddress(startPoint.getAddress());
				}
			}
			CarHomeInfo.Point endPoint = info.getEndPoint();
			if (endPoint != null) {
				if (!TextUtils.isEmpty(endPoint.getTime())) {
					try {
						// Same parsing as the start time: a value of 0 or below becomes the
						// current time, and a parse failure leaves time2Text unchanged.
						long endTime = Long.parseLong(endPoint.getTime());
						if (endTime <= 0) {
							endTime = DateUtil.getCurrentTime();
						}
						binding.time2Text.setText(DateUtil.formatSmartTime(endTime));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (TextUtils.isEmpty(endPoint.getAddress())) {
					// The end point follows the same rules as the start point, using tag 2 and
					// endAddressText.
					if (endPoint.getLatitude() == 0 || endPoint.getLongitude() == 0) {
						onAddressResult("--", 2);
					} else {
						AddressResolver.resolveAddressAsync(endPoint.getLatitude(), endPoint.getLongitude(),
								null, this, 2);
						binding.endAddressText.setOnClickListener(view -> {
							CarHomeInfo info1 = binding.getInfo();
							String latlng = AddressResolver.formatLatLng(endPoint.getLatitude(), endPoint.getLongitude());
							if (info1 != null && latlng.equals(info1.getEndPointAddress())) {
								binding.endAddressText.setTextColor(ResourceUtil.getColor2(R.color.color_cccccc));
								AddressResolver.resolveAddressAsync(endPoint.getLatitude(), endPoint.getLongitude(), null, this, 2);
							} else {
								pointClickListener.onClick(itemView);
							}
						});
					}
				} else {
					info.setEndPointAddress(endPoint.getAddress());
				}
			}
		}
		// These listeners are attached on every bind, whether or not the data was a CarHomeInfo.
		binding.shareLocationText.setOnClickListener(detailClickListener);
		binding.goHereText.setOnClickListener(deleteClickListener);
		binding.allText.setOnClickListener(historyClickListener);
		// Each warning icon opens a LatLngTipPopup anchored to itself.
		binding.latLngFailed1Image.setOnClickListener(view -> {
			new LatLngTipPopup(context).showAt(binding.latLngFailed1Image);
		});
		binding.latLngFailed2Image.setOnClickListener(view -> {
			new LatLngTipPopup(context).showAt(binding.latLngFailed2Image);
		});
		itemView.setOnClickListener(pointClickListener);
	}
	
	@Override
	public void onAddressResult(String address, Object tag) {
	}
	
	@Override
	public void onLatLngResolved(double lat, double lng, String address, Object tag) {
		// converse is true when the resolved address is the same text AddressResolver.formatLatLng
		// produces for these coordinates.
		boolean converse = AddressResolver.formatLatLng(lat, lng).equals(address);
		CarHomeInfo info = binding.getInfo();
		// The tag selects which address to store. Integers other than 1 and 2 store nothing, and
		// updateStrokeLabel ignores them.
		if (info != null && tag != null && tag instanceof Integer) {
			int index = ((Integer) tag).intValue();
			if (index == 1) {
				info.setStartPointAddress(address);
			} else if (index == 2) {
				info.setEndPointAddress(address);
			}

			updateStrokeLabel(converse, index);
			if (converse) {
				// A one-element GpsData list carries the coordinates to the second lookup. The tag
				// is passed along so the reply can find its label again.
				List<GpsData> gpsDataList = new ArrayList<>();
				GpsData gpsData = new GpsData();
				gpsData.setLatitude(lat);
				gpsData.setLongitude(lng);
				gpsDataList.add(gpsData);
				geoCoder.queryConverseAddress(1, gpsDataList, tag, binding.getInfo());
			}
		}
	}
	
	/**
	 * converse true shows the lat_lng colour and the warning icon. false shows color_333333 and
	 * hides the icon. index 1 is the start label and 2 is the end label.
	 */
	private void updateStrokeLabel(boolean converse, int index) {
		if (index == 1) {
			if (converse) {
				binding.startAddressText.setTextColor(ResourceUtil.getColor2(R.color.lat_lng));
				binding.latLngFailed1Image.setVisibility(View.VISIBLE);
			} else {
				binding.startAddressText.setTextColor(ResourceUtil.getColor2(R.color.color_333333));
				binding.latLngFailed1Image.setVisibility(View.GONE);
			}
		} else if (index == 2) {
			if (converse) {
				binding.endAddressText.setTextColor(ResourceUtil.getColor2(R.color.lat_lng));
				binding.latLngFailed2Image.setVisibility(View.VISIBLE);
			} else {
				binding.endAddressText.setTextColor(ResourceUtil.getColor2(R.color.color_333333));
				binding.latLngFailed2Image.setVisibility(View.GONE);
			}
		}
	}
	
	private OnClickListener detailClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if (payload != null && payload instanceof StrokeListener) {
				((StrokeListener)payload).onPrimaryAction(binding.getInfo());
			}
		}
		
	};

	private OnClickListener pointClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			CarHomeInfo carHomeInfo = binding.getInfo();
			// Trip detail opens only when a latest trip exists, keyed by its travel code.
			if (carHomeInfo != null && !carHomeInfo.isNoLatestStroke()) {
				Router.strokeDetail().from(context).withTravelCode(binding.getInfo().getTravelCode()).start();
			}
		}

	};

	private OnClickListener historyClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			CarHomeInfo carHomeInfo = binding.getInfo();
			// A missing info or an empty vehicle code still opens history, but with an empty
			// vehicle code.
			if (carHomeInfo != null && !TextUtils.isEmpty(carHomeInfo.getVehicleCode())) {
				Router.strokeHistory().from(context).withVehicleCode(binding.getInfo().getVehicleCode()).start();
			} else {
				Router.strokeHistory().from(context).withVehicleCode("").start();
			}
		}

	};
	
	private OnClickListener deleteClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) { 
			if (payload != null && payload instanceof StrokeListener) {
				((StrokeListener)payload).onSecondaryAction(binding.getInfo());
			}
		}
		
	};

	@Override
	public void onConverseAddressSuccess(Object tag, List<GpsData> gpsDataList,
			GpsData.Response response) {
		// A successful second lookup clears the coordinate warning for the tagged label.
		if (tag instanceof Integer) {
			int index = ((Integer) tag).intValue();
			updateStrokeLabel(false, index);
		}
	}

	@Override
	public void onConverseAddressError(Object tag, List<GpsData> gpsDataList,
			int errorType, String msg) {
		// A failed second lookup keeps or restores the warning state for the tagged label.
		if (tag instanceof Integer) {
			int index = ((Integer) tag).intValue();
			updateStrokeLabel(true, index);
		}
	}

}
