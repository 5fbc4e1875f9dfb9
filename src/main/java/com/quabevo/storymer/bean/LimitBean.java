package com.quabevo.storymer.bean;

/**
 * All limits are strings; limit_level runs from 1 to 4 per the class comment.
 */
public class LimitBean {

    /**
     * id : id
     * name : 等级名称
     * single_limit : 单笔限额
     * day_limit : 日限额
     * month_limit : 月限额
     * logo : logo
     * limit_level : 限额等级：1初级会员 2中级会员 3高级会员 4至尊会员
     * upgradeDesc : 升级程度描述
     */

    public String id;
    public String name;
    public String single_limit;
    public String day_limit;
    public String month_limit;
    public String logo;
    public String limit_level;
    public String upgradeDesc;
}
