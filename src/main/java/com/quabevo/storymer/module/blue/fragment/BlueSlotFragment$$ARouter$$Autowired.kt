/*
 * Injects the RegisterBean passed under the argument key "data" into a BlueSlotFragment's register
 * field when ARouter.getInstance().inject is called on that fragment.
 */
package com.quabevo.storymer.module.blue.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quabevo.storymer.bean.RegisterBean

class `BlueSlotFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute: BlueSlotFragment = `object` as BlueSlotFragment
        // The `!!` throws if the fragment has no arguments bundle, so it must be opened with
        // arguments that carry "data".
        substitute.register = substitute.arguments!!.getParcelable<RegisterBean>("data")
    }
}
