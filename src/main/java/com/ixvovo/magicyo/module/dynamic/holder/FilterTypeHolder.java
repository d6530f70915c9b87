/*
 * Renders one checkable second-level entry in the filter list, where the Event data is either a
 * DynamicType.TypeList or a Car. The checkbox label comes from the item, and its initial state
 * comes from DynamicFilterPopup's record of the last selection. Every check change is forwarded,
 * together with the bound item, to a payload that implements FilterListener.
 */
package com.ixvovo.magicyo.module.dynamic.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.jaltato.core.base.BaseHolder;
import com.jaltato.core.message.Event;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.DynamicFilterTypeBinding;
import com.ixvovo.magicyo.model.Car;
import com.ixvovo.magicyo.model.DynamicType;
import com.ixvovo.magicyo.module.dynamic.filter.DynamicFilterPopup;

/**
 * 筛选界面中，二级列表的 holder
 */
public class FilterTypeHolder extends BaseHolder<Event, DynamicFilterTypeBinding> implements CompoundButton.OnCheckedChangeListener {

    public interface FilterListener {
        void onFilterChanged(boolean checked, Object data);
    }

    private Object data;
    private DynamicType.TypeList typeItem;
    private Car car;

    public FilterTypeHolder(Context context, ViewGroup parent, Object payload) {
        super(context, R.layout.holder_dynamic_filter_type, parent, payload);
    }

    @Override
    public void bind(int position, Event event) {
        Object data1 = event.getData();
        if (data1 != null) {
            // The item is kept so onCheckedChanged can report the object itself. With null data,
            // the previous item, label and listener all stay in place.
            this.data = data1;

            // The listener is attached before setChecked runs. So when the restored state differs
            // from what the reused checkbox showed, the FilterListener is notified during bind,
            // already with the new item.
            binding.checkBox.setOnCheckedChangeListener(this);

            // data 可能是动态类型，也可能是车辆
            if (data1 instanceof DynamicType.TypeList) {
                typeItem = (DynamicType.TypeList) data1;
                binding.checkBox.setText(typeItem.getDynamicName());
                binding.checkBox.setChecked(DynamicFilterPopup.isLastSelectedType(typeItem));
            } else if (data1 instanceof Car) {
                car = (Car) data1;
                binding.checkBox.setText(car.getVehicleNick());
                binding.checkBox.setChecked(DynamicFilterPopup.isLastSelectedCar(car));
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (payload != null && payload instanceof FilterListener) {
            ((FilterListener) payload).onFilterChanged(isChecked, this.data);
        }
    }
}
