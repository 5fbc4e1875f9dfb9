/*
 * Copies the "date" route argument from the fragment's Bundle into FxListFragment.date when
 * ARouter injects the fragment.
 */
package com.quabevo.storymer.module.homeDeal.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FxListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var fragment = `object` as FxListFragment
        // arguments!! throws if the fragment was created without a Bundle, and a missing "date"
        // key leaves date null.
        fragment.date = fragment.arguments!!.getString("date")
    }
}
