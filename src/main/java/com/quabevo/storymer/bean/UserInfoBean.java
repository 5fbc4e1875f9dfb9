/*
 * Public fields for one merchant record, with no logic of its own.
 */
package com.quabevo.storymer.bean;

/**
 * One product's merchant.
 */
public class UserInfoBean {
    public String merchant_id;
    public String merchant_number;
    public String merchant_net_id;
    public String merchant_type;
    public String id_card;
    public String terminal_id;
    public String is_bind;
    public String is_open_ts;
    public String link_person;
    public String show_link_person;
    public String name;
    public String avatar;
    /**
     * These four flags are ints, unlike is_bind and is_open_ts above, which are kept as strings.
     */
    public int is_wechat_transaction;
    public int is_alipay_transaction;
    public int is_unionpay_transaction;
    public int is_double_free;
}
