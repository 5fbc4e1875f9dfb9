/*
 * Holds a message's title and description, and a list of KeyValueBean label and value rows shown
 * beneath them.
 */
package com.quabevo.storymer.bean;

import java.util.List;

public class MsgManagerBean {

    /**
     * title : 订单号
     * descriptions : 描述
     * list : [{"key":"订单号","value":"订单号"},{"key":"商户编号","value":"商户编号"},{"key":"操作","value":"解绑商户机具"},{"key":"SN码","value":"SN码"},{"key":"创建时间","value":"创建时间"}]
     */
    public String title;
    public String descriptions;
    public List<KeyValueBean> list;
}
