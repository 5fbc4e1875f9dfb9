/*
 * Connects three views in ServiceActivity's layout to its onHelp, onRxPhone and onYj handlers.
 * Each view is kept in a field so that unbind can remove its listener, and unbind is meant to run
 * only once.
 */
package com.quabevo.storymer.module.serviceCenter.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevo.storymer.R;

public final class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  private View helpValueTvView;

  private View rxClView;

  private View yjClView;

  public ServiceActivity_ViewBinding(ServiceActivity target) {
    // With no root view given, the lookup searches the window's decor view, so the activity's
    // layout must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if this id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.helpValueTv, "method 'onHelp'");
    helpValueTvView = view;
    // The debouncing listener lets a quick double tap reach the handler only once; the same
    // applies to all three views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.rxCl, "method 'onRxPhone'");
    rxClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRxPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.yjCl, "method 'onYj'");
    yjClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYj();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    helpValueTvView.setOnClickListener(null);
    helpValueTvView = null;
    rxClView.setOnClickListener(null);
    rxClView = null;
    yjClView.setOnClickListener(null);
    yjClView = null;
  }
}
