/*
 * An empty list row for Event items: it inflates the business-tip layout, and bind writes nothing,
 * so every position shows the layout exactly as inflated.
 */
package com.ixvovo.magicyo.module.home.stroke;

import android.content.Context;
import android.view.ViewGroup;

import com.jaltato.core.base.BaseHolder;
import com.jaltato.core.message.Event;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.StrokeBusinessTipBinding;

public class BusinessTipHolder extends BaseHolder<Event, StrokeBusinessTipBinding> {

	public BusinessTipHolder(Context context, ViewGroup parent) {
		super(context, R.layout.holder_stroke_business_tip, parent);
	}
	
	@Override
	public void bind(int position, Event t) {
	}
	
}
