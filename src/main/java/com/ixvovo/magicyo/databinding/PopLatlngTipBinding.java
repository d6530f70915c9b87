/*
 * Resolves the views of the pop_latlng_tip layout once at construction and keeps them as final
 * fields: a tip TextView in slot 1 and a tip ImageView in slot 2, under a FrameLayout root. The
 * binding carries no variables, so its dirty bit only marks whether a rebind has been requested
 * since the last executeBindings pass.
 */
package com.ixvovo.magicyo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovo.magicyo.R;

public class PopLatlngTipBinding extends ViewDataBinding {

    private static final IncludedLayouts sBindingComponent = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_tip, 1);
        sViewsWithIds.put(R.id.iv_tip, 2);
    }
    // views
    public final ImageView ivTip;
    private final FrameLayout root;
    public final TextView tvTip;

    private long mDirtyFlags = -1;

    public PopLatlngTipBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns the root in slot 0 and each id-mapped view in the slot given by
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sBindingComponent, sViewsWithIds);
        this.ivTip = (ImageView) bindings[2];
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.tvTip = (TextView) bindings[1];

        setRootTag(root);
        // Marks the binding as needing its first pass; hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    public static PopLatlngTipBinding bind(View root, DataBindingComponent bindingComponent) {
        // A root carrying any other layout's tag throws here rather than being cast.
        if (!"layout/pop_latlng_tip_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new PopLatlngTipBinding(bindingComponent, root);
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
