/*
 * Turns screen requests into ARouter navigations keyed by path strings, so callers reach
 * activities and fragments without referencing their classes. Each method builds a Postcard for
 * one path, attaches its arguments as typed extras under fixed keys, and calls navigation. Void
 * methods start an activity, some through an Activity with a request code so the result returns to
 * that Activity's onActivityResult. Methods with a return value get back the fragment instance
 * ARouter creates for the route, with the extras set as its arguments, and cast it to the expected
 * base type. The class keeps no state beyond the cached instance field.
 */
package com.quabevo.storymer.Route;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import cn.renneno.sbaselib.base.BaseFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quabevo.storymer.bean.CashResultBean;
import com.quabevo.storymer.bean.DealRateBean;
import com.quabevo.storymer.bean.KeyValueBean;
import com.quabevo.storymer.bean.MapSerializableBean;
import com.quabevo.storymer.bean.RegisterBean;
import com.quabevo.storymer.bean.ServiceBean;
import com.quabevo.storymer.module.blue.fragment.BaseBlueFragment;
import com.quabevo.storymer.module.login.fragment.BaseForgetFragment;
import com.quabevo.storymer.module.login.fragment.BaseRegisterFragment;
import com.quabevo.storymer.module.mine.fragment.DealRateFragment;

import java.util.ArrayList;
import java.util.List;

public class RouterUtils {

    /**
     * Read by getInstance as a cache; while it is null, no shared instance exists.
     */
    private static RouterUtils mRouterUtils;

    /**
     * Returns the cached instance when the field is set, otherwise a freshly constructed one that
     * is not stored, so repeated calls then yield distinct objects; since no method reads instance
     * state, every instance behaves the same.
     */
    public static RouterUtils getInstance() {
        if (mRouterUtils != null) {
            return mRouterUtils;
        }
        return new RouterUtils();
    }

    /*********************************************Main************************************************/
    public void launchApp(String url) {
        // ARouter looks the route up by the parsed uri's path, so the scheme and host do not
        // choose the target screen.
        Uri uri = Uri.parse(url);
        ARouter.getInstance().build(uri).navigation();
    }

    public void launchSplash(int type) {
        // Without a context ARouter starts the activity from the application context; the "type"
        // extra is only present in this overload, so the splash screen sees its own default when
        // launchSplash() is used.
        ARouter.getInstance().build("/sun6/main/splash").withInt("type", type).navigation();
    }

    public void launchSplash() {
        ARouter.getInstance().build("/sun6/main/splash").navigation();
    }

    public void launchGuide() {
        ARouter.getInstance().build("/sun6/main/guide").navigation();
    }

    public void launchMainPage(int type) {
        // Same route as the no-argument overload below; the target tells them apart only by
        // whether "type" is present.
        ARouter.getInstance().build("/sun6/main/mainPage").withInt("type", type).navigation();
    }
    public void launchMainPage() {
        ARouter.getInstance().build("/sun6/main/mainPage").navigation();
    }

    /***************************************MAIN FRAGMENT*******************************************/
    public Fragment getHomeFragment() {
        // A route registered to a non-Fragment class makes this cast throw ClassCastException.
        return (Fragment) ARouter.getInstance().build("/sun6/main/fr/home").navigation();
    }


    /**********************************************LOGIN******************************************/
    public void launchLogin(Activity activity) {
        // NEW_TASK together with CLEAR_TASK removes the existing activities of the task, so after
        // login opens the user cannot go back to earlier screens.
        ARouter.getInstance().build("/sun6/login/login").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation(activity, RequestCode.REQUEST_CODE_LOGIN);
    }

    public void launchCode(Activity activity, String phone) {
        // Results arrive in the given activity under REQUEST_CODE_LOGIN, the same code launchLogin
        // uses, so that activity's handler covers both screens.
        ARouter.getInstance().build("/sun6/login/login/byCode").withString("phone", phone).navigation(activity, RequestCode.REQUEST_CODE_LOGIN);
    }
    public void launchCode(Activity activity, String phone,int type) {
        // Adds "type" on top of the two-argument overload, which otherwise opens the same screen
        // with the same request code.
        ARouter.getInstance().build("/sun6/login/login/byCode").withString("phone", phone).withInt("type", type).navigation(activity, RequestCode.REQUEST_CODE_LOGIN);
    }

