/*
 * Shows a subclass's content view in a dialog pinned to the bottom of the screen at full width.
 * The dialog is built on the first show() only, so createContentView runs once and later shows
 * reuse the same view. cancelable is read only at that first build, so subclasses set it in their
 * constructor.
 */
package cn.renneno.sbaselib.widget.pickverview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A picker shown in a dialog at the bottom of the screen.
 */
public abstract class BasePickerView {
    protected final Context context;
    private Dialog dialog;
    /**
     * Whether a touch outside the dialog closes it; changes made after the first show() have no
     * effect.
     */
    protected boolean cancelable = true;

    protected BasePickerView(Context context) {
        this.context = context;
    }

    protected abstract View createContentView();

    public void show() {
        // Later calls skip this block and show the same dialog again, so the wheels keep their
        // positions.
        if (dialog == null) {
            dialog = new Dialog(context);
            // Must come before setContentView, because the window rejects feature requests once
            // content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(createContentView());
            dialog.setCanceledOnTouchOutside(cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
