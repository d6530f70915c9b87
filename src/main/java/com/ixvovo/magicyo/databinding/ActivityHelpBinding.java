/*
 * Holds direct references to the help screen's root layout, help text view and title bar, and
 * fills the help text from a string resource. The constructor walks the inflated tree once through
 * mapBindings and stores each view at the index given by its tag or by viewsWithIds. It then calls
 * invalidateAll so the first executeBindings pass writes the text. No observable is registered, so
 * the text is rewritten only after a later invalidateAll.
 */
package com.ixvovo.magicyo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltato.core.BindingAdapters;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;

public class ActivityHelpBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewsWithIds;
	public final TitleBar titleBar;
	private final LinearLayout layoutRoot;
	private final TextView helpContent;
	private long dirtyFlags = -1L;

	public ActivityHelpBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// The root is at index 0, the tagged help text at 1 and the title bar, matched by id, at
		// 2; the count 3 must stay one above the highest index.
		Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
		this.layoutRoot = (LinearLayout) bindings[0];
		this.layoutRoot.setTag(null);
		this.helpContent = (TextView) bindings[1];
		this.helpContent.setTag(null);
		this.titleBar = (TitleBar) bindings[2];
		this.setRootTag(root);
		this.invalidateAll();
	}

	public static ActivityHelpBinding bind(View view, DataBindingComponent bindingComponent) {
		// Only a root carrying this exact layout tag is accepted; any other tag, null included,
		// ends in a RuntimeException that quotes it.
		if ("layout/activity_help_0".equals(view.getTag())) {
			return new ActivityHelpBinding(bindingComponent, view);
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

		if ((dirtyFlags & 1L) != 0L) {
			// Bit 1 is the only flag this binding sets, and only invalidateAll sets it, so the
			// text is written once per invalidation.
			BindingAdapters.setText(this.helpContent, this.helpContent.getResources().getString(R.string.help_content));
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
		viewsWithIds.put(R.id.titlebar, 2);
	}
}