    public void launchRegister(Activity activity) {
        ARouter.getInstance().build("/sun6/login/register").navigation(activity, RequestCode.REQUEST_CODE_RIGISTER);
    }

    public void launchPsd(Activity activity) {
        // Uses the literal request code 100 instead of a RequestCode constant, so the caller's
        // onActivityResult has to test for 100 to see this screen's result.
        ARouter.getInstance().build("/sun6/login/forgetPsd").navigation(activity, 100);
    }

    public void launchScan(Activity activity, int requestCode) {
        // The caller picks the request code, allowing several activities to share this scanner and
        // still tell their results apart.
        ARouter.getInstance().build("/sun6/scan/custom").navigation(activity, requestCode);
    }

    public void launchAgreen(String title, String url) {
        ARouter.getInstance().build("/sun6/web/agree").withString("title", title).withString("url", url).navigation();
    }

    public void launchAgreen(String title, String url, boolean hideTitle) {
        // Each launchAgreen overload adds one more extra to the same web route; extras left out
        // are absent, and the target falls back to its own defaults.
        ARouter.getInstance().build("/sun6/web/agree").withString("title", title).withString("url", url).withBoolean("hideTitle", hideTitle).navigation();
    }

    public void launchAgreen(String title, String url, boolean hideTitle, String productId) {
        ARouter.getInstance().build("/sun6/web/agree").withString("title", title).withString("url", url).withBoolean("hideTitle", hideTitle).withString("productId", productId).navigation();
    }


    /**************忘记密码**********/
    public BaseForgetFragment getForgetOne(RegisterBean bean) {
        // All three forget steps put the bean under the key "register", so a fragment can forward
        // the RegisterBean it received to the next step unchanged.
        return (BaseForgetFragment) ARouter.getInstance().build("/sun6/login/fr/forget/one").withParcelable("register", bean).navigation();
    }

    public BaseForgetFragment getForgetTwo(RegisterBean bean) {
        return (BaseForgetFragment) ARouter.getInstance().build("/sun6/login/fr/forget/two").withParcelable("register", bean).navigation();
    }

    public BaseForgetFragment getForgetThree(RegisterBean bean) {
        return (BaseForgetFragment) ARouter.getInstance().build("/sun6/login/fr/forget/three").withParcelable("register", bean).navigation();
    }


    /**************注册**********/
    public BaseRegisterFragment getRegisterTwo(RegisterBean bean) {
        // Registration steps use the same "register" key as the forget steps; the bean has to be
        // Parcelable because it travels inside the fragment's argument Bundle.
        return (BaseRegisterFragment) ARouter.getInstance().build("/sun6/login/fr/register/two").withParcelable("register", bean).navigation();
    }

    public BaseRegisterFragment getRegisterThree(RegisterBean bean) {
        return (BaseRegisterFragment) ARouter.getInstance().build("/sun6/login/fr/register/three").withParcelable("register", bean).navigation();
    }


    /*****************************************我的账户****************************************************/
    public void launchAuthReal() {
        ARouter.getInstance().build("/sun6/mine/auth").navigation();
    }

    public void launchLimit() {
        ARouter.getInstance().build("/sun6/mine/limit").navigation();
    }

    public void launchMyInfo() {
        ARouter.getInstance().build("/sun6/mine/info").navigation();
    }

    public void launchAuthCard() {
        ARouter.getInstance().build("/sun6/mine/auth/card").navigation();
    }

    public void launchRate() {
        ARouter.getInstance().build("/sun6/mine/rate").navigation();
    }

