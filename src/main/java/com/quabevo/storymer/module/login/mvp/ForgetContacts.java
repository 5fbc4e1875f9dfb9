/*
 * Contract for the forgot-password flow. IView lists the callbacks a screen receives, and
 * AbPresent lists the requests it can make, each taking its parameters as a string map. Code
 * sending, code checking and password checking each have a success and a failure callback.
 * forgetPsd and changePsd have none here, so ForgetPresenter reports them through the base view's
 * refresh callbacks.
 */
package com.quabevo.storymer.module.login.mvp;

import cn.renneno.sbaselib.base.BaseResponse;
import cn.renneno.sbaselib.mvp.BaseMvp;

import java.util.Map;

public interface ForgetContacts {
    /**
     * Each paired callback receives the full server response, whether the server accepted or
     * rejected the request.
     */
    interface IView extends BaseMvp.BaseView {
        /**
         * 忘记密码发送验证码成功
         *
         * @param response
         */
        void onSuccessCode(BaseResponse response);

        /**
         * 忘记密码发送验证码失败
         *
         * @param response
         */
        void onFailCode(BaseResponse response);

        /**
         * 忘记密码验证手机号和验证码成功
         *
         * @param response
         */
        void onSuccessCheckCode(BaseResponse response);

        /**
         * 忘记密码验证手机号和验证码失败
         *
         * @param response
         */
        void onFailCheckCode(BaseResponse response);

        /**
         * 忘记密码修改密码成功
         *
         * @param response
         */
        void onSuccessCheckPsd(BaseResponse response);

        /**
         * 忘记密码修改密码失败
         *
         * @param response
         */
        void onFailCheckPsd(BaseResponse response);
    }

    /**
     * Implemented by ForgetPresenter, which runs each request through RxPresenter and reports to
     * the attached IView.
     */
    abstract class AbPresent extends BaseMvp.RxPresenter<IView> {
        /**
         * 获取验证码
         */
        public abstract void getCode(Map<String, String> params);

        /**
         * 验证手机号和验证码
         */
        public abstract void checkCode(Map<String, String> params);

        /**
         * 验证更改密码
         */
        public abstract void checkPsd(Map<String, String> params);

        /**
         * 忘记密码修改密码
         */
        public abstract void forgetPsd(Map<String, String> params);

        /**
         * 忘记密码修改支付密码
         */
        public abstract void changePsd(Map<String, String> params);
    }
}
