/*
 * A contract that pairs a view receiving a list of BankListBean with an Rx presenter that fetches
 * that list.
 */
package com.quabevo.storymer.module.bank.mvp

import cn.renneno.sbaselib.mvp.BaseMvp
import com.quabevo.storymer.bean.BankListBean

interface BankListContacts {
    interface IView : BaseMvp.BaseView<List<BankListBean>>
    abstract class AbPresent : BaseMvp.RxPresenter<IView>() {
        abstract fun getBankList(params: HashMap<String, String>)
    }
}