    public DealRateFragment getTeamMemFrDealRate(List<DealRateBean.TType> data, int status) {
        // The raw cast requires data to be an ArrayList at runtime; a list of any other class,
        // such as one from Arrays.asList, throws ClassCastException here.
        return (DealRateFragment) ARouter.getInstance().build("/sun6/mine/rate/fr").withParcelableArrayList("data", (ArrayList) data).withInt("status", status).navigation();
    }

    public void launchBankList(int type) {
        ARouter.getInstance().build("/sun6/mine/bank/list").withInt("type", type).navigation();
    }

    public BaseFragment getRateUpgradeFragment(ArrayList<KeyValueBean> data) {
        // The list goes into the fragment's arguments under "data", as in getTeamMemFrDealRate,
        // but on a different route.
        return (BaseFragment) ARouter.getInstance().build("/sun6/mine/rate/fr/upgrade").withParcelableArrayList("data", data).navigation();
    }

    public Fragment getMineFragment() {
        return (Fragment) ARouter.getInstance().build("/sun6/mine/fr/mine").navigation();
    }


    /***************帮助中心********************/
    public void launchServiceCenter() {
        // Each help-center path, including its doubled slash, has to match the target's registered
        // path character for character, or the lookup misses.
        ARouter.getInstance().build("/sun6/main//service").navigation();
    }

    public void launchHelpCenter(ServiceBean.ServiceKfBean data) {
        // Passed by Serializable rather than Parcelable, so ServiceKfBean and its fields must all
        // be serializable.
        ARouter.getInstance().build("/sun6/main//service/help/cate").withSerializable("data", data).navigation();
    }

    public void launchHelpList(String id) {
        ARouter.getInstance().build("/sun6/main//service/help").withString("id", id).navigation();
    }

    public void launchHelpListDetail(String id, String brandId) {
        // The two ids are read by the detail screen under "id" and "brandId".
        ARouter.getInstance().build("/sun6/main//service/help/cate/detail").withString("id", id).withString("brandId", brandId).navigation();
    }

    public void launchFeedBack() {
        ARouter.getInstance().build("/sun6/main//service/feedback").navigation();
    }

    /***********************************************积分中心***********************************************/
    public BaseFragment getIntegral() {
        return (BaseFragment) ARouter.getInstance().build("/sun6/integral/fr/index").navigation();
    }

    public BaseFragment getIntegralList(int type, String date) {
        // Creates a fresh list fragment for each call; a type and date pair such as 1 and a month
        // string become its "type" and "date" arguments.
        return (BaseFragment) ARouter.getInstance().build("/sun6/integral/fr/detail").withInt("type", type).withString("date", date).navigation();
    }

    public void launchIntegralList(int type) {
        ARouter.getInstance().build("/sun6/integral/list").withInt("type", type).navigation();
    }

    public void launchIntegralListDetail(int type, String data, String id) {
        // The parameter named data travels under the key "data", unlike the deal fragments, which
        // use "date".
        ARouter.getInstance().build("/sun6/integral/detail").withInt("type", type).withString("data", data).withString("id", id).navigation();
    }


    /***********************************************还款中心***********************************************/
    public void launchDebtBank(Activity activity, int type) {
        // The chosen bank comes back to the given activity under REQUEST_CODE_SELECT_BANK.
        ARouter.getInstance().build("/sun6/mine/debt/bank").withInt("type", type).navigation(activity, RequestCode.REQUEST_CODE_SELECT_BANK);
    }

    public void launchBindDebtCard(String id) {
        ARouter.getInstance().build("/sun6/mine/debt/bind/bank").withString("id", id).navigation();
    }

    public void launchBankTs(String id, String name, String data1, String data, String type) {
        // Puts all five strings as extras under keys named after the parameters; none are checked
        // for null before sending.
        ARouter.getInstance().build("/sun6/mine/debt/bind/bank/ts").withString("id", id).withString("name", name).withString("data1", data1).withString("data", data).withString("type", type).navigation();
    }

    /***********************************************插槽管理***********************************************/
    public void launchBindSet(int type) {
        // Builds the same route with the same extra as launchSlot, so the two methods are
        // interchangeable.
        ARouter.getInstance().build("/sun6/main/slot").withInt("type", type).navigation();
    }

