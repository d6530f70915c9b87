/*
 * Shows a first-level group heading in the filter list. The title comes from an Event whose data
 * is either a plain String or a DynamicType, in which case its type name is used.
 */
package com.ixvovo.magicyo.module.dynamic.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.jaltato.core.base.BaseHolder;
import com.jaltato.core.message.Event;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.DynamicFilterTypeGroupBinding;
import com.ixvovo.magicyo.model.DynamicType;

/**
 * 筛选界面中，一级列表的holder
 */
public class FilterTypeGroupHolder extends BaseHolder<Event, DynamicFilterTypeGroupBinding> {

    private DynamicType dynamicType;

    public FilterTypeGroupHolder(Context context, ViewGroup parent) {
        super(context, R.layout.holder_dynamic_filter_type_group, parent);
    }

    @Override
    public void bind(int position, Event event) {
        Object data = event.getData();
        // Null data, or data of any other type, leaves groupName unchanged, so a reused holder
        // keeps its previous heading.
        if (data != null) {
            if (data instanceof String) {
                String groupName = (String) data;
                binding.groupName.setText(groupName);
            } else if(data instanceof DynamicType) {
                dynamicType = (DynamicType) data;
                binding.groupName.setText(dynamicType.getTypeName());
            }
        }
    }
}
