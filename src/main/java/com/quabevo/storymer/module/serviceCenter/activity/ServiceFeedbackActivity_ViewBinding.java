/*
 * Binds the loginBtn view of ServiceFeedbackActivity to onClickCommit and keeps the view so unbind
 * can clear its listener. Unbind succeeds once and throws if it is called again.
 */
package com.quabevo.storymer.module.serviceCenter.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.xyf.hebaomer.R;

public final class ServiceFeedbackActivity_ViewBinding implements Unbinder {
  private ServiceFeedbackActivity target;

  private View loginBtnView;

  public ServiceFeedbackActivity_ViewBinding(ServiceFeedbackActivity target) {
    // With no root view given, the lookup runs against the window's decor view, so the layout must
    // already be attached.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceFeedbackActivity_ViewBinding(final ServiceFeedbackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.loginBtn, "method 'onClickCommit'");
    loginBtnView = view;
    // Debouncing means a rapid double tap on the button triggers onClickCommit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCommit();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
