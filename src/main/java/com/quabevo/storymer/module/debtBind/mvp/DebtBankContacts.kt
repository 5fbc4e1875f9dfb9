/*
 * Contract for a paged bank list. request reloads from the first page and loadMore fetches the
 * next one, both reported through the base load view.
 */
package com.quabevo.storymer.module.debtBind.mvp

import cn.renneno.sbaselib.mvp.BaseMvp

import com.quabevo.storymer.bean.DebtBankBean

interface DebtBankContacts {
    interface IView : BaseMvp.BaseLoadView<List<DebtBankBean>>


    abstract class AbPresent : BaseMvp.RxLoadPresenter<IView>() {
        abstract fun request(params: HashMap<String, String>)

        abstract fun loadMore(params: HashMap<String, String>)
    }
}
