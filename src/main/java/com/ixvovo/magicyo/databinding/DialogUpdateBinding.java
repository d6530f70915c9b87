/*
 * Shows a Version model in an update dialog. The title and content text views show
 * version.getTitle() and getContent(), and the cancel button is hidden when getIsUpdate() returns
 * 1. setVersion registers the model in observed slot 0 and raises bit 0x1; onChangeVersion maps
 * later field changes to bits 0x2, 0x4 and 0x8, and markDirty sets 0x10. executeBindings takes and
 * clears the flags under the lock. It then updates only the views whose mask meets the taken
 * flags: 0x13 for the title, 0x15 for the content and 0x19 for the cancel button.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.model.Version;

public class DialogUpdateBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnCancel;
    public final Button btnUpdateKnow;
    public final Guideline guideCenter;
    public final Guideline guideLeft;
    public final Guideline guideRight;
    public final TextView txtContent;
    public final TextView txtTitle;
    public final View vContent;
    private final ConstraintLayout rootLayout;
    private Version version;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 3 (txtTitle, txtContent, btnCancel) are not in this table. The listed ids
        // fill slots 4 to 8 of the nine-slot array.
        sViewsWithIds.put(R.id.gl_left, 4);
        sViewsWithIds.put(R.id.gl_right, 5);
        sViewsWithIds.put(R.id.v_content, 6);
        sViewsWithIds.put(R.id.gl_center, 7);
        sViewsWithIds.put(R.id.btn_update_know, 8);
    }

    public DialogUpdateBinding(android.databinding.DataBindingComponent component, View root) {
        super(component, root, 1);
        final Object[] bindings = mapBindings(component, root, 9, sIncludes, sViewsWithIds);
        this.btnUpdateKnow = (Button) bindings[8];
        this.btnCancel = (Button) bindings[3];
        this.btnCancel.setTag(null);
        this.guideCenter = (Guideline) bindings[7];
        this.guideLeft = (Guideline) bindings[4];
        this.guideRight = (Guideline) bindings[5];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtContent = (TextView) bindings[2];
        this.txtContent.setTag(null);
        this.txtTitle = (TextView) bindings[1];
        this.txtTitle.setTag(null);
        this.vContent = (View) bindings[6];
        setRootTag(root);
        markDirty();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,  final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVersion((Version) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVersion(Version version, int fieldId) {
        // Field id 0 raises 0x1, 109 raises 0x2, 20 raises 0x4 and 62 raises 0x8. Any other id
        // returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 109) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        else if (fieldId == 20) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        else if (fieldId == 62) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String versionTitle = null;
        // Defaults to true and is cleared below when the version is null or getIsUpdate() is not
        // 1. A null version therefore counts as 0 and leaves the button visible.
        boolean versionIsUpdate = true;
        // Starts at 0, the value of View.VISIBLE, and becomes View.INVISIBLE only when
        // versionIsUpdate stays true.
        int versionIsUpdateBtnCancelAndroidViewVisibleInvisible = 0;
        String versionContent;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Version version = this.version;
        if ((dirtyFlags & 0x1fL) != 0) {

                // read version.content
                versionContent = (dirtyFlags & 0x15L) != 0 && version != null ? version.getContent() : null;
                if ((dirtyFlags & 0x13L) != 0 && version != null) {
                    // read version.title
                    versionTitle = version.getTitle();
                }


            // Bits 0x1, 0x8 and 0x10 make up mask 0x19, so a new version, field 62 or markDirty
            // each re-evaluate the button.
            if ((dirtyFlags & 0x19L) != 0) {


                // read version.isUpdate()==1
                if (((version != null) ? (version.getIsUpdate()) : (0)) != 1) {
                    versionIsUpdate = false;
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(versionIsUpdate) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read version.isUpdate()==1 ? View.INVISIBLE : View.VISIBLE
                    if (versionIsUpdate) {
                        versionIsUpdateBtnCancelAndroidViewVisibleInvisible = View.INVISIBLE;
                    }
            }
        } else {
            // Set to null when no bit in 0x1f is raised. The later masks are all subsets of 0x1f,
            // so no setter below runs in that case.
            versionContent = null;
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.btnCancel.setVisibility(versionIsUpdateBtnCancelAndroidViewVisibleInvisible);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtContent, versionContent);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, versionTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void markDirty() {
        synchronized (this) {
            // 0x10 lies in all three masks, so the rebind after markDirty refreshes the title, the
            // content and the button visibility.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public static DialogUpdateBinding bind(View view, android.databinding.DataBindingComponent component) {
        if (!"layout/dialog_update_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogUpdateBinding(component, view);
    }

    /**
     * The field is set before bit 0x1 is raised, so a executeBindings() that sees the bit reads this version.
     */
    public void setVersion(Version version) {
        updateRegistration(0, version);
        this.version = version;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of property 125 after the bit is raised, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(125);
        super.requestRebind();
    }


}
