package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;

/**
 * Binds the notification settings screen. Its title bar and list are only looked up by id and no
 * values are bound, so b() just clears the flags.
 */
public class NotificationSetBinding extends android.a.l {
  public final RecyclerView recyclerView;
  public final TitleBar titleBar;
  private final ConstraintLayout rootLayout;
  private long dirtyFlags = -1L;
  private static final android.a.l.b_2 sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titlebar, 1);
    sViewsWithIds.put(R.id.rcv, 2);
  }
  public NotificationSetBinding(android.a.d bindingComponent, View root) {
    // 0 because no observable is registered, which is why a(int, Object, int) always returns
    // false.
    super(bindingComponent, root, 0);
      // Three view slots: the root at 0, and the title bar and list at 1 and 2 from sViewsWithIds.
      final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);

      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);

      this.recyclerView = (RecyclerView) bindings[2];
      this.titleBar = (TitleBar) bindings[1];

      a(root);

      markDirty();
  }

  public static NotificationSetBinding bind(View view, android.a.d bindingComponent) {
    if (!"layout/activity_notification_set_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new NotificationSetBinding(bindingComponent, view);
  }

  @Override
  protected void b() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean c() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  public void markDirty() {
    synchronized(this) {
      // Keeps c() true until the next b() call clears the flag.
      dirtyFlags = 0x1L;
    }
    e();
  }
    @Override
  protected boolean a(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
