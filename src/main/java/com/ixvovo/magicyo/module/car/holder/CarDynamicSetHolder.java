/*
 * Shows one dynamic setting of a vehicle, with an on/off switch and, for type-31 rows, an editable
 * value with a unit suffix. Type-31 values are stored in kilometres and shown in miles when the
 * unit type is 2. The holder's valueHolder is handed to a Host context, and an edited value is
 * saved only when the row detaches from the window, after conversion back. Switch changes go to
 * Host.setOnState2 for Type1 items and to the fence API for all others.
 */
package com.ixvovo.magicyo.module.car.holder;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.lib.util.StringUtil;
import com.jaltato.core.base.BaseHolder;
import com.jaltato.core.observable.ObservableString;
import com.jaltato.log.Logger;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.HolderCarDynamicSetBinding;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.model.CarDynamicSet;
import com.ixvovo.magicyo.module.car.SpeedInputFilter;
import com.ixvovo.magicyo.module.common.settings.CountrySettings;
import com.ixvovo.magicyo.tools.CoordinateTransform;

public class CarDynamicSetHolder extends BaseHolder<CarDynamicSet, HolderCarDynamicSetBinding>
        implements View.OnAttachStateChangeListener {

    /**
     * One instance per holder; for type-31 rows it holds the displayed value and is shared with
     * the Host, so both read the same text.
     */
    private ObservableString valueHolder = new ObservableString();

    public CarDynamicSetHolder(Context context, ViewGroup parent) {
        super(context, R.layout.holder_car_dynamic_set, parent);
        // Registered for the holder's lifetime; detaching is what saves an edited type-31 value.
        itemView.addOnAttachStateChangeListener(this);
        //speed input filter
        binding.etName.setFilters(new InputFilter[]{new SpeedInputFilter()});
    }

    @Override
    public void bind(int position, CarDynamicSet data) {
        if (data.getTypeId() == 31) {
            int unitType = CountrySettings.getInstance().getUnitType();
            if (unitType == 2) {
                // The unit suffix is written into the model object itself, so it is appended only
                // when the name does not already end with it.
                if (!String.valueOf(data.getDynamicName()).endsWith("(mph)")) {
                    data.setDynamicName(data.getDynamicName() + "(mph)");
                }
                // The model keeps kilometres; the field shows the converted float as text, and the
                // detach handler converts it back before saving.
                valueHolder.setText(CoordinateTransform.kmToMile(data.getTypeValueFloat()) + "");
            } else {
                if (!String.valueOf(data.getDynamicName()).endsWith("(kph)")) {
                    data.setDynamicName(data.getDynamicName() + "(kph)");
                }
                valueHolder.setText(data.getTypeValue());
            }
            // Only a Host context receives the holder; the detach save also requires a Host, so
            // other contexts show the value but never save it.
            if (context instanceof Host) {
                Host host = (Host) context;
                host.setValueHolder(valueHolder);
            }
        }
        // The old listener is removed first, so state set while binding, such as setChecked(true)
        // for type 11, does not send an update.
        binding.swState.setOnCheckedChangeListener(null);
        binding.setViewModel(valueHolder);
        binding.setCarDynamicSet(data);
        binding.executePendingBindings();

        // Type1 items are relabelled, and their toggle goes to the Host instead of the server.
        final boolean isType1 = data instanceof CarDynamicSet.Type1;
        if (isType1) {
            binding.tvDynamicName.setText(R.string.disable_notification);
        } else if (data.getTypeId() == 11) {
            // Type 11 is forced on and locked; the listener is detached at this point, so nothing
            // is sent.
            binding.swState.setChecked(true);
            binding.swState.setEnabled(false);
        } else {
            binding.swState.setEnabled(true);
        }
        binding.swState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The model is updated first, so the detach save reads the current on state.
                binding.getCarDynamicSet().setOnState(isChecked);
                if (isType1) {
                    if (context instanceof Host) {
                        Host host = (Host) context;
                        host.setOnState2(isChecked);
                    }
                } else {
                    // Sends the stored typeValue, not the edited text, with the new flag as 1 or
                    // 0; with a null callback, nothing observes the result here.
                    ApiRegistry.getInstance().getFenceApi().updateDynamicSet(data.getVehicleCode(), data.getTypeId(), isChecked ? 1 : 0, data.getTypeValue(), null);
                }
            }
        });
    }


    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // Saves only for a type-31 row with non-empty text and a Host context that supplies the
        // previous value.
        CarDynamicSet carDynamicSet = binding.getCarDynamicSet();
        if (carDynamicSet.getTypeId() == 31 && !TextUtils.isEmpty(valueHolder.getText()) && context instanceof Host) {
            Host host = (Host) context;
            String oldValue = host.getValue();
            String newValue = valueHolder.getText();
            Logger.d("old:%s, newV:%s", oldValue, newValue);
            int unitType = CountrySettings.getInstance().getUnitType();
            // This is a plain string comparison; identical text sends nothing.
            if (!newValue.equals(oldValue)) {
                // With unit type 2 the text is parsed and converted from miles to kilometres;
                // otherwise the raw text is sent as typed.
                ApiRegistry.getInstance().getFenceApi().updateDynamicSet(carDynamicSet.getVehicleCode(), carDynamicSet.getTypeId(), carDynamicSet.isOnState() ? 1 : 0,
                        unitType == 2 ? CoordinateTransform.mileToKm(StringUtil.parseFloatSafe(newValue)) + "" : newValue, null);
            }
        }
    }

    /**
     * The hosting context implements this; the holder uses it only after an instanceof check, so
     * other contexts skip these hooks.
     */
    public interface Host {
        void setValueHolder(ObservableString valueHolder);

        String getValue();

        void setOnState2(boolean checked);
    }
}
