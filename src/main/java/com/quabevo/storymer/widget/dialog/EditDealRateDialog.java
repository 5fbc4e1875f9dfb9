/*
 * Shows a dialog with one text field for a numeric value. On confirm it checks the value against
 * the range set by setMaxInput and hands the trimmed text and an out-of-range flag to the
 * registered listener. The setters work on views bound in initContent.
 */
package com.quabevo.storymer.widget.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;
import android.widget.TextView;

import cn.renneno.sbaselib.base.BaseDialog;
import cn.renneno.sbaselib.mvp.BaseMvp;

import com.quabevo.storymer.R;
import com.quabevo.storymer.utils.Utils;

public class EditDealRateDialog extends BaseDialog {
    public OnclickListener mOnclickListener;
    private TextView titleTv;
    private TextView leftBtnTv;
    private TextView rightBtnTv;
    private EditText dialogContentEt;
    /**
     * Inclusive bounds that both default to 0.0, so until setMaxInput is called any value other
     * than zero counts as out of range.
     */
    double minInput;
    double maxInput;
    private TextView dialogDescTv;

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    public EditDealRateDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_style_deal_rate;
    }

    @Override
    protected void initContent() {
        dialogContentEt = findViewById(R.id.dialogContentEt);
        titleTv = findViewById(R.id.dialogTitleTv);

        rightBtnTv = findViewById(R.id.dialogSureTv);
        leftBtnTv = findViewById(R.id.dialogCancleTv);

        dialogDescTv = findViewById(R.id.dialogDescTv);

        // Cancel only dismisses; it does not call leftListener.
        leftBtnTv.setOnClickListener(v -> {
            dismiss();
        });

        rightBtnTv.setOnClickListener(v -> {
            correctEdit();
            if (null != mOnclickListener) {
                // The second argument is true when the input is a lone dot or lies out of range.
                // For example, with min 1 and max 100, inputs of 150 or 0 give true and 50 gives
                // false.
                mOnclickListener.rightListener(dialogContentEt.getText().toString().trim(), correctEdit());
            }
        });
    }

    /**
     * Takes the upper bound first, then the lower one.
     */
    public void setMaxInput(double maxInput, double minInput) {
        this.maxInput = maxInput;
        this.minInput = minInput;

    }

    // true when the input is a lone "." or lies outside [minInput, maxInput]
    private boolean correctEdit() {
        String content = dialogContentEt.getText().toString().trim();
        if (content.equals(".")) {
            return true;
        }
        // Whatever Utils.setEmptyDouble1 returns must parse as a double, or Double.parseDouble
        // throws NumberFormatException out of the click handler.
        double maxInputStr = Double.parseDouble(Utils.setEmptyDouble1(content));
        if (maxInputStr > maxInput || maxInputStr < minInput) {
            return true;
        }
        return false;
    }

    public void setDesc(String desc) {
        dialogDescTv.setText(desc);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public TextView getTitle() {
        return titleTv;
    }

    public TextView getLeft() {
        return leftBtnTv;
    }


    public TextView getRight() {
        return rightBtnTv;
    }

    public void setHint(String hint) {
        dialogContentEt.setHint(hint);
    }

    public void setInput(String content) {
        dialogContentEt.setText(content);
        // Puts the cursor after the last character.
        dialogContentEt.setSelection(content.length());
    }

    public void setInputFilter(InputFilter inputFilter) {
        // Replaces every filter set before, including any from the layout, with this single one.
        dialogContentEt.setFilters(new InputFilter[]{inputFilter});
    }

    public void setInput(int ins) {
        dialogContentEt.setInputType(ins);
    }

    public void setInt() {
        dialogContentEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The digit-only key listener blocks the decimal point and minus sign, so only
        // non-negative whole numbers can be typed.
        dialogContentEt.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
    }

    public interface OnclickListener {
        void leftListener();

        void rightListener(String input, boolean isMoreGreat);
    }

    public void setOnclickEditListener(OnclickListener mOnclickListener) {
        this.mOnclickListener = mOnclickListener;
    }

}
