/*
 * Butter Knife binding for DebtBankBindActivity. The constructor finds five views and routes their
 * clicks to commit, onBank, onBranch, show and showPopPhoto, and unbind detaches them again. Each
 * view is kept in a field only so unbind can reach it, and clicks pass through
 * DebouncingOnClickListener, which drops rapid repeats.
 */
package com.quabevo.storymer.module.debtBind.activity;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quabevo.storymer.R;

public class DebtBankBindActivity_ViewBinding implements Unbinder {
  private DebtBankBindActivity target;

  private View viewSureBtn;

  private View viewBankTv;

  private View viewBranchNumValueTv;

  private View viewCityTv;

  private View viewAddImg;

  /**
   * Uses the window's decor view as root, so it works only after the activity's content view is
   * set.
   */
  public DebtBankBindActivity_ViewBinding(DebtBankBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DebtBankBindActivity_ViewBinding(final DebtBankBindActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout; the quoted text names the handler in that
    // error.
    view = Utils.findRequiredView(source, R.id.sureBtn, "method 'commit'");
    viewSureBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    view = Utils.findRequiredView(source, R.id.bankTv, "method 'onBank'");
    viewBankTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.branchNumValueTv, "method 'onBranch'");
    viewBranchNumValueTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBranch();
      }
    });
    view = Utils.findRequiredView(source, R.id.cityTv, "method 'show'");
    viewCityTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.show();
      }
    });
    view = Utils.findRequiredView(source, R.id.addImg, "method 'showPopPhoto'");
    viewAddImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPopPhoto();
      }
    });
  }

  @Override
  public void unbind() {
    DebtBankBindActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops the anonymous class's reference to the activity that the view
    // was holding.
    viewSureBtn.setOnClickListener(null);
    viewSureBtn = null;
    viewBankTv.setOnClickListener(null);
    viewBankTv = null;
    viewBranchNumValueTv.setOnClickListener(null);
    viewBranchNumValueTv = null;
    viewCityTv.setOnClickListener(null);
    viewCityTv = null;
    viewAddImg.setOnClickListener(null);
    viewAddImg = null;
  }
}
