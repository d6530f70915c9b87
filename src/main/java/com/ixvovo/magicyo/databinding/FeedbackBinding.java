/*
 * Binds a feedback form whose EditText and submit button follow one ObservableString.
 * executeBindings copies the text into the EditText and enables the button only when the text is
 * non-empty. An inverse listener copies edits back into the same ObservableString, so typing
 * updates the value, and the value's change callback marks the binding dirty again. The watcher is
 * attached only on the pass after invalidateAll.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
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
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;

public class FeedbackBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnSubmit;
    public final EditText etFeedback;
    public final Guideline guideLeft;
    public final Guideline guideRight;
    public final TitleBar titleBar;
    public final TextView txtFc;
    private final ConstraintLayout rootLayout;
    /**
     * Created in the constructor before the views are mapped; executeBindings hands it to the
     * EditText's text watcher.
     */
    private InverseBindingListener mContentWatcher;
    private long mDirtyFlags = -1L;
    private ObservableString mFeedback;

    static {
        sViewsWithIds.put(R.id.gl_left, 3);
        sViewsWithIds.put(R.id.gl_right, 4);
        sViewsWithIds.put(R.id.titlebar, 5);
        sViewsWithIds.put(R.id.txt_fc, 6);
    }

    public FeedbackBinding(final DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // writes edited text back into the bound feedback value
        this.mContentWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Edits are dropped while no feedback object is bound.
                final String a = TextViewBindingAdapter.getTextString(FeedbackBinding.this.etFeedback);
                final ObservableString mFeedback = FeedbackBinding.this.mFeedback;
                if (mFeedback != null) {
                    mFeedback.setText(a);
                }
            }
        };
        // Slots 1 and 2 are the tagged EditText and button. The guidelines, title bar and text
        // view come from the id map in slots 3 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[2];
        this.btnSubmit.setTag(null);
        this.etFeedback = (EditText) bindings[1];
        this.etFeedback.setTag(null);
        this.guideLeft = (Guideline) bindings[3];
        this.guideRight = (Guideline) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[5];
        this.txtFc = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static FeedbackBinding bind(final View view, final DataBindingComponent bindingComponent) {
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeedbackBinding(bindingComponent, view);
    }

    /**
     * Field id 0 (object replaced) sets 0x1, and property 118 sets 0x2. Both fall in mask 0x7, so
     * either one rewrites the text and the button state.
     */
    private boolean onChangeFeedback(final ObservableString mFeedback, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (n == 118) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public void setFeedback(final ObservableString mFeedback) {
        // Slot 0 routes this observable's changes to onChangeFeedback through onFieldChange.
        this.updateRegistration(0, mFeedback);
        this.mFeedback = mFeedback;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
            case 0:
                return this.onChangeFeedback((ObservableString) object, fieldId);
        }
    }

    @Override
    protected void executeBindings() {
        String text = null;
        boolean b = false;
        long mDirtyFlags = 0L;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ObservableString mFeedback = this.mFeedback;
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            if (mFeedback != null) {
                text = mFeedback.getText();
            }
            // TextUtils.isEmpty treats null and "" alike, so a null feedback object or an empty
            // text leaves the button disabled. For example, "a" enables it.
            if (!TextUtils.isEmpty(text)) {
                b = true;
            }
        }
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            BindingAdapters.setEnabled(this.btnSubmit, b);
            TextViewBindingAdapter.setText(this.etFeedback, text);
        }
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            // Bit 0x4 is set only by invalidateAll, so the watcher is attached on the first pass
            // and again only after a later invalidateAll.
            TextViewBindingAdapter.setTextWatcher(this.etFeedback, null, null, null, this.mContentWatcher);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4 is bit 0x4, which lies in mask 0x7 and also triggers the watcher setup.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
}
