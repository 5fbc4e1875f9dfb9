/*
 * Holds the path strings used for page navigation, each a compile-time constant made by joining a
 * group prefix such as GROUTP_MAIN or GROUTP_MINE with a suffix, or by joining two literals
 * directly. Every path begins with /sun6/, and the second segment sorts pages into main, login,
 * scan, integral, mine and web areas. Because the values are constants, Java copies them into each
 * class that reads them, so a change here reaches callers only after they are recompiled.
 */
package com.quabevo.storymer.Route;

/**
 * 路由跳转所提供的URL
 */

public class RouterContacts {

    //主页
    public static final String GROUTP_MAIN = "/sun6/main/";
    /**
     * Joining the prefix gives "/sun6/main/fr/home", and the other GROUTP_MAIN paths below are
     * built the same way.
     */
    public static final String SUN_MAIN_FR_HOME = GROUTP_MAIN + "fr/home";
    public static final String SUN_MAIN_SPLASH = GROUTP_MAIN + "splash";//广告页
    public static final String SUN_MAIN_GUIDE = GROUTP_MAIN + "guide";//引导页
    public static final String SUN_MAIN_MAINPAGE = GROUTP_MAIN + "mainPage";//主页面

    /**
     * 首页 Title
     */
    public static final String SUN_HOME_DEAL = GROUTP_MAIN + "home/deal";//扫一扫
    /**
     * Deal paths nest under home/deal, so SUN_HOME_DEAL_FR_DEAL resolves to
     * "/sun6/main/home/deal/fr/deal", and each must stay a distinct string to address a separate
     * target.
     */
    public static final String SUN_HOME_DEAL_DETAIL = GROUTP_MAIN + "home/deal/detail";
    public static final String SUN_HOME_DEAL_FR = GROUTP_MAIN + "home/deal/fr";
    public static final String SUN_HOME_DEAL_FR_DEAL = GROUTP_MAIN + "home/deal/fr/deal";
    public static final String SUN_HOME_DEAL_FR_FX = GROUTP_MAIN + "home/deal/fr/fx";
    public static final String SUN_HOME_DEAL_FR_JS = GROUTP_MAIN + "home/deal/fr/js";
    public static final String SUN_HOME_DEAL_FR_CHILD = GROUTP_MAIN + "home/deal/fr/child";


    //登陆
    public static final String GROUTP_LOGIN = "/sun6/login/";
    /**
     * Login paths resolve under "/sun6/login/", so SUN_LOGIN_CODE becomes
     * "/sun6/login/login/byCode", with login appearing twice because the group and the page share
     * the word.
     */
    public static final String SUN_LOGIN = GROUTP_LOGIN+"login";//登陆界面
    public static final String SUN_LOGIN_CODE = GROUTP_LOGIN+"login/byCode";//验证码登录
    public static final String SUN_LOGIN_REGISTER=GROUTP_LOGIN+"register";//注册
    public static final String SUN_LOGIN_REGISTER_FR_TWO=GROUTP_LOGIN+"fr/register/two";//注册
    public static final String SUN_LOGIN_REGISTER_FR_THREE=GROUTP_LOGIN+"fr/register/three";//注册

    /**
     * The forgotten-password page and its three step paths share the login prefix, so
     * SUN_LOGIN_FORGET_FR_ONE resolves to "/sun6/login/fr/forget/one".
     */
    public static final String SUN_LOGIN_FORGETPSD = GROUTP_LOGIN+"forgetPsd";
    public static final String SUN_LOGIN_FORGET_FR_ONE=GROUTP_LOGIN+"fr/forget/one";//忘记密码
    public static final String SUN_LOGIN_FORGET_FR_TWO=GROUTP_LOGIN+"fr/forget/two";//快捷登录
    public static final String SUN_LOGIN_FORGET_FR_THREE=GROUTP_LOGIN+"fr/forget/three";//设置密码

    /*扫码支付*/
    public static final String SUN_SCAN="/sun6/main/"+"/scan";
    public static final String SUN_SCAN_RESULT="/sun6/main/"+"/scan/result";
    public static final String SUN_SCAN_SK = "/sun6/main/"+"/scan/sk";


    //自定义扫码支付
    public static final String SUN_SCAN_CUSTOM = "/sun6/scan/custom";

