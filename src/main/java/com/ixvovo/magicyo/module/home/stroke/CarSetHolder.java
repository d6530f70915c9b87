/*
 * Shows the vehicle's Wi-Fi and security switches for a CarHomeInfo row and sends toggle requests
 * through a BindPresenter. bind decides from the car state which switches are enabled and which
 * labels are greyed. The click listeners ask the presenter for the opposite of the current flag.
 * The presenter reports back through the SecurityView callbacks, which update the shared
 * CarHomeInfo and show a dialog or toast. A payload that implements ActionListener is told when a
 * request starts and when it ends.
 */
package com.ixvovo.magicyo.module.home.stroke;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.lib.util.ResourceUtil;
import com.jaltato.core.base.BaseHolder;
import com.jaltato.core.message.Event;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.HomeSetHolderBinding;
import com.ixvovo.magicyo.model.CarHomeInfo;
import com.ixvovo.magicyo.module.bind.presenter.BindPresenter;
import com.ixvovo.magicyo.module.common.listener.ActionListener;
import com.ixvovo.magicyo.module.common.util.ToastUtil;
import com.ixvovo.magicyo.module.home.dialog.AreaSuccessDialog;
import com.ixvovo.magicyo.module.home.dialog.WifiDialog;

/**
 * Acts as the presenter's view: BindPresenter calls onLoadingStart, then onWifiSwitchResult or
 * onSecurityResult, or onSecurityError.
 */
public class CarSetHolder extends BaseHolder<Event, HomeSetHolderBinding> implements BindPresenter.SecurityView {
	
	private BindPresenter presenter;

	public CarSetHolder(Context context, ViewGroup parent, Object payload) {
		super(context, R.layout.holder_home_set, parent, payload);
		// The presenter is given this holder, so each result comes back to the callbacks below.
		this.presenter = new BindPresenter(this);
	}

	@Override
	public void bind(int position, Event t) {
		// Data that is not a CarHomeInfo skips the state logic, but the click listeners are still
		// attached at the end.
		if (t.getData() != null && t.getData() instanceof CarHomeInfo) {
			CarHomeInfo info = (CarHomeInfo) t.getData();
			boolean atLeastOneDeviceSupportWifi = info.atLeastOneDeviceSupportWifi();
			// The model is changed before it is bound, so when no device supports Wi-Fi the switch
			// renders off.
			if (!atLeastOneDeviceSupportWifi) info.setWifi(false);
			binding.setInfo(info);
			binding.executePendingBindings();
			// States 0 and 2 clear both flags on the shared model and disable both switches.
			if (info.getCarState() == 0 || info.getCarState() == 2) {
				info.setWifi(false);
				binding.wifiSwitch.setEnabled(false);
				info.setSecurity(false);
				binding.securitySwitch.setEnabled(false);
			} else {
				// State 3 enables Wi-Fi only when a device supports it and always disables
				// security. Other states follow the same Wi-Fi rule but enable security.
				if (info.getCarState() == 3) {
					atLeastOneDeviceSupportWifi = info.atLeastOneDeviceSupportWifi();
					binding.wifiSwitch.setEnabled(atLeastOneDeviceSupportWifi);
					binding.securitySwitch.setEnabled(false);
					if (!info.isWifi() && !atLeastOneDeviceSupportWifi) {
						binding.wifiText.setTextColor(ResourceUtil.getColor2(R.color.color_cccccc));
					}
				} else {
					atLeastOneDeviceSupportWifi = info.atLeastOneDeviceSupportWifi();
					binding.wifiSwitch.setEnabled(atLeastOneDeviceSupportWifi);
					binding.securitySwitch.setEnabled(true);
					if (!info.isWifi() && !atLeastOneDeviceSupportWifi) {
						binding.wifiText.setTextColor(ResourceUtil.getColor2(R.color.color_cccccc));
					}
				}
			}
			// This check runs after the if/else because -1 falls into the final else branch, which
			// would enable the security switch. Here it overrides that branch and disables both.
			if (info.getCarState() == -1) {
				binding.wifiSwitch.setEnabled(false);
				binding.securitySwitch.setEnabled(false);
				binding.securityText.setTextColor(ResourceUtil.getColor2(R.color.color_cccccc));
			}
		}
		// The switch and its text label share one listener, so tapping the label acts like tapping
		// the switch.
		binding.securitySwitch.setOnClickListener(securityClickListener);
		binding.securityText.setOnClickListener(securityClickListener);
		binding.wifiSwitch.setOnClickListener(wifiClickListener);
		binding.wifiText.setOnClickListener(wifiClickListener);
		
	}
	
	private OnClickListener securityClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// The label stays clickable when the switch is disabled, so this check is what blocks
			// requests from the label.
			if (binding.securitySwitch.isEnabled()) {
				CarHomeInfo info = binding.getInfo();
				if (info != null) {
					// The request asks for the inverse of the current flag: security on sends 0,
					// security off sends 1.
					presenter.setSecurityMode(info.getVehicleCode(), info.isSecurity()?0:1);
				}
			}
		}
		
	};
	
	private OnClickListener wifiClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (binding.wifiSwitch.isEnabled()) {
				CarHomeInfo info = binding.getInfo();
				if (info != null) {
					// Tracker-only cars get a toast instead of a request, even when the switch is
					// enabled.
					if (info.isOnlyTracker()) {
						ToastUtil.showToast(ResourceUtil.getString2(R.string.device_not_support_wifi));
					} else {
						presenter.setWifiSwitch(info.getVehicleCode(), info.isWifi()?0:1);
					}
				}
			}
		}
		
	};

	@Override
	public void onWifiSwitchResult(int isOpen) {
		// A result of 1 means on. The model flag is updated after the dialog is notified.
		WifiDialog.notifyToggle(context, null, isOpen == 1);
		CarHomeInfo info = binding.getInfo();
		if (info != null) {
			info.setWifi(isOpen == 1);
		}
	}

	@Override
	public void onSecurityResult(int isOpen) {
		// Turning security on shows the success dialog, and turning it off shows a toast. In both
		// cases the model flag follows the result.
		if (isOpen == 1) {
			AreaSuccessDialog.deliverResult(context, null);
		} else {
			ToastUtil.showToast(ResourceUtil.getString2(R.string.ele_area_cancel_success));
		}
		CarHomeInfo info = binding.getInfo();
		if (info != null) {
			info.setSecurity(isOpen == 1);
		}
		// The payload gets onCancel on both success and error. onConfirm is sent at loading
		// start.
		if (payload != null && payload instanceof ActionListener) {
			((ActionListener)payload).onCancel();
		}
	}

	@Override
	public void onLoadingStart() {
		// The payload's onConfirm marks the start of a request, and onCancel in the result or
		// error callback marks its end.
		if (payload != null && payload instanceof ActionListener) {
			((ActionListener)payload).onConfirm();
		}
	}

	@Override
	public void onSecurityError(int errorType, String msg) {
		// On error only the payload is notified, and the model's security flag keeps its previous
		// value.
		if (payload != null && payload instanceof ActionListener) {
			((ActionListener)payload).onCancel();
		}
	}
	
}
