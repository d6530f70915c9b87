/*
 * Fills the home header from a CarHomeInfo: driving score and counts, car name styling, a status
 * badge and the current month label. It also wires taps to three places: car status details, the
 * track screen and an offline help web page. Data binding is applied first, and the manual view
 * updates that follow override it. A payload that implements RefresherProvider supplies the
 * load-status observable bound into the layout.
 */
package com.ixvovo.magicyo.module.home.stroke;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lib.util.DateUtil;
import com.lib.util.ResourceUtil;
import com.jaltato.annotation.Router;
import com.jaltato.core.BindingAdapters;
import com.jaltato.core.base.BaseHolder;
import com.jaltato.core.observable.ObservableInt;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.HomeHeaderBinding;
import com.ixvovo.magicyo.model.CarHomeInfo;
import com.ixvovo.magicyo.module.common.util.NetworkInfo;

import java.text.SimpleDateFormat;

public class HomeHeaderHolder extends BaseHolder<CarHomeInfo, HomeHeaderBinding> {
	
	/**
	 * Optional payload contract. When present, its load-status observable is bound to the header
	 * on every bind.
	 */
	public interface RefresherProvider {
		ObservableInt getLoadStatus();
	}

	private ObservableInt refresher = new ObservableInt();
	/**
	 * The car-state layout is hidden in the constructor and again on the first bind only. Later
	 * binds leave its visibility as it is.
	 */
	private boolean firstBind = true;

	public HomeHeaderHolder(Context context, ViewGroup parent, Object payload) {
		super(context, R.layout.holder_home_header, parent, payload);
		binding.layoutCarState.setVisibility(View.GONE);
	}
	
