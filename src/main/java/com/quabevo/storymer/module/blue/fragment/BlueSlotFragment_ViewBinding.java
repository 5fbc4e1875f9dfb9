/*
 * Routes taps on a BlueSlotFragment's btnConnect view to its reCommit method, looking the view up
 * in a root supplied by the caller. The bound view is kept so unbind can remove its listener.
 */
package com.quabevo.storymer.module.blue.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.xyf.hebaomer.R;

public final class BlueSlotFragment_ViewBinding implements Unbinder {
  private BlueSlotFragment target;

  private View btnConnect;

  public BlueSlotFragment_ViewBinding(final BlueSlotFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnConnect, "method 'reCommit'");
    btnConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reCommit();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbind is one-shot: once target is null, another call throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnConnect.setOnClickListener(null);
    btnConnect = null;
  }
}
