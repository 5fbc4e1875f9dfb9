/*
 * Connects the cancel and sure buttons of a BlueSignActivity to its onCancel and onSure methods,
 * and detaches them again on unbind. The one-argument constructor searches the activity window's
 * decor view, while the two-argument form takes any root view. The found views are kept in fields
 * so unbind can clear their listeners, and target doubles as the bound flag.
 */
package com.quabevo.storymer.module.blue.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevo.storymer.R;

public final class BlueSignActivity_ViewBinding implements Unbinder {
  private BlueSignActivity target;

  private View btnCancel;

  private View btnSure;

  public BlueSignActivity_ViewBinding(BlueSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlueSignActivity_ViewBinding(final BlueSignActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is absent, so a layout without btnCancel fails here rather than on the
    // first tap.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onCancel'");
    btnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSure, "method 'onSure'");
    btnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSure();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws, so callers must unbind once.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnCancel.setOnClickListener(null);
    btnCancel = null;
    btnSure.setOnClickListener(null);
    btnSure = null;
  }
}
