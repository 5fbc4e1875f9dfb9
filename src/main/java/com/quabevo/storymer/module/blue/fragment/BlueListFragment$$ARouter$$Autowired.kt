/*
 * Fills a BlueListFragment's register field from its arguments bundle, reading the RegisterBean
 * parcelable stored under the key "data".
 */
package com.quabevo.storymer.module.blue.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quabevo.storymer.bean.RegisterBean

class `BlueListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BlueListFragment
        // The fragment must have arguments here; if the "data" entry is absent, register ends up
        // null.
        substitute.register = substitute.arguments!!.getParcelable<RegisterBean>("data")
    }
}
