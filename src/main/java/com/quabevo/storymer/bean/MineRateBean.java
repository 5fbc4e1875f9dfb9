package com.quabevo.storymer.bean;

import java.util.List;

/**
 * member_level is text even though the comment calls it an int.
 */
public class MineRateBean {

    /**
     * member_level : int 等级
     * member_expire_time : 过期时间
     * list : [{"id":"会员id","name":"会员名称","image":"会员背景","face_rate":"面签费率","cloud_rate":"云闪付费率","debit_rate":"借记卡费率","credit_rate":"信用卡费率","money":"限额","memberInfo":"升级条件","debit_top":"借记卡封顶","service_money":"服务费用"}]
     */

    public String member_level;
    public String member_expire_time;
    public List<RateBean> list;

    /**
     * Static nested class, so JSON mapping does not need an outer instance.
     */
    public static class RateBean {
        /**
         * id : 会员id
         * name : 会员名称
         * image : 会员背景
         * face_rate : 面签费率
         * cloud_rate : 云闪付费率
         * debit_rate : 借记卡费率
         * credit_rate : 信用卡费率
         * money : 限额
         * memberInfo : 升级条件
         * debit_top : 借记卡封顶
         * service_money : 服务费用
         * isCurrentGrade ：是否是当前等级
         */

        public String id;
        public String name;
        public String image;
        public String face_rate;
        public String cloud_rate;
        public String debit_rate;
        public String credit_rate;
        public String money;
        public String level;
        public String debit_top;
        public String service_money;
        /**
         * A boxed Boolean, so it can be null; unboxing a null here throws.
         */
        public Boolean isCurrentGrade;
    }
}
