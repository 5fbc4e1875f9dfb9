/*
 * Binds the sureTv view of the cash result screen so that a debounced click calls
 * CashResultActivity.sure(), and releases that listener in unbind.
 */
package com.quabevo.storymer.module.cash.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevo.storymer.R;

public final class CashResultActivity_ViewBinding implements Unbinder {
  private CashResultActivity target;

  private View sureView;

  public CashResultActivity_ViewBinding(CashResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashResultActivity_ViewBinding(final CashResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no sureTv, rather than failing later on a null view.
    view = Utils.findRequiredView(source, R.id.sureTv, "method 'sure'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks an already released binding, so a second unbind throws instead of
    // passing silently.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
