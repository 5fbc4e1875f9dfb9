/*
 * Groups a user's profile under info and settlement details under settlement, matching the two
 * objects in the class comment sample. Both nested types are inner classes, so creating one needs
 * a MyInfoBean instance. All values, including flags and numeric codes, are kept as strings.
 */
package com.quabevo.storymer.bean;

public class MyInfoBean {
    /**
     * info : {"nickname":"昵称（真实姓名）","avatar":"头像","id_card":"身份证号","show_id_card":"展示用身份证号","merchant_type":"商户类型","merchant_net_id":"商户旧商户号","link_phone":"星推官手机号","show_link_phone":"展示用星推官手机号","link_person":"星推官昵称","show_link_person":"展示用星推官昵称","channel_id":"渠道通道类型","is_wechat_transaction":"dic(int) 微信交易类型数组","is_alipay_transaction":"dic(int) 支付宝交易类型数组","is_double_free":"是否开启双免","is_open_ts":"是否开启T收 1开启","product_id":"产品id","merchant_number":"商户编号"}
     * settlement : {"payee_name":"姓名","bank_account":"银行账户","show_bank_account":"展示用账户","bank_account_name":"银行账户名","settlement_period":"结算周期 [T0,D0,D1]","is_open_ts":"int(0,1) 是否开通T收 1开通"}
     */
    public InfoBean info;
    public SettlementBean settlement;

    public class InfoBean {
        public String is_double_free;
        /**
         * The sample gives 1 as the on value, so compare it as the string "1" rather than as a
         * number.
         */
        public String is_open_ts;
        public String product_id;
        public String terminal_id;
        public String is_alipay_transaction;
        public String is_wechat_transaction;
        public String merchant_type;
        public String channel_id;
        public String nickname;
        public String avatar;
        public String show_id_card;
        public String id_card;
        public String merchant_net_id;
        public String merchant_number;
        public String link_phone;
        public String link_person;
        public String show_link_person;
        public String show_link_phone;
        /**
         * Not part of the sample; the sample describes nickname as holding the real name.
         */
        public String name;
    }

    public class SettlementBean {
        public String payee_name;
        public String bank_account;
        public String bank_account_name;
        public String show_bank_account;
        public String settlement_period;
        /**
         * Also present in InfoBean; the two are separate fields and nothing here keeps them equal.
         */
        public String is_open_ts;
    }
}
