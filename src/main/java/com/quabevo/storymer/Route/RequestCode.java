package com.quabevo.storymer.Route;

/**
 * Request codes for startActivityForResult; the result handler tells the screens apart by these
 * values.
 */
public class RequestCode {
   //侧边登录
    public static final int REQUEST_CODE_LOGIN=99;

    //登陆 输入密码
    public static final int REQUEST_CODE_LOGIN_CODE=98;

    //注册
    public static final int REQUEST_CODE_RIGISTER=100;

    //注册 选择通道
    public static final int REQUEST_CODE_SLOT=101;

    //现金收益 详情
    public static final int REQUEST_CODE_CASH_DETAIL=102;
    //我的 银行卡
    public static final int REQUEST_CODE_SELECT_BANK=102;

    //拍照
    public static final int REQUEST_CODE_PHOTO=114;
    //身份证
    public static final int REQUEST_CODE_PHOTO_IDCARD=124;


}
