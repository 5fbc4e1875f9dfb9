/*
 * Declares the MVP contract for a paged HomeDealJsBean list: a load view, plus an abstract
 * presenter with request and loadMore, each taking a mutable string parameter map.
 */
package com.quabevo.storymer.module.homeDeal.mvp

import cn.renneno.sbaselib.mvp.BaseMvp
import com.quabevo.storymer.bean.HomeDealJsBean
import java.util.HashMap

interface JslListContacts {
    interface IView : BaseMvp.BaseLoadView<HomeDealJsBean>

    abstract class AbPresent : BaseMvp.RxLoadPresenter<IView>() {
        abstract fun request(params: HashMap<String, String>)
        abstract fun loadMore(params: HashMap<String, String>)
    }

}
