/*
 * Binds one Country row and, on tap, writes that country's name into an ObservableString shared
 * with the other rows, then notifies the hosting context if it implements
 * OnCountrySelectedListener. The same shared string is also bound into the layout as phoneArea, so
 * each row's binding sees a selection made in any row.
 */
package com.ixvovo.magicyo.module.login.area;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jaltato.core.base.BaseHolder;
import com.jaltato.core.observable.ObservableString;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.PhoneAreaHolderBinding;
import com.ixvovo.magicyo.model.Country;

public class PhoneAreaHolder extends BaseHolder<Country, PhoneAreaHolderBinding> {

    /**
     * Shared across holders, so a write from one row is visible to every row bound to it.
     */
    private ObservableString countryListener;

    public PhoneAreaHolder(Context context, ViewGroup container, ObservableString countryListener) {
        super(context, R.layout.holder_phone_area, container);
        this.countryListener = countryListener;
    }

    @Override
    public void bind(int position, Country data) {
        binding.setCountry(data);
        binding.setPhoneArea(countryListener);
        binding.executePendingBindings();
        // The click listener reads the Country back from the binding at click time, so it follows
        // whatever data this holder was last bound to.
        itemView.setOnClickListener(areaClickListener);
    }

    private View.OnClickListener areaClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The name is written before the context callback runs, so a callback that reads the
            // shared string already sees the new value.
            countryListener.setText(binding.getCountry().getCountriesName());

            if (context != null && context instanceof OnCountrySelectedListener) {//如果绑定的activity实现了回调接口，则调用回调接口的方法
                ((OnCountrySelectedListener) context).onCountrySelected(binding.getCountry());

            }
        }
    };

    public interface OnCountrySelectedListener {//自定义回调接口

        void onCountrySelected(Country country);

    }
}
