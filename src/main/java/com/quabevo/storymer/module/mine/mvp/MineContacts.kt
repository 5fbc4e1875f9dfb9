/*
 * Contract for the mine screen: the presenter fetches the user's base info and an AboutBean, and
 * each request reports success or failure to its own pair of view callbacks.
 */
package com.quabevo.storymer.module.mine.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.mvp.BaseMvp
import com.quabevo.storymer.bean.AboutBean
import com.quabevo.storymer.bean.UserBaseInfo

interface MineContacts{
    interface IView:BaseMvp.BaseView<Any>{
        fun onSuccessUserInfo(entity: BaseResponse<UserBaseInfo>)
        fun onFailUserInfo(entity: BaseResponse<UserBaseInfo>)
        fun onSuccessAbout(entity: BaseResponse<AboutBean>)
        fun onFailAbout(entity: BaseResponse<AboutBean>)
    }
    abstract class AbPresent:BaseMvp.RxPresenter<IView>(){
        abstract fun getUserInfo(params: HashMap<String,String>)
        abstract fun getAbout(params: HashMap<String,String>)
    }
}
