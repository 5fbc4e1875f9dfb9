/*
 * Butter Knife binding for RegisterThreeFragment. It wires loginBtn clicks to registerCom and
 * loginForgetPsdTv clicks to returnLastStep. Both views are kept so unbind can detach their
 * listeners before the base binding is cleared.
 */
package com.quabevo.storymer.module.login.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.xyf.hebaomer.R;

public class RegisterThreeFragment_ViewBinding extends BaseRegisterFragment_ViewBinding {
  private RegisterThreeFragment target;

  private View loginBtnView;

  private View loginForgetPsdTvView;

  public RegisterThreeFragment_ViewBinding(RegisterThreeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.loginBtn, "method 'registerCom'");
    loginBtnView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap does not send two
    // register requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerCom();
      }
    });
    view = Utils.findRequiredView(source, com.quabevo.storymer.R.id.loginForgetPsdTv, "method 'returnLastStep'");
    loginForgetPsdTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnLastStep();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws rather than detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    loginForgetPsdTvView.setOnClickListener(null);
    loginForgetPsdTvView = null;

    super.unbind();
  }
}
