/*
 * ButterKnife binding for BaseForgetFragment: the constructor looks up the phone EditText and the
 * MyButton in the given root view, and unbind clears both fields along with the stored target.
 */
package com.quabevo.storymer.module.login.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.xyf.hebaomer.R;

import com.quabevo.storymer.widget.MyButton;

public class BaseForgetFragment_ViewBinding implements Unbinder {
  private BaseForgetFragment target;

  public BaseForgetFragment_ViewBinding(BaseForgetFragment target, View source) {
    this.target = target;

    target.loginPhoneEt = Utils.findRequiredViewAsType(source, R.id.loginPhoneEt, "field 'loginPhoneEt'", EditText.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.loginBtn, "field 'loginBtn'", MyButton.class);
  }

  @Override
  public void unbind() {
    BaseForgetFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhoneEt = null;
    target.loginBtn = null;
  }
}
