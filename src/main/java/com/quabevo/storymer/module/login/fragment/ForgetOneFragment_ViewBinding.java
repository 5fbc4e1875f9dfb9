/*
 * ButterKnife binding for ForgetOneFragment, built on BaseForgetFragment_ViewBinding. The
 * superclass binds the phone field and button first. This class then binds the countdown label
 * with a click handler to getCode, the code field, and a click handler on loginBtn that calls
 * next. unbind clears this class's fields and listeners before the superclass clears the shared
 * fields.
 */
package com.quabevo.storymer.module.login.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renneno.sbaselib.widget.CleanEditText;
import cn.renneno.sbaselib.widget.title.TimerTextView;
import cn.xyf.hebaomer.R;

public class ForgetOneFragment_ViewBinding extends BaseForgetFragment_ViewBinding {
  /**
   * Separate from the superclass's private target, because each class clears its own reference in
   * unbind.
   */
  private ForgetOneFragment target;

  private View loginGetCodeTvView;
  private View loginBtnView;

  public ForgetOneFragment_ViewBinding(final ForgetOneFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler; castView checks that the view
    // is a TimerTextView.
    view = Utils.findRequiredView(source, R.id.loginGetCodeTv, "field 'loginGetCodeTv' and method 'getCode'");
    target.loginGetCodeTv = Utils.castView(view, R.id.loginGetCodeTv, "field 'loginGetCodeTv'", TimerTextView.class);
    loginGetCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    target.loginPsdEt = Utils.findRequiredViewAsType(source, R.id.loginPsdEt, "field 'loginPsdEt'", CleanEditText.class);
    // loginBtn is already stored as a field by the superclass, so here only its debounced click
    // listener is attached.
    view = Utils.findRequiredView(source, R.id.loginBtn, "method 'next'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginGetCodeTv = null;
    target.loginPsdEt = null;

    loginGetCodeTvView.setOnClickListener(null);
    loginGetCodeTvView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;

    // Called last, after this class has cleared its own state; a second unbind throws in this
    // class and never reaches the superclass.
    super.unbind();
  }
}
