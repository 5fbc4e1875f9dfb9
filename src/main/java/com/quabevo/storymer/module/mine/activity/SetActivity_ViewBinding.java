/*
 * ButterKnife binding for SetActivity. It assigns two TextView fields on the activity. It also
 * wires three debounced click rows: clean cache calls onCleanCache(), version calls onVersion()
 * and logout calls logOut(). unbind nulls the activity's fields as well as its own view
 * references, and throws if the binding was already cleared.
 */
package com.quabevo.storymer.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevo.storymer.R;

public final class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View setCleanCacheClView;

  private View setVersionClView;

  private View setLogoutClView;

  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also casts to TextView and throws if the id is missing or the view
    // has another type.
    target.setCacheTv = Utils.findRequiredViewAsType(source, R.id.setCacheTv, "field 'setCacheTv'", TextView.class);
    target.setVersionTv = Utils.findRequiredViewAsType(source, R.id.setVersionTv, "field 'setVersionTv'", TextView.class);
    // The cache row's listener calls onCleanCache; the version and logout rows below follow the
    // same pattern.
    view = Utils.findRequiredView(source, R.id.setCleanCacheCl, "method 'onCleanCache'");
    setCleanCacheClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCleanCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.setVersionCl, "method 'onVersion'");
    setVersionClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVersion();
      }
    });
    view = Utils.findRequiredView(source, R.id.setLogoutCl, "method 'logOut'");
    setLogoutClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logOut();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing this.target, so the activity's fields can still be
    // nulled below.
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to views of the unbound layout.
    target.setCacheTv = null;
    target.setVersionTv = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    setCleanCacheClView.setOnClickListener(null);
    setCleanCacheClView = null;
    setVersionClView.setOnClickListener(null);
    setVersionClView = null;
    setLogoutClView.setOnClickListener(null);
    setLogoutClView = null;
  }
}