    public void launchSlot(int type) {
        ARouter.getInstance().build("/sun6/main/slot").withInt("type", type).navigation();
    }

    public void launchSlotResult(Activity activity, Boolean isQk, String money) {
        // withBoolean takes a primitive, so isQk is unboxed here and a null Boolean throws
        // NullPointerException before navigation.
        ARouter.getInstance().build("/sun6/main//slot/blue/result").withString("KT_MONEY", money).withBoolean("KT_IS_QK", isQk).navigation(activity, 101);
    }
    public void launchSlotSign(Activity activity, MapSerializableBean bean ,String money) {
        // Shares request code 101 with launchSlotResult, launchSlotBlueManager and launchScanCode,
        // so one onActivityResult cannot tell which of these screens answered from the code alone.
        ARouter.getInstance().build("/sun6/main//slot/blue/sign").withString("KT_MONEY", money).withSerializable("data" ,bean).navigation(activity, 101);
    }

    public void launchSlotBlueManager(Activity activity, int type, String money) {
        ARouter.getInstance().build("/sun6/main//slot/manager").withInt("type", type).withString("KT_MONEY",money).navigation(activity, 101);
    }

    public Fragment getBlueConnect(RegisterBean bean) {
        // Casts to BaseBlueFragment but returns it as Fragment; the bean goes under "data" here,
        // not "register" as in the login fragments.
        return (BaseBlueFragment) ARouter.getInstance().build("/sun6/main//slot/manager/fr/connect").withParcelable("data" ,bean).navigation();
    }

    public Fragment getBlueBind(RegisterBean bean) {
        return (BaseBlueFragment) ARouter.getInstance().build("/sun6/main//slot/manager/fr/bind").withParcelable("data",bean).navigation();
    }

    public Fragment getBlueSlot(RegisterBean bean) {
        return (BaseBlueFragment) ARouter.getInstance().build("/sun6/main//slot/manager/fr/slot").withParcelable("data" ,bean).navigation();
    }

    public void launchBlueBind(String id) {
        // This path ends in slot/blue/bind, while launchToBlueBind uses slot/bind, so the two open
        // different screens with the same "id" extra.
        ARouter.getInstance().build("/sun6/main//slot/blue/bind").withString("id",id).navigation();
    }

    public void launchToBlueBind(String id) {
        ARouter.getInstance().build("/sun6/main//slot/bind").withString("id",id).navigation();
    }

    /***********************************************扫码***********************************************/
    public void launchScan(int type) {
        // Overloads launchScan(Activity, int) by name only; this one opens a different route and
        // expects no result.
        ARouter.getInstance().build("/sun6/main//scan").withInt("type",type).navigation();
    }
    public void launchScanCode(Activity activity,String money,String type) {
        // Both money and type are strings here, sent under "KT_MONEY" and "type".
        ARouter.getInstance().build("/sun6/main//scan/sk").withString("KT_MONEY",money).withString("type",type).navigation(activity, 101);
    }

    public void launchDeal(int type) {
        ARouter.getInstance().build("/sun6/main/home/deal").withInt("type", type).navigation();
    }

    public void launchDealDetail(int carNum, String name, String flowNum) {
        // Parameters land under keys that differ from their names: carNum goes to "type", name to
        // "id" and flowNum to "brandId".
        ARouter.getInstance().build("/sun6/main/home/deal/detail").withInt("type", carNum).withString("id", name).withString("brandId", flowNum).navigation();
    }

    public void launchDealDetailFx(int carNum, String name, String num) {
        // Same route as launchDealDetail, but the third value goes under "name" instead of
        // "brandId", so the detail screen must read whichever key its caller set.
        ARouter.getInstance().build("/sun6/main/home/deal/detail").withInt("type", carNum).withString("id", name).withString("name", num).navigation();
    }

    public BaseFragment getDeal() {
        return (BaseFragment) ARouter.getInstance().build("/sun6/main/home/deal/fr").navigation();
    }

