/*
 * Links the btnConnect view of a BlueBindFragment to its reBind method. Unlike the activity
 * bindings there is no one-argument constructor, so the caller passes the fragment's inflated root
 * as source.
 */
package com.quabevo.storymer.module.blue.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.xyf.hebaomer.R;

public final class BlueBindFragment_ViewBinding implements Unbinder {
  private BlueBindFragment target;

  private View btnConnect;

  public BlueBindFragment_ViewBinding(final BlueBindFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnConnect, "method 'reBind'");
    btnConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reBind();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes it the bound flag; a repeated unbind throws instead of touching
    // cleared fields.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnConnect.setOnClickListener(null);
    btnConnect = null;
  }
}
