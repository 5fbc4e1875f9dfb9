/*
 * Keeps three per-type user records, selected by the type strings "3", "2" and any other value,
 * each held in a static field and mirrored as JSON in Cfsp. Saves write both the field and the
 * JSON. Reads return the field if it is set, and otherwise parse the stored JSON once and cache
 * it, so a record survives a process restart. Type-based accessors route through getUserMp,
 * getUserCt or getUserDq and answer with an empty string, false or null when no record exists.
 * logout wipes storage and memory but keeps the phone, password and remember flag.
 */
package com.quabevo.storymer.manager;

import android.content.Context;
import android.text.TextUtils;

import cn.renneno.sbaselib.utils.Cfsp;
import cn.renneno.sbaselib.utils.JsonUtils;

import com.quabevo.storymer.Route.RouterUtils;
import com.quabevo.storymer.bean.UserBaseInfo;
import com.quabevo.storymer.bean.UserInfoBean;
import com.quabevo.storymer.retrofit.RequestBodyUtils;

public class UserInfoManager {

    /**
     * In-memory copy of the record used for any type other than "3" or "2". Null means not yet
     * loaded or cleared, so the getter falls back to Cfsp.
     */
    private static UserInfoBean dqUserInfo;

    private static UserInfoBean ctUserInfo;

    private static UserInfoBean mPUserInfo;

    /**
     * Cfsp keys for each record's JSON; the save and get methods for a type must use the same key.
     */
    private static final String USER_INFO_DQ = "USER_INFO_DQ";
    private static final String USER_INFO_CT = "USER_INFO_CT";
    private static final String USER_INFO_MP = "USER_INFO_MP";

    /**
     * Stores all three records, the phone and both filing URLs from one response. userBaseInfo
     * must be non-null, since its fields are read directly.
     */
    public static void saveInfo(UserBaseInfo userBaseInfo) {
        saveCt(userBaseInfo.CTPOS);
        saveDq(userBaseInfo.DQPOS);
        saveMp(userBaseInfo.MPOS);
        Cfsp.getInstance().putString("SUN_CFSP_PHONE", userBaseInfo.phone);//手机号
        Cfsp.getInstance().putString("SUN_CFSP_NET_PERSONAL_URL", userBaseInfo.person_merchant_net_url);//个人报件的url
        Cfsp.getInstance().putString("SUN_CFSP_NET_COMPANY_URL", userBaseInfo.company_merchant_net_url);//公司报件的url
    }

    /**
     * Sets memory before storage, so getUserCt returns this object without reparsing the JSON.
     */
    public static void saveCt(UserInfoBean ctUserInfo) {
        UserInfoManager.ctUserInfo = ctUserInfo;
        String s = JsonUtils.toJson(ctUserInfo);
        Cfsp.getInstance().putString(USER_INFO_CT, s);
    }

    public static void saveDq(UserInfoBean dqUserInfo) {
        UserInfoManager.dqUserInfo = dqUserInfo;
        String s = JsonUtils.toJson(dqUserInfo);
        Cfsp.getInstance().putString(USER_INFO_DQ, s);
    }

    public static void saveMp(UserInfoBean mPUserInfo) {
        UserInfoManager.mPUserInfo = mPUserInfo;
        String s = JsonUtils.toJson(mPUserInfo);
        Cfsp.getInstance().putString(USER_INFO_MP, s);
    }


    /**
     * Lazy load: memory first, then Cfsp. A missing instance or empty JSON returns null and leaves
     * the field null, so the next call tries storage again.
     */
    public static UserInfoBean getUserCt() {
        if (ctUserInfo != null) {
            return ctUserInfo;
        } else {
            Cfsp cfsp = Cfsp.getInstance();
            if (cfsp != null) {
                String json = cfsp.getString(USER_INFO_CT);
                if (TextUtils.isEmpty(json)) {
                    return null;
                } else {
                    // Parsed once; later calls return this cached object until saveCt or logout
                    // replaces it.
                    UserInfoBean userInfo = JsonUtils.fromJson(json, UserInfoBean.class);
                    ctUserInfo = userInfo;
                    return ctUserInfo;
                }
            } else {
                return null;
            }
        }
    }

