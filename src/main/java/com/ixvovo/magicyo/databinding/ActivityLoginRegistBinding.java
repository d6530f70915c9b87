/*
 * Gives the login/register choice screen typed access to its register and login buttons, its
 * switch and third-party text views, three icon images, a progress layout and four guidelines.
 * bind() checks the root tag. The constructor then fills every field from the id table in one
 * mapBindings pass, clears only the root's tag and schedules the first pass. Because nothing is
 * bound, that pass and any later one just reset the dirty bits, after which hasPendingBindings()
 * returns false until markDirty() is called again.
 */
package com.ixvovo.magicyo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.ixvovo.magicyo.R;

/**
 * Binding for the login/register choice screen. It declares no variables, so the 0 passed to super
 * and the empty onFieldChange(int, Object, int) go together, and executeBindings() only clears flags.
 */
public class ActivityLoginRegistBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 is the root, so the ids here take slots 1-12.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.g_regist_left, 1);
        viewsWithIds.put(R.id.g_regist_right, 2);
        viewsWithIds.put(R.id.g_flag_top, 3);
        viewsWithIds.put(R.id.g_regist_top, 4);
        viewsWithIds.put(R.id.btn_regist, 5);
        viewsWithIds.put(R.id.btn_login, 6);
        viewsWithIds.put(R.id.tv_switch, 7);
        viewsWithIds.put(R.id.txt_third, 8);
        viewsWithIds.put(R.id.img_fb, 9);
        viewsWithIds.put(R.id.img_tw, 10);
        viewsWithIds.put(R.id.img_wc, 11);
        viewsWithIds.put(R.id.pl, 12);
    }

    public final android.widget.TextView btnLogin;
    public final android.widget.TextView btnRegist;
    public final android.support.constraint.Guideline guideFlagTop;
    public final android.support.constraint.Guideline guideRegistLeft;
    public final android.support.constraint.Guideline guideRegistRight;
    public final android.support.constraint.Guideline guideRegistTop;
    public final android.widget.ImageView imgFb;
    public final android.widget.ImageView imgTw;
    public final android.widget.ImageView imgWc;
    private final android.support.constraint.ConstraintLayout rootLayout;
    public final com.ixvovo.magicyo.module.common.view.ProgressLayout progressLayout;
    public final android.widget.TextView tvSwitch;
    public final android.widget.TextView txtThird;

    // runtime
    private long dirtyFlags = -1;

    public ActivityLoginRegistBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 is the highest slot in viewsWithIds (12) plus one. Adding a view id to the table
        // means raising this size.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        this.btnLogin = (android.widget.TextView) bindings[6];
        this.btnRegist = (android.widget.TextView) bindings[5];
        this.guideFlagTop = (android.support.constraint.Guideline) bindings[3];
        this.guideRegistLeft = (android.support.constraint.Guideline) bindings[1];
        this.guideRegistRight = (android.support.constraint.Guideline) bindings[2];
        this.guideRegistTop = (android.support.constraint.Guideline) bindings[4];
        this.imgFb = (android.widget.ImageView) bindings[9];
        this.imgTw = (android.widget.ImageView) bindings[10];
        this.imgWc = (android.widget.ImageView) bindings[11];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, because no child view receives a bound value.
        this.rootLayout.setTag(null);
        this.progressLayout = (com.ixvovo.magicyo.module.common.view.ProgressLayout) bindings[12];
        this.tvSwitch = (android.widget.TextView) bindings[7];
        this.txtThird = (android.widget.TextView) bindings[8];
        setRootTag(root);
        this.markDirty();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no registered fields there is no change to accept, so nothing here
        // asks for a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        // This lock pairs with the ones in hasPendingBindings() and markDirty(), so a reset here
        // cannot interleave with a mark made on another thread.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no variables only bit 0x1 exists. Any nonzero value keeps hasPendingBindings() returning true until executeBindings()
     * runs.
     */
    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    public static ActivityLoginRegistBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged by inflating this layout is accepted. Any other tag, including null,
        // throws.
        if (!"layout/activity_login_regist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginRegistBinding(bindingComponent, view);
    }

}
