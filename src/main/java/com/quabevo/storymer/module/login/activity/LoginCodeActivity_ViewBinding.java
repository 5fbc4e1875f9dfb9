/*
 * Extends the base login binding with the code screen's own views: the get-code timer view and
 * loginPayTv are stored on the activity and, together with the login button, wired to getCode,
 * loginCode and login. The super constructor runs first and binds the shared fields; unbind clears
 * this class's fields and listeners and then calls the base unbind.
 */
package com.quabevo.storymer.module.login.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renneno.sbaselib.widget.title.TimerTextView;
import cn.xyf.hebaomer.R;

public class LoginCodeActivity_ViewBinding extends LoginBaseActivity_ViewBinding {
  /**
   * Kept apart from the base class's target, with the narrower type, so each unbind clears its own
   * fields.
   */
  private LoginCodeActivity target;

  private View loginGetCodeTvView;

  private View loginPayTvView;

  private View loginBtnView;

  public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.loginGetCodeTv, "field 'loginGetCodeTv' and method 'getCode'");
    // One lookup serves both the field and the click listener; castView throws if the view is not
    // a TimerTextView.
    target.loginGetCodeTv = Utils.castView(view, R.id.loginGetCodeTv, "field 'loginGetCodeTv'", TimerTextView.class);
    loginGetCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    view = Utils.findRequiredView(source, com.quabevo.storymer.R.id.loginPayTv, "field 'loginPayTv' and method 'loginCode'");
    target.loginPayTv = Utils.castView(view, com.quabevo.storymer.R.id.loginPayTv, "field 'loginPayTv'", TextView.class);
    loginPayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginCode();
      }
    });
    // Only the click is bound here; the loginBtn field itself is set by the base constructor.
    view = Utils.findRequiredView(source, R.id.loginBtn, "method 'login'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    LoginCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginGetCodeTv = null;
    target.loginPayTv = null;

    loginGetCodeTvView.setOnClickListener(null);
    loginGetCodeTvView = null;
    loginPayTvView.setOnClickListener(null);
    loginPayTvView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;

    // Runs last, after this class's listeners are removed, and makes its own already-cleared
    // check.
    super.unbind();
  }
}
