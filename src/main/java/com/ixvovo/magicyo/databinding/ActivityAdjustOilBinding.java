/*
 * Binds an oil-adjustment screen to three observables: an ObservableInt type and two
 * ObservableString values. The setters and onFieldChange only record which inputs changed, as bits
 * in mDirtyFlags, and request a rebind. executeBindings then takes a snapshot of those bits,
 * recomputes only the affected values and pushes them into the views. The type chooses which of
 * two groups of labels, lines and inputs is shown and which of two header labels is greyed. The
 * two texts fill the inputs and enable labelSixth only when both are non-empty, and two inverse
 * listeners copy user edits from the inputs back into the string observables.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltato.core.observable.ObservableInt;
import com.jaltato.core.observable.ObservableString;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;

public class ActivityAdjustOilBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout ids to slots 15–18 of the bindings array for views found by id rather than by
     * binding tag; none of these views is ever bound to data.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final EditText inputFirst;
    public final EditText inputSecond;
    public final TitleBar titleBar;
    public final Guideline guideCenter;
    public final ImageView arrowIcon;
    // views
    private final ConstraintLayout rootLayout;
    private final TextView labelFirst;
    private final View lineOne;
    private final TextView labelSecond;
    private final View lineTwo;
    private final View lineThree;
    public final TextView labelThird;
    public final TextView labelFourth;
    public final TextView labelFifth;
    public final TextView labelSixth;
    public final TextView labelSeventh;
    public final TextView labelEighth;
    public final TextView labelNinth;
    public final View topArea;
    // variables
    private ObservableInt mOilType;
    private ObservableString mSecondValue;
    private ObservableString mFirstValue;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener listenerFirst = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mFirstValue.getText()
            //         is the text of inputFirst
            String  mFirstValueGetText = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputFirst);
            // Reading the field into a local once keeps the null check and the write on the same
            // object even if setFirstValue replaces it in between.
            com.jaltato.core.observable.ObservableString mFirstValueJava = mFirstValue;

            if ((mFirstValueJava != null)) {
                mFirstValueJava.setText(mFirstValueGetText);
            }
        }
    };
    /**
     * Mirror of listenerFirst for inputSecond and the second value.
     */
    private android.databinding.InverseBindingListener listenerSecond = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSecondValue.getText()
            //         is the text of inputSecond
            String  mSecondValueGetText = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputSecond);
            com.jaltato.core.observable.ObservableString mSecondValueJava = mSecondValue;

            if ((mSecondValueJava != null)) {
                mSecondValueJava.setText(mSecondValueGetText);
            }
        }
    };
    /**
     * Bits 0x1, 0x2 and 0x4 mark the type, second and first variables being replaced or reporting
     * field id 0. Bits 0x8, 0x10 and 0x20 mark field id 118 firing on each of them, and 0x40 marks
     * a full rebind. The field starts with every bit set, and the constructor's markAllDirty
     * reduces it to 0x40. Reads and writes happen under the lock on this.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 15–18 come after the 0–14 range used by tagged views, so the bindings array needs
        // 19 entries.
        sViewsWithIds.put(R.id.titlebar, 15);
        sViewsWithIds.put(R.id.v_top_area, 16);
        sViewsWithIds.put(R.id.img_arrow, 17);
        sViewsWithIds.put(R.id.gl_v_center, 18);
    }

    /**
     * The 3 passed to super is the number of observable slots, matching indices 0–2 given to
     * updateRegistration by the three setters. Views taken from tagged slots have their tag
     * cleared after lookup; the four id-only views are left untouched. markAllDirty at the end
     * schedules a full first pass, the kind of pass in which the text watchers are installed.
     */
    public ActivityAdjustOilBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.inputFirst = ((EditText) bindings[4]);
        this.inputFirst.setTag(null);
        this.inputSecond = ((EditText) bindings[7]);
        this.inputSecond.setTag(null);
        this.guideCenter = ((Guideline) bindings[18]);
        this.arrowIcon = ((ImageView) bindings[17]);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.labelFirst = ((TextView) bindings[1]);
        this.labelFirst.setTag(null);
        this.lineOne = ((View) bindings[12]);
        this.lineOne.setTag(null);
        this.labelSecond = ((TextView) bindings[2]);
        this.labelSecond.setTag(null);
        this.lineTwo = ((View) bindings[5]);
        this.lineTwo.setTag(null);
        this.lineThree = ((View) bindings[8]);
        this.lineThree.setTag(null);
        this.titleBar = ((TitleBar) bindings[15]);
        this.labelThird = ((TextView) bindings[14]);
        this.labelThird.setTag(null);
        this.labelFourth = ((TextView) bindings[3]);
        this.labelFourth.setTag(null);
        this.labelFifth = ((TextView) bindings[6]);
        this.labelFifth.setTag(null);
        this.labelSixth = ((TextView) bindings[9]);
        this.labelSixth.setTag(null);
        this.labelSeventh = ((TextView) bindings[10]);
        this.labelSeventh.setTag(null);
        this.labelEighth = ((TextView) bindings[11]);
        this.labelEighth.setTag(null);
        this.labelNinth = ((TextView) bindings[13]);
        this.labelNinth.setTag(null);
        this.topArea = ((View) bindings[16]);
        setRootTag(root);
        markAllDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces rather than ORs the flags with 0x40. Every mask in executeBindings includes that
     * bit, so one pass refreshes every binding and reinstalls both text watchers.
     */
    public void markAllDirty() {
        synchronized (this) {
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    /**
     * updateRegistration moves the slot-0 listener onto the new observable, so later changes
     * inside it reach onFieldChange. The method then sets bit 0x1, announces property id 107 to
     * this binding's own callbacks and requests a rebind. A null argument is accepted and is later
     * read as type 0.
     */
    public void setOilType(com.jaltato.core.observable.ObservableInt OilType) {
        updateRegistration(0, OilType);
        this.mOilType = OilType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    /**
     * Same sequence as setOilType, using slot 1, bit 0x2 and property id 72.
     */
    public void setSecondValue(com.jaltato.core.observable.ObservableString SecondValue) {
        updateRegistration(1, SecondValue);
        this.mSecondValue = SecondValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    /**
     * Same sequence as setOilType, using slot 2, bit 0x4 and property id 26.
     */
    public void setFirstValue(com.jaltato.core.observable.ObservableString FirstValue) {
        updateRegistration(2, FirstValue);
        this.mFirstValue = FirstValue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onOilTypeChanged((com.jaltato.core.observable.ObservableInt) object, fieldId);
            case 1 :
                return onSecondValueChanged((com.jaltato.core.observable.ObservableString) object, fieldId);
            case 2 :
                return onFirstValueChanged((com.jaltato.core.observable.ObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets the same bit as setOilType, and field id 118 sets 0x8; any other field id is
     * ignored and causes no rebind. Both bits fall in mask 0x49, so either one recomputes the
     * type-driven visibility and colours.
     */
    private boolean onOilTypeChanged(com.jaltato.core.observable.ObservableInt OilType, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 118 :
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    /**
     * Field id 118 here sets 0x10, which lies in masks 0x52 and 0x76. It re-reads the second text
     * and re-evaluates labelSixth's enabled state without touching visibility.
     */
    private boolean onSecondValueChanged(com.jaltato.core.observable.ObservableString SecondValue, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            case 118 :
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    /**
     * Field id 118 here sets 0x20, which lies in masks 0x64 and 0x76. The first text is pushed
     * into inputFirst and labelSixth's enabled state is re-evaluated.
     */
    private boolean onFirstValueChanged(com.jaltato.core.observable.ObservableString FirstValue, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            case 118 :
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int oilTypeValue = 0;
        boolean oilTypeValue1 = false;
        boolean oilTypeValue4 = false;
        boolean hasTwo = false;
        int labelSecondViewColorCOLOR999999LabelSecondViewColorColorAccentLabelSecondViewColorColor999999 = 0;
        int labelFirstViewColorCOLOR999999LabelFirstViewColorColorAccentLabelFirstViewColorColor999999 = 0;
        int oilTypeValue3 = 0;
        int oilTypeValue6 = 0;
        String firstValueText = null;
        boolean firstValueNotEmpty = false;
        String secondValueText = null;
        boolean secondValueNotEmpty = false;
        // The flags are copied and zeroed under the lock, so a change arriving during the pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass works on one consistent set of
        // variables.
        com.jaltato.core.observable.ObservableInt oilType = mOilType;
        com.jaltato.core.observable.ObservableString secondValue = mSecondValue;
        com.jaltato.core.observable.ObservableString firstValue = mFirstValue;


        // A null type leaves the value at 0, so it is shown as type 0. Example: value 1 gives
        // oilTypeValue1 false and oilTypeValue4 true. The group driven by oilTypeValue3 becomes
        // GONE, the group driven by oilTypeValue6 becomes VISIBLE, labelFirst takes color_999999
        // and labelSecond takes colorAccent. Any other value, say 2, hides both groups and gives
        // both labels colorAccent.
        if ((dirtyFlags & 0x49L) != 0) {
                if (oilType != null) {
                        // read oilType.value
                        oilTypeValue = oilType.getValue();
                }


                // read (oilType.value) == (0)
                oilTypeValue1 = (oilTypeValue) == (0);
                // read (oilType.value) == (1)
                oilTypeValue4 = (oilTypeValue) == (1);
                if((dirtyFlags & 0x49L) != 0) {
                    if(oilTypeValue1) {
                            dirtyFlags |= 0x100L | 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x80L | 0x2000L;
                    }
                }
                if((dirtyFlags & 0x49L) != 0) {
                    if(oilTypeValue4) {
                            dirtyFlags |= 0x400L | 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x200L | 0x8000L;
                    }
                }

                // read (oilType.value) == (0) ? @color/color_999999 : @color/colorAccent
                labelSecondViewColorCOLOR999999LabelSecondViewColorColorAccentLabelSecondViewColorColor999999 = oilTypeValue1 ? getColorFromResource(labelSecond, R.color.color_999999) : getColorFromResource(labelSecond, R.color.colorAccent);


                // read (oilType.value) == (0) ? View.VISIBLE : View.GONE
                oilTypeValue3 = ((oilTypeValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read (oilType.value) == (1) ? View.VISIBLE : View.GONE
                oilTypeValue6 = ((oilTypeValue4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (oilType.value) == (1) ? @color/color_999999 : @color/colorAccent
                labelFirstViewColorCOLOR999999LabelFirstViewColorColorAccentLabelFirstViewColorColor999999 = oilTypeValue4 ? getColorFromResource(this.labelFirst, R.color.color_999999) : getColorFromResource(this.labelFirst, R.color.colorAccent);
        }
        if ((dirtyFlags & 0x52L) != 0) {
                if (secondValue != null) {
                        // read secondValue.text
                        secondValueText = secondValue.getText();
                }
        }
        // The first text is read whenever either text or a full rebind is pending, because the
        // enabled state below depends on both. A null observable or a null text counts as empty
        // through TextUtils.isEmpty.
        if ((dirtyFlags & 0x76L) != 0) {
                    // read firstValue.text
                    firstValueText = firstValue != null ? firstValue.getText() : null;
                    // read (firstValue.text) != (null) && !(firstValue.text).isEmpty()
                    firstValueNotEmpty = !TextUtils.isEmpty(firstValueText);

                if((dirtyFlags & 0x76L) != 0) {
                    // Bit 0x1000 records that the first text is non-empty, the only case in which
                    // the second text needs checking.
                    if(firstValueNotEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
        }
        // When the first text is empty this block is skipped and secondValueNotEmpty stays false.
        // The second text is read again here because the 0x52 block is skipped when only the first
        // value changed.
        if ((dirtyFlags & 0x1000L) != 0) {
                if (secondValue != null) {
                        // read secondValue.text
                        secondValueText = secondValue.getText();
                }
                // read (secondValue.text) != (null) && !(secondValue.text).isEmpty()
                secondValueNotEmpty = !TextUtils.isEmpty(secondValueText);
        }
        // Example: first "12" and second "" give hasTwo false, so labelSixth is disabled; "12" and
        // "3" enable it.
        if ((dirtyFlags & 0x76L) != 0) {
                    // read both texts are not empty
                    hasTwo = firstValueNotEmpty ? secondValueNotEmpty : false;
        }
        // Runs only for first-value or full changes, leaving inputFirst alone when only the type
        // or the second text changed.
        if ((dirtyFlags & 0x64L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputFirst, firstValueText);
        }
        // oilTypeValue3 (type 0) drives both inputs, lineTwo, lineThree and labelFourth to
        // labelSixth. oilTypeValue6 (type 1) drives lineOne, labelThird and labelSeventh to
        // labelNinth.
        if ((dirtyFlags & 0x49L) != 0) {
            this.inputFirst.setVisibility(oilTypeValue3);
            this.inputSecond.setVisibility(oilTypeValue3);
            this.labelFirst.setTextColor(labelFirstViewColorCOLOR999999LabelFirstViewColorColorAccentLabelFirstViewColorColor999999);
            this.lineOne.setVisibility(oilTypeValue6);
            this.labelSecond.setTextColor(labelSecondViewColorCOLOR999999LabelSecondViewColorColorAccentLabelSecondViewColorColor999999);
            this.lineTwo.setVisibility(oilTypeValue3);
            this.lineThree.setVisibility(oilTypeValue3);
            this.labelThird.setVisibility(oilTypeValue6);
            this.labelFourth.setVisibility(oilTypeValue3);
            this.labelFifth.setVisibility(oilTypeValue3);
            this.labelSixth.setVisibility(oilTypeValue3);
            this.labelSeventh.setVisibility(oilTypeValue6);
            this.labelEighth.setVisibility(oilTypeValue6);
            this.labelNinth.setVisibility(oilTypeValue6);
        }
        // Only passes carrying 0x40 reach this block, and setters and observable changes never set
        // that bit. The before, on and after callbacks are null; the inverse listener is the last
        // argument.
        if ((dirtyFlags & 0x40L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputFirst, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, listenerFirst);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputSecond, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, listenerSecond);
        }
        // Runs only for second-value or full changes.
        if ((dirtyFlags & 0x52L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputSecond, secondValueText);
        }
        if ((dirtyFlags & 0x76L) != 0) {
            this.labelSixth.setEnabled(hasTwo);
        }
    }

    /**
     * Accepts only a root view whose tag is this layout's marker string. Any other tag, including
     * null, throws a RuntimeException naming the tag found.
     */
    public static ActivityAdjustOilBinding bind(final View view, android.databinding.DataBindingComponent component) {
        final Object tag = view.getTag();
        if (!"layout/activity_adjust_oil_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new com.ixvovo.magicyo.databinding.ActivityAdjustOilBinding(component, view);
    }

}
