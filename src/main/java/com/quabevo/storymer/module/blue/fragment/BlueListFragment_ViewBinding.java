/*
 * Ties a BlueListFragment's connect button to its onConnect method, searching only the root view
 * the caller supplies. The layout id is btn_connect even though the field is named btnConnect, so
 * the layout must declare that snake-case id.
 */
package com.quabevo.storymer.module.blue.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.xyf.hebaomer.R;

public final class BlueListFragment_ViewBinding implements Unbinder {
  private BlueListFragment target;

  private View btnConnect;

  public BlueListFragment_ViewBinding(final BlueListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_connect, "method 'onConnect'");
    btnConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConnect();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener drops the anonymous class's reference to the fragment.
    btnConnect.setOnClickListener(null);
    btnConnect = null;
  }
}
