/*
 * Butter Knife binding that sends clicks on the slot view of ScanActivity to onSlot, debounced,
 * and removes that listener in unbind, which may run only once.
 */
package com.quabevo.storymer.module.scanPay.activity;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quabevo.storymer.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  private View viewSlot;

  public ScanActivity_ViewBinding(ScanActivity target) {
    // The root is the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    // Fails right away if the layout lacks the slot id.
    view = Utils.findRequiredView(source, R.id.slot, "method 'onSlot'");
    viewSlot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSlot();
      }
    });
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewSlot.setOnClickListener(null);
    viewSlot = null;
  }
}
