/*
 * Drives a connection-status screen from one ObservableInt status. The value is passed to
 * ConnectCarStatusActivity.ConnectStatusResources to pick the car image, two texts, a text colour
 * and the cancel button's label. It is also compared with 0 and 2 to hide one of two buttons.
 * setStatus and changes reported through onFieldChange OR bits into mDirtyFlags and request a
 * rebind. executeBindings takes the bits and, since mask 0x7 covers all of them, recomputes every
 * value and writes all six bound views together.
 */
package com.ixvovo.magicyo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.image.fresco.util.ResourceLoader;
import com.jaltato.core.observable.ObservableInt;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.module.bind.activity.ConnectCarStatusActivity;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;

public class ConnectCarStatusBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The guidelines and the title bar sit at slots 6 to 9, found by id. Slots 0 to 5 are the root
     * and the five views written in executeBindings, and the constructor clears their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.g_left, 6);
        sViewsWithIds.put(R.id.g_right, 7);
        sViewsWithIds.put(R.id.g_verify, 8);
        sViewsWithIds.put(R.id.titlebar, 9);
    }

    // views
    public final android.widget.Button btnFirst;
    public final android.widget.Button btnCancel;
    public final android.support.constraint.Guideline guideLeft;
    public final android.support.constraint.Guideline guideRight;
    public final android.support.constraint.Guideline guideVerify;
    public final com.facebook.drawee.view.SimpleDraweeView carImage;
    private final android.support.constraint.ConstraintLayout rootLayout;
    public final TitleBar titleBar;
    public final android.widget.TextView txtStatusDesc;
    private final android.widget.TextView txtStatusTitle;
    // variables
    private ObservableInt status;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ConnectCarStatusBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot, 0, which setStatus registers and onFieldChange switches on.
        super(bindingComponent, root, 1);
        // 10 slots for view indexes 0 to 9; each cast below relies on its index holding the
        // declared type.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnFirst = (android.widget.Button) bindings[5];
        this.btnFirst.setTag(null);
        this.btnCancel = (android.widget.Button) bindings[4];
        this.btnCancel.setTag(null);
        this.guideLeft = (android.support.constraint.Guideline) bindings[6];
        this.guideRight = (android.support.constraint.Guideline) bindings[7];
        this.guideVerify = (android.support.constraint.Guideline) bindings[8];
        this.carImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.carImage.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtStatusTitle = (android.widget.TextView) bindings[2];
        this.txtStatusTitle.setTag(null);
        this.titleBar = (TitleBar) bindings[9];
        this.txtStatusDesc = (android.widget.TextView) bindings[1];
        this.txtStatusDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in mask 0x7 alongside 0x1 and 0x2, so a full refresh redraws exactly what a
            // status change does.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public static ConnectCarStatusBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's marker string before any slot is cast.
        if (!"layout/activity_connect_car_status_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ConnectCarStatusBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onStatusChanged((ObservableInt) object, fieldId);
            }
        }
        return false;
    }

    private boolean onStatusChanged(ObservableInt status, int fieldId) {
        // Both fieldId 0 and fieldId 118 lead to a full redraw, because bits 0x1 and 0x2 are both
        // in mask 0x7.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setStatus(ObservableInt status) {
        // Moves the slot 0 observer to the new object; the field and bit are set before
        // requestRebind so the pending pass reads the new status.
        updateRegistration(0, status);
        this.status = status;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a change during this pass triggers
            // another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int status1 = 0;
        int carImageconnectStatusResources = 0;
        java.lang.String connectStatusResourcesStaR1statu = null;
        java.lang.String connectStatusResourcesStaR1stat = null;
        boolean statustatus21 = false;
        java.lang.String connectStatusResourcesStaR1stat1 = null;
        int txtStatusDescgetColorConnectStatusResources = 0;
        ObservableInt status = this.status;
        int btnFirstconnectStatusResourcesStatusGONEVIS = 0;
        int btnCancelconnectStatusResourcesStatusGONEVISI = 0;
        boolean statustatus20 = false;

        if ((dirtyFlags & 0x7L) != 0) {

            // A null status is read as 0, so every ConnectStatusResources lookup receives 0 and
            // btnCancel ends up hidden.
            if (status != null) {
                // read status.value
                status1 = status.getValue();
            }
            // read ConnectCarStatusActivity.ConnectStatusResources.getStatusIcon(status.value)
            carImageconnectStatusResources = ConnectCarStatusActivity.ConnectStatusResources.getStatusIcon(status1);
            // read ConnectCarStatusActivity.ConnectStatusResources.getRetryText(status.value)
            connectStatusResourcesStaR1statu = ConnectCarStatusActivity.ConnectStatusResources.getRetryText(status1);
            // read ConnectCarStatusActivity.ConnectStatusResources.getStatusText(status.value)
            connectStatusResourcesStaR1stat = ConnectCarStatusActivity.ConnectStatusResources.getStatusText(status1);
            // read ConnectCarStatusActivity.ConnectStatusResources.getStatusTip(status.value)
            connectStatusResourcesStaR1stat1 = ConnectCarStatusActivity.ConnectStatusResources.getStatusTip(status1);
            // read ConnectCarStatusActivity.ConnectStatusResources.getStatusColor(status.value)
            txtStatusDescgetColorConnectStatusResources = ConnectCarStatusActivity.ConnectStatusResources.getStatusColor(status1);
            // read status.value == 2
            statustatus21 = status1 == 2;
            // read status.value == 0
            statustatus20 = status1 == 0;
            // Button rule: status 2 hides btnFirst (8) and shows btnCancel; status 0 shows
            // btnFirst and hides btnCancel; any other value, such as 1, shows both. No value hides
            // both at once.
            if ((dirtyFlags & 0x7L) != 0) {
                if (statustatus21) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (statustatus20) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read status.value == 2 ? View.GONE : View.VISIBLE
            btnFirstconnectStatusResourcesStatusGONEVIS = statustatus21 ? 8 : 0;
            // read status.value == 0 ? View.GONE : View.VISIBLE
            btnCancelconnectStatusResourcesStatusGONEVISI = statustatus20 ? 8 : 0;
        }
        // All six views are written in one block. The getStatusTip text goes to txtStatusTitle,
        // the getStatusText text goes to txtStatusDesc, and getStatusColor's int is passed
        // straight to setTextColor.
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnFirst.setVisibility(btnFirstconnectStatusResourcesStatusGONEVIS);
            // The label from getRetryText is set even in a pass that hides btnCancel, so it is
            // already current when a later status shows the button.
            TextViewBindingAdapter.setText(this.btnCancel, connectStatusResourcesStaR1statu);
            this.btnCancel.setVisibility(btnCancelconnectStatusResourcesStatusGONEVISI);
            // getStatusIcon's int result is handed to ResourceLoader.setResourceImage to set the
            // car image.
            ResourceLoader.setResourceImage(this.carImage, carImageconnectStatusResources);
            TextViewBindingAdapter.setText(this.txtStatusTitle, connectStatusResourcesStaR1stat1);
            TextViewBindingAdapter.setText(this.txtStatusDesc, connectStatusResourcesStaR1stat);
            this.txtStatusDesc.setTextColor(txtStatusDescgetColorConnectStatusResources);
        }
    }

}
