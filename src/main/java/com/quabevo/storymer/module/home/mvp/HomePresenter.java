/*
 * Runs the home screen's two network calls through startHttpTask, building each request body from
 * the map with RequestBodyUtils. request loads HomeMutilBean data and reports either outcome to
 * the view. getUserBaseInfo stores the fetched user info in UserInfoManager. Each callback checks
 * mView first.
 */
package com.quabevo.storymer.module.home.mvp;

import cn.renneno.sbaselib.base.BaseResponse;
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack;

import com.quabevo.storymer.bean.HomeMutilBean;
import com.quabevo.storymer.bean.UserBaseInfo;
import com.quabevo.storymer.manager.UserInfoManager;
import com.quabevo.storymer.retrofit.ApiServiceManager;
import com.quabevo.storymer.retrofit.RequestBodyUtils;

import java.util.Map;

import javax.inject.Inject;

public class HomePresenter extends HomeContacts.Abpersenter {
    @Inject
    public HomePresenter() {

    }

    @Override
    public void request(Map<String, String> map) {
        startHttpTask(ApiServiceManager.createApiRequestService().getHomeData(RequestBodyUtils.getInstance().getParams(map))
                , new ServerResponseCallBack<BaseResponse<HomeMutilBean>>() {
            @Override
            public void onSuccess(BaseResponse<HomeMutilBean> data) {
                // A null mView means the view went away before the response arrived, so the result
                // is dropped.
                if(mView!=null){
                    // A response can arrive but still report failure; isSuccess splits that case
                    // off, and the server's response goes to onRefreshFail.
                    if(data.isSuccess()){
                        mView.onRefreshSuccess(data);
                    }else{
                        mView.onRefreshFail(data);
                    }
                }
            }
            @Override
            public void onFailure(String message) {
                if(mView!=null){

                    // A transport failure has no response, so an empty BaseResponse is passed to
                    // reuse the view's failure path; message is not forwarded.
                    BaseResponse data=new BaseResponse();
                    mView.onRefreshFail(data);
                }
            }
        });
    }

    @Override
    public void getUserBaseInfo(Map<String, String> map) {
        startHttpTask(ApiServiceManager.createApiRequestService().getUserInfo(RequestBodyUtils.getInstance().getParams(map))
                , new ServerResponseCallBack<BaseResponse<UserBaseInfo>>() {
            @Override
            public void onSuccess(BaseResponse<UserBaseInfo> data) {
                // The info is saved only while a view is attached, even though the view itself is
                // not updated.
                if(mView!=null){
                    if(data.isSuccess()){
                        UserInfoManager.saveInfo(data.getData());
                    }
                }
            }
            // Transport failures are ignored, so any stored user info stays unchanged.
            @Override
            public void onFailure(String message) {

            }
        });
    }
}
