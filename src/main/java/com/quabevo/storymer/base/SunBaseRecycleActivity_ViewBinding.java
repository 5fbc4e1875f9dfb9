/*
 * Binds five views of SunBaseRecycleActivity's layout to its fields and clears them on unbind. The
 * one-argument constructor searches the window's decor view, so the layout must already be set on
 * the window. Each lookup throws if an id is missing or the view has the wrong type.
 */
package com.quabevo.storymer.base;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.xyf.hebaomer.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SunBaseRecycleActivity_ViewBinding implements Unbinder {
  private SunBaseRecycleActivity target;

  public SunBaseRecycleActivity_ViewBinding(SunBaseRecycleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SunBaseRecycleActivity_ViewBinding(SunBaseRecycleActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mFlBottom = Utils.findRequiredViewAsType(source, com.quabevo.storymer.R.id.flBottom, "field 'mFlBottom'", FrameLayout.class);
    target.mFlHeader = Utils.findRequiredViewAsType(source, com.quabevo.storymer.R.id.flHeader, "field 'mFlHeader'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.baseLine = Utils.findRequiredView(source, com.quabevo.storymer.R.id.baseLine, "field 'baseLine'");
  }

  @Override
  public void unbind() {
    SunBaseRecycleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means any later unbind call fails the check above instead of
    // nulling the fields again.
    this.target = null;

    target.mRefreshLayout = null;
    target.mFlBottom = null;
    target.mFlHeader = null;
    target.mRecyclerView = null;
    target.baseLine = null;
  }
}
