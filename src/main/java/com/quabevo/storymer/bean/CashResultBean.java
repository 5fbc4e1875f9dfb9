package com.quabevo.storymer.bean;

import java.io.Serializable;

/**
 * Serializable so it can be passed whole between screens; every field is text.
 */
public class CashResultBean implements Serializable {

    /**
     * money : 50.00  扣除手续费金额
     * true_money : 51  实扣除余额
     * service_fee : 1.00   手续费
     * collection_fee : 提现通道费
     * end_date : 2021-1-7 9:00 到账日期
     * card_info : 工商银行（3676） 扣除结算方式
     */

    public String money;
    /**
     * May differ from money; the sample shows 51 deducted for 50.00 paid out with a 1.00 fee.
     */
    public String true_money;
    public String service_fee;
    public String collection_fee;
    public String end_date;
    public String card_info;


}
