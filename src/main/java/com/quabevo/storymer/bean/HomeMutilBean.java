/*
 * Item model for a multi-type home list: itemType picks one of the HOME_ constants, and each
 * constructor fills only the fields that one kind of row reads. The same class also mirrors the
 * field names of the home data shown in the class comment. It nests the types for grid cells,
 * banners, add-on items, trade figures, edit status, messages, header figures and ranking entries.
 * The outer class and all nested types are Serializable, and the non-static nested ones also hold
 * a hidden reference to an enclosing HomeMutilBean.
 */
package com.quabevo.storymer.bean;

import java.io.Serializable;
import java.util.List;

public class HomeMutilBean implements Serializable {
    /**
     * Row kinds stored in itemType, numbered 1 to 8; a bean made with the no-argument constructor
     * has itemType 0, which matches none of them.
     */
    public static int HOME_HEADER = 1, HOME_FUNCTION = 2, HOME_BANNER = 3, HOME_WAIT = 4, HOME_ADD_SERVICE = 5, HOME_HONOUR = 6, HOME_DEAL = 7, HOME_MSG = 8;

    /**
     * organization_name : 外部品牌名称
     * item_num : 平台盘数量
     * todo_num : 实至名归个数
     * glory_talent : [{"value":"数值","name":"排名靠前的机具sn"}]
     * today_transaction : 今日交易量
     * today_transaction_num : 今日交易次数
     * today_settlement : 今日结算量
     * today_settlement_num : 今日结算次数
     * customer_service_phone : 客服电话
     */

    public String organization_name; //外部品牌名称
    public String item_num; //平台盘数量
    public int todo_num; //实至名归个数
    public List<GloryBean> glory_talent;
    public String today_transaction; //今日交易量
    public String today_transaction_num; //今日交易次数
    public String today_settlement; //今日结算量
    public String today_settlement_num; //今日结算次数
    public String customer_service_phone; //客服电话

    /**
     * IsEdit is an inner Serializable class, so serializing it also pulls in the enclosing bean.
     */
    public IsEdit is_edit_bank;
    public String title;
    public String score;
    public TransData transaction;
    public List<IncrementBean> increment;
    public List<BannerBean> banner;
    public List<HomeMsgBean> message;
    public String name;//实名绑定 名字 为null：还没有实名认证

    public int itemType;
    public List<HomeGridBean> homeGridBeans;

    public HomeMutilBean() {
    }

    /**
     * 待办
     *
     * @param itemType
     * @param organization_name
     * @param item_num          平台盘数量
     */

    public HomeMutilBean(int itemType, String organization_name, String item_num, List<HomeMsgBean> msgBean) {
        this.itemType = itemType;
        this.organization_name = organization_name;
        this.item_num = item_num;
        this.message = msgBean;
    }

    public HomeMutilBean(int itemType, String organization_name, TransData transData) {
        this.itemType = itemType;
        this.organization_name = organization_name;
        this.transaction = transData;
    }

    //功能模块
    public HomeMutilBean(int itemType, String item_num, int todo_num) {
        this.itemType = itemType;
        this.item_num = item_num;
        this.todo_num = todo_num;
    }

    public HomeMutilBean(int itemType, String item_num, List<HomeGridBean> homeGridBeans) {
        this.itemType = itemType;
        this.item_num = item_num;
        this.homeGridBeans = homeGridBeans;
    }

    /**
     * Stores extra in item_num, so callers read it back from that field.
     */
    public HomeMutilBean(int itemType, String extra) {
        this.itemType = itemType;
        this.item_num = extra;
    }

    /**
     * extra is never stored; without it this constructor would erase to the same (int, List)
     * signature as the IncrementBean one and would not compile.
     */
    public HomeMutilBean(int itemType, List<BannerBean> bannerBeans, String extra) {
        this.itemType = itemType;
        this.banner = bannerBeans;
    }

    public HomeMutilBean(int itemType, List<IncrementBean> incrementBeans) {
        this.itemType = itemType;
        this.increment = incrementBeans;
    }

    /**
     * extra is not stored; as an int it keeps this signature apart from the (int, List) and (int,
     * List, String) forms after erasure.
     */
    public HomeMutilBean(int itemType, List<HomeGridBean> homeGridBeans, int extra) {
        this.itemType = itemType;
        this.homeGridBeans = homeGridBeans;
    }

    public HomeMutilBean(int itemType, TransData data, List<GloryBean> gloryBeans) {
        this.itemType = itemType;
        this.transaction = data;
        this.glory_talent = gloryBeans;
    }

    /**
     * Grid cell made of two resource ids and an optional click callback; the listener interface
     * extends Serializable so that a cell holding one can still sit in this Serializable bean.
     */
    public static class HomeGridBean implements Serializable {
        public interface OnclickListener extends Serializable {
            void onClick();
        }

        public int iconRes;
        public int stringRes;
        public OnclickListener mOnclickListener;

        public HomeGridBean(int iconRes, int stringRes, OnclickListener onclickListener) {
            this.iconRes = iconRes;
            this.stringRes = stringRes;
            this.mOnclickListener = onclickListener;
        }

        /**
         * Leaves mOnclickListener null, so code reacting to a tap must check it before calling
         * onClick.
         */
        public HomeGridBean(int iconRes, int stringRes) {
            this.iconRes = iconRes;
            this.stringRes = stringRes;
        }
    }

    /**
     * Static, so it can be created without an outer instance; its only constructor sets img_url
     * alone.
     */
    public static class BannerBean implements Serializable {

        /**
         * img_url : 图片地址
         * title : 标题
         * url : 跳转链接
         */
        public String type;
        public String title;
        public String url;
        public String img_url;

        public BannerBean(String img_url) {
            this.img_url = img_url;
        }
    }

    /**
     * Inner class: it can only be created with an enclosing HomeMutilBean, and serializing it
     * writes that outer bean too.
     */
    public class IncrementBean implements Serializable {
        public String title;
        public String img_url;
        public String url;
    }

    /**
     * Inner class, like IncrementBean, so serializing the trade figures also writes the enclosing
     * bean.
     */
    public class TransData implements Serializable {
        public String profit_today; //今日利润
        public String merchant_today; //今日进件
        public String merchant_count; //进件总数
        public String transaction_today; //今日交易
        public String profit_count_month; //本月累计利润
        public String transaction_day; //第几天
        public String profit_month; //今日进度
        public String platform_reward; //平台投入
    }

    public class IsEdit implements Serializable {
        public String product_id; //产品id
        public String status; //审核状态（0：未提交 1:审核中 2:通过 3:拒绝）
    }

    public static class HomeMsgBean implements Serializable {
        public String id;
        public String path;
        public String title;
    }


    /**
     * Three display strings set once in the constructor; the class is static, so no outer bean is
     * needed.
     */
    public static class HeaderDealBean implements Serializable {
        public String allDeal;
        public String syDeal;
        public String memNum;

        public HeaderDealBean(String allDeal, String syDeal, String memNum) {
            this.allDeal = allDeal;
            this.syDeal = syDeal;
            this.memNum = memNum;
        }
    }

    /**
     * Ranking entry; total is the only double, so it defaults to 0.0 where every other field
     * defaults to null.
     */
    public class GloryBean implements Serializable {
        public String id;
        public String name;
        public String user_name;
        public String face;
        public String avatar;
        public String value; //信用卡
        public double total;//汇总总额
        public String transaction_today; //借记卡 转换用
        public String active_num; //活跃
        public String ranking; //排行
    }

}
