/*
 * Butter Knife binding for ForgetTwoFragment. It stores the eye icon in the fragment and wires
 * clicks on the eye icon, the loginPsdTv link and the submit button to showPsd, psd and next.
 * unbind removes those listeners, nulls the stored references, then defers to the base binding.
 */
package com.quabevo.storymer.module.login.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevo.storymer.R;

public class ForgetTwoFragment_ViewBinding extends BaseForgetFragment_ViewBinding {
  private ForgetTwoFragment target;

  private View eyeIvView;

  private View loginPsdTvView;

  private View loginBtnView;

  public ForgetTwoFragment_ViewBinding(ForgetTwoFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws if the layout lacks the id; the message names both the field and
    // the click method.
    view = Utils.findRequiredView(source, R.id.eyeIv, "field 'eyeIv' and method 'showPsd'");
    target.eyeIv = Utils.castView(view, R.id.eyeIv, "field 'eyeIv'", ImageView.class);
    eyeIvView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks on each bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPsd();
      }
    });
    // No fragment field holds loginPsdTv, so only its view is kept here, for removing the listener
    // on unbind.
    view = Utils.findRequiredView(source, R.id.loginPsdTv, "method 'psd'");
    loginPsdTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.psd();
      }
    });
    view = Utils.findRequiredView(source, cn.xyf.hebaomer.R.id.loginBtn, "method 'next'");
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
    ForgetTwoFragment target = this.target;
    // A second unbind throws rather than detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eyeIv = null;

    eyeIvView.setOnClickListener(null);
    eyeIvView = null;
    loginPsdTvView.setOnClickListener(null);
    loginPsdTvView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;

    // The base binding is cleared last, after this class's own references.
    super.unbind();
  }
}
