/*
 * A dialog with no title bar. In onCreate it sets the layout, then gives the window a transparent
 * background, bottom gravity and a full-width, content-height size. It calls initView last.
 */
package cn.renneno.sbaselib.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog that sits at the bottom of the screen across its whole width.
 */
public abstract class BaseBottomSheetDialog extends Dialog {
    protected Context mContext;

    public BaseBottomSheetDialog(Context context) {
        super(context);
        mContext = context;
        // The window feature must be requested before setContentView, which happens later in
        // onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        Window window = getWindow();
        if (window != null) {
            // With a transparent window background, only what the layout itself draws is shown.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();
}
