/*
 * Connects LoginBaseActivity's fields to views in its layout and wires the register row's click to
 * the activity's register method, then undoes all of it on unbind. The constructor looks up each
 * required view under a root view, casts it and stores it on the activity; unbind nulls those
 * fields and detaches the listener so views and activity stop referring to each other. Subclass
 * bindings call this constructor first and this unbind last.
 */
package com.quabevo.storymer.module.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevo.storymer.R;
import com.quabevo.storymer.widget.MyButton;

public class LoginBaseActivity_ViewBinding implements Unbinder {
  private LoginBaseActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View loginRegisterLlView;

  public LoginBaseActivity_ViewBinding(LoginBaseActivity target) {
    // With no root given, lookups start at the window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginBaseActivity_ViewBinding(final LoginBaseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logoIv, "field 'logoIv'", ImageView.class);
    target.loginPhoneEt = Utils.findRequiredViewAsType(source, cn.xyf.hebaomer.R.id.loginPhoneEt, "field 'loginPhoneEt'", EditText.class);
    target.loginPsdEt = Utils.findRequiredViewAsType(source, cn.xyf.hebaomer.R.id.loginPsdEt, "field 'loginPsdEt'", EditText.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, cn.xyf.hebaomer.R.id.loginBtn, "field 'loginBtn'", MyButton.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.versionTv, "field 'versionTv'", TextView.class);
    target.loginAgeTv = Utils.findRequiredViewAsType(source, R.id.loginAgeTv, "field 'loginAgeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loginRegisterLl, "method 'register'");
    loginRegisterLlView = view;
    // Debouncing drops further clicks until the first has been handled, so a double tap runs
    // register once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  public void unbind() {
    LoginBaseActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.logoIv = null;
    target.loginPhoneEt = null;
    target.loginPsdEt = null;
    target.loginBtn = null;
    target.versionTv = null;
    target.loginAgeTv = null;

    loginRegisterLlView.setOnClickListener(null);
    loginRegisterLlView = null;
  }
}
