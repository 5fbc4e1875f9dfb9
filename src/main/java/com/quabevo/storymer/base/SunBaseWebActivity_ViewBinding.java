/*
 * Binds the container and viewLine fields of SunBaseWebActivity, either from a given root view or
 * from the activity window's decor view, and sets both to null on unbind.
 */
package com.quabevo.storymer.base;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabevo.storymer.R;

public class SunBaseWebActivity_ViewBinding implements Unbinder {
  private SunBaseWebActivity target;

  public SunBaseWebActivity_ViewBinding(SunBaseWebActivity target) {
    // The decor view is the root of the whole window, so ids placed anywhere in the activity's
    // content can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public SunBaseWebActivity_ViewBinding(SunBaseWebActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    SunBaseWebActivity target = this.target;
    // Throws on a second unbind, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.viewLine = null;
  }
}
