/*
 * ButterKnife binding for BaseRegisterFragment. The constructor finds the scroll view, phone
 * field, button and code field in the root view. It then attaches a debounced click listener to
 * loginRightTv that calls onLogin. unbind clears the four fields, removes the listener and drops
 * the stored view, and a second call throws because the target is already null.
 */
package com.quabevo.storymer.module.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renneno.sbaselib.widget.CleanEditText;

import com.quabevo.storymer.R;
import com.quabevo.storymer.widget.MyButton;

public class BaseRegisterFragment_ViewBinding implements Unbinder {
  private BaseRegisterFragment target;

  private View loginRightTvView;

  public BaseRegisterFragment_ViewBinding(final BaseRegisterFragment target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The phone field and button are found by ids from the cn.xyf.hebaomer R class, while the
    // scroll view and code field use the com.quabevo.storymer R class; these match the ids in the
    // fragment's @BindView annotations.
    target.loginPhoneEt = Utils.findRequiredViewAsType(source, cn.xyf.hebaomer.R.id.loginPhoneEt, "field 'loginPhoneEt'", EditText.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, cn.xyf.hebaomer.R.id.loginBtn, "field 'loginBtn'", MyButton.class);
    target.registerCodeEt = Utils.findRequiredViewAsType(source, R.id.registerCodeEt, "field 'registerCodeEt'", CleanEditText.class);
    view = Utils.findRequiredView(source, R.id.loginRightTv, "method 'onLogin'");
    loginRightTvView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls onLogin
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
  }

  @Override
  public void unbind() {
    BaseRegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.loginPhoneEt = null;
    target.loginBtn = null;
    target.registerCodeEt = null;

    // Detaching the listener removes the view's reference to the anonymous listener, which holds
    // the fragment.
    loginRightTvView.setOnClickListener(null);
    loginRightTvView = null;
  }
}