    public static UserInfoBean getUserDq() {
        if (dqUserInfo != null) {
            return dqUserInfo;
        } else {
            Cfsp cfsp = Cfsp.getInstance();
            if (cfsp != null) {
                String json = cfsp.getString(USER_INFO_DQ);
                if (TextUtils.isEmpty(json)) {
                    return null;
                } else {
                    UserInfoBean userInfo = JsonUtils.fromJson(json, UserInfoBean.class);
                    dqUserInfo = userInfo;
                    return dqUserInfo;
                }
            } else {
                return null;
            }
        }
    }

    /**
     * "3" selects MP and "2" selects CT; any other value, for example "1", falls through to DQ.
     * type must be non-null because equals is called on it.
     */
    public static UserInfoBean getUserInfo(String type) {
        if (type.equals("3")) {
            return getUserMp();
        } else if (type.equals("2")) {
            return getUserCt();
        } else {
            return getUserDq();
        }
    }

    public static UserInfoBean getUserMp() {
        if (mPUserInfo != null) {
            return mPUserInfo;
        } else {
            Cfsp cfsp = Cfsp.getInstance();
            if (cfsp != null) {
                String json = cfsp.getString(USER_INFO_MP);
                if (TextUtils.isEmpty(json)) {
                    return null;
                } else {
                    UserInfoBean userInfo = JsonUtils.fromJson(json, UserInfoBean.class);
                    mPUserInfo = userInfo;
                    return mPUserInfo;
                }
            } else {
                return null;
            }
        }
    }

    /**
     * Phone written by saveInfo and kept across logout.
     */
    public static String getMobile() {
        return Cfsp.getInstance().getString("SUN_CFSP_PHONE");
    }

    /**
     * 个人报件的url
     */
    public static String getPersonNetUrl() {
        return Cfsp.getInstance().getString("SUN_CFSP_NET_PERSONAL_URL");
    }

    /**
     * 公司报件的url
     */
    public static String getCompanyNetUrl() {
        return Cfsp.getInstance().getString("SUN_CFSP_NET_COMPANY_URL");
    }


    /**
     * 退出当前用户
     */
    public static void logout(final Context context) {
        // Read before removeAll, which would otherwise erase them; they are written back right
        // after the wipe.
        String oldPhone = UserInfoManager.getMobile();// 原手机号和密码在退出时保留
        String oldPassword = Cfsp.getInstance().getString("SP_PSD");
        boolean isRemember = Cfsp.getInstance().getBoolean("SP_REMEMBER_PSD");

        // Removes every Cfsp entry, including the three record JSONs and the login JSON.
        Cfsp.getInstance().removeAll();

        Cfsp.getInstance().putString("SUN_CFSP_PHONE", oldPhone);// 手机号
        Cfsp.getInstance().putString("SP_PSD", oldPassword);// 密码
        Cfsp.getInstance().putBoolean("SP_REMEMBER_PSD", isRemember);// 记住密码
        // The static caches must also be cleared, or the getters would keep returning the old
        // user's records without reading storage.
        dqUserInfo = null;
        ctUserInfo = null;
        mPUserInfo = null;
        // Drops the in-memory login bean; its stored JSON was already removed by removeAll above.
        UserLoginManager.clean();
        RequestBodyUtils.getInstance().removeToken();
    }

    /**
     * Bound unless is_bind is exactly "0", and a missing record counts as unbound: is_bind "1"
     * gives true, "0" gives false.
     */
    public static boolean isBindTerminal(String type) {
        if (type.equals("3")) {
            UserInfoBean mp = getUserMp();
            if (mp == null)
                return false;
            return !(mp.is_bind.equals("0"));
        } else if (type.equals("2")) {
            return isBindTerminalCt();
        } else {
            return isBindTerminalDq();
        }
    }


    public static boolean isBindTerminalDq() {
        if (getUserDq() == null)
            return false;

        // The second getUserDq call is served from the field cached by the first.
        return !(getUserDq().is_bind.equals("0"));
    }

    public static boolean isBindTerminalCt() {
        if (getUserCt() == null)
            return false;

        return !(getUserCt().is_bind.equals("0"));
    }


    /**
     * True when a CT or DQ record exists; the MP record is not consulted here.
     */
    public static boolean isAuth() {
        return getUserCt() != null || getUserDq() != null;
    }

    //是否认证过了
    public static boolean isAuth(String type) {

        // Authenticated here just means a record for the type is available in memory or in
        // storage.
        if (type.equals("3")) {
            if (getUserMp() == null)
                return false;
        } else if (type.equals("2")) {
            if (getUserCt() == null)
                return false;
        } else {
            if (getUserDq() == null)
                return false;
        }
        return true;
    }

