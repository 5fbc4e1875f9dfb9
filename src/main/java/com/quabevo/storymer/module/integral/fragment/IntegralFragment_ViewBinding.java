/*
 * ButterKnife binding for IntegralFragment. The constructor finds two views in the given root and
 * wires their clicks to onMine and onUsed. It keeps both views so unbind can detach the listeners
 * and drop the fragment reference.
 */
package com.quabevo.storymer.module.integral.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevo.storymer.R;

public final class IntegralFragment_ViewBinding implements Unbinder {
  private IntegralFragment target;

  private View view7f080200;

  private View view7f080375;

  public IntegralFragment_ViewBinding(final IntegralFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so the layout must contain both
    // views.
    view = Utils.findRequiredView(source, R.id.mineCl, "method 'onMine'");
    view7f080200 = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a quick burst calls onMine
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMine();
      }
    });
    view = Utils.findRequiredView(source, R.id.usedCl, "method 'onUsed'");
    view7f080375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUsed();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f080200.setOnClickListener(null);
    view7f080200 = null;
    view7f080375.setOnClickListener(null);
    view7f080375 = null;
  }
}
