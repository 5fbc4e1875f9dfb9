/*
 * Caches the logged-in user's login bean in a static field and as JSON in Cfsp, and derives the
 * token and the login state from it.
 */
package com.quabevo.storymer.manager;

import android.text.TextUtils;

import cn.renneno.sbaselib.utils.Cfsp;
import cn.renneno.sbaselib.utils.JsonUtils;

import com.quabevo.storymer.bean.UserLoginBean;

//用户信息缓存实现关键处(登录后，用户登录相关信息的缓存处)(登录后最基本的信息存放在这里，如token等，其他业务无关)
public class UserLoginManager {
    private static UserLoginBean mUserBean;
    private static final String USERINFO = "USERINFO";

    public static void saveUserInfo(UserLoginBean bean){
        mUserBean = bean;
        String s = JsonUtils.toJson(bean);
        Cfsp.getInstance().putString(USERINFO,s);
    }

    /**
     * Checks memory first; otherwise parses the stored JSON and caches it. Empty JSON returns
     * null.
     */
    public static UserLoginBean getUserInfo(){
        if(mUserBean != null){
            return mUserBean;
        } else {
            Cfsp cfsp = Cfsp.getInstance();
            if (cfsp != null) {
                String json = cfsp.getString(USERINFO);
                if (TextUtils.isEmpty(json))
                    return null;
                UserLoginBean userLoginBean = JsonUtils.fromJson(json, UserLoginBean.class);
                mUserBean = userLoginBean;
                return mUserBean;
            } else {
                return null;
            }
        }
    }

    // 在清除用户信息时调用
    public static void clean(){
        // Clears memory only; if the stored JSON is still present, the next getUserInfo reloads
        // it.
        mUserBean = null;
    }

    /**
     * Returns an empty string instead of null when no bean exists, so isLogin can test it with
     * isEmpty.
     */
    public static String getUserToken(){
        if(getUserInfo() == null){
            return "";
        }
        return getUserInfo().Token;
    }

    public static boolean isLogin(){
        return !TextUtils.isEmpty(getUserToken());
    }


}
