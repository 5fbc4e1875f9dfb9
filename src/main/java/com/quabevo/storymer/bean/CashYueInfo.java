package com.quabevo.storymer.bean;

/**
 * @Description: 提现金额对应信息
 */
public class CashYueInfo {
    /**
     * Only the withdrawal type is an int; every amount, rate and fee type below is a string and
     * needs parsing before use.
     */
    public int type; //提现类型（积分）
    public String brokerage_money; //佣金余额
    public String brokerage_count; //佣金扣除余额
    public String brokerage_start_money; //提现区间 开始
    public String brokerage_collection_tax_point; //佣金费率
    public String brokerage_collection_tax_point_type; //费率类型
    public String brokerage_withdrawal_service_fee; //提现服务费
    public String brokerage_withdrawal_service_fee_type; //提现服务费类型


    /**
     * The account fields mirror the brokerage fields one for one.
     */
    public String account_money; //账户余额
    public String account_count; //账户扣除余额
    public String account_start_money; //提现区间 开始
    public String account_collection_tax_point; //账户费率
    public String account_collection_tax_point_type; //费率类型
    public String account_withdrawal_service_fee; //提现服务费
    public String account_withdrawal_service_fee_type; //提现服务费类型

    /**
     * Not derived here; it holds whatever value is assigned to it.
     */
    public String cashMoney; //可提现金额

}
