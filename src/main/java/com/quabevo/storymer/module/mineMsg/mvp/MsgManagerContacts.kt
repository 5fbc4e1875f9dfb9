/*
 * Declares the contract for reading MsgManagerBean settings and sending switch changes.
 */
package com.quabevo.storymer.module.mineMsg.mvp

import cn.renneno.sbaselib.mvp.BaseMvp

import com.quabevo.storymer.bean.MsgManagerBean

import java.util.HashMap

/**
 *Describe :消息管理
 */
interface MsgManagerContacts{
    interface IView : BaseMvp.BaseView<MsgManagerBean>

    abstract class AbPresent : BaseMvp.RxPresenter<IView>(){
        abstract fun getMsgManager(params: HashMap<String, String>)

        abstract fun setSwitch(params: HashMap<String, String>)
    }
}
