/*
 * Each method follows the same steps. It turns the caller's map into a request body with
 * RequestBodyUtils, passes the API call and a callback to startHttpTask, and routes the outcome to
 * the view. A reply that arrives but whose isSuccess() is false still lands in onSuccess and is
 * sent to the view's fail method. Only a transport failure reaches onFailure, which forwards the
 * message to onError. The view reference mView is checked for null before every callback, so a
 * reply that arrives while no view is attached is dropped.
 */
package com.quabevo.storymer.module.login.mvp;

import cn.renneno.sbaselib.base.BaseResponse;
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack;

import com.quabevo.storymer.bean.AgreementBean;
import com.quabevo.storymer.bean.UserLoginBean;
import com.quabevo.storymer.retrofit.ApiServiceManager;
import com.quabevo.storymer.retrofit.RequestBodyUtils;

import java.util.Map;

import javax.inject.Inject;

public class RegisterPresenter extends RegisterContacts.AbPresent {

    @Inject
    public RegisterPresenter() {
    }

    @Override
    public void register(Map<String, String> map) {
        // The registration reply carries a UserLoginBean and goes to the view's generic
        // onRefreshSuccess or onRefreshFail callbacks.
        startHttpTask(ApiServiceManager.createApiRequestService().register(RequestBodyUtils.getInstance().getParams(map)), new ServerResponseCallBack<BaseResponse<UserLoginBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserLoginBean> response) {
                if (mView != null) {
                    if (response.isSuccess())
                        mView.onRefreshSuccess(response);
                    else
                        mView.onRefreshFail(response);
                }
            }

            @Override
            public void onFailure(String errorMes) {
                // Passes true as onError's second argument, as getCode and checkCode also do; only
                // getAgree passes false.
                if (mView != null)
                    mView.onError(errorMes, true);
            }
        });
    }

    /**
     * 获取验证码
     *
     * @param map
     */
    @Override
    public void getCode(Map<String, String> map) {
        // Asks the server to send a verification code; the reply has no typed payload.
        startHttpTask(ApiServiceManager.createApiRequestService().getCode(RequestBodyUtils.getInstance().getParams(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess())
                        mView.onSuccessCode(response);
                    else
                        mView.onFailCode(response);
                }
            }

            @Override
            public void onFailure(String errorMes) {
                if (mView != null)
                    mView.onError(errorMes, true);
            }
        });
    }

    /**
     * 校验验证码
     *
     * @param map
     */
    @Override
    public void checkCode(Map<String, String> map) {
        // Checks the code against the registration-specific checkCodeRegister endpoint.
        startHttpTask(ApiServiceManager.createApiRequestService().checkCodeRegister(RequestBodyUtils.getInstance().getParams(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess())
                        mView.onSuccessCheckCode(response);
                    else
                        mView.onFailCheckCode(response);
                }
            }

            @Override
            public void onFailure(String errorMes) {
                if (mView != null)
                    mView.onError(errorMes, true);
            }
        });
    }

    /**
     * 获取协议信息
     *
     * @param map
     */
    @Override
    public void getAgree(Map<String, String> map) {
        // Fetches agreement text; the reply carries an AgreementBean for onSuccessAgree or
        // onFailAgree.
        startHttpTask(ApiServiceManager.createApiRequestService().getApiAgreement(RequestBodyUtils.getInstance().getParams(map)), new ServerResponseCallBack<BaseResponse<AgreementBean>>() {
            @Override
            public void onSuccess(BaseResponse<AgreementBean> response) {
                if (mView != null) {
                    if (response.isSuccess())
                        mView.onSuccessAgree(response);
                    else
                        mView.onFailAgree(response);
                }
            }

            @Override
            public void onFailure(String errorMes) {
                // Passes false here, unlike the other three requests.
                if (mView != null)
                    mView.onError(errorMes, false);
            }
        });
    }
}
