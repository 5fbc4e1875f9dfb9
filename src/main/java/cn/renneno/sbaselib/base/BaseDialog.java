/*
 * onCreate does its work in order: it sets the layout, clears the window background, creates the
 * presenter with initPresenter, and then calls initContent.
 */
package cn.renneno.sbaselib.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import cn.renneno.sbaselib.mvp.BaseMvp;

/**
 * Dialog whose layout is set and looked up on the first show; the buttons report to one of two listeners.
 */
public abstract class BaseDialog extends Dialog {
    protected OnclickListener mOnclickListener;
    protected OnclickListenerAndDismiss mOnclickListenerAndDismiss;
    protected BaseMvp.RxPresenter mPresenter;

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The presenter is set before initContent, so the content setup can use it.
        mPresenter = initPresenter();
        initContent();
    }

    protected abstract BaseMvp.RxPresenter initPresenter();

    protected abstract int getLayoutId();

    protected abstract void initContent();

    public void setOnclickListener(OnclickListener listener) {
        mOnclickListener = listener;
    }

    /**
     * Each overload sets only its own field, so both listeners can be held at once. Which one the
     * buttons call is left to subclasses.
     */
    public void setOnclickListener(OnclickListenerAndDismiss listener) {
        mOnclickListenerAndDismiss = listener;
    }

    public interface OnclickListener {
        void rightListener();

        void leftListener();
    }

    /**
     * The same two button callbacks as OnclickListener, plus onDismiss.
     */
    public interface OnclickListenerAndDismiss {
        void rightListener();

        void leftListener();

        void onDismiss();
    }
}
