/*
 * Hooks the connect button and scan image of a BlueToBindActivity to its bindSn and scanCode
 * methods. Lookup happens once at construction, from the decor view or from a supplied root, and
 * unbind must run at most once to drop both listeners and view references.
 */
package com.quabevo.storymer.module.blue.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.xyf.hebaomer.R;

public final class BlueToBindActivity_ViewBinding implements Unbinder {
  private BlueToBindActivity target;

  private View btnConnect;

  private View scanIv;

  public BlueToBindActivity_ViewBinding(BlueToBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlueToBindActivity_ViewBinding(final BlueToBindActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnConnect, "method 'bindSn'");
    btnConnect = view;
    // The debouncing listener ignores further taps until a re-enable posted after a handled tap
    // runs, so a fast double tap calls bindSn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindSn();
      }
    });
    // This id comes from the same imported R class as btnConnect.
    view = Utils.findRequiredView(source, R.id.scanIv, "method 'scanCode'");
    scanIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanCode();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnConnect.setOnClickListener(null);
    btnConnect = null;
    scanIv.setOnClickListener(null);
    scanIv = null;
  }
}
