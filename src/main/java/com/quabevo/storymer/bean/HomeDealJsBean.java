package com.quabevo.storymer.bean;

import java.util.List;

/**
 * Settlement groups by date, with counts and totals kept as strings.
 */
public class HomeDealJsBean {

    /**
     * settle_number : 结算笔数
     * settle_money : 结算金额
     * date : 时间
     * list : [{"id":"数据id","create_time":"创建时间","date":"结算时间","settlement_money":"结算金额","settle_type":"结算类型","settlement_status":"结算状态"}]
     */

    public String settle_number;
    public String settle_money;
    public String date;
    /**
     * id : 数据id
     * create_time : 创建时间
     * date : 结算时间
     * settlement_money : 结算金额
     * settle_type : 结算类型
     * settlement_status : 结算状态
     */

    public List<ListBean> list;

    /**
     * Not static, so instances are tied to an enclosing HomeDealJsBean.
     */
    public class ListBean {
        public String id; //数据id
        public String create_time; //创建时间
        public String date; //结算日期
        public String settlement_money; //结算金额
        public String settle_type; //结算类型
        /**
         * The status is a string code from 1 to 7; compare it as text, for example "3".equals(s).
         */
        public String settlement_status; //结算状态（1：提交失败 2：打款中 3：已到账 4:待审核 5:审核驳回6.待打款7.已退票）

        /** The status as the merchant reads it; a code outside 1 to 7 shows as sent. */
        public String statusText() {
            return com.quabevo.storymer.utils.Utils.codeText(settlement_status, "提交失败", "打款中", "已到账", "待审核", "审核驳回", "待打款", "已退票");
        }
    }
}
