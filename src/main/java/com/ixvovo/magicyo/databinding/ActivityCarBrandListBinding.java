/*
 * Holds the views of the car brand list layout, a title bar and a RecyclerView found by view id,
 * and exposes them as fields. With no variables or observables, a bind has nothing to update and
 * only clears its pending flag.
 */
package com.ixvovo.magicyo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.ixvovo.magicyo.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

public class ActivityCarBrandListBinding extends ViewDataBinding {

  private final android.support.constraint.ConstraintLayout rootLayout;
  public final android.support.v7.widget.RecyclerView recyclerView;
  public final com.jaltato.customview.titlebar.TitleBar titleBar;

  public ActivityCarBrandListBinding(DataBindingComponent bindingComponent, View view) {
    // Zero observable slots, so onFieldChange has no cases and always returns false.
    super(bindingComponent, view, 0);

    // Three slots: the root at 0 comes from its binding tag, then the title bar at 1 and the list
    // at 2 come by id as mapped in sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, view, 3, INCLUDES, sViewsWithIds);
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
    this.titleBar = (com.jaltato.customview.titlebar.TitleBar) bindings[1];
    setRootTag(view);
    invalidateAll();
  }

  public static ActivityCarBrandListBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws unless the root carries this layout's tag, so a binding is never built over another
    // layout.
    if (!"layout/activity_car_brand_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityCarBrandListBinding(bindingComponent, view);
  }
  private long dirtyFlags = -1;
  private static final IncludedLayouts INCLUDES = null;
  private static final SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.titlebar, 1);
      sViewsWithIds.put(R.id.rcv, 2);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default :
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    // Only clears the pending bits so that hasPendingBindings turns false; no view is written.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks a pending bind, and 0x1 is the only bit this class uses.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
}
