/*
 * Shows a confirmation dialog whose body is inflated on demand from a ViewStub into one of two
 * layouts: a single confirm button, or a title, content and cancel and confirm buttons. The nested
 * Builder creates and shows the dialog at once. setStatus must come before any text setter,
 * because the title, content and button views stay null until a style is inflated. Button clicks
 * are forwarded to the two listener fields inherited from the base dialog.
 */
package com.quabevo.storymer.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import cn.renneno.sbaselib.base.BaseDialog;
import cn.renneno.sbaselib.mvp.BaseMvp;

import com.quabevo.storymer.R;

public class ComDialog extends BaseDialog {
    /**
     * Style codes accepted by setStatus; any other value inflates nothing and leaves every view
     * field null.
     */
    public static final int DIALOG_STYTLE_ONE = 1;
    public static final int DIALOG_STYTLE_TWO = 2;
    private ViewStub dialogVs;
    private TextView titleTv;
    private TextView contentTv;
    private TextView leftBtnTv;
    private TextView rightBtnTv;
    private View viewLine1;

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    public ComDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_com;
    }

    @Override
    protected void initContent() {
        // Only the stub is looked up here; the other views exist only after setDialogStyle
        // inflates a layout into it.
        dialogVs = findViewById(R.id.dialogVs);
    }


    private void setDialogStyle(int i) {
        switch (i) {
            case DIALOG_STYTLE_ONE:
                setDialogOne();
                break;
            case DIALOG_STYTLE_TWO:
                setDialogTwo();
                break;
        }
    }

    private void setDialogOne() {
        // An inflated ViewStub detaches itself from its parent, so a null parent means a layout is
        // already in place and the second inflate, which would throw, is skipped.
        if (dialogVs.getParent() != null) {
            dialogVs.setLayoutResource(R.layout.dialog_style_one);
            dialogVs.inflate();
        }

        // Style one binds no title, cancel button or divider, so getTitle, getLeft and hideLeft
        // return or touch null fields in this style.
        contentTv = findViewById(R.id.dialogContentTv);

        rightBtnTv = findViewById(R.id.dialogSureTv);

        rightBtnTv.setOnClickListener(v -> {
            if (null != mOnclickListener) {
                mOnclickListener.rightListener();
            }
            if (null != mOnclickListenerAndDismiss) {
                mOnclickListenerAndDismiss.rightListener();
            }
            // Style one closes itself after notifying both listeners, and dismiss then also fires
            // onDismiss on the dismiss-aware listener.
            dismiss();
        });
    }

    private void setDialogTwo() {
        if (dialogVs.getParent() != null) {
            dialogVs.setLayoutResource(R.layout.dialog_style_two);
            dialogVs.inflate();
        }
        viewLine1 = findViewById(R.id.viewLine1);
        titleTv =  findViewById(R.id.dialogTitleTv);

        contentTv =  findViewById(R.id.dialogContentTv);

        rightBtnTv =  findViewById(R.id.dialogSureTv);

        leftBtnTv =  findViewById(R.id.dialogCancleTv);
        // Neither button in style two calls dismiss, so closing the dialog is left to the
        // listeners.
        leftBtnTv.setOnClickListener(v -> {
            if (null != mOnclickListener) {

                mOnclickListener.leftListener();
            }

            if (null != mOnclickListenerAndDismiss) {
                mOnclickListenerAndDismiss.leftListener();
            }

        });

        rightBtnTv.setOnClickListener(v -> {
            if (null != mOnclickListener) {
                mOnclickListener.rightListener();
            }
            if (null != mOnclickListenerAndDismiss) {
                mOnclickListenerAndDismiss.rightListener();
            }
        });
    }

    public TextView getTitle() {
        return titleTv;
    }

    public TextView getContent() {
        return contentTv;
    }

    public TextView getLeft() {
        return leftBtnTv;
    }

    /**
     * viewLine1 is only bound by style two, so this applies to that style alone.
     */
    public void hideLeft() {
        leftBtnTv.setVisibility(View.GONE);
        viewLine1.setVisibility(View.GONE);
    }

    public TextView getRight() {
        return rightBtnTv;
    }

    @Override
    public void dismiss() {
        // The dismiss-aware listener hears about every dismissal, whether it comes from a button
        // or from another caller.
        super.dismiss();
        if (null != mOnclickListenerAndDismiss) {
            mOnclickListenerAndDismiss.onDismiss();
        }
    }

    @Override
    public void show() {
        super.show();
    }

    public static class Builder {
        ComDialog comDialog;

        /**
         * The dialog is shown here, before any style or text is applied, so later setters change a
         * dialog that is already visible.
         */
        public Builder(Context context) {
            comDialog = new ComDialog(context);
            comDialog.show();
        }

        public Builder setStatus(int status) {
            comDialog.setDialogStyle(status);
            return this;
        }

        /**
         * Sets the body text, not a context.
         */
        public Builder setContext(String content) {
            comDialog.getContent().setText(content);
            return this;
        }

        public Builder setTitle(String title) {
            comDialog.getTitle().setText(title);
            return this;
        }

        public Builder setTitle(int titleResId) {
            comDialog.getTitle().setText(titleResId);
            return this;
        }

        public Builder setLeft(String btnText) {
            comDialog.getLeft().setText(btnText);
            return this;
        }

        public Builder hideLeft() {
            comDialog.hideLeft();
            return this;
        }

        public Builder setRight(String btnText) {
            comDialog.getRight().setText(btnText);
            return this;
        }

        public Builder setRightSize(int btnText) {
            // With one argument, TextView.setTextSize takes the value in scaled pixels (sp).
            comDialog.getRight().setTextSize(btnText);
            return this;
        }
        public Builder hideTitle(){
            comDialog.titleTv.setVisibility(View.GONE);
            return this;
        }

        /**
         * Returns the dialog that is already on screen; calling build is not needed to display it.
         */
        public ComDialog build() {
            return comDialog;
        }
    }


}
