package com.quabevo.storymer.bean;

/**
 * @Description: 签约银行返回参数
 */
public class CashDebtBankInfo {
    /**
     * All fields are strings, so the card number keeps any leading zeros.
     */
    public String id; //Id
    public String bank_name; //银行名称
    public String card_number; //银行卡号
    public String bank_logo; //银行图标
}
