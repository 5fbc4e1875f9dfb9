/*
 * Sets a DealRateFragment's status from the int stored under "status" in its arguments. The
 * fragment must have arguments set, or the non-null assertion throws.
 */
package com.quabevo.storymer.module.mine.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DealRateFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DealRateFragment
        substitute.status = substitute.arguments!!.getInt("status")
    }
}
