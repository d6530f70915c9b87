package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;

public class SetCarNameBinding extends android.a.l {
    private static final android.a.l.b_2 sIncludes;

    private static final SparseIntArray sViewsWithIds;

    public final Button confirmButton;

    private com.jaltato.core.d.d mViewModel;
    public final EditText carNameEditText;

    private final ConstraintLayout rootLayout;

    public final TitleBar titleBar;

    public final TextView txtTitle1;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 3);
        sViewsWithIds.put(R.id.txt_title1, 4);
    }

    public SetCarNameBinding(android.a.d bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = a(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.confirmButton = (Button) bindings[2];
        this.confirmButton.setTag(null);
        this.carNameEditText = (EditText) bindings[1];
        this.carNameEditText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[3];
        this.txtTitle1 = (TextView) bindings[4];
        a(root);
        invalidateAll();
    }
    public void setViewModel(com.jaltato.core.d.d ViewModel) {
        a(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(69);
        super.e();
    }
    // true while there are dirty flags left to apply
    @Override
    public boolean c() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        e();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jaltato.core.d.d) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.jaltato.core.d.d ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized (this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    // writes the edit text's content back into mViewModel
    private android.a.f carNameattrChanged = new android.a.f() {
        @Override
        public void a() {
            String callbackArg_0 = android.a.a.e.a(carNameEditText);
            // mViewModel != null
            boolean mViewModelJavaLangObjectNull = false;
            // mViewModel
            com.jaltato.core.d.d mViewModel = SetCarNameBinding.this.mViewModel;

            mViewModelJavaLangObjectNull = (mViewModel) != (null);
            if (mViewModelJavaLangObjectNull) {
                mViewModel.a(callbackArg_0);
            }
        }
    };

    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mViewModel.a()
        java.lang.String mViewModelText = null;
        // mViewModel
        com.jaltato.core.d.d mViewModel = this.mViewModel;
        // !TextUtils.isEmpty(mViewModel.a())
        boolean mViewModelTextIsNotEmpty = false;

        if ((dirtyFlags & 0x7L) != 0) {
            if (mViewModel != null) {
                // read mViewModel.a()
                mViewModelText = mViewModel.a();
            }
            if (!TextUtils.isEmpty(mViewModelText)) {
                mViewModelTextIsNotEmpty = true;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.jaltato.core.a_2.a(this.confirmButton, mViewModelTextIsNotEmpty);
            android.a.a.e.a(this.carNameEditText, mViewModelText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            android.a.a.e.a(this.carNameEditText, (android.a.a.e.b_2) null, (android.a.a.e.c) null, (android.a.a.e.a_2) null, carNameattrChanged);
        }
    }

    public static SetCarNameBinding bind(View view, android.a.d bindingComponent) {
        if (!"layout/activity_set_carname_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SetCarNameBinding(bindingComponent, view);
    }

}
