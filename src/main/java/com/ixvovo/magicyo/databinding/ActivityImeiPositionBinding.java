/*
 * Holds the views of the IMEI position layout (a constraint root, title bar, guideline and image)
 * as fields that callers use directly. The constructor resolves the four views by the ids in
 * viewsWithIds, clears the root's tag and calls invalidateAll. executeBindings has no expressions
 * to apply, so a pass only resets the dirty flags. After that, hasPendingBindings reports false
 * until the next invalidateAll.
 */
package com.ixvovo.magicyo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;

public class ActivityImeiPositionBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewsWithIds;
	public final Guideline guidelineObd;
	public final ImageView imgObd;
	public final TitleBar titleBar;
	private final ConstraintLayout rootLayout;
	/**
	 * Starts with every bit set, so the binding counts as pending even before the constructor's
	 * invalidateAll narrows it to bit 1.
	 */
	private long dirtyFlags = -1L;

	public ActivityImeiPositionBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// The root is slot 0 and the id map supplies slots 1 to 3, so the count 4 must stay one
		// above the highest index in that map.
		Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
		this.guidelineObd = (Guideline) bindings[2];
		this.imgObd = (ImageView) bindings[3];
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleBar = (TitleBar) bindings[1];
		this.setRootTag(root);
		this.invalidateAll();
	}

	public static ActivityImeiPositionBinding bind(View view, DataBindingComponent bindingComponent) {
		// The root must carry this layout's own tag; a view from any other layout, or one without
		// a tag, triggers the RuntimeException.
		if ("layout/activity_imei_position_0".equals(view.getTag())) {
			return new ActivityImeiPositionBinding(bindingComponent, view);
		} else {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}
		this.requestRebind();
	}

	static {
		viewsWithIds = new SparseIntArray();
		// Each id here must match a view in the layout, or its slot stays empty and the cast field
		// ends up null.
		viewsWithIds.put(R.id.titlebar, 1);
		viewsWithIds.put(R.id.g_obd, 2);
		viewsWithIds.put(R.id.img_obd, 3);
	}
}
