/*
 * Exposes the views of the manual IMEI entry layout (guideline, title bar, title, 15-digit code
 * view, error tip and next button) as public fields. The constructor fills seven slots through
 * mapBindings, using the root's tag and the ids in viewsWithIds, and then calls invalidateAll. The
 * layout holds no data expressions, so onFieldChange ignores every change and executeBindings only
 * clears the pending flags. Callers read and update these views directly.
 */
package com.ixvovo.magicyo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.module.common.view.VerifyCode15View;

public class ActivityInputImeiByhandBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewsWithIds;
	public final Button btnNext;
	public final Guideline guideVerify;
	public final TitleBar titleBar;
	public final TextView txtErrorTip;
	public final TextView txtTitle;
	public final VerifyCode15View verifyCodeView;
	private final ConstraintLayout rootLayout;
	private long dirtyFlags = -1L;

	public ActivityInputImeiByhandBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// Slot 0 is the root and the ids g_verify through btn_next map to slots 1 to 6, so seven
		// slots are needed; only the root's tag is cleared here.
		Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
		this.btnNext = (Button) bindings[6];
		this.guideVerify = (Guideline) bindings[1];
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleBar = (TitleBar) bindings[2];
		this.txtErrorTip = (TextView) bindings[5];
		this.txtTitle = (TextView) bindings[3];
		this.verifyCodeView = (VerifyCode15View) bindings[4];
		this.setRootTag(root);
		this.invalidateAll();
	}

	public static ActivityInputImeiByhandBinding bind(View view, DataBindingComponent bindingComponent) {
		// The tag check stops a view inflated from another layout from being cast into these
		// fields; a mismatch throws with the tag it found.
		if ("layout/activity_input_imei_byhand_0".equals(view.getTag())) {
			return new ActivityInputImeiByhandBinding(bindingComponent, view);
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
			// Clearing the flags is the whole pass, because nothing in this layout is bound to
			// data.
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
		// requestRebind schedules executeBindings rather than running it inline, so several
		// invalidations before the next frame collapse into one pass.
		this.requestRebind();
	}

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.g_verify, 1);
		viewsWithIds.put(R.id.titlebar, 2);
		viewsWithIds.put(R.id.txt_title, 3);
		viewsWithIds.put(R.id.vc15, 4);
		viewsWithIds.put(R.id.txt_error_tip, 5);
		viewsWithIds.put(R.id.btn_next, 6);
	}
}
