/*
 * Contract for the paged Fx list: a load-capable view of HomeDealFxBean and a presenter whose
 * request fetches the first page and loadMore the following ones.
 */
package com.quabevo.storymer.module.homeDeal.mvp

import cn.renneno.sbaselib.mvp.BaseMvp

import com.quabevo.storymer.bean.HomeDealFxBean

import java.util.HashMap

interface FxListContacts {

    interface IView : BaseMvp.BaseLoadView<HomeDealFxBean>

    abstract class AbPresent : BaseMvp.RxLoadPresenter<IView>() {

        abstract fun request(params: HashMap<String, String>)

        abstract fun loadMore(params: HashMap<String, String>)

    }

}
