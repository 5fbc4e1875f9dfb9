package com.quabevo.storymer.bean;

/**
 * is_read is an int defaulting to 0 when absent.
 */
public class MsgJfBean {

    /**
     * is_read : 是否已读
     * data_id : id
     * create_time : 2020-09-17 16:47:31
     * score : 10
     * type : 来源
     */

    public int is_read;
    public String data_id;
    public String create_time;
    public String score;
    public String type;
}