    public BaseFragment getDealJs(String data, String name) {
        // The parameter data is stored under "date" and name under "id"; getDealJy below uses the
        // same keys on another route.
        return (BaseFragment) ARouter.getInstance().build("/sun6/main/home/deal/fr/js").withString("date", data).withString("id", name).navigation();
    }

    public BaseFragment getDealJy(String data, String name) {
        return (BaseFragment) ARouter.getInstance().build("/sun6/main/home/deal/fr/deal").withString("date", data).withString("id", name).navigation();
    }

    public BaseFragment getDeal(String data, String name, int type) {
        // The int parameter named type is stored under "position", not "type".
        return (BaseFragment) ARouter.getInstance().build("/sun6/main/home/deal/fr/child").withInt("position", type).withString("date", data).withString("id", name).navigation();
    }

    public BaseFragment getDealFx(String data) {
        return (BaseFragment) ARouter.getInstance().build("/sun6/main/home/deal/fr/fx").withString("date", data).navigation();
    }

    public void launchMsg(int currentIndex) {
        // The index is sent under "type", so the message manager reads its starting tab from that
        // key.
        ARouter.getInstance().build("/sun6/mine//msg/manager").withInt("type", currentIndex).navigation();
    }

    public BaseFragment getMsgSys() {
        // The three message fragments take no arguments and differ only by route.
        return (BaseFragment) ARouter.getInstance().build("/sun6/mine//msg/fr/manager/system").navigation();
    }

    public BaseFragment getMsgSy() {
        return (BaseFragment) ARouter.getInstance().build("/sun6/mine//msg/fr/manager/sy").navigation();
    }

    public BaseFragment getMsgJf() {
        return (BaseFragment) ARouter.getInstance().build("/sun6/mine//msg/fr/manager/jf").navigation();
    }

    public void launchMsgManager() {
        ARouter.getInstance().build("/sun6/mine//msg/manager/list").navigation();
    }

    public void launchCashRecord() {
        ARouter.getInstance().build("/sun6/mine/cash/record").navigation();
    }

    public void launchCash(int type) {
        // Unlike launchCashResult, this starts the cash screen without a request code, so no
        // result comes back to the caller.
        ARouter.getInstance().build("/sun6/mine/cash").withInt("type", type).navigation();
    }

    public void launchCashResult(Activity activity, CashResultBean bean) {
        // CashResultBean has to be Serializable; the result returns under
        // REQUEST_CODE_CASH_DETAIL.
        ARouter.getInstance().build("/sun6/mine/cash/result").withSerializable("data", bean).navigation(activity, RequestCode.REQUEST_CODE_CASH_DETAIL);
    }

    public BaseFragment getCashRecord(String date, String name) {
        // The name parameter travels under "type", next to the "date" key.
        return (BaseFragment) ARouter.getInstance().build("/sun6/mine/cash/record/fr").withString("date", date).withString("type", name).navigation();
    }

    public BaseFragment getMyInfoFragment(String from) {
        // This and the next four getters all put their single string under "id", whatever the
        // parameter is called.
        return (BaseFragment) ARouter.getInstance().build("/sun6/mine/info/fr").withString("id", from).navigation();
    }

    public BaseFragment getBankFragment(String from) {
        return (BaseFragment) ARouter.getInstance().build("/sun6/mine/bank/list/fr").withString("id", from).navigation();
    }

    public BaseFragment getBlueBindList(String from) {
        return (BaseFragment) ARouter.getInstance().build("/sun6/main//slot/blue/bind/fr").withString("id", from).navigation();
    }

    public BaseFragment getRateFrament(String from) {
        return (BaseFragment) ARouter.getInstance().build("/sun6/mine/rate/child/Fr").withString("id", from).navigation();
    }

    public BaseFragment getMineFragment(String rate) {
        // Overloads getMineFragment() but targets the child route and returns a BaseFragment, so
        // the no-argument version stays the top-level mine tab.
        return (BaseFragment) ARouter.getInstance().build("/sun6/mine/fr/mine/child").withString("id", rate).navigation();
    }
}
