/*
 * Butter Knife binding for ScanCodeActivity that sends debounced clicks on setMoneyTv to
 * onSetMoney. unbind removes the listener and may be called only once.
 */
package com.quabevo.storymer.module.scanPay.activity;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quabevo.storymer.R;

public class ScanCodeActivity_ViewBinding implements Unbinder {
  private ScanCodeActivity target;

  private View viewSetMoneyTv;

  public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
    // Searches from the decor view, so it needs the activity's content view already in place.
    this(target, target.getWindow().getDecorView());
  }

  public ScanCodeActivity_ViewBinding(final ScanCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if setMoneyTv is absent, naming onSetMoney in the error text.
    view = Utils.findRequiredView(source, R.id.setMoneyTv, "method 'onSetMoney'");
    viewSetMoneyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetMoney();
      }
    });
  }

  @Override
  public void unbind() {
    ScanCodeActivity target = this.target;
    // Nulling target marks the binding as cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewSetMoneyTv.setOnClickListener(null);
    viewSetMoneyTv = null;
  }
}
