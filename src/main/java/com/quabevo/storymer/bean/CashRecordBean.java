package com.quabevo.storymer.bean;

/**
 * Amounts and type codes arrive as strings; parse them before doing arithmetic.
 */
public class CashRecordBean {

    /**
     * transaction_number : 流水单号
     * money : 金额
     * type : 类型 1：佣金  2：服务费
     * create_time : 2020-09-17 16:47:31
     * create_time_day : 2020-09-17
     * data_id : id
     */

    public String transaction_number;
    /**
     * Kept as text, so "50.00" compares as text, not as a number, unless parsed.
     */
    public String money;
    public String type;
    public String create_time;
    public String create_time_day;
    public String data_id;
}
