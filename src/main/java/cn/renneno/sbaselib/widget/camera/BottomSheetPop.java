/*
 * Builds a bottom-anchored dialog holding a white column of choice rows, with a separate cancel
 * row below a grey gap. builder must run first, because it creates the dialog and the row
 * container that the other setters, addSheetItem and show all use. Each tap on a row dismisses the
 * dialog and then calls that row's listener with the row's 1-based number.
 */
package cn.renneno.sbaselib.widget.camera;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list of choices sliding up from the bottom, with a cancel row under them.
 */
public class BottomSheetPop {
    private final Context context;
    private Dialog dialog;
    private LinearLayout items;
    private Runnable cancelListener;

    public BottomSheetPop(Context context) {
        this.context = context;
    }

    /**
     * Read at click time, so it may be set before or after builder. Only a tap on the cancel row
     * runs it, not back presses or outside taps.
     */
    public BottomSheetPop OnSheetCancelClickListener(Runnable listener) {
        cancelListener = listener;
        return this;
    }

    /**
     * Calling it again replaces the dialog and drops any rows added before.
     */
    public BottomSheetPop builder() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F5F6F8"));
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        items.setBackgroundColor(Color.WHITE);
        root.addView(items);
        TextView cancel = row("取消", Color.parseColor("#787878"));
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (cancelListener != null) {
                cancelListener.run();
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 8 dp gap; the transparent window lets the root's grey show through it.
        params.topMargin = (int) (8 * context.getResources().getDisplayMetrics().density);
        root.addView(cancel, params);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public BottomSheetPop setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public BottomSheetPop setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public BottomSheetPop addSheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
        // Numbers start at 1, counted from the rows already in the column: the first row added
        // reports 1, the second 2.
        final int which = items.getChildCount() + 1;
        // The enum's hex string is parsed here into the row's text colour.
        TextView item = row(name, Color.parseColor(color.getName()));
        item.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(which);
            }
        });
        items.addView(item);
        return this;
    }

    public void show() {
        dialog.show();
    }

    private TextView row(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(17);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.WHITE);
        // 14 dp padding on every side, for example 42 px at density 3.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public enum SheetItemColor {
        /**
         * Each constant carries the hex colour its rows are drawn in.
         */
        Blue("#4E7BF5"), Red("#E54B4B");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
