/*
 * Confirmation dialog for removing a car. setCar binds the car shown in the layout, and the OK
 * button sends that car's vehicle code to CarTaskListener.deleteVehicle. The nested builder lets
 * the deprecated DialogBuilder create the dialog lazily.
 */
package com.ixvovo.magicyo.module.common.dialog;

import android.content.Context;
import android.view.View;

import com.jaltato.core.base.BaseDialog;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.DialogDeleteCarBinding;
import com.ixvovo.magicyo.model.Car;
import com.ixvovo.magicyo.module.car.request.CarTaskListener;

public class DeleteCarDialog extends BaseDialog<DialogDeleteCarBinding> {
    private CarTaskListener carRequest;

    public DeleteCarDialog(Context context) {
        super(context);
        // The dialog itself is passed as the request's view, so any result is routed to it.
        carRequest = new CarTaskListener(this);
    }

    public void setCar(Car car) {
        binding.setCar(car);
    }

    @Override
    protected void initView() {
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before sending; if no car was set, OK only closes the dialog.
                dismiss();
                Car car = binding.getCar();
                if (car != null) {
                    carRequest.deleteVehicle(car.getVehicleCode());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_delete_car;
    }

    /**
     * Extends DialogBuilder as a raw type, so createDialog returns plain BaseDialog.
     */
    public static class DeleteCarDialogBuilder extends DialogBuilder {
        public DeleteCarDialogBuilder(Context context) {
            super(context);
        }

        protected DeleteCarDialog newDeleteCarDialog(Context context) {
            return new DeleteCarDialog(context);
        }

        @Override
        protected BaseDialog createDialog(Context context) {
            return newDeleteCarDialog(context);
        }
    }
}
