/*
 * Sets DealListFragment.type from its route arguments when ARouter injects the fragment.
 */
package com.quabevo.storymer.module.homeDeal.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DealListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as DealListFragment
        // Throws if arguments are null; a missing "type" key yields 0.
        substitute.type = substitute.arguments!!.getInt("type")
    }
}
