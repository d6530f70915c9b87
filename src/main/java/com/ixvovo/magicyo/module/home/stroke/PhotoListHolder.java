/*
 * Nests a horizontal RecyclerView inside a list row. Its HomeAdapter is filled once, in the
 * constructor, with eight events of type 4, and bind does no per-position work, so the row's
 * content never changes. Items are spaced by a fixed right offset from SpaceItemDecoration.
 */
package com.ixvovo.magicyo.module.home.stroke;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lib.util.DensityUtil;
import com.jaltato.core.base.BaseHolder;
import com.jaltato.core.message.Event;
import com.ixvovo.magicyo.MApplication;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.HomePhotoHolderBinding;
import com.ixvovo.magicyo.module.home.adapter.HomeAdapter;

public class PhotoListHolder extends BaseHolder<Event, HomePhotoHolderBinding> {
	
	private HomeAdapter adapter;

	public PhotoListHolder(Context context, ViewGroup parent) {
		super(context, R.layout.holder_home_photo, parent);
		adapter = new HomeAdapter(context);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
		// A null item animator turns off add, remove and change animations in the nested list.
		binding.recyclerView.setItemAnimator(null);
		binding.recyclerView.addItemDecoration(new SpaceItemDecoration());
		binding.recyclerView.setAdapter(adapter);
		adapter.addItem(new Event(4));
		adapter.addItem(new Event(4));
		adapter.addItem(new Event(4));
		adapter.addItem(new Event(4));
		adapter.addItem(new Event(4));
		adapter.addItem(new Event(4));
		adapter.addItem(new Event(4));
		adapter.addItem(new Event(4));
	}
	
	@Override
	public void bind(int position, Event t) {
	}

	public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
		
		/**
		 * 14dp is converted to pixels once per decoration, using the application context because
		 * the decoration has no view context at construction.
		 */
		private int spacing = DensityUtil.dp2px(MApplication.getInstance(), 14.0f);
		
		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			super.getItemOffsets(outRect, view, parent, state);
			// Every item, the last included, gets the same right gap and no other offset.
			outRect.right = spacing;
		}
		
	}
	
}
