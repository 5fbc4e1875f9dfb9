/*
 * Binds the container and webView fields of SunBaseWebOneActivity, either from a given root view
 * or from the window's decor view, and sets both to null on unbind so the activity keeps no view
 * references after release.
 */
package com.quabevo.storymer.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabevo.storymer.R;

public class SunBaseWebOneActivity_ViewBinding implements Unbinder {
  private SunBaseWebOneActivity target;

  public SunBaseWebOneActivity_ViewBinding(SunBaseWebOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SunBaseWebOneActivity_ViewBinding(SunBaseWebOneActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    // A required, type-checked lookup fails at bind time if the id is missing or does not name a
    // WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    SunBaseWebOneActivity target = this.target;
    // Unbinding twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.webView = null;
  }
}
