/*
 * Binds six views of a fragment's layout to the fragment's fields and clears them again. The
 * constructor looks up each view by id inside the given root view and assigns it; unbind nulls the
 * same six fields. A binding can be cleared only once, because a second unbind call throws.
 */
package com.quabevo.storymer.base;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.xyf.hebaomer.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SunBaseFloatRecycleFragment_ViewBinding implements Unbinder {
  private SunBaseFloatRecycleFragment target;

  public SunBaseFloatRecycleFragment_ViewBinding(SunBaseFloatRecycleFragment target, View source) {
    this.target = target;

    // The refresh layout and recycler view ids come from the cn.xyf.hebaomer resource class and
    // the other four from com.quabevo.storymer. Each lookup throws if its view is missing or has
    // the wrong type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mFlBottom = Utils.findRequiredViewAsType(source, com.quabevo.storymer.R.id.flBottom, "field 'mFlBottom'", FrameLayout.class);
    target.baseLine = Utils.findRequiredView(source, com.quabevo.storymer.R.id.baseLine, "field 'baseLine'");
    target.mFlHeader = Utils.findRequiredViewAsType(source, com.quabevo.storymer.R.id.flHeader, "field 'mFlHeader'", FrameLayout.class);
    target.flFloatFl = Utils.findRequiredViewAsType(source, com.quabevo.storymer.R.id.flFloatFl, "field 'flFloatFl'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SunBaseFloatRecycleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mFlBottom = null;
    target.baseLine = null;
    target.mFlHeader = null;
    target.flFloatFl = null;
    target.mRecyclerView = null;
  }
}
