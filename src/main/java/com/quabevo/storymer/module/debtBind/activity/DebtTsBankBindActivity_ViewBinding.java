/*
 * Butter Knife binding for DebtTsBankBindActivity. Six views are looked up once and their clicks
 * are sent to commit, getCode, onBank, onBankBranch, show and showPopPhoto. Each view reference is
 * stored only so unbind can remove its listener later. All handlers use DebouncingOnClickListener,
 * so a rapid second tap is ignored.
 */
package com.quabevo.storymer.module.debtBind.activity;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quabevo.storymer.R;

public class DebtTsBankBindActivity_ViewBinding implements Unbinder {
  private DebtTsBankBindActivity target;

  private View viewSubmit;

  private View viewLoginGetCodeTv;

  private View viewBankLly;

  private View viewBankBranchLly;

  private View viewCitySele;

  private View viewCardImage;

  /**
   * The decor view serves as the search root, so setContentView must have run first or every
   * lookup below fails.
   */
  public DebtTsBankBindActivity_ViewBinding(DebtTsBankBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DebtTsBankBindActivity_ViewBinding(final DebtTsBankBindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the quoted label
    // identifies the handler in that error.
    view = Utils.findRequiredView(source, R.id.submit, "method 'commit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginGetCodeTv, "method 'getCode'");
    viewLoginGetCodeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.bankLly, "method 'onBank'");
    viewBankLly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.bankBranchLly, "method 'onBankBranch'");
    viewBankBranchLly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBankBranch();
      }
    });
    view = Utils.findRequiredView(source, R.id.citySele, "method 'show'");
    viewCitySele = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.show();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardImage, "method 'showPopPhoto'");
    viewCardImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPopPhoto();
      }
    });
  }

  @Override
  public void unbind() {
    DebtTsBankBindActivity target = this.target;
    // target doubles as the bound flag, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is cleared and its field nulled, so the views stop pointing back at the
    // activity through the anonymous handlers.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewLoginGetCodeTv.setOnClickListener(null);
    viewLoginGetCodeTv = null;
    viewBankLly.setOnClickListener(null);
    viewBankLly = null;
    viewBankBranchLly.setOnClickListener(null);
    viewBankBranchLly = null;
    viewCitySele.setOnClickListener(null);
    viewCitySele = null;
    viewCardImage.setOnClickListener(null);
    viewCardImage = null;
  }
}
