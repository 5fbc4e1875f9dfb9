/*
 * Butter Knife binding for SlotCardActivity. Debounced clicks on stl_bt call onSlot, and unbind,
 * which is allowed only once, takes the listener off again.
 */
package com.quabevo.storymer.module.solt.activity;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quabevo.storymer.R;

public class SlotCardActivity_ViewBinding implements Unbinder {
  private SlotCardActivity target;

  private View viewStl_bt;

  public SlotCardActivity_ViewBinding(SlotCardActivity target) {
    // Looks views up under the decor view, so the content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SlotCardActivity_ViewBinding(final SlotCardActivity target, View source) {
    this.target = target;

    View view;
    // A layout without stl_bt makes this throw immediately, with onSlot named in the message.
    view = Utils.findRequiredView(source, R.id.stl_bt, "method 'onSlot'");
    viewStl_bt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSlot();
      }
    });
  }

  @Override
  public void unbind() {
    SlotCardActivity target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewStl_bt.setOnClickListener(null);
    viewStl_bt = null;
  }
}
