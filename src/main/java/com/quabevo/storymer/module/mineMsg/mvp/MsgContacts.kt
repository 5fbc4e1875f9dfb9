/*
 * Declares the view and presenter pair for fetching a single MsgBean message count through
 * getMsgCount.
 */
package com.quabevo.storymer.module.mineMsg.mvp

import cn.renneno.sbaselib.mvp.BaseMvp

import com.quabevo.storymer.bean.MsgBean

import java.util.HashMap

/**
 *Describe :消息数量
 */
interface MsgContacts{
    interface IView : BaseMvp.BaseView<MsgBean>

    abstract class AbPresent : BaseMvp.RxPresenter<IView>(){
        abstract fun getMsgCount(params: HashMap<String, String>)
    }
}