    /**
     * 绑定通道
     */
    public static final String SUN_SLOT_PAY = "/sun6/main" + "/slot";
    /**
     * The slot paths repeat the "/sun6/main/" literal instead of using GROUTP_MAIN, so a change to
     * that prefix does not carry over to them and must be made here too.
     */
    public static final String SUN_SLOT_BIND = "/sun6/main/" + "/slot/bind";//绑定
    public static final String SUN_SLOT_MANAGER = "/sun6/main/" + "/slot/manager";//管理通道 page
    public static final String SUN_SLOT_MANAGER_FR_BIND = "/sun6/main/" + "/slot/manager/fr/bind";//设备绑定
    public static final String SUN_SLOT_MANAGER_FR_PAY = "/sun6/main/" + "/slot/manager/fr/pay";//支付通道
    public static final String SUN_SLOT_MANAGER_FR_SLOT = "/sun6/main/" + "/slot/manager/fr/slot";//管理通道 指定点
    public static final String SUN_SLOT_MANAGER_FR_CONNECT = "/sun6/main/" + "/slot/manager/fr/connect";
    //蓝牙绑定
    public static final String SUN_SLOT_BLUE_BIND = "/sun6/main/" + "/slot/blue/bind";//蓝牙绑定
    public static final String SUN_SLOT_BLUE_BIND_FR = "/sun6/main/" + "/slot/blue/bind/fr";//绑定之后的切换
    public static final String SUN_SLOT_BLUE_RESULT = "/sun6/main/" + "/slot/blue/result";
    public static final String SUN_SLOT_BLUE_SIGN = "/sun6/main/" + "/slot/blue/sign";

    /**
     * 积分
     */
    public static final String GROUTP_INTEGRAL = "/sun6/integral/";
    /**
     * SUN_INTEGRAL_FR_DETAIL gives "/sun6/integral/fr/detail", which differs from
     * SUN_INTEGRAL_DETAIL ("/sun6/integral/detail") only by the fr segment.
     */
    public static final String SUN_INTEGRAL_LIST = GROUTP_INTEGRAL + "list";//积分兑换
    public static final String SUN_INTEGRAL_FR = GROUTP_INTEGRAL + "fr";//积分兑换
    public static final String SUN_INTEGRAL_FR_DETAIL = GROUTP_INTEGRAL + "fr/detail";//积分兑换
    public static final String SUN_INTEGRAL_FR_INDEX = GROUTP_INTEGRAL + "fr/index";//积分兑换
    public static final String SUN_INTEGRAL_DETAIL = GROUTP_INTEGRAL + "detail";

    /**
     * 我的
     */
    public static final String GROUTP_MINE = "/sun6/mine/";
    /**
     * These use GROUTP_MINE, so SUN_MAIN_BANK resolves to "/sun6/mine/bank/list" despite the MAIN
     * in its name; the prefix, not the constant name, shows the group.
     */
    public static final String SUN_MAIN_FR_MINE = GROUTP_MINE + "fr/mine";
    public static final String SUN_MAIN_BANK = GROUTP_MINE + "bank/list";//收款银行卡
    public static final String SUN_MAIN_BANK_FR = GROUTP_MINE + "bank/list/fr";//收款银行卡
    public static final String SUN_MAIN_DEBITCARD = GROUTP_MINE + "debitCard";//添加储蓄卡
    public static final String SUN_MAIN_AUTH = GROUTP_MINE + "auth";//实名认证
    public static final String SUN_MAIN_FR_MINE_CHILD=GROUTP_MINE +"fr/mine/child";//我的子界面
    public static final String SUN_MAIN_AUTH_CARD = GROUTP_MINE + "auth/card";
    public static final String SUN_MAIN_INFO = GROUTP_MINE + "info";
    public static final String SUN_MAIN_INFO_FR = GROUTP_MINE + "info/fr";
    public static final String SUN_MAIN_RATE = GROUTP_MINE + "rate";//费率详情
    public static final String SUN_MAIN_RATE_FR_UPGRADE = GROUTP_MINE + "rate/fr/upgrade";//费率升级
    public static final String SUN_MAIN_RATE_CHILD_FR = GROUTP_MINE + "rate/child/Fr";
    public static final String SUN_MAIN_FR_DEAL_RATE = GROUTP_MINE + "rate/fr";//费率升级
    public static final String SUN_MAIN_RATE_UPGRADE = GROUTP_MINE + "rate/upgrade";//费率升级详情
    public static final String SUN_MAIN_SET = GROUTP_MINE + "set";
    public static final String SUN_MAIN_SET_NICK = GROUTP_MINE + "set/nick";

