/*
 * Sets BlueToBindActivity.productId from the "id" string extra when its initViews calls
 * ARouter.inject, replacing the field's default.
 */
package com.quabevo.storymer.module.blue.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BlueToBindActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        val substitute = `object` as BlueToBindActivity

        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        substitute.productId = substitute.intent.getStringExtra("id")

    }
}
