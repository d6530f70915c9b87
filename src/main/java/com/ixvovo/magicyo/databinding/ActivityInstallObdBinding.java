/*
 * Exposes the views of the OBD install layout (three guidelines, title bar, title, flag image,
 * flash text and the installed and install-later buttons) as public fields. The constructor
 * resolves ten slots through mapBindings from the root's tag and the ids in viewsWithIds, then
 * calls invalidateAll. No view is bound to data, so onFieldChange ignores every change and
 * executeBindings only resets the dirty flags. Callers set texts, images and click handlers on
 * these fields themselves.
 */
package com.ixvovo.magicyo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;

public class ActivityInstallObdBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewsWithIds;
	public final Button btnInstallLater;
	public final Button btnInstalled;
	public final Guideline guideLeft;
	public final Guideline guideRight;
	public final Guideline guideVerify;
	public final ImageView imgFlag;
	public final TitleBar titleBar;
	public final TextView txtFlash;
	public final TextView txtTitle;
	private final ConstraintLayout rootLayout;
	private long dirtyFlags = -1L;

	public ActivityInstallObdBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// The root sits at slot 0 and the id map supplies slots 1 to 9, so the count 10 is one
		// above the highest mapped index.
		Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
		this.btnInstallLater = (Button) bindings[9];
		this.btnInstalled = (Button) bindings[8];
		this.guideLeft = (Guideline) bindings[1];
		this.guideRight = (Guideline) bindings[2];
		this.guideVerify = (Guideline) bindings[3];
		this.imgFlag = (ImageView) bindings[6];
		this.rootLayout = (ConstraintLayout) bindings[0];
		// Only the root's tag is cleared; the other views are matched by id.
		this.rootLayout.setTag(null);
		this.titleBar = (TitleBar) bindings[4];
		this.txtFlash = (TextView) bindings[7];
		this.txtTitle = (TextView) bindings[5];
		this.setRootTag(root);
		this.invalidateAll();
	}

	public static ActivityInstallObdBinding bind(View view, DataBindingComponent bindingComponent) {
		// Accepts only a root tagged for this layout; any other tag, null included, raises the
		// RuntimeException with the tag it saw.
		if ("layout/activity_install_obd_0".equals(view.getTag())) {
			return new ActivityInstallObdBinding(bindingComponent, view);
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
			// Resetting to zero is all a pass does, and it makes hasPendingBindings return false.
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
		// Bit 1 alone marks a pending pass here, because no other flag is ever set.
		this.requestRebind();
	}

	static {
		// The slot numbers here must agree with the casts in the constructor; a mismatch would
		// throw ClassCastException while the binding is built.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.g_left, 1);
		viewsWithIds.put(R.id.g_right, 2);
		viewsWithIds.put(R.id.g_verify, 3);
		viewsWithIds.put(R.id.titlebar, 4);
		viewsWithIds.put(R.id.txt_title, 5);
		viewsWithIds.put(R.id.img_flag, 6);
		viewsWithIds.put(R.id.txt_flash, 7);
		viewsWithIds.put(R.id.btn_installed, 8);
		viewsWithIds.put(R.id.btn_install_later, 9);
	}
}
