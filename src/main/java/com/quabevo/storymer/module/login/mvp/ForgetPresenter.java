/*
 * Runs the forgot-password requests. Each method turns the parameter map into a request body with
 * RequestBodyUtils, calls the matching ApiServiceManager endpoint and hands the call to
 * startHttpTask with a callback. The callback sorts replies by response.isSuccess into the view's
 * success or failure method, and sends transport failures to onError with true. Every callback
 * checks mView first, so replies that arrive after the view is gone are dropped.
 */
package com.quabevo.storymer.module.login.mvp;

import cn.renneno.sbaselib.base.BaseResponse;
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack;

import com.quabevo.storymer.retrofit.ApiServiceManager;
import com.quabevo.storymer.retrofit.RequestBodyUtils;

import java.util.Map;

import javax.inject.Inject;

public class ForgetPresenter extends ForgetContacts.AbPresent {
    /**
     * Injectable no-argument constructor, called by ForgetPresenter_Factory.
     */
    @Inject
    public ForgetPresenter() {
    }

    /**
     * 验证更改密码
     */
    @Override
    public void checkPsd(Map<String, String> params) {
        // Parameters go through RequestBodyUtils before the call, so callers pass plain key-value
        // pairs.
        startHttpTask(ApiServiceManager.createApiRequestService().checkPsd(RequestBodyUtils.getInstance().getParams(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // A null view means the screen has detached, and the response is then ignored.
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSuccessCheckPsd(response);
                    } else {
                        mView.onFailCheckPsd(response);
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                if (mView != null) {
                    // Failure text goes to onError, and every request in this class passes true as
                    // the flag.
                    mView.onError(result, true);
                }
            }
        });
    }

    /**
     * 获取验证码
     */
    @Override
    public void getCode(Map<String, String> params) {
        // Uses the same getCode endpoint as LoginPresenter. The params map carries whatever type
        // value the caller chose.
        startHttpTask(ApiServiceManager.createApiRequestService().getCode(RequestBodyUtils.getInstance().getParams(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSuccessCode(response);
                    } else {
                        mView.onFailCode(response);
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                if (mView != null) {
                    mView.onError(result, true);
                }
            }
        });
    }

    /**
     * 验证手机号和验证码
     */
    @Override
    public void checkCode(Map<String, String> params) {
        // Uses the forgetCheckCode endpoint rather than a shared check.
        startHttpTask(ApiServiceManager.createApiRequestService().forgetCheckCode(RequestBodyUtils.getInstance().getParams(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSuccessCheckCode(response);
                    } else {
                        mView.onFailCheckCode(response);
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                if (mView != null) {
                    mView.onError(result, true);
                }
            }
        });
    }

    /**
     * 忘记密码修改支付密码
     */
    @Override
    public void changePsd(Map<String, String> params) {
        startHttpTask(ApiServiceManager.createApiRequestService().changePsd(RequestBodyUtils.getInstance().getParams(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        // changePsd has no callback of its own in the contract, so it reports
                        // through onRefreshSuccess and onRefreshFail, as forgetPsd does. A view
                        // that sends both cannot tell their results apart from the callback alone.
                        mView.onRefreshSuccess(response);
                    } else {
                        mView.onRefreshFail(response);
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                if (mView != null) {
                    mView.onError(result, true);
                }
            }
        });
    }

    /**
     * 忘记密码修改密码
     */
    @Override
    public void forgetPsd(Map<String, String> params) {
        // Reports the same way as changePsd, so callers distinguish the two by which request they
        // sent.
        startHttpTask(ApiServiceManager.createApiRequestService().forgetPsd(RequestBodyUtils.getInstance().getParams(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onRefreshSuccess(response);
                    } else {
                        mView.onRefreshFail(response);
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                if (mView != null) {
                    mView.onError(result, true);
                }
            }
        });
    }
}
