package com.quabevo.storymer.bean;

/**
 * Each show_ field sits beside its raw field; the masked copy is for display and the raw value
 * stays in the other field.
 */
public class DebtBankInitBean {

    /**
     * bank_account_name : 开户银行
     * bank_account : 银行账号
     * show_bank_account : 展示用银行账号
     * bank_head_office : 开户行全称
     * link_person : 联系人姓名
     * show_link_person : 展示用联系人姓名
     * phone : 手机号
     * show_phone : 展示用手机号
     * bank_province : 省
     * bank_city : 城市
     * bank_district : 区
     * bank_detail : 详细地址
     */

    public String bank_account_name;
    /**
     * Kept as a string so long account numbers are not rounded.
     */
    public String bank_account;
    public String show_bank_account;
    public String bank_head_office;
    public String link_person;
    public String show_link_person;
    public String phone;
    public String show_phone;
    public String bank_province;
    public String bank_city;
    public String bank_district;
    public String bank_detail;
}
