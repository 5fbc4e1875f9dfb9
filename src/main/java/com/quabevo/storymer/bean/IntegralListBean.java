package com.quabevo.storymer.bean;

import java.io.Serializable;

/**
 * All fields are text, including score; parse it before summing.
 */
public class IntegralListBean implements Serializable {

    /**
     * type : 交易类型
     * transaction_number : 交易单号
     * score : 积分
     * create_time : 2020-09-17 16:47:31
     * create_time_day : 2020-09-17
     * data_id : id
     * id : ID
     */

    public String type;
    public String transaction_number;
    public String score;
    public String create_time;
    public String create_time_day;
    public String data_id;
    public String id;
}
