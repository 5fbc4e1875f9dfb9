/*
 * ButterKnife binding for AuthActivity that attaches debounced click listeners: sureBtn calls
 * commit() and lyCity calls show(). unbind removes both listeners and drops every reference, so
 * the activity and views can be released.
 */
package com.quabevo.storymer.module.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.xyf.hebaomer.R;

public final class AuthActivity_ViewBinding implements Unbinder {
  private AuthActivity target;

  private View sureBtnView;

  private View lyCityView;

  public AuthActivity_ViewBinding(AuthActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the bound method in that error.
    view = Utils.findRequiredView(source, R.id.sureBtn, "method 'commit'");
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyCity, "method 'show'");
    lyCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.show();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
    lyCityView.setOnClickListener(null);
    lyCityView = null;
  }
}
