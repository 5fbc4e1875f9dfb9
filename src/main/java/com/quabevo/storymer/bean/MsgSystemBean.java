package com.quabevo.storymer.bean;

/**
 * path holds an in-app route string as received.
 */
public class MsgSystemBean {

    /**
     * is_read : 状态
     * id : ID
     * title : 标题
     * image : 图地址
     * create_time : 2020-09-17 16:47:31
     * path : pages/my/bill/deal_detail?id=1:1
     */

    public int is_read;
    public String id;
    public String title;
    public String image;
    public String create_time;
    public String path;
}
