/*
 * Declares the app's Retrofit endpoints as RxJava Observables, grouped by the divider comments
 * into login and registration, profile, supplementary-info and earnings calls. Every call except
 * upload is a form-encoded POST whose fields come from a caller-built string map. Each reply is
 * wrapped in BaseResponse: a raw BaseResponse means the caller gets only the envelope with no
 * typed payload, while a type argument tells the converter how to parse the data payload. Paths
 * are relative and resolve against the base URL of the Retrofit instance in ApiServiceManager.
 * Some paths are shared by several methods that parse the same reply into different beans.
 */
package com.quabevo.storymer.retrofit;

import cn.renneno.sbaselib.base.BaseResponse;

import com.quabevo.storymer.bean.AboutBean;
import com.quabevo.storymer.bean.AgreementBean;
import com.quabevo.storymer.bean.AuthBean;
import com.quabevo.storymer.bean.BankListBean;
import com.quabevo.storymer.bean.CashDebtBankInfo;
import com.quabevo.storymer.bean.CashRecordBean;
import com.quabevo.storymer.bean.CashResultBean;
import com.quabevo.storymer.bean.CashYueInfo;
import com.quabevo.storymer.bean.DealRateBean;
import com.quabevo.storymer.bean.DebtBankBean;
import com.quabevo.storymer.bean.DebtBankInitBean;
import com.quabevo.storymer.bean.HomeDealDetailBean;
import com.quabevo.storymer.bean.HomeDealFxBean;
import com.quabevo.storymer.bean.HomeDealJsBean;
import com.quabevo.storymer.bean.HomeDealJyBean;
import com.quabevo.storymer.bean.HomeMutilBean;
import com.quabevo.storymer.bean.IntegralBean;
import com.quabevo.storymer.bean.IntegralListBean;
import com.quabevo.storymer.bean.LimitBean;
import com.quabevo.storymer.bean.MineInfoBean;
import com.quabevo.storymer.bean.MsgBean;
import com.quabevo.storymer.bean.MsgJfBean;
import com.quabevo.storymer.bean.MsgJsBean;
import com.quabevo.storymer.bean.MsgManagerBean;
import com.quabevo.storymer.bean.MsgSystemBean;
import com.quabevo.storymer.bean.MyInfoBean;
import com.quabevo.storymer.bean.OcrBean;
import com.quabevo.storymer.bean.ScanCodeBean;
import com.quabevo.storymer.bean.ScanResultBean;
import com.quabevo.storymer.bean.ServiceBean;
import com.quabevo.storymer.bean.ServiceHelpBean;
import com.quabevo.storymer.bean.ServiceHelpListBean;
import com.quabevo.storymer.bean.SlotCardBean;
import com.quabevo.storymer.bean.SnBindBean;
import com.quabevo.storymer.bean.SplashBean;
import com.quabevo.storymer.bean.TerminalSnBean;
import com.quabevo.storymer.bean.UpgradeBean;
import com.quabevo.storymer.bean.UploadBean;
import com.quabevo.storymer.bean.UserBaseInfo;
import com.quabevo.storymer.bean.UserLoginBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 描述：网络请求接口
 */
public interface ApiService {
    //------------------------------------------------登录注册模块----------------------------------------------------------
    @FormUrlEncoded
    @POST("login")
    Observable<BaseResponse<UserLoginBean>> login(@FieldMap Map<String, String> params);

    /**
     * SMS-code login parses its reply into the same UserLoginBean as password login, so both login
     * paths give the caller one result shape.
     */
    @FormUrlEncoded
    @POST("sms_login")
    Observable<BaseResponse<UserLoginBean>> loginByCode(@FieldMap Map<String, String> params);

