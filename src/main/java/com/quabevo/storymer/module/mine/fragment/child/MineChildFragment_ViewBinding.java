/*
 * Binds a MineChildFragment's layout for ButterKnife: it fills the mineIconIv field with an
 * ImageView and routes clicks on thirteen views to matching handler methods on the fragment. The
 * constructor finds each view in source, keeps it in its own field and attaches a
 * DebouncingOnClickListener whose doClick calls the handler, and unbind reverses all of it.
 * Keeping each clickable view in a field is what lets unbind reach it later to remove the
 * listener.
 */
package com.quabevo.storymer.module.mine.fragment.child;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevo.storymer.R;

public final class MineChildFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private MineChildFragment target;

  private View mineAboutClView;

  private View rateTvView;

  private View mineInfoTvView;

  private View mineNoticeClView;

  private View cashRecordTvView;

  private View mineChangePsdClView;

  private View mineKfClView;

  private View mineCleanCacheClView;

  private View equipmentClView;

  private View mineServiceClView;

  private View versionClView;

  private View logoutTvView;

  private View authTvView;

  /**
   * Any id missing from source makes its lookup throw, so construction stops part way, with only
   * the earlier views wired.
   */
  public MineChildFragment_ViewBinding(final MineChildFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks that the found view is an ImageView, failing with the
    // quoted field name if the id is absent or the type differs.
    target.mineIconIv = Utils.findRequiredViewAsType(source, R.id.mineIconIv, "field 'mineIconIv'", ImageView.class);
    // The same view variable is reused for each lookup, so only the per-view field keeps the
    // reference after the next assignment.
    view = Utils.findRequiredView(source, R.id.mineAboutCl, "method 'onAbout'");
    mineAboutClView = view;
    // The debouncing listener drops clicks that arrive while an earlier debounced click is still
    // pending on the main thread. A fast double tap therefore runs onAbout once, and the same
    // holds across other views bound this way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.rateTv, "method 'onRate'");
    rateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRate();
      }
    });
    view = Utils.findRequiredView(source, R.id.mineInfoTv, "method 'onMineInfo'");
    mineInfoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMineInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.mineNoticeCl, "method 'onMsg'");
    mineNoticeClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.cashRecordTv, "method 'onCashRecord'");
    cashRecordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.mineChangePsdCl, "method 'onChangePsd'");
    mineChangePsdClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePsd();
      }
    });
    view = Utils.findRequiredView(source, R.id.mineKfCl, "method 'onKf'");
    mineKfClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKf();
      }
    });
    view = Utils.findRequiredView(source, R.id.mineCleanCacheCl, "method 'onCleanCache'");
    mineCleanCacheClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCleanCache();
      }
    });
    // Here the view id equipmentCl and the handler onBindSet do not share a name. The link exists
    // only through the call below, so renaming the fragment method requires changing this call
    // too.
    view = Utils.findRequiredView(source, R.id.equipmentCl, "method 'onBindSet'");
    equipmentClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.mineServiceCl, "method 'onService'");
    mineServiceClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onService();
      }
    });
    view = Utils.findRequiredView(source, R.id.versionCl, "method 'onVersion'");
    versionClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVersion();
      }
    });
    view = Utils.findRequiredView(source, R.id.logoutTv, "method 'logout'");
    logoutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.authTv, "method 'onAuth'");
    authTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuth();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable after the field is nulled, so its mineIconIv can
    // still be cleared below.
    MineChildFragment target = this.target;
    // Calling unbind twice throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineIconIv = null;

    // Each listener is removed before its field is dropped, so the view stops holding an anonymous
    // listener that references the fragment.
    mineAboutClView.setOnClickListener(null);
    mineAboutClView = null;
    rateTvView.setOnClickListener(null);
    rateTvView = null;
    mineInfoTvView.setOnClickListener(null);
    mineInfoTvView = null;
    mineNoticeClView.setOnClickListener(null);
    mineNoticeClView = null;
    cashRecordTvView.setOnClickListener(null);
    cashRecordTvView = null;
    mineChangePsdClView.setOnClickListener(null);
    mineChangePsdClView = null;
    mineKfClView.setOnClickListener(null);
    mineKfClView = null;
    mineCleanCacheClView.setOnClickListener(null);
    mineCleanCacheClView = null;
    equipmentClView.setOnClickListener(null);
    equipmentClView = null;
    mineServiceClView.setOnClickListener(null);
    mineServiceClView = null;
    versionClView.setOnClickListener(null);
    versionClView = null;
    logoutTvView.setOnClickListener(null);
    logoutTvView = null;
    authTvView.setOnClickListener(null);
    authTvView = null;
  }
}
