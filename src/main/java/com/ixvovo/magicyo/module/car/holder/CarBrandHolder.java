/*
 * A row in a brand picker. bind puts the Brand and the selector into the binding. A tap writes the
 * brand id into the selector and finishes the activity, so the caller's selector object carries
 * the choice back.
 */
package com.ixvovo.magicyo.module.car.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jaltato.core.base.BaseHolder;
import com.jaltato.core.observable.ObservableLong;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.HolderCarBrandBinding;
import com.ixvovo.magicyo.model.Brand;

public class CarBrandHolder extends BaseHolder<Brand, HolderCarBrandBinding> {

    /**
     * The constructor replaces this default instance, so selections go to the object the caller
     * passed in.
     */
    private ObservableLong selector = new ObservableLong();

    public CarBrandHolder(Context context, ViewGroup parent, ObservableLong selector) {
        super(context, R.layout.holder_car_brand, parent);
        this.selector = selector;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The brand is read from the binding at click time, so this single listener follows
            // whichever Brand was bound last.
            selector.setValue(binding.getBrand().getBrandId());
            finishActivity();
        }
    };

    @Override
    public void bind(int position, Brand data) {
        binding.setBrand(data);
        binding.setViewModel(selector);
        binding.executePendingBindings();
        itemView.setOnClickListener(clickListener);
    }
}
