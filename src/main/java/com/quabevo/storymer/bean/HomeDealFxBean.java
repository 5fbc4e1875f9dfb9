package com.quabevo.storymer.bean;

import java.util.List;

/**
 * Earnings grouped by date; each group carries its own entries.
 */
public class HomeDealFxBean {

    /**
     * date : 时间
     * list : [{"id":"数据id","create_time":"创建时间","date":"结算时间","money":"金额","type":"类型","source":"来源"}]
     */

    public String date;
    public List<ListBean> list;

    /**
     * This inner class is not static, so building one needs an outer instance; JSON mapping into
     * it may depend on that.
     */
    public class ListBean {
        /**
         * id : 数据id
         * create_time : 创建时间
         * date : 结算时间
         * money : 金额
         * type : 类型
         * source : 来源
         */

        public String id;
        public String create_time;
        public String date;
        public String money;
        public String type;
        public String source; //来源
    }
}
