package com.quabevo.storymer.module.blue.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills BlueBindListFragment fields from its arguments when ARouter injects it.
 */
class `BlueBindListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Keeps the current value if the fragment has no arguments or no "id" string.
        val substitute = `object` as BlueBindListFragment?
        substitute!!.productId = substitute.arguments?.getString("id") ?: substitute.productId
    }
}
