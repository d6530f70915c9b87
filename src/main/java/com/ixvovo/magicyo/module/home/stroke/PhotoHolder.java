/*
 * An empty list row for Event items: it inflates the photo layout, and bind writes nothing, so
 * every position shows the layout exactly as inflated.
 */
package com.ixvovo.magicyo.module.home.stroke;

import android.content.Context;
import android.view.ViewGroup;

import com.jaltato.core.base.BaseHolder;
import com.jaltato.core.message.Event;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.PhotoHolderBinding;

public class PhotoHolder extends BaseHolder<Event, PhotoHolderBinding> {

	public PhotoHolder(Context context, ViewGroup parent) {
		super(context, R.layout.holder_photo, parent);
	}
	
	@Override
	public void bind(int position, Event t) {

	}
	
}
