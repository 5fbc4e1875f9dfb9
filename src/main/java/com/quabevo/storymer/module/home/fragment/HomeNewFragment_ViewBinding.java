/*
 * Wires Butter Knife click handling for HomeNewFragment. The constructor finds two required views
 * in the inflated layout and routes debounced clicks to onMsg and onKf. unbind undoes this and may
 * run only once.
 */
package com.quabevo.storymer.module.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevo.storymer.R;

public final class HomeNewFragment_ViewBinding implements Unbinder {
  private HomeNewFragment target;

  private View msgView;

  private View kfView;

  public HomeNewFragment_ViewBinding(final HomeNewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description names the method the view
    // was meant for.
    view = Utils.findRequiredView(source, R.id.titleRight1Iv, "method 'onMsg'");
    msgView = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a burst of taps
    // calls onMsg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.titleKfIv, "method 'onKf'");
    kfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onKf();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes' references back to target.
    msgView.setOnClickListener(null);
    msgView = null;
    kfView.setOnClickListener(null);
    kfView = null;
  }
}
