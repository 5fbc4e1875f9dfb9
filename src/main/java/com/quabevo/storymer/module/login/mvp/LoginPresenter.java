/*
 * Sends the login screen's requests: password login, code login, SMS code and agreement text. Each
 * method builds a request body from the map with RequestBodyUtils, calls the matching
 * ApiServiceManager endpoint through startHttpTask, and routes the reply to the view by
 * response.isSuccess. Both login paths save the returned user through UserLoginManager when the
 * server reports success. Every callback skips its work once mView is null, and that includes the
 * save.
 */
package com.quabevo.storymer.module.login.mvp;

import cn.renneno.sbaselib.base.BaseResponse;
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack;

import com.quabevo.storymer.bean.AgreementBean;
import com.quabevo.storymer.bean.UserLoginBean;
import com.quabevo.storymer.manager.UserLoginManager;
import com.quabevo.storymer.retrofit.ApiServiceManager;
import com.quabevo.storymer.retrofit.RequestBodyUtils;

import java.util.Map;

import javax.inject.Inject;

public class LoginPresenter extends LoginContacts.AbPresent {

    @Inject
    public LoginPresenter() {
    }

    @Override
    public void login(Map<String, String> map) {
        // Reports through the base refresh callbacks, since the contract has no password-login
        // callback.
        startHttpTask(ApiServiceManager.createApiRequestService().login(RequestBodyUtils.getInstance().getParams(map)), new ServerResponseCallBack<BaseResponse<UserLoginBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserLoginBean> response) {
                // A detached view also means the user is not saved.
                if (mView != null) {
                    if (response.isSuccess()) {
                        // The view is told before the user data is saved. In loginByCode the order
                        // is reversed, so only there is the user already stored when the view's
                        // handler runs.
                        mView.onRefreshSuccess(response);
                        UserLoginManager.saveUserInfo(response.getData());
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

    @Override
    public void loginByCode(Map<String, String> map) {
        startHttpTask(ApiServiceManager.createApiRequestService().loginByCode(RequestBodyUtils.getInstance().getParams(map)), new ServerResponseCallBack<BaseResponse<UserLoginBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserLoginBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        // Saved before onSuccessLoginCode so that the handler can read the stored
                        // user.
                        UserLoginManager.saveUserInfo(response.getData());
                        mView.onSuccessLoginCode(response);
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

    @Override
    public void getCode(Map<String, String> params) {
        // Same code endpoint as ForgetPresenter, and the caller's map sets the type.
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

    @Override
    public void getAgree(Map<String, String> params) {
        // Fetches the agreement names through the getApiAgreement endpoint.
        startHttpTask(ApiServiceManager.createApiRequestService().getApiAgreement(RequestBodyUtils.getInstance().getParams(params)), new ServerResponseCallBack<BaseResponse<AgreementBean>>() {
            @Override
            public void onSuccess(BaseResponse<AgreementBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSuccessAgree(response);
                    } else {
                        mView.onFailAgree(response);
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                if (mView != null) {
                    // Passes false here, where every other request in this class passes true.
                    mView.onError(result, false);
                }
            }
        });
    }
}
