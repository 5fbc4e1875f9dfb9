/*
 * Sends an upgrade-check request built from a parameter map and routes the outcome to the attached
 * view. Server responses marked successful go to onRefreshSuccess and other responses go to
 * onRefreshFail. Failures reported only as a message go to onError.
 */
package com.quabevo.storymer.module.upgrade.mvp;

import cn.renneno.sbaselib.base.BaseResponse;
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack;

import com.quabevo.storymer.bean.UpgradeBean;
import com.quabevo.storymer.retrofit.ApiServiceManager;
import com.quabevo.storymer.retrofit.RequestBodyUtils;

import java.util.Map;

public class UpgradePresenter extends UpgradeContacts.APresenter {
    @Override
    public void checkUpgrade(Map<String, String> maps) {
        // RequestBodyUtils turns the map into the request body before the call and the callback
        // below are handed to startHttpTask.
        startHttpTask(ApiServiceManager.createApiRequestService().checkUpgrade(RequestBodyUtils.getInstance().getParams(maps)), new ServerResponseCallBack<BaseResponse<UpgradeBean>>() {
            @Override
            public void onSuccess(BaseResponse<UpgradeBean> response) {
                // The view may be gone by the time the response arrives, so each callback checks
                // mView before using it.
                if(mView!=null){
                    if(response.isSuccess()){
                        mView.onRefreshSuccess(response);
                    }else{
                        mView.onRefreshFail(response);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if(mView!=null)
                    mView.onError(message,false);
            }

        });
    }
}
