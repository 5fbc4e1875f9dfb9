/*
 * Holds one message record: text, time and title, plus ids, read flags and source codes, kept as
 * strings or ints with no logic.
 */
package com.quabevo.storymer.bean;

public class MsgJsBean {

    /**
     * brand_name : 会签费率
     * is_read : 打款消息
     * message : 待结算000.00，已结算000.00
     * create_time : 0000-00-00
     * title : 发放通知
     */

    public String message;
    public String create_time;
    public String title;


    public String data_id;
    public int is_read;
    public String brand_name;
    public String source_type;//1费率审核消息通知；2给商户的机具消息通知；3给商户的押金消息通知；4给商户的奖励机具通知；5给商户的活动通知；6升级会员；
    /**
     * A separate int from is_read; nothing here keeps the two in step.
     */
    public int read_status;
    public String id;
    public String source_merchant_name;
    public String mssage_name;
    public String detail_type;
}
