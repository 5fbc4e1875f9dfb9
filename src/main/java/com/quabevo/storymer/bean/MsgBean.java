package com.quabevo.storymer.bean;

/**
 * The message counts are ints defaulting to 0; income totals are strings.
 */
public class MsgBean {


    /**
     * rate_msg_count : 2
     * sys_msg_count : 2
     * message_count : 系统消息条数
     * income_count : 已结算总额
     * installment_count : 待结算预估收益
     */

    public int rate_msg_count; //费率审核消息数量
    public int sys_msg_count;
    public int message_count;
    public String income_count;
    public String installment_count;
}