    /**
     * Returns "" when the type's record is missing, and otherwise the stored field, which can
     * itself be null; the getters below follow the same pattern.
     */
    public static String getMerchantId(String type) {
        if (type.equals("3")) {
            if (getUserMp() == null)
                return "";
            return getUserMp().merchant_id;
        } else if (type.equals("2")) {
            if (getUserCt() == null)
                return "";
            return getUserCt().merchant_id;
        } else {
            if (getUserDq() == null)
                return "";
            return getUserDq().merchant_id;

        }
    }

    public static String getMerchantNumber(String type) {
        if (type.equals("3")) {
            if (getUserMp() == null)
                return "";
            return getUserMp().merchant_number;
        } else if (type.equals("2")) {
            if (getUserCt() == null)
                return "";
            return getUserCt().merchant_number;
        } else {
            if (getUserDq() == null)
                return "";
            return getUserDq().merchant_number;

        }
    }


    public static String getMerchantNetId(String type) {
        if (type.equals("3")) {
            if (getUserMp() == null)
                return "";
            return getUserMp().merchant_net_id;
        } else if (type.equals("2")) {
            if (getUserCt() == null)
                return "";
            return getUserCt().merchant_net_id;
        } else {
            if (getUserDq() == null)
                return "";
            return getUserDq().merchant_net_id;

        }

    }


    public static String getMerchantType(String type) {
        if (type.equals("3")) {
            if (getUserMp() == null)
                return "";
            return getUserMp().merchant_type;
        } else if (type.equals("2")) {
            if (getUserCt() == null)
                return "";
            return getUserCt().merchant_type;
        } else {
            if (getUserDq() == null)
                return "";
            return getUserDq().merchant_type;
        }
    }

    public static String getIdcard(String type) {
        if (type.equals("3")) {
            if (getUserMp() == null)
                return "";
            return getUserMp().id_card;
        } else if (type.equals("2")) {
            if (getUserCt() == null)
                return "";
            return getUserCt().id_card;
        } else {
            if (getUserDq() == null)
                return "";
            return getUserDq().id_card;
        }
    }

    public static String getTerminalId(String type) {
        if (type.equals("3")) {
            if (getUserMp() == null)
                return "";
            return getUserMp().terminal_id;
        } else if (type.equals("2")) {
            if (getUserCt() == null)
                return "";
            return getUserCt().terminal_id;
        } else {
            if (getUserDq() == null)
                return "";
            return getUserDq().terminal_id;
        }
    }


    public static String getNetInUrl(String type) {

        if (type.equals("3")) {
            return getPersonNetUrl();
        } else if (type.equals("2")) {
            return getPersonNetUrl();
        } else {
            return getPersonNetUrl();
        }
    }

    /**
     * Persists the selected tab index; getTabPosition returns 0 until one is saved.
     */
    public static void saveTabPosition(int position) {
        Cfsp.getInstance().putInt("SP_TAB_POSITION", position);
    }

    public static int getTabPosition() {
        return Cfsp.getInstance().getInt("SP_TAB_POSITION", 0);
    }


    /**
     * Uses the same type mapping as getUserInfo; one branch always replaces the initial false.
     */
    public static Boolean getIsOpenTs(String type) {
        Boolean openTs = false;
        if (type.equals("3")) {
            openTs = isOpenTs(getUserMp());
        } else if (type.equals("2")) {
            openTs = isOpenTs(getUserCt());
        } else {
            openTs = isOpenTs(getUserDq());
        }
        return openTs;
    }


    /**
     * Open only when is_open_ts equals "1". A null record, a null or empty flag, or any other
     * value such as "0" gives false.
     */
    private static Boolean isOpenTs(UserInfoBean userInfoBean) {
        if (userInfoBean == null)
            return false;
        String is_open_ts = userInfoBean.is_open_ts;
        if (TextUtils.isEmpty(is_open_ts))
            return false;
        return is_open_ts.equals("1");
    }

    /**
     * Passes the type's contact and id card fields to RouterUtils.launchBankTs with a fixed last
     * argument of "1". A record must exist, because userInfo is dereferenced without a check.
     */
    public static void launchTs(String type) {
        UserInfoBean userInfo = getUserInfo(type);
        RouterUtils.getInstance().launchBankTs(type, userInfo.link_person, userInfo.show_link_person, userInfo.id_card, "1");
    }

}
