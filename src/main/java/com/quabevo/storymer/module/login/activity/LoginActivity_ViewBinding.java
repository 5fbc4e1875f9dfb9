/*
 * ButterKnife binding for LoginActivity, layered on LoginBaseActivity_ViewBinding. The base binds
 * the shared fields first, then this class binds loginAgeIv and wires four click handlers, keeping
 * each clicked view so unbind can remove its listener. unbind clears this level and then delegates
 * to the base, in the reverse of construction order.
 */
package com.quabevo.storymer.module.login.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevo.storymer.R;

public class LoginActivity_ViewBinding extends LoginBaseActivity_ViewBinding {
  private LoginActivity target;

  private View view7f0801de;

  private View view7f0801e0;

  private View view7f0801e5;

  private View view7f0801e1;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, views are looked up in the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One view serves as both the loginAgeIv field and the checkAge click target; castView throws
    // if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.loginAgeIv, "field 'loginAgeIv' and method 'checkAge'");
    target.loginAgeIv = Utils.castView(view, R.id.loginAgeIv, "field 'loginAgeIv'", ImageView.class);
    view7f0801de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAge();
      }
    });
    view = Utils.findRequiredView(source, cn.xyf.hebaomer.R.id.loginBtn, "method 'login'");
    view7f0801e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginPayTv, "method 'onPay'");
    view7f0801e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginForgetPsdTv, "method 'forgetPsd'");
    view7f0801e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPsd();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginAgeIv = null;

    view7f0801de.setOnClickListener(null);
    view7f0801de = null;
    view7f0801e0.setOnClickListener(null);
    view7f0801e0 = null;
    view7f0801e5.setOnClickListener(null);
    view7f0801e5 = null;
    view7f0801e1.setOnClickListener(null);
    view7f0801e1 = null;

    // The base unbind runs last, after this level's references are dropped.
    super.unbind();
  }
}
