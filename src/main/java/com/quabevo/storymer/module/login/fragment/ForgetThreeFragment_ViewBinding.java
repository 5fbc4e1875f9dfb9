/*
 * Butter Knife binding for ForgetThreeFragment. The constructor looks up the confirmation field
 * and both eye icons, stores them in the fragment, and wires the eye icons and submit button to
 * showPsd, showPsd1 and login. unbind reverses this, then lets the base binding clear its own
 * views.
 */
package com.quabevo.storymer.module.login.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renneno.sbaselib.widget.CleanEditText;
import cn.xyf.hebaomer.R;

public class ForgetThreeFragment_ViewBinding extends BaseForgetFragment_ViewBinding {
  private ForgetThreeFragment target;

  /**
   * Clicked views are kept so unbind can remove their listeners.
   */
  private View eyeIvView;

  private View eyeIv1View;

  private View loginBtnView;

  public ForgetThreeFragment_ViewBinding(ForgetThreeFragment target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup throws if the layout lacks the id, and the message names the field it was
    // meant for.
    target.loginPsdEt = Utils.findRequiredViewAsType(source, R.id.loginPsdEt, "field 'loginPsdEt'", CleanEditText.class);
    View view;
    view = Utils.findRequiredView(source, com.quabevo.storymer.R.id.eyeIv, "field 'eyeIv' and method 'showPsd'");
    target.eyeIv = Utils.castView(view, com.quabevo.storymer.R.id.eyeIv, "field 'eyeIv'", ImageView.class);
    eyeIvView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on the icon
    // toggles visibility once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPsd();
      }
    });
    view = Utils.findRequiredView(source, com.quabevo.storymer.R.id.eyeIv1, "field 'eyeIv1' and method 'showPsd1'");
    target.eyeIv1 = Utils.castView(view, com.quabevo.storymer.R.id.eyeIv1, "field 'eyeIv1'", ImageView.class);
    eyeIv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPsd1();
      }
    });
    // Only a listener is bound for loginBtn; the fragment reads the button through its base class.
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
    ForgetThreeFragment target = this.target;
    // A second unbind throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPsdEt = null;
    target.eyeIv = null;
    target.eyeIv1 = null;

    eyeIvView.setOnClickListener(null);
    eyeIvView = null;
    eyeIv1View.setOnClickListener(null);
    eyeIv1View = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
