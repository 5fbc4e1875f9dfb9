/*
 * Contract for an authentication form screen: the presenter loads a data source, fetches the
 * initial AuthBean state and submits the form. Data-source and init results have their own
 * callbacks, while commit reports through the base view.
 */
package com.quabevo.storymer.module.mine.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.mvp.BaseMvp
import com.quabevo.storymer.bean.AuthBean

interface MineAuthContacts{
    interface IView:BaseMvp.BaseView<Any>{
        fun onSuccessDataSource(entity: BaseResponse<Any>)
        fun onFailDataSource(entity:BaseResponse<Any>)
        fun onSuccessInit(entity: BaseResponse<AuthBean>)
        fun onFailInit(entity: BaseResponse<AuthBean>)
    }
    abstract class AbPresent:BaseMvp.RxPresenter<IView>(){
        abstract fun getDataSource(params: HashMap<String,String>)
        abstract fun initAuth(params: HashMap<String,String>)
        abstract fun commit(params: Map<String, String>)
    }
}
