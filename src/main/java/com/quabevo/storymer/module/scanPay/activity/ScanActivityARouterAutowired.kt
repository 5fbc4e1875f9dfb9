/*
 * Copies the "type" int extra from the launching intent into ScanActivity.type when ARouter
 * injection runs on it, keeping the field's current value, 0 by default, if the extra is absent.
 */
package com.quabevo.storymer.module.scanPay.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ScanActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ScanActivity
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    }
}
