/*
 * Defines the contract between the registration screen and its presenter. The view side receives
 * each server reply through a paired success or fail callback. The presenter side declares four
 * requests: register, send code, check code and fetch agreement. Each request takes its parameters
 * as a string map. The presenter is an RxPresenter bound to IView. Registration results of type
 * UserLoginBean reach the view through BaseView's generic refresh callbacks rather than through
 * methods declared here.
 */
package com.quabevo.storymer.module.login.mvp;

import cn.renneno.sbaselib.base.BaseResponse;
import cn.renneno.sbaselib.mvp.BaseMvp;

import com.quabevo.storymer.bean.AgreementBean;
import com.quabevo.storymer.bean.UserLoginBean;

import java.util.Map;

public interface RegisterContacts {


    /**
     * Each request has one success and one fail callback, chosen by the reply's isSuccess().
     * Transport errors are reported through BaseView's onError instead.
     */
    interface IView extends BaseMvp.BaseView<UserLoginBean> {
        /**
         * 成功获取验证码
         *
         * @param message
         */
        void onSuccessCode(BaseResponse message);

        /**
         * 失败获取验证码
         *
         * @param message
         */
        void onFailCode(BaseResponse message);

        /**
         * 成功校验验证码
         *
         * @param message
         */
        void onSuccessCheckCode(BaseResponse message);

        /**
         * 失败校验验证码
         *
         * @param message
         */
        void onFailCheckCode(BaseResponse message);

        /**
         * 成功获取协议
         *
         * @param message
         */
        void onSuccessAgree(BaseResponse<AgreementBean> message);

        /**
         * 失败获取协议
         *
         * @param message
         */
        void onFailAgree(BaseResponse<AgreementBean> message);

    }

    /**
     * Concrete presenters implement each request by turning the map into a request body and
     * routing the reply to the matching IView callback.
     */
    abstract class AbPresent extends BaseMvp.RxPresenter<IView> {

        /**
         * 注册
         *
         * @param map
         */
        public abstract void register(Map<String, String> map);

        /**
         * 获取验证码
         *
         * @param map
         */
        public abstract void getCode(Map<String, String> map);

        /**
         * 校验验证码
         *
         * @param map
         */
        public abstract void checkCode(Map<String, String> map);


        /**
         * 获取协议
         *
         * @param map
         */
        public abstract void getAgree(Map<String, String> map);

    }
}
