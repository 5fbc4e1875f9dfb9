/*
 * ButterKnife binding for AuthCardActivity. Debounced click listeners send the front and back
 * ID-card views to front() and verso(), and the commit button to commit(). unbind clears all three
 * listeners and references and rejects being called twice.
 */
package com.quabevo.storymer.module.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevo.storymer.R;

public final class AuthCardActivity_ViewBinding implements Unbinder {
  private AuthCardActivity target;

  private View authIdCardFrontView;

  private View authIdCardVersoView;

  private View authCommitBtnView;

  public AuthCardActivity_ViewBinding(AuthCardActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AuthCardActivity_ViewBinding(final AuthCardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout, naming the target method in the
    // message.
    view = Utils.findRequiredView(source, R.id.authIdCardFront, "method 'front'");
    authIdCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.front();
      }
    });
    view = Utils.findRequiredView(source, R.id.authIdCardVerso, "method 'verso'");
    authIdCardVersoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verso();
      }
    });
    // The commit button is bound like the two card views, with its own debounced listener.
    view = Utils.findRequiredView(source, R.id.authCommitBtn, "method 'commit'");
    authCommitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so a repeated unbind fails at this check before touching the
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    authIdCardFrontView.setOnClickListener(null);
    authIdCardFrontView = null;
    authIdCardVersoView.setOnClickListener(null);
    authIdCardVersoView = null;
    authCommitBtnView.setOnClickListener(null);
    authCommitBtnView = null;
  }
}
