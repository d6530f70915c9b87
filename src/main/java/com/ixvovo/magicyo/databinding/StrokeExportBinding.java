/*
 * Binds the stroke export form to three ObservableStrings: begin date, end date and email. While
 * its text is empty or null, each date label shows a placeholder string from resources instead.
 * The submit button is enabled only when begin date, end date and email all have text. On a full
 * refresh, an inverse listener is attached so edits in the email EditText flow back into the email
 * ObservableString. Setters and change callbacks mark bits in mDirtyFlags under the lock, and
 * executeBindings() applies just the affected updates later.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltato.core.BindingAdapters;
import com.jaltato.core.observable.ObservableString;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;

public class StrokeExportBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout has no included sub-layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 5 to 10, the views that take no bound value.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titlebar, 5);
        sViewsWithIds.put(R.id.v_top, 6);
        sViewsWithIds.put(R.id.txt_tip, 7);
        sViewsWithIds.put(R.id.txt_begin_date, 8);
        sViewsWithIds.put(R.id.txt_end_date, 9);
        sViewsWithIds.put(R.id.txt_email, 10);
    }

    /**
     * Bits 1, 2 and 4 mean endDate, email and beginDate were set or changed as a whole. Bits 8, 16
     * and 32 are their field 118, and bit 64 is a full refresh. Bits from 0x80 up are only set
     * inside executeBindings() during a pass.
     */
    private long mDirtyFlags = -1L;

    public final Button submitButton;
    public final EditText emailEdit;
    private final ConstraintLayout root;
    /**
     * These are the label views at slots 1 and 2. executeBindings() declares String locals with
     * the same names that shadow them, which is why it reaches the views as this.beginDateText and
     * this.endDateText.
     */
    private final TextView beginDateText;
    private final TextView endDateText;
    public final TitleBar titleBar;
    public final TextView txtBeginDate;
    public final TextView txtEmail;
    public final TextView txtEndDate;
    public final TextView txtTip;
    public final View vTop;
    /**
     * Each variable is null until its setter runs; a null one reads as null text, which counts as
     * empty.
     */
    private ObservableString endDate;
    private ObservableString email;
    private ObservableString beginDate;

    public StrokeExportBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // 11 slots cover index 0, the root, through 10, the highest slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.submitButton = (Button) bindings[4];
        this.submitButton.setTag(null);
        this.emailEdit = (EditText) bindings[3];
        this.emailEdit.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.beginDateText = (TextView) bindings[1];
        this.beginDateText.setTag(null);
        this.endDateText = (TextView) bindings[2];
        this.endDateText.setTag(null);
        this.titleBar = (TitleBar) bindings[5];
        this.txtBeginDate = (TextView) bindings[8];
        this.txtEmail = (TextView) bindings[10];
        this.txtEndDate = (TextView) bindings[9];
        this.txtTip = (TextView) bindings[7];
        this.vTop = (View) bindings[6];
        setRootTag(root);
        // The full refresh set here fills every label, sets the button state and attaches
        // emailListener on the first pass.
        invalidateAll();
    }

    /**
     * Accepts only a root tagged with this layout's tag string; any other tag, null included,
     * throws.
     */
    public static StrokeExportBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_stroke_export_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StrokeExportBinding(bindingComponent, view);
    }

    /**
     * Field 0 sets bit 1 and field 118 sets bit 8. Both bits are in 0x49 for the end label and in
     * 0x7f for the button.
     */
    private boolean onChangeEndDate(ObservableString endDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Field 0 sets bit 2 and field 118 sets bit 16. Both bits are in 0x52 for the email text and
     * in 0x7f for the button.
     */
    private boolean onChangeEmail(ObservableString email, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Field 0 sets bit 4 and field 118 sets bit 32. Both bits are in 0x64 for the begin label and
     * in 0x7f for the button.
     */
    private boolean onChangeBeginDate(ObservableString beginDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * The local ids follow the setters: 0 endDate, 1 email, 2 beginDate; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEndDate((ObservableString) object, fieldId);
            case 1:
                return onChangeEmail((ObservableString) object, fieldId);
            case 2:
                return onChangeBeginDate((ObservableString) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The copy and clear happen under the lock, so changes that arrive mid-pass set new bits
        // and are kept for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean submitButtontextAndroidStringSelect_begin_dateBeginDateREndDateR = false;
        boolean endDateTextEmpty = false;
        boolean endDateTextNotEmpty = false;
        ObservableString endDate = this.endDate;
        ObservableString email = this.email;
        String emailText = null;
        boolean emailTextEmpty = false;
        ObservableString beginDate = this.beginDate;
        String beginDateText = null;
        boolean beginDateTextEmpty = false;
        boolean beginDateTextNotEmpty = false;
        String endDateText = null;
        String beginDatetextAndroidStringSelect_begin_dateBeginDate = null;
        boolean submitButtonenabled = false;
        String endDatetextAndroidStringSelect_end_dateEndDate = null;


        // Mask 0x49 is the endDate bits plus the full refresh, and the end text read here feeds
        // the end label.
        if ((dirtyFlags & 0x49L) != 0) {


            if (endDate != null) {
                // read endDate.text
                endDateText = endDate.getText();
            }


            // read TextUtils.isEmpty(endDate.text)
            endDateTextEmpty = TextUtils.isEmpty(endDateText);
            if ((dirtyFlags & 0x49L) != 0) {
                if (endDateTextEmpty) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x52L) != 0) {


            if (email != null) {
                // read email.text
                emailText = email.getText();
            }
        }
        // 0x7f holds every input bit, so the begin text is read on any change, because the button
        // state depends on it.
        if ((dirtyFlags & 0x7fL) != 0) {


            if (beginDate != null) {
                // read beginDate.text
                beginDateText = beginDate.getText();
            }


            // read TextUtils.isEmpty(beginDate.text)
            beginDateTextEmpty = TextUtils.isEmpty(beginDateText);
            if ((dirtyFlags & 0x64L) != 0) {
                if (beginDateTextEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            beginDateTextNotEmpty = !beginDateTextEmpty;
            if ((dirtyFlags & 0x7fL) != 0) {
                if (beginDateTextNotEmpty) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        // the end date only matters for the button once the begin date is set
        if ((dirtyFlags & 0x4000L) != 0) {
            // Reads endDate again because a pass started only by a begin date or email change
            // skips the 0x49 read. If the begin text is empty, this block is skipped and
            // endDateTextNotEmpty stays false.
            if (endDate != null) {
                // read endDate.text
                endDateText = endDate.getText();
            }


            // read TextUtils.isEmpty(endDate.text)
            endDateTextEmpty = TextUtils.isEmpty(endDateText);
            if ((dirtyFlags & 0x49L) != 0) {
                if (endDateTextEmpty) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            endDateTextNotEmpty = !endDateTextEmpty;
        }
        // An empty or null begin text shows R.string.select_begin_date; otherwise the text itself
        // is shown.
        if ((dirtyFlags & 0x64L) != 0) {
            // read @string/select_begin_date
            beginDatetextAndroidStringSelect_begin_dateBeginDate = beginDateTextEmpty ? this.beginDateText.getResources().getString(R.string.select_begin_date) : beginDateText;
        }
        if ((dirtyFlags & 0x7fL) != 0) {
            // Worked case: begin "a" and end "b" give true and bit 0x100, so the email is then
            // checked. Begin "a" with an empty end gives false, and the button is off whatever the
            // email holds.
            submitButtontextAndroidStringSelect_begin_dateBeginDateREndDateR = beginDateTextNotEmpty && endDateTextNotEmpty;
            if ((dirtyFlags & 0x7fL) != 0) {
                if (submitButtontextAndroidStringSelect_begin_dateBeginDateREndDateR) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        // Reads the email again because a pass started only by a date change skips the 0x52 read.
        // Despite its name, emailTextEmpty ends up true when the email has text.
        if ((dirtyFlags & 0x100L) != 0) {


            if (email != null) {
                // read email.text
                emailText = email.getText();
            }
            // read !TextUtils.isEmpty(email.text)
            emailTextEmpty = !TextUtils.isEmpty(emailText);
        }
        // An empty or null end text shows R.string.select_end_date; otherwise the text itself is
        // shown.
        if ((dirtyFlags & 0x49L) != 0) {
            // read @string/select_end_date
            endDatetextAndroidStringSelect_end_dateEndDate = endDateTextEmpty ? this.endDateText.getResources().getString(R.string.select_end_date) : endDateText;
        }
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x7fL) != 0) {
                // When the dates check fails, the result is false without looking at the email. A
                // null email gives null text, so the button stays off.
                submitButtonenabled = submitButtontextAndroidStringSelect_begin_dateBeginDateREndDateR ? emailTextEmpty : false;
            }
        }
        if ((dirtyFlags & 0x7fL) != 0) {

            BindingAdapters.setEnabled(this.submitButton, submitButtonenabled);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the text already matches,
            // so text that emailListener just wrote back does not reset the EditText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdit, emailText);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only on a full refresh (0x40), so the watcher is set up once and not again
            // on each email change.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.emailListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.beginDateText, beginDatetextAndroidStringSelect_begin_dateBeginDate);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.endDateText, endDatetextAndroidStringSelect_end_dateEndDate);
        }
    }

    /**
     * Replaces all pending bits with 0x40, which every mask includes, so the next pass redoes
     * every update and re-attaches the watcher.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no included bindings, pending work is only the own dirty bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Re-registers under local id 0 so the new object's changes reach onChangeEndDate, then marks
     * bit 1 and requests a rebind.
     */
    public void setEndDate(ObservableString endDate) {
        updateRegistration(0, endDate);
        this.endDate = endDate;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Re-registers under local id 1 so the new object's changes reach onChangeEmail, then marks
     * bit 2 and requests a rebind.
     */
    public void setEmail(ObservableString email) {
        updateRegistration(1, email);
        this.email = email;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Re-registers under local id 2 so the new object's changes reach onChangeBeginDate, then
     * marks bit 4 and requests a rebind.
     */
    public void setBeginDate(ObservableString beginDate) {
        updateRegistration(2, beginDate);
        this.beginDate = beginDate;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Runs when emailEdit's text changes and copies the text into the current email object. While
     * no email is set, the edit stays only in the view.
     */
    private android.databinding.InverseBindingListener emailListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String data = android.databinding.adapters.TextViewBindingAdapter.getTextString(emailEdit);
            ObservableString email = StrokeExportBinding.this.email;
            boolean handled = false;
            if ((handled = (email != null))) {
                email.setText(data);
            }
        }
    };

}
