/*
 * Holds the detail of one deal as strings plus a list of KeyValueBean rows; the class comment
 * shows these rows as label and value pairs such as order number and trade time.
 */
package com.quabevo.storymer.bean;

import java.io.Serializable;
import java.util.List;

public class HomeDealDetailBean implements Serializable {

    /**
     * settlement_status : 状态
     * transaction_status : 状态
     * file_url : 二维码地址
     * money : 到账金额
     * settlement_money : 结算金额
     * transaction_money : 交易金额
     * list : [{"key":"订单号","value":"161238930589251613"},{"key":"交易类型","value":"微信支付"},{"key":"支付类型","value":"信用卡"},{"key":"交易方式","value":"智能POS"},{"key":"卡号","value":"1234"},{"key":"发卡行","value":"****"},{"key":"收单行","value":"****"},{"key":"交易时间","value":"2020-02-05  18:20:46"},{"key":"结算时间","value":"2020-02-05  18:20:46"}]
     */

    public String settlement_status;
    public String transaction_status;
    public String file_url;
    public String money;
    public String settlement_money;
    public String transaction_money;
    /**
     * Rows to show in list order, each with the label in key and the text in value.
     */
    public List<KeyValueBean> list;
}