    /**
     * Registration is split across two paths: register_one returns no typed payload, and
     * register_two, declared next, returns UserLoginBean like the login calls.
     */
    @FormUrlEncoded
    @POST("register_one")
    Observable<BaseResponse> checkCodeRegister(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("register_two")
    Observable<BaseResponse<UserLoginBean>> register(@FieldMap Map<String, String> params);

    /**
     * Uses a module.Controller/action path style, unlike the plain snake_case paths around it;
     * password reset also has the forget_password_one and forget_password_two calls below.
     */
    @FormUrlEncoded
    @POST("user.Login/forgetPassword")
    Observable<BaseResponse> findPsd(@FieldMap Map<String, String> params);

    /**
     * Only the response envelope is returned; no payload type is parsed for the SMS send.
     */
    @FormUrlEncoded
    @POST("send_sms")
    Observable<BaseResponse> getCode(@FieldMap Map<String, String> params);

    /**
     * forget_password_one and forget_password_two (forgetPsd) are separate calls, and neither
     * parses a payload.
     */
    @FormUrlEncoded
    @POST("forget_password_one")
    Observable<BaseResponse> forgetCheckCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("forget_password_two")
    Observable<BaseResponse> forgetPsd(@FieldMap Map<String, String> params);
    //---------------------------------------------------我的模块-----------------------------------------------------------

    @FormUrlEncoded
    @POST("edit_password_two")
    Observable<BaseResponse> changePsd(@FieldMap Map<String, String> params);

    /**
     * By path, checkPsd at edit_password_one comes before changePsd at edit_password_two, even
     * though it is declared after it.
     */
    @FormUrlEncoded
    @POST("edit_password_one")
    Observable<BaseResponse> checkPsd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/nickname")
    Observable<BaseResponse> saveUserNick(@FieldMap Map<String, String> params);

    /**
     * The avatar is sent as a plain form field inside the map, not as a multipart file part.
     */
    @FormUrlEncoded
    @POST("user/avatar")
    Observable<BaseResponse> saveUserAvatar(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app_update")
    Observable<BaseResponse<UpgradeBean>> checkUpgrade(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("about/index")
    Observable<BaseResponse<AboutBean>> getAbout(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.Index/index")
    Observable<BaseResponse> getHeader(@FieldMap Map<String, String> params);

    /**
     * Typed as Object, so the region data is not mapped to a bean and the caller must convert it.
     */
    @FormUrlEncoded
    @POST("get_area_region")
    Observable<BaseResponse<Object>> getLocalDataSource(@FieldMap Map<String, String> params);

    /**
     * The member-level list path is parsed into MineInfoBean.
     */
    @FormUrlEncoded
    @POST("member_level/get_list")
    Observable<BaseResponse<MineInfoBean>> getBaseInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("merchant/merchant_access")
    Observable<BaseResponse> commitAuthInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("merchant/id_card_picture_verified")
    Observable<BaseResponse> authCard(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/real_name")
    Observable<BaseResponse> auth(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("merchant/portrait_verified")
    Observable<BaseResponse> faceAuth(@FieldMap Map<String, String> params);

    /**
     * index/getInitData backs three methods here: getAuthInit, getHomeData and getSlotCard. Each
     * parses the same reply into its own bean, so a field only reaches a caller if its bean
     * declares it.
     */
    @FormUrlEncoded
    @POST("index/getInitData")
    Observable<BaseResponse<AuthBean>> getAuthInit(@FieldMap Map<String, String> params);

    /**
     * getUserInfo and getMineUserInfo call different merchant paths and parse into different
     * beans, UserBaseInfo and MyInfoBean.
     */
    @FormUrlEncoded
    @POST("merchant/get_info")
    Observable<BaseResponse<UserBaseInfo>> getUserInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("merchant/get_merchant_info")
    Observable<BaseResponse<MyInfoBean>> getMineUserInfo(@FieldMap Map<String, String> params);

    /**
     * Second of the three methods on index/getInitData; its reply is parsed as HomeMutilBean.
     */
    @FormUrlEncoded
    @POST("index/getInitData")
    Observable<BaseResponse<HomeMutilBean>> getHomeData(@FieldMap Map<String, String> params);

    /**
     * The transaction list and settlement list use separate paths and separate list beans; their
     * detail calls further down share one bean.
     */
    @FormUrlEncoded
    @POST("transaction/get_list")
    Observable<BaseResponse<HomeDealJyBean>> getJyList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("transaction/get_settle_list")
    Observable<BaseResponse<HomeDealJsBean>> getJsList(@FieldMap Map<String, String> params);

    /**
     * Third method on index/getInitData; its reply is parsed as SlotCardBean.
     */
    @FormUrlEncoded
    @POST("index/getInitData")
    Observable<BaseResponse<SlotCardBean>> getSlotCard(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("transaction/sign")
    Observable<BaseResponse<ScanResultBean>> getCodeResult(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("help/index")
    Observable<BaseResponse<ServiceBean>> getServiceCenter(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("message/get_message_num")
    Observable<BaseResponse<MsgBean>> getMsgCount(@FieldMap Map<String, String> params);

    /**
     * The data payload is a bare JSON array of ServiceHelpBean rather than an object wrapping the
     * list.
     */
    @FormUrlEncoded
    @POST("help/category_list")
    Observable<BaseResponse<List<ServiceHelpBean>>> getServiceHelpCate(@FieldMap Map<String, String> params);

    /**
     * A single path and a single bean, ServiceHelpListBean, cover both list and detail replies.
     */
    @FormUrlEncoded
    @POST("help/list")
    Observable<BaseResponse<ServiceHelpListBean>> getServiceHelpListAndDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("help/solved")
    Observable<BaseResponse> resolve(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("feedback/add")
    Observable<BaseResponse> feedBack(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("ocr")
    Observable<BaseResponse<OcrBean>> ocr(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("merchant/open_ts")
    Observable<BaseResponse> commitTs(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("message/user_message_management_switch")
    Observable<BaseResponse> setMsgSwitch(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("message/get_user_message_management")
    Observable<BaseResponse<MsgManagerBean>> getMsgManager(@FieldMap Map<String, String> params);

    /**
     * This data payload is an array of MsgSystemBean, while getMsgCount above returns a single
     * MsgBean object.
     */
    @FormUrlEncoded
    @POST("message/get_message_list")
    Observable<BaseResponse<List<MsgSystemBean>>> getMsgSystem(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("message/edit_read")
    Observable<BaseResponse> setReadSystem(@FieldMap Map<String, String> params);

    /**
     * Agreement text is fetched through the API and parsed as AgreementBean.
     */
    @FormUrlEncoded
    @POST("get_agreement")
    Observable<BaseResponse<AgreementBean>> getApiAgreement(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("init")
    Observable<BaseResponse<SplashBean>> getSplash(@FieldMap Map<String, String> params);
    //------------------------------------------------------补充信息页面-------------------------------------------------------------

    @FormUrlEncoded
    @POST("user/check_code")
    Observable<BaseResponse<String>> getInviter(@FieldMap Map<String, String> params);
    //----------------------------------------------------收益中心------------------------------------------------------------------

    @FormUrlEncoded
    @POST("message/message_score_list")
    Observable<BaseResponse<List<MsgJfBean>>> getMsgJf(@FieldMap Map<String, String> params);

    /**
     * Income messages are parsed into MsgJsBean items, and score messages above into MsgJfBean.
     */
    @FormUrlEncoded
    @POST("message/message_income_list")
    Observable<BaseResponse<List<MsgJsBean>>> getMsgSy(@FieldMap Map<String, String> params);

    /**
     * The distribution list returns one HomeDealFxBean object, not a bare list.
     */
    @FormUrlEncoded
    @POST("merchant_income/get_list")
    Observable<BaseResponse<HomeDealFxBean>> getFxList(@FieldMap Map<String, String> params);

    /**
     * getFxDetail, getJsDetail and getJyDetail hit three different paths but all parse into
     * HomeDealDetailBean.
     */
    @FormUrlEncoded
    @POST("merchant_income/get_info")
    Observable<BaseResponse<HomeDealDetailBean>> getFxDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("transaction/get_settle_info")
    Observable<BaseResponse<HomeDealDetailBean>> getJsDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("transaction/get_info")
    Observable<BaseResponse<HomeDealDetailBean>> getJyDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("terminal/get_terminal_rate")
    Observable<BaseResponse<DealRateBean>> getRate(@FieldMap Map<String, String> params);

    /**
     * commitDeal and commitDealCode post to the same create_pay_order path. commitDeal keeps only
     * the envelope, while commitDealCode parses the payload as ScanCodeBean, so the choice depends
     * on whether the caller needs that data.
     */
    @FormUrlEncoded
    @POST("transaction/create_pay_order")
    Observable<BaseResponse> commitDeal(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("transaction/create_pay_order")
    Observable<BaseResponse<ScanCodeBean>> commitDealCode(@FieldMap Map<String, String> params);

    /**
     * The payload is a bare list of LimitBean.
     */
    @FormUrlEncoded
    @POST("merchant_limit/get_list")
    Observable<BaseResponse<List<LimitBean>>> getLimit(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("merchant_balance/get_info")
    Observable<BaseResponse<CashYueInfo>> getCashInfo(@FieldMap Map<String, String> params);

    /**
     * Balance log entries come back as a bare list of CashRecordBean.
     */
    @FormUrlEncoded
    @POST("merchant_balance/get_log_list")
    Observable<BaseResponse<List<CashRecordBean>>> getCashRecord(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("settle_card/get_settle_card_info")
    Observable<BaseResponse<CashDebtBankInfo>> getCashDebtInfo(@FieldMap Map<String, String> params);

    /**
     * The bank list is fetched from a top-level path and returned as a bare array of DebtBankBean.
     */
    @FormUrlEncoded
    @POST("get_bank")
    Observable<BaseResponse<List<DebtBankBean>>> getDebtBankList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("merchant/get_settlement_card")
    Observable<BaseResponse<DebtBankInitBean>> getDebtInit(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("merchant/get_merchant_credit_card")
    Observable<BaseResponse<List<BankListBean>>> getBankList(@FieldMap Map<String, String> params);

    /**
     * Submits the settlement card edit and returns only the envelope; getDebtInit supplies the
     * initial data as DebtBankInitBean.
     */
    @FormUrlEncoded
    @POST("merchant/settlement_card_edit")
    Observable<BaseResponse> commitDebtBind(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("merchant_score/get_info")
    Observable<BaseResponse<IntegralBean>> getIntegral(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("merchant_score/get_log_list")
    Observable<BaseResponse<List<IntegralListBean>>> getIntegralList(@FieldMap Map<String, String> params);

    /**
     * The score log detail reuses IntegralListBean, the same item type as getIntegralList, rather
     * than a separate detail bean.
     */
    @FormUrlEncoded
    @POST("merchant_score/get_log_info")
    Observable<BaseResponse<IntegralListBean>> getIntegralDetail(@FieldMap Map<String, String> params);

    /**
     * bindSn and signSn post to different transaction key paths but both parse the reply into
     * SnBindBean.
     */
    @FormUrlEncoded
    @POST("transaction/get_main_key")
    Observable<BaseResponse<SnBindBean>> bindSn(@FieldMap Map<String, String> params);

    /**
     * bindSnNew posts to terminal/terminal_bind and returns no typed payload, unlike bindSn.
     */
    @FormUrlEncoded
    @POST("terminal/terminal_bind")
    Observable<BaseResponse> bindSnNew(@FieldMap Map<String, String> params);

    /**
     * Bound terminals come back as a bare list of TerminalSnBean.
     */
    @FormUrlEncoded
    @POST("terminal/get_terminal_list")
    Observable<BaseResponse<List<TerminalSnBean>>> getBindInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("transaction/get_main_and_work_key")
    Observable<BaseResponse<SnBindBean>> signSn(@FieldMap Map<String, String> params);


    /**
     * Submitting a withdrawal returns CashResultBean, while getCashInfo reads the balance as
     * CashYueInfo.
     */
    @FormUrlEncoded
    @POST("merchant_balance/balance_confirm_sub")
    Observable<BaseResponse<CashResultBean>> commitCash(@FieldMap Map<String, String> params);


    /**
     * Same declaration as ApiCommonService.upload, but here it resolves against the main Retrofit
     * instance's base URL, not CommonUpload's upload URL.
     */
    @Multipart
    @POST("file_upload")
    Observable<BaseResponse<UploadBean>> upload(@Part List<MultipartBody.Part> parts);
}
