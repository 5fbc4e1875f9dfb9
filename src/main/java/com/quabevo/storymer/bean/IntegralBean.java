/*
 * Holds three points figures as strings and the rule texts as a list of strings, one item for each
 * rule line.
 */
package com.quabevo.storymer.bean;

import java.io.Serializable;
import java.util.List;

public class IntegralBean implements Serializable {

    /**
     * score_rule : ["1.累计交易金额30万元 (信用卡交易算30%) 赠送一台hm系列终端机具","2.每笔交易会根据费率的收益返现一定积分","3.积分可在商城中兑换当前机具使用应的数码产品"]
     * score : 0
     * sum_score : 0
     * use_score : 0
     */

    public String score;
    public String sum_score;
    public String use_score;
    public List<String> score_rule;
}
