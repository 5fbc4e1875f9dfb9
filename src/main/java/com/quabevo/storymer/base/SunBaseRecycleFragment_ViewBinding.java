/*
 * Binds the five view fields of SunBaseRecycleFragment from a root view and sets them to null
 * again on unbind. Every lookup uses a required ButterKnife find, so a layout that lacks any of
 * these ids fails at bind time instead of leaving a null field.
 */
package com.quabevo.storymer.base;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.xyf.hebaomer.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SunBaseRecycleFragment_ViewBinding implements Unbinder {
  private SunBaseRecycleFragment target;

  public SunBaseRecycleFragment_ViewBinding(SunBaseRecycleFragment target, View source) {
    this.target = target;

    // The refresh layout and recycler ids come from the cn.xyf.hebaomer R class, the rest from
    // com.quabevo.storymer R, matching the field annotations.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mFlBottom = Utils.findRequiredViewAsType(source, com.quabevo.storymer.R.id.flBottom, "field 'mFlBottom'", FrameLayout.class);
    // baseLine is declared as a plain View, so it is fetched without the type-checked variant.
    target.baseLine = Utils.findRequiredView(source, com.quabevo.storymer.R.id.baseLine, "field 'baseLine'");
    target.mFlHeader = Utils.findRequiredViewAsType(source, com.quabevo.storymer.R.id.flHeader, "field 'mFlHeader'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SunBaseRecycleFragment target = this.target;
    // A binding can be released only once; a second unbind throws because target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mFlBottom = null;
    target.baseLine = null;
    target.mFlHeader = null;
    target.mRecyclerView = null;
  }
}
