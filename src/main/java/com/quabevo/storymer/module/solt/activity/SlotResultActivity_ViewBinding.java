/*
 * Butter Knife binding for SlotResultActivity. Debounced clicks on complete_btn reach onComplete,
 * and unbind clears that listener, throwing if it has already been cleared.
 */
package com.quabevo.storymer.module.solt.activity;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quabevo.storymer.R;

public class SlotResultActivity_ViewBinding implements Unbinder {
  private SlotResultActivity target;

  private View viewComplete_btn;

  public SlotResultActivity_ViewBinding(SlotResultActivity target) {
    // The decor view is the lookup root, so binding before setContentView would make the required
    // lookup below fail.
    this(target, target.getWindow().getDecorView());
  }

  public SlotResultActivity_ViewBinding(final SlotResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws at once if complete_btn is not in the layout, naming onComplete in the message.
    view = Utils.findRequiredView(source, R.id.complete_btn, "method 'onComplete'");
    viewComplete_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComplete();
      }
    });
  }

  @Override
  public void unbind() {
    SlotResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener stops the view holding the activity through the anonymous handler.
    viewComplete_btn.setOnClickListener(null);
    viewComplete_btn = null;
  }
}
