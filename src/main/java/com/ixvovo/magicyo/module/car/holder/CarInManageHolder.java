/*
 * A row in a vehicle management list. It shows a car, OBD and tracker labels with a separator only
 * when both are present, a detail link, and a checkbox. The selected car is tracked in an
 * ObservableString that all rows share. Checking the box sends a removeDeviceByCode request with a
 * weakly held callback. That callback acts only on tasks named setIndex: success shows a toast and
 * sets the selection, and failure unchecks the box. selectCurrent marks this row as selected
 * without sending a request.
 */
package com.ixvovo.magicyo.module.car.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.http.okhttp.HttpTask;
import com.lib.util.ResourceUtil;
import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseHolder;
import com.jaltato.core.observable.ObservableString;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.HolderCarInmanageBinding;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.model.Car;
import com.ixvovo.magicyo.module.common.util.ToastUtil;
import com.ixvovo.magicyo.remote.DeviceApi;

import java.lang.ref.WeakReference;

public class CarInManageHolder extends BaseHolder<Car, HolderCarInmanageBinding> {

    /**
     * Holds the vehicle code of the selected car; each bound car is compared with it to colour its
     * checkbox.
     */
    private ObservableString selection;
    private DeviceApi vehicleManager = ApiRegistry.getInstance().getDeviceApi();
    /**
     * Created once in the constructor and passed to the request this holder sends.
     */
    private CarTaskCallback taskCallback;

    private CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only checking sends a request; unchecking just recolours the label.
            if (isChecked) {
                vehicleManager.removeDeviceByCode(binding.getCar().getVehicleCode(), taskCallback);
            }
            binding.cbCheck.setTextColor(ResourceUtil.getColor2(isChecked ? R.color.colorAccent : R.color.cb_unchecked));
        }
    };

    public CarInManageHolder(Context context, ViewGroup parent, ObservableString selection) {
        super(context, R.layout.holder_car_inmanage, parent);
        this.selection = selection;
        // The callback holds the holder weakly, so a pending request does not keep the row alive;
        // results for a collected holder are dropped.
        this.taskCallback = new CarTaskCallback(this);
    }

    private View.OnClickListener manageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Router.carDetail().from(context).setVehicleCode(binding.getCar().getVehicleCode()).start();
        }
    };

    @Override
    public void bind(int position, Car data) {
        // Detached first, so state applied while binding the new car does not reach the listener
        // and send a request.
        binding.cbCheck.setOnCheckedChangeListener(null);
        binding.setCar(data);
        binding.setViewModel(selection);
        // The colour is set directly because the listener, which normally recolours, is detached
        // at this point.
        binding.cbCheck.setTextColor(ResourceUtil.getColor2(selection.getText().equals(data.getVehicleCode())
                ? R.color.colorAccent : R.color.cb_unchecked));
        binding.executePendingBindings();
        binding.tvCarDetail.setOnClickListener(manageClickListener);
        binding.cbCheck.setOnCheckedChangeListener(checkedListener);

        // A device size of zero or less shows a single no-device label in the OBD slot and hides
        // the separator and tracker label.
        if (data.getDeviceSize() <= 0) {
            binding.tvTypeObd.setText(R.string.no_device);
            binding.tvTypeObd.setVisibility(View.VISIBLE);
            binding.vLine1.setVisibility(View.GONE);
            binding.tvTypeTracker.setVisibility(View.GONE);
        } else {
            boolean existObd = data.getObdDevice() != null;
            if (existObd) {
                binding.tvTypeObd.setVisibility(View.VISIBLE);
                binding.tvTypeObd.setText(R.string.obd);
            } else {
                binding.tvTypeObd.setVisibility(View.GONE);
            }

            boolean existTracker = data.getTrackerDevice() != null;//有惯性
            if (existTracker) {
                // The separator shows only when both labels do: OBD plus tracker shows the line,
                // and a tracker alone does not.
                if (existObd) {
                    binding.vLine1.setVisibility(View.VISIBLE);
                } else {
                    binding.vLine1.setVisibility(View.GONE);
                }
                binding.tvTypeTracker.setVisibility(View.VISIBLE);
                binding.tvTypeTracker.setText(R.string.tracker);
            } else {
                binding.vLine1.setVisibility(View.GONE);
                binding.tvTypeTracker.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the selection without notifying its observers, then checks the box with the listener
     * removed, so no request is sent.
     */
    public void selectCurrent() {
        binding.cbCheck.setOnCheckedChangeListener(null);
        selection.setTextSilently(binding.getCar().getVehicleCode());
        binding.cbCheck.setTextColor(ResourceUtil.getColor2(R.color.colorAccent));
        binding.cbCheck.setChecked(true);
        binding.cbCheck.setOnCheckedChangeListener(checkedListener);
    }

    /**
     * Static, so it holds no implicit reference to the holder; only the weak reference reaches it.
     */
    private static class CarTaskCallback implements HttpTask.TaskListener {

        private WeakReference<CarInManageHolder> ref;

        public CarTaskCallback(CarInManageHolder holder) {
            ref = new WeakReference<>(holder);
        }

        @Override
        public void onStart(HttpTask task) {

        }

        @Override
        public void onSuccess(HttpTask task, Object result) {
            final CarInManageHolder holder = ref.get();
            if (holder != null) {
                // Only setIndex results are acted on; setText here notifies observers, unlike
                // setTextSilently in selectCurrent.
                if (task.getMethodName().equals("setIndex")) {
                    ToastUtil.showSuccessToast(ResourceUtil.getString2(R.string.change_index_success));
                    holder.selection.setText(holder.binding.getCar().getVehicleCode());
                }
            }
        }

        @Override
        public void onFailure(HttpTask task, int resultCode, String errorMsg) {
            final CarInManageHolder holder = ref.get();
            if (holder != null) {
                if (task.getMethodName().equals("setIndex")) {
                    // The listener is attached here, so unchecking recolours the label; unchecking
                    // never sends a request.
                    holder.binding.cbCheck.setChecked(false);
                }
            }
        }
    }
}
