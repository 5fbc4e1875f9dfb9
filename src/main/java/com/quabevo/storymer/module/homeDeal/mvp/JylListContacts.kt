/*
 * Defines the contract JyPresenter implements: a view that takes HomeDealJyBean load results, and
 * an abstract presenter with request for the first page and loadMore for later pages.
 */
package com.quabevo.storymer.module.homeDeal.mvp

import cn.renneno.sbaselib.mvp.BaseMvp
import com.quabevo.storymer.bean.HomeDealJyBean
import java.util.HashMap

interface JylListContacts {
    interface IView : BaseMvp.BaseLoadView<HomeDealJyBean>

    abstract class AbPresent : BaseMvp.RxLoadPresenter<IView>() {
        abstract fun request(params: HashMap<String, String>)
        abstract fun loadMore(params: HashMap<String, String>)
    }

}
