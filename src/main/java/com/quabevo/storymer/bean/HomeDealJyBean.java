package com.quabevo.storymer.bean;

import java.util.List;

/**
 * Transaction groups by date; number is a count but stored as text.
 */
public class HomeDealJyBean {

    /**
     * number : 次数
     * transaction_money : 金额
     * date : 日期
     * list : [{"id":"数据id","create_time":"创建时间","date":"日期","transaction_money":"金额","transaction_status":"交易状态","transaction_type":"类型"}]
     */

    public String number;
    public String transaction_money;
    public String date;
    /**
     * id : 数据id
     * create_time : 创建时间
     * date : 日期
     * transaction_money : 金额
     * transaction_status : 交易状态（1：交易失败 2：交易中 3：交易成功）
     * transaction_type : 类型 1:储蓄卡 2:信用卡
     */

    public List<ListBean> list;

    /**
     * Not static, so it depends on an enclosing instance.
     */
    public class ListBean {
        public String id; //数据id
        public String create_time; //创建时间
        public String date; //日期
        public String transaction_money; //金额
        public String transaction_status; //交易状态（1：交易失败 2：交易中 3：交易成功）
        /**
         * Per the class comment, 1 means debit card and 2 means credit card.
         */
        public String transaction_type;

        /** The status as the merchant reads it; a code outside the list shows as sent. */
        public String statusText() {
            return com.quabevo.storymer.utils.Utils.codeText(transaction_status, "交易失败", "交易中", "交易成功");
        }
    }
}
