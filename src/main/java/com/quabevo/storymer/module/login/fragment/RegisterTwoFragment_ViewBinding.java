/*
 * Binds RegisterTwoFragment's views with ButterKnife. The constructor lets the base binding run
 * first, then looks up four fields and attaches click listeners that call getCode, checkAge and
 * next. Each clicked view is kept in a field so that unbind can detach its listener. unbind clears
 * the fragment's fields and listeners before the base binding clears its own, and it may run only
 * once.
 */
package com.quabevo.storymer.module.login.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renneno.sbaselib.widget.title.TimerTextView;
import cn.xyf.hebaomer.R;

public class RegisterTwoFragment_ViewBinding extends BaseRegisterFragment_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private RegisterTwoFragment target;

  private View view2131231202;

  private View view2131231198;

  private View view2131231200;

  public RegisterTwoFragment_ViewBinding(final RegisterTwoFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a missing view fails at bind time
    // rather than on first use.
    view = Utils.findRequiredView(source, R.id.loginGetCodeTv, "field 'loginGetCodeTv' and method 'getCode'");
    target.loginGetCodeTv = Utils.castView(view, R.id.loginGetCodeTv, "field 'loginGetCodeTv'", TimerTextView.class);
    view2131231202 = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap does
    // not run getCode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    target.loginHintTv = Utils.findRequiredViewAsType(source, com.quabevo.storymer.R.id.loginHintTv, "field 'loginHintTv'", TextView.class);
    view = Utils.findRequiredView(source, com.quabevo.storymer.R.id.loginAgeIv, "field 'loginAgeIv' and method 'checkAge'");
    target.loginAgeIv = Utils.castView(view, com.quabevo.storymer.R.id.loginAgeIv, "field 'loginAgeIv'", ImageView.class);
    view2131231198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAge();
      }
    });
    target.loginAgeTv = Utils.findRequiredViewAsType(source, com.quabevo.storymer.R.id.loginAgeTv, "field 'loginAgeTv'", TextView.class);
    // loginBtn has no field, only a click handler, so only the listener's view reference is kept.
    view = Utils.findRequiredView(source, R.id.loginBtn, "method 'next'");
    view2131231200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterTwoFragment target = this.target;
    // A second unbind throws IllegalStateException instead of detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginGetCodeTv = null;
    target.loginHintTv = null;
    target.loginAgeIv = null;
    target.loginAgeTv = null;

    // The listeners are removed so the views no longer reference the fragment.
    view2131231202.setOnClickListener(null);
    view2131231202 = null;
    view2131231198.setOnClickListener(null);
    view2131231198 = null;
    view2131231200.setOnClickListener(null);
    view2131231200 = null;

    // The base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