    //商户资料
    public static final String SUN_MAIN_SET_PERSON = GROUTP_MINE + "set/person";
    /**
     * Settings paths extend set, giving "/sun6/mine/set/pay/set" for SUN_MAIN_SET_PAY_SET.
     */
    public static final String SUN_MAIN_SET_QRCODE = GROUTP_MINE + "set/code";
    public static final String SUN_MAIN_SET_PAY = GROUTP_MINE + "set/pay";
    public static final String SUN_MAIN_SET_PAY_SET = GROUTP_MINE + "set/pay/set";


    //消息列表
    public static final String SUN_MAIN_MSG_MANAGER_LIST = "/sun6/mine/" + "/msg/manager/list";
    /**
     * Message paths repeat the "/sun6/mine/" literal instead of GROUTP_MINE, so they follow a
     * prefix change only if edited here as well.
     */
    public static final String SUN_MAIN_MSG_MANAGER = "/sun6/mine/" + "/msg/manager";
    public static final String SUN_MAIN_MSG_FR_MANAGER_JF = "/sun6/mine/" + "/msg/fr/manager/jf";//积分
    public static final String SUN_MAIN_MSG_FR_MANAGER_SYSTEM = "/sun6/mine/" + "/msg/fr/manager/system";//系统

    public static final String SUN_MAIN_MSG_FR_MANAGER_SY = "/sun6/mine/" + "/msg/fr/manager/sy";//消息列表

    public static final String SUN_MAIN_MSG_MANAGER_SYSTEM = "/sun6/mine/" + "/msg/manager/system";

    /**
     * 更多
     */
    public static final String SUN_MAIN_SERVICE = "/sun6/main/" + "/service";//更多
    /**
     * These service paths sit under the main area, not mine, because they are joined to the
     * "/sun6/main/" literal.
     */
    public static final String SUN_MAIN_SERVICE_HELP = "/sun6/main/" + "/service/help";//更多
    public static final String SUN_MAIN_SERVICE_HELP_CATE = "/sun6/main/" + "/service/help/cate";//更多
    public static final String SUN_MAIN_SERVICE_FEEDBACK = "/sun6/main/" + "/service/feedback";//更多
    public static final String SUN_MAIN_SERVICE_HELP_DETAIL = "/sun6/main/" + "/service/help/cate/detail";

    /**
     * 收银台
     */
    public static final String SUN_MAIN_LIMIT = "/sun6/mine/" + "limit";
    /**
     * Cashier paths join the "/sun6/mine/" literal directly, so SUN_MAIN_DEBT_BIND_BANK resolves
     * to "/sun6/mine/debt/bind/bank" without using GROUTP_MINE.
     */
    public static final String SUN_MAIN_DEBT_BANK = "/sun6/mine/" + "debt/bank";//添加借记卡
    public static final String SUN_MAIN_DEBT_BIND_BANK = "/sun6/mine/" + "debt/bind/bank";//添加借记卡
    public static final String SUN_MAIN_DEBT_BIND_BANK_TS = "/sun6/mine/" + "debt/bind/bank/ts";//添加借记卡

    /**
     * 现金收益
     */
    public static final String SUN_MINE_CASH = "/sun6/mine/cash";
    /**
     * Cash paths are full literals with no concatenation, such as "/sun6/mine/cash/record/fr", so
     * they share the mine prefix only as text, not through GROUTP_MINE.
     */
    public static final String SUN_MINE_CASH_RESULT = "/sun6/mine/cash/result";
    public static final String SUN_MINE_CASH_RECORD = "/sun6/mine/cash/record";
    public static final String SUN_MINE_CASH_RECORD_FR = "/sun6/mine/cash/record/fr";
    //添加web视图
    public static final String GROUTP_WEB = "/sun6/web/";
    /**
     * Joined with GROUTP_WEB this gives "/sun6/web/agree", the only path in the web group.
     */
    public static final String SUN_WEB_AGREEN = GROUTP_WEB + "agree";//协议


}
