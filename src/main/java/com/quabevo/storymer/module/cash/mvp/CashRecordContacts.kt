/*
 * Declares a paged cash-record view and a presenter that fetches the first page through request
 * and later pages through loadMore.
 */
package com.quabevo.storymer.module.cash.mvp

import cn.renneno.sbaselib.mvp.BaseMvp

import com.quabevo.storymer.bean.CashRecordBean

interface CashRecordContacts {
    interface IView : BaseMvp.BaseLoadView<List<CashRecordBean>>

    abstract class AbPresent : BaseMvp.RxLoadPresenter<IView>() {
        abstract fun request(params: HashMap<String, String>)
        abstract fun loadMore(params: HashMap<String, String>)
    }
}
