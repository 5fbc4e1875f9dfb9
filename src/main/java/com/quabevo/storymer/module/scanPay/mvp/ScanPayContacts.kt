/*
 * Defines the contract for the scan-pay screen: the presenter's payDeal, with results sent through
 * the base view's refresh callbacks.
 */
package com.quabevo.storymer.module.scanPay.mvp

import cn.renneno.sbaselib.mvp.BaseMvp

import com.quabevo.storymer.bean.ScanCodeBean

import java.util.HashMap

interface ScanPayContacts {
    abstract class AbPresent:BaseMvp.RxPresenter<IView?>(){
        abstract fun payDeal(params:HashMap<String,String>)
    }
    interface IView:BaseMvp.BaseView<ScanCodeBean>
}
