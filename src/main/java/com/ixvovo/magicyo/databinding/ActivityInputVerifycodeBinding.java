/*
 * Binds the verification code screen and drives part of it from two observables: a send-to line
 * built from an ObservableString, and a countdown whose value also switches between the countdown
 * and resend views. setVerifyInfo and setTimer register their observable at local slots 0 and 1,
 * mark a dirty bit and request a rebind. Later changes reach onFieldChange, which routes by slot
 * to onChangeVerifyInfo or onChangeTimer to set further bits. executeBindings takes and clears the
 * flags under the lock, then updates only the views whose bit group is dirty.
 */
package com.ixvovo.magicyo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.jaltato.core.observable.ObservableInt;
import com.jaltato.core.observable.ObservableString;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.module.common.view.VerifyCode4View;

public class ActivityInputVerifycodeBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewsWithIds;
	public final Guideline guideVerify;
	public final TextView txtCountdown;
	public final TextView txtErrorTip;
	public final TextView txtResend;
	public final TextView txtTitle;
	public final TitleBar titleBar;
	public final VerifyCode4View verifyCodeView;
	private final ConstraintLayout rootLayout;
	private final TextView txtSendTo;
	private ObservableString verifyInfo;
	private ObservableInt timer;
	/**
	 * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with bit
	 * 16.
	 */
	private long dirtyFlags = -1L;

	public ActivityInputVerifycodeBinding(DataBindingComponent bindingComponent, View root) {
		// The 2 reserves the two observable slots that setVerifyInfo (slot 0) and setTimer (slot
		// 1) register into.
		super(bindingComponent, root, 2);
		Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
		this.guideVerify = (Guideline) bindings[4];
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.txtSendTo = (TextView) bindings[1];
		this.txtSendTo.setTag(null);
		this.titleBar = (TitleBar) bindings[5];
		this.txtCountdown = (TextView) bindings[3];
		this.txtCountdown.setTag(null);
		this.txtErrorTip = (TextView) bindings[8];
		this.txtResend = (TextView) bindings[2];
		this.txtResend.setTag(null);
		this.txtTitle = (TextView) bindings[6];
		this.verifyCodeView = (VerifyCode4View) bindings[7];
		this.setRootTag(root);
		this.invalidateAll();
	}

	public static ActivityInputVerifycodeBinding bind(View view, DataBindingComponent bindingComponent) {
		if ("layout/activity_input_verifycode_0".equals(view.getTag())) {
			return new ActivityInputVerifycodeBinding(bindingComponent, view);
		} else {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
	}

	/**
	 * Field id 0 sets bit 2 and field id 118 sets bit 8, both inside the timer mask; returning
	 * true asks for a rebind, while any other id is ignored.
	 */
	private boolean onChangeTimer(ObservableInt observable, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 2L;
			}

			return true;
		} else if (fieldId == 118) {
			synchronized (this) {
				this.dirtyFlags |= 8L;
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Field id 0 sets bit 1 and field id 118 sets bit 4, both inside the verify info mask; other
	 * ids change nothing and return false.
	 */
	private boolean onChangeVerifyInfo(ObservableString observable, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}

			return true;
		} else if (fieldId == 118) {
			synchronized (this) {
				this.dirtyFlags |= 4L;
			}

			return true;
		} else {
			return false;
		}
	}

	public void setTimer(ObservableInt timer) {
		// Registering swaps any listener on the previous timer for one on the new object, so a
		// replaced timer no longer marks this binding dirty.
		this.updateRegistration(1, timer);
		this.timer = timer;
		synchronized (this) {
			this.dirtyFlags |= 2L;
		}

		this.notifyPropertyChanged(23);
		super.requestRebind();
	}

	public void setVerifyInfo(ObservableString verifyInfo) {
		this.updateRegistration(0, verifyInfo);
		this.verifyInfo = verifyInfo;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(83);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return this.onChangeVerifyInfo((ObservableString) object, fieldId);
			case 1:
				return this.onChangeTimer((ObservableInt) object, fieldId);
			default:
				return false;
		}
	}

	@Override
	protected void executeBindings() {
		String countdownText = null;
		int countdownVisibility = 0;
		int resendVisibility;
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		ObservableString verifyInfo = this.verifyInfo;
		ObservableInt timer = this.timer;
		String sendToText;
		// 0x15: verify info bits, 0x1a: timer bits (bit 0x10 is the full invalidation)
		if ((dirtyFlags & 0x15L) != 0L) {
			// A null verifyInfo passes null as the format argument instead of skipping the update.
			String target = verifyInfo != null ? verifyInfo.getText() : null;
			sendToText = this.txtSendTo.getResources().getString(R.string.verify_code_send_to_format, target);
		} else {
			sendToText = null;
		}

		if ((dirtyFlags & 0x1aL) != 0L) {
			// A missing timer counts as 0. Example: a value of 30 gives "30s" with the countdown
			// visible and resend gone; -1 gives "-1s" on a hidden countdown with resend shown.
			int seconds = timer != null ? timer.getValue() : 0;
			countdownText = seconds + "s";
			boolean counting = seconds != -1;
			boolean finished = seconds == -1;
			if ((dirtyFlags & 0x1aL) != 0L) {
				if (counting) {
					dirtyFlags |= 0x100L;
				} else {
					dirtyFlags |= 0x80L;
				}
			}

			if ((dirtyFlags & 0x1aL) != 0L) {
				if (finished) {
					dirtyFlags |= 0x40L;
				} else {
					dirtyFlags |= 0x20L;
				}
			}

			// 0 is View.VISIBLE and 8 is View.GONE; since counting and finished are opposites,
			// exactly one of the two views is shown.
			countdownVisibility = counting ? 0 : 8;
			resendVisibility = finished ? 0 : 8;
		} else {
			resendVisibility = 0;
		}

		// Each view group is written only when its own bits are dirty, so a timer tick leaves the
		// send-to text untouched.
		if ((dirtyFlags & 0x15L) != 0L) {
			TextViewBindingAdapter.setText(this.txtSendTo, sendToText);
		}

		if ((dirtyFlags & 0x1aL) != 0L) {
			TextViewBindingAdapter.setText(this.txtCountdown, countdownText);
			this.txtCountdown.setVisibility(countdownVisibility);
			this.txtResend.setVisibility(resendVisibility);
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
			// Bit 16 lies in both masks, so a full invalidation refreshes the send-to text and the
			// countdown together.
			this.dirtyFlags = 16L;
		}
		this.requestRebind();
	}

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.g_verify, 4);
		viewsWithIds.put(R.id.titlebar, 5);
		viewsWithIds.put(R.id.txt_title, 6);
		viewsWithIds.put(R.id.vc4, 7);
		viewsWithIds.put(R.id.txt_error_tip, 8);
	}
}
