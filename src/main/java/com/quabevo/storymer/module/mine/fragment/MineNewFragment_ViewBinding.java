/*
 * Wires three clickable views in a MineNewFragment layout to the fragment's logout, authDq and
 * authCt methods through ButterKnife, and undoes that wiring in unbind. The constructor looks up
 * each view in source, keeps it in a field and attaches a debouncing click listener. Unbind later
 * clears those listeners and fields so the layout no longer points back at the fragment.
 */
package com.quabevo.storymer.module.mine.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevo.storymer.R;

public final class MineNewFragment_ViewBinding implements Unbinder {
  private MineNewFragment target;

  private View logoutAuthTvView;

  private View dqLlView;

  private View posLlView;

  public MineNewFragment_ViewBinding(final MineNewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the quoted text names the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.logoutAuthTv, "method 'logout'");
    logoutAuthTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.dqLl, "method 'authDq'");
    dqLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authDq();
      }
    });
    view = Utils.findRequiredView(source, R.id.posLl, "method 'authCt'");
    posLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authCt();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    logoutAuthTvView.setOnClickListener(null);
    logoutAuthTvView = null;
    dqLlView.setOnClickListener(null);
    dqLlView = null;
    posLlView.setOnClickListener(null);
    posLlView = null;
  }
}
