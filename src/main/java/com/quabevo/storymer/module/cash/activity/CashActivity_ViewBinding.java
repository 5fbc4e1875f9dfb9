/*
 * Wires three clickable views of the cash screen to CashActivity handlers and undoes that wiring
 * on unbind. Each listener is debounced, so rapid repeat taps are collapsed, and unbind may run
 * only once per binding.
 */
package com.quabevo.storymer.module.cash.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevo.storymer.R;

public final class CashActivity_ViewBinding implements Unbinder {
  private CashActivity target;

  private View cashDescAllView;

  private View loginBtnView;

  private View cashBankView;

  public CashActivity_ViewBinding(CashActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.cashDescAllTv, "method 'onAll'");
    cashDescAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAll();
      }
    });
    // This id comes from the cn.xyf.hebaomer R class rather than the module's own R, unlike the
    // other two.
    view = Utils.findRequiredView(source, cn.xyf.hebaomer.R.id.loginBtn, "method 'onSave'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.cashBankCl, "method 'onBank'");
    cashBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBank();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each listener and view reference keeps the views from holding the activity after
    // unbind; a second call fails at the null check above.
    cashDescAllView.setOnClickListener(null);
    cashDescAllView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    cashBankView.setOnClickListener(null);
    cashBankView = null;
  }
}
