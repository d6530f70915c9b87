/*
 * Holds the launch layout's constraint root and its SimpleDraweeView image, which the constructor
 * resolves by id through mapBindings. Nothing is bound to data: executeBindings only clears the
 * dirty flags, and onFieldChange ignores every change because no observable is registered. Callers
 * load the image through the sdvLaunch field themselves.
 */
package com.ixvovo.magicyo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvovo.magicyo.R;

public class ActivityLaunchBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewsWithIds;
	private final ConstraintLayout rootLayout;
	public final SimpleDraweeView sdvLaunch;
	private long dirtyFlags = -1L;

	public ActivityLaunchBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// Two slots cover the root at index 0 and sdv_laun at index 1, which the static map
		// assigns.
		Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.sdvLaunch = (SimpleDraweeView) bindings[1];
		this.setRootTag(root);
		this.invalidateAll();
	}

	public static ActivityLaunchBinding bind(View view, DataBindingComponent bindingComponent) {
		// Only a root tagged for this layout is bound; a root with any other tag throws a
		// RuntimeException that names that tag.
		if ("layout/activity_launch_0".equals(view.getTag())) {
			return new ActivityLaunchBinding(bindingComponent, view);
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
		// Only the reset matters here, since no expression reads the flags; hasPendingBindings
		// then reports false.
		synchronized (this) {
			long dirtyFlags = this.dirtyFlags;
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
		// Setting bit 1 and requesting a rebind schedules one empty pass, after which the binding
		// reports no pending work.
		synchronized (this) {
			this.dirtyFlags = 1L;
		}
		this.requestRebind();
	}

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.sdv_laun, 1);
	}
}
