/*
 * Contract for the login screen. AbPresent declares password login, code login, code sending and
 * agreement fetching, each taking a string map, and IView declares the callbacks that report their
 * results. Password login has no callback of its own; LoginPresenter reports it through the
 * refresh callbacks of the base view, which is typed with UserLoginBean.
 */
package com.quabevo.storymer.module.login.mvp;

import cn.renneno.sbaselib.base.BaseResponse;
import cn.renneno.sbaselib.mvp.BaseMvp;

import com.quabevo.storymer.bean.AgreementBean;
import com.quabevo.storymer.bean.UserLoginBean;

import java.util.Map;

public interface LoginContacts {
    /**
     * login() passes a BaseResponse<UserLoginBean> to the refresh callbacks inherited from this
     * type.
     */
    interface IView extends BaseMvp.BaseView<UserLoginBean> {
        /**
         * 获取验证码成功
         *
         * @param response
         */
        void onSuccessCode(BaseResponse response);

        /**
         * 获取验证码失败
         *
         * @param response
         */
        void onFailCode(BaseResponse response);

        /**
         * 验证码登录成功
         *
         * @param response
         */
        void onSuccessLoginCode(BaseResponse<UserLoginBean> response);

        /**
         * 验证码登录失败
         *
         * @param response
         */
        void onFailLoginCode(BaseResponse<UserLoginBean> response);

        /**
         * 获取协议成功
         *
         * @param response
         */
        void onSuccessAgree(BaseResponse<AgreementBean> response);

        /**
         * 获取协议失败
         *
         * @param response
         */
        void onFailAgree(BaseResponse<AgreementBean> response);
    }

    /**
     * Implemented by LoginPresenter.
     */
    abstract class AbPresent extends BaseMvp.RxPresenter<IView> {
        /**
         * 登录
         */
        public abstract void login(Map<String, String> params);

        /**
         * 验证码登录
         */
        public abstract void loginByCode(Map<String, String> params);

        /**
         * 获取验证码
         */
        public abstract void getCode(Map<String, String> params);

        /**
         * 获取协议
         */
        public abstract void getAgree(Map<String, String> params);
    }
}
