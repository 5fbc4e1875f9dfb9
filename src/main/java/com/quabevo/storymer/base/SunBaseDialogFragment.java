/*
 * Base dialog fragment for MVP screens. onCreateView inflates the subclass layout, binds its views
 * and attaches the presenter returned by initPresenter, and onDestroyView undoes both. onStart
 * restyles the dialog window to full screen width and height with a transparent background.
 * showAllowingLoss and dismiss let the dialog be shown and closed even after the host has saved
 * its state. A small showToast family builds ComDialog message boxes, guarded by the isShowing
 * flag.
 */
package com.quabevo.storymer.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.renneno.sbaselib.base.BaseDialog;
import cn.renneno.sbaselib.mvp.BaseMvp;
import cn.renneno.sbaselib.utils.Utils;

import com.quabevo.storymer.R;
import com.quabevo.storymer.widget.dialog.ComDialog;

import java.lang.reflect.Field;

public abstract class SunBaseDialogFragment<P extends BaseMvp.RxPresenter> extends DialogFragment {
    protected abstract int getLayoutId();

    protected Context mContext;
    private Unbinder mBind;
    protected ComDialog mComToastDialog;
    protected P mPresenter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mBind = ButterKnife.bind(this, view);
        mContext = getActivity();
        mPresenter = initPresenter();
        if (mPresenter != null) {
            // The cast requires any subclass that returns a presenter to implement
            // BaseMvp.BaseView.
            mPresenter.attachView((BaseMvp.BaseView) this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs once the bound view exists, so subclasses can use their ButterKnife fields
        // there.
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBind != null)
            mBind.unbind();
        if (mPresenter != null)
            mPresenter.detachView();
    }

    protected void initView() {

    }

    protected abstract P initPresenter();

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        // Screen metrics come from the host activity, so onStart needs the fragment to be
        // attached.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            // A multiplier of 1 gives the full screen width; for example, a 1080-pixel-wide screen
            // gives a 1080-pixel-wide dialog.
            params.width = (int) (dm.widthPixels * 1);
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Subclasses set transparency through getAlpha (default 0.95), and through isCancel
            // (default true) whether back or an outside tap closes the dialog.
            params.alpha = getAlpha();
            params.dimAmount = 0.4f;
            window.setAttributes(params);
            setCancelable(isCancel());
        }
    }

    public boolean isCancel() {
        return true;
    }

    public float getAlpha() {
        return 0.95f;
    }

    /**
     * Sets the private DialogFragment flags that show would set, then adds the fragment with
     * commitAllowingStateLoss so it can appear after onSaveInstanceState. If reflection cannot
     * reach the fields, it falls back to the normal show.
     */
    public void showAllowingLoss(FragmentManager manager, String tag) {
        try {
            Field dismissed = null;
            dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, true);
        } catch (Exception e) {
            show(manager, tag);
            return;
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // Without a FragmentManager the fragment is not attached, so there is nothing to remove.
        if (getFragmentManager() == null) {
            return;
        }
        // Dismissing with state loss avoids the IllegalStateException that a normal commit throws
        // once the host has saved its state.
        super.dismissAllowingStateLoss();
    }

    // 弹框
    boolean isShowing = false;

    protected void showToast(String msg, String rightText) {
        // Returns at once while isShowing is true; the right button and dismissal reset the flag.
        if (isShowing) {
            return;
        }
        mComToastDialog = new ComDialog.Builder(mContext).setStatus(ComDialog.DIALOG_STYTLE_ONE)
                .setRight(rightText).setContext(msg).build();
        mComToastDialog.setOnclickListener(new BaseDialog.OnclickListenerAndDismiss() {
            @Override
            public void rightListener() {
                Utils.dismiss(mComToastDialog);
                isShowing = false;
            }

            @Override
            public void onDismiss() {
                isShowing = false;
            }

            @Override
            public void leftListener() {

            }
        });
    }

    protected void showToast(String msg) {
        showToast(msg, getString(R.string.dialog_know));
    }
    protected void showToast(int msg, int rightText) {
        showToast(getString(msg),getString(rightText));
    }
    protected void showToast(int msg) {
        showToast(getString(msg));
    }
}
