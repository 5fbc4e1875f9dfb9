/*
 * Copies route arguments into a DealChildFragment when ARouter.getInstance().inject is called on
 * that fragment.
 */
package com.quabevo.storymer.module.homeDeal.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DealChildFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null


    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as DealChildFragment
        // Both reads use !!, so injection throws if the fragment has no arguments; a missing "id"
        // sets productId to null, and a missing "position" gives 0.
        substitute.productId = substitute.arguments!!.getString("id")
        substitute.position = substitute.arguments!!.getInt("position")
    }
}
