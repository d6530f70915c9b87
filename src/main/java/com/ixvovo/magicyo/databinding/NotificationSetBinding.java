package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;

/**
 * Binds the notification settings screen. Its title bar and list are only looked up by id and no
 * values are bound, so executeBindings() just clears the flags.
 */
public class NotificationSetBinding extends android.databinding.ViewDataBinding {
  public final RecyclerView recyclerView;
  public final TitleBar titleBar;
  private final ConstraintLayout rootLayout;
  private long dirtyFlags = -1L;
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titlebar, 1);
    sViewsWithIds.put(R.id.rcv, 2);
  }
  public NotificationSetBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // 0 because no observable is registered, which is why onFieldChange(int, Object, int) always returns
    // false.
    super(bindingComponent, root, 0);
      // Three view slots: the root at 0, and the title bar and list at 1 and 2 from sViewsWithIds.
      final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);

      this.recyclerView = (RecyclerView) bindings[2];
      this.titleBar = (TitleBar) bindings[1];

      setRootTag(root);

      markDirty();
  }

  public static NotificationSetBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/activity_notification_set_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new NotificationSetBinding(bindingComponent, view);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  public void markDirty() {
    synchronized(this) {
      // Keeps hasPendingBindings() true until the next executeBindings() call clears the flag.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
    @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