	@Override
	public void bind(int position, CarHomeInfo info) {
		// instanceof is false for a null payload, so without a provider the status source is never
		// set.
		if (payload instanceof RefresherProvider) {
			binding.setStatusSource(((RefresherProvider)payload).getLoadStatus());
		}
		binding.setCarInfo(info);
		// Pending bindings are flushed here so that the setText and visibility calls below run
		// afterwards and take precedence on the same views.
		binding.executePendingBindings();

		if (firstBind) {
			firstBind = false;
			binding.layoutCarState.setVisibility(View.GONE);
		}

		binding.txtStatus.setOnClickListener(vehicleInfoListener);
		binding.txtCarName.setOnClickListener(trackListener);

		int carStatus = info.getCarState();
		// The fault count computed here feeds the three status formatter calls at the end of bind.
		int faultSize = info.getFaultSizeInList(true);
		// Only states 1 and 4 show real values. For example, three accelerations renders through
		// the time_format string with 3. Every other state covers the progress bar, sets the score
		// to 0 and writes "--km" or "--" followed by the ci unit.
		if (carStatus == 1 || carStatus == 4) {
			binding.txtProgressCover.setVisibility(View.GONE);
			binding.progressScore.setProgress(info.getScore());
			BindingAdapters.setText(binding.txtKmValue, CarHomeInfo.CarStatusFormatter.formatDistance(info.getMile()));
			BindingAdapters.setText(binding.txtQaddValue, String.format(ResourceUtil.getString2(R.string.time_format), info.getAccelerateTimes()));
			BindingAdapters.setText(binding.txtQminusValue, String.format(ResourceUtil.getString2(R.string.time_format), info.getDecelerateTimes()));
			BindingAdapters.setText(binding.txtQdireValue, String.format(ResourceUtil.getString2(R.string.time_format), info.getSharpTurnTimes()));
		} else {
			String unitStr = ResourceUtil.getString2(R.string.ci);
			binding.txtProgressCover.setVisibility(View.VISIBLE);
			binding.progressScore.setProgress(0);
			binding.txtKmValue.setText("--km");
			binding.txtQaddValue.setText("--" + unitStr);
			binding.txtQminusValue.setText("--" + unitStr);
			binding.txtQdireValue.setText("--" + unitStr);
		}
		
		// State 4 formats the nick through car_offline in white on car_offline_bg and shows the
		// help icon. Otherwise an empty nick falls back to no_car in grey, and the icon is hidden.
		if (carStatus == 4) {
			binding.txtCarName.setText(String.format(ResourceUtil.getString2(R.string.car_offline), info.getVehicleNick()));
			binding.txtCarName.setTextColor(ResourceUtil.getColor2(android.R.color.white));
			binding.txtCarName.setBackgroundResource(R.drawable.car_offline_bg);
			binding.imgOfflineHelp.setVisibility(View.VISIBLE);
		} else {
			binding.txtCarName.setText(TextUtils.isEmpty(info.getVehicleNick())?ResourceUtil.getString2(R.string.no_car):info.getVehicleNick());
			binding.txtCarName.setTextColor(ResourceUtil.getColor2(R.color.color_999999));
			binding.txtCarName.setBackgroundResource(R.drawable.car_normal_bg);
			binding.imgOfflineHelp.setVisibility(View.GONE);
		}
		binding.imgOfflineHelp.setOnClickListener(offlineHelpListener);
		
		// Tracker-only cars hide the tappable status badge, which also removes its route to the
		// status info screen.
		binding.txtStatus.setVisibility(info.isOnlyTracker() ? View.GONE : View.VISIBLE);
		
		// Language code 1 fills month_format with the current month. Other languages use the "MMM"
		// pattern in the default locale, for example "Mar".
		boolean isChinese = NetworkInfo.getLanguageCode() == 1;
		if (isChinese) {
			binding.txtMonth.setText(String.format(ResourceUtil.getString2(R.string.month_format), DateUtil.getCurrentMonth()));
		} else {
			SimpleDateFormat sdf = new SimpleDateFormat("MMM");
			binding.txtMonth.setText(sdf.format(DateUtil.getCurrentTime()));
		}
		// Only tracker-only cars overwrite txtCarStatus here. Otherwise its text comes from the
		// binding.
		if (info.isOnlyTracker()) {
			binding.txtCarStatus.setText(R.string.status_only_tracker);
		}
		// The badge text, colour and background all come from the same three inputs: exception
		// count, fault count and car state.
		binding.txtStatus.setText(CarHomeInfo.CarStatusFormatter.getHomeStatusText(info.getExceptionCount(), faultSize, info.getCarState()));
		binding.txtStatus.setTextColor(CarHomeInfo.CarStatusFormatter.getTextColor(info.getExceptionCount(), faultSize, info.getCarState()));
		Drawable drawable = CarHomeInfo.CarStatusFormatter.getBackgroundDrawable(info.getExceptionCount(), faultSize, info.getCarState());
		binding.txtStatus.setBackground(drawable);
	}
	
	private OnClickListener offlineHelpListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Language code 1 selects one help page and every other code selects the other. The
			// page opens in the in-app web view.
			boolean equals = (NetworkInfo.getLanguageCode() == 1);//中文标识1
			String url = equals?"http://help.example/Term/Common_Causes_of_Offline_Zh.html":"http://help.example/Term/Common_Causes_of_Offline.html";
			Router.webViewActivity().from(context).url(url).start();
		}
		
	};
	
	/**
	 * Static helper that maps an error code to text. 0 clears the view, 1 shows the network error
	 * and 2 shows the system error. Any other value leaves the current text untouched.
	 */
	public static void showErrorText(TextView textView, int error) {
		switch (error) {
		case 0:
			textView.setText("");
			break;
		case 1:
			textView.setText(R.string.net_error);
			break;
		case 2:
			textView.setText(R.string.system_error_tip);
			break;
		}
	}
	
	private OnClickListener vehicleInfoListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			CarHomeInfo info = binding.getCarInfo();
			// Opening car status info needs a non-empty vehicle code, so a header without a bound
			// car ignores the tap.
			if (info != null && !TextUtils.isEmpty(info.getVehicleCode())) {
				Router.carStatusInfoInjector().from(context).setSCarHomeInfo(info).start();
			}
		}
		
	};
	
	private OnClickListener trackListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			CarHomeInfo info = binding.getCarInfo();
			// Only a null check guards this route. The info itself is not passed to the track
			// screen.
			if (info != null) {
				Router.track().from(context).start();
			}
		}
		
	};
	
}
