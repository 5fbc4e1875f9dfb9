/*
 * Bottom-sheet dialog that shows the breakdown of a cash withdrawal and reports it back through
 * YueListener. initView looks up the views and wires the close icon and the confirm button.
 * initData must come after it: it picks account or brokerage fee rules by cashBean.type, computes
 * the service fee, the tax fee and the net amount, and writes all of them to the views. onSave
 * refuses a net amount of zero or less, and otherwise hands the three computed values and the
 * original cashMoney to the listener as strings.
 */
package com.quabevo.storymer.module.cash.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import cn.renneno.sbaselib.base.BaseBottomSheetDialog;
import cn.renneno.sbaselib.utils.ToastUtil;
import cn.renneno.sbaselib.utils.Utils;

import com.quabevo.storymer.R;
import com.quabevo.storymer.bean.CashYueInfo;
import com.quabevo.storymer.widget.MyButton;

public class CashDialog  extends BaseBottomSheetDialog {

    TextView ilTitlePopIv;
    TextView serviceFeeTv;
    TextView serviceFeeValueTv;//服务费金额
    TextView accountTv;
    TextView cashAccountValueTv;
    TextView cashAccountFeeTv;
    TextView cashAccountFeeValueTv;
    View accountCl;
    View serviceCl;
    MyButton loginBtn;
    private CashYueInfo cashBean;

    /**
     * fee, serviceFee and enterMoney start at 0 and are replaced only by initData, so onSave sees
     * 0 until then.
     */
    Double fee = 0D;//手续费
    Double serviceFee = 0D;//额外手续费
    Double enterMoney = 0D;//到账金额

    YueListener mYueListener;

    public CashDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cash_dialog;
    }

    @Override
    protected void initView() {
        ilTitlePopIv = findViewById(R.id.ilTitlePopIv);
        accountTv = findViewById(R.id.accountTv);
        cashAccountValueTv = findViewById(R.id.cashAccountValueTv);
        cashAccountFeeValueTv = findViewById(R.id.cashAccountFeeValueTv);
        accountCl = findViewById(R.id.accountCl);
        serviceCl = findViewById(R.id.serviceCl);
        serviceFeeTv = findViewById(R.id.serviceFeeTv);
        serviceFeeValueTv = findViewById(R.id.serviceFeeValueTv);
        cashAccountFeeTv = findViewById(R.id.cashAccountFeeTv);
        loginBtn = findViewById(cn.xyf.hebaomer.R.id.loginBtn);

        // setOnClickListener replaces any earlier listener on this view, but this lambda and
        // close() both just dismiss, so a tap on the close icon dismisses either way.
        findViewById(R.id.ilClosePopIv).setOnClickListener(v -> {
            dismiss();
        });

        loginBtn.setClick(true);
        loginBtn.setOnClickListener(v->{
            onSave();
        });
    }

    @OnClick(R.id.ilClosePopIv)
    void close() {
        dismiss();
    }

    public void initData(CashYueInfo cashBean){
        this.cashBean = cashBean;
        // Type 0 reads the account_* settings and every other value reads the brokerage_*
        // settings, with the same formulas in both branches.
        if(cashBean.type == 0){
            // A type of "1" means a fixed amount, the raw setting divided by 100, and the type
            // fields must not be null because equals is called on them. Any other type is a rate:
            // rate × cashMoney / 10000, so rate 50 on 1000 gives 5, and the rate is shown as
            // 50/100 = 0.5%.
            if(cashBean.account_withdrawal_service_fee_type.equals("1")){//固定金额
                serviceFee = Utils.getSetDouble2(cashBean.account_withdrawal_service_fee)/100D;
            }else {
                serviceFee = Utils.getSetDouble2(cashBean.account_withdrawal_service_fee)*Utils.getSetDouble2(cashBean.cashMoney)/10000D;

                // Only the rate case rewrites the service fee label; for a fixed amount the label
                // keeps its earlier text.
                serviceFeeTv.setText(String.format(mContext.getString(R.string.cash_account_cash_point), com.quabevo.storymer.utils.Utils.isEmptySetDouble(String.valueOf(Utils.getSetDouble2(cashBean.account_withdrawal_service_fee)/100D))+"%"));
            }

            if(cashBean.account_collection_tax_point_type.equals("1")){//固定金额
                fee = Utils.getSetDouble2(cashBean.account_collection_tax_point)/100D;
                // For a fixed tax fee the label shows the computed amount followed by 元, while the
                // rate case shows the rate as a percentage.
                cashAccountFeeTv.setText(String.format(mContext.getString(R.string.cash_account_fee), fee+"元"));
            }else {
                fee = Utils.getSetDouble2(cashBean.account_collection_tax_point)*Utils.getSetDouble2(cashBean.cashMoney)/10000D;

                cashAccountFeeTv.setText(String.format(mContext.getString(R.string.cash_account_fee), com.quabevo.storymer.utils.Utils.isEmptySetDouble(String.valueOf(Utils.getSetDouble2(cashBean.account_collection_tax_point)/100D))+"%"));
            }
        }else {
            if(cashBean.brokerage_withdrawal_service_fee_type.equals("1")){//固定金额
                serviceFee = Utils.getSetDouble2(cashBean.brokerage_withdrawal_service_fee)/100D;
            }else {
                serviceFee = Utils.getSetDouble2(cashBean.brokerage_withdrawal_service_fee)*Utils.getSetDouble2(cashBean.cashMoney)/10000D;

                serviceFeeTv.setText(String.format(mContext.getString(R.string.cash_account_cash_point), com.quabevo.storymer.utils.Utils.isEmptySetDouble(String.valueOf(Utils.getSetDouble2(cashBean.brokerage_withdrawal_service_fee)/100D))+"%"));
            }

            if(cashBean.brokerage_collection_tax_point_type.equals("1")){//固定金额
                fee = Utils.getSetDouble2(cashBean.brokerage_collection_tax_point)/100D;
                cashAccountFeeTv.setText(String.format(mContext.getString(R.string.cash_account_fee), fee+"元"));
            }else {
                fee = Utils.getSetDouble2(cashBean.brokerage_collection_tax_point)*Utils.getSetDouble2(cashBean.cashMoney)/10000D;

                cashAccountFeeTv.setText(String.format(mContext.getString(R.string.cash_account_fee), com.quabevo.storymer.utils.Utils.isEmptySetDouble(String.valueOf(Utils.getSetDouble2(cashBean.brokerage_collection_tax_point)/100D))+"%"));
            }
        }

        // The net amount is cashMoney minus both fees. For example, 1000 with a fixed service fee
        // setting of 200 (2.0) and a tax rate of 50 (5.0) gives 993.0; it goes negative if the
        // fees exceed the amount.
        enterMoney = Utils.getSetDouble2(cashBean.cashMoney)-fee-serviceFee;

        accountTv.setText(String.format(mContext.getString(R.string.unit_money1), com.quabevo.storymer.utils.Utils.isEmptySetDouble1(cashBean.cashMoney)));
        cashAccountValueTv.setText(String.format(mContext.getString(R.string.unit_money), com.quabevo.storymer.utils.Utils.isEmptySetDouble1(enterMoney.toString())));
        serviceFeeValueTv.setText(String.format(mContext.getString(R.string.unit_money), com.quabevo.storymer.utils.Utils.isEmptySetDouble1(serviceFee.toString())));
        cashAccountFeeValueTv.setText(String.format(mContext.getString(R.string.unit_money), com.quabevo.storymer.utils.Utils.isEmptySetDouble1(fee.toString())));
    }
    void onSave(){
        // Blocks confirmation when nothing would arrive; this also stops calls made before
        // initData, where enterMoney is still 0 and cashBean is unset.
        if(enterMoney<=0D){
            ToastUtil.showToast(mContext, "实际到账金额不能低于0元");
            return;
        }

        if(mYueListener!=null) mYueListener.onSave(fee.toString(), serviceFee.toString(), enterMoney.toString(), cashBean.cashMoney);
    }

    public void setYueListener(YueListener mYueListener) {
        this.mYueListener = mYueListener;
    }

    public interface YueListener {
        void onSave(String fee, String serviceFee, String enterMoney, String cashMoney);
    }
}
