/*
 * Copies the "type" int extra from the launching intent into CashActivity.type. When the extra is
 * absent, it keeps the field's current value, 0 by default.
 */
package com.quabevo.storymer.module.cash.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CashActivity$$ARouter$$Autowired`:ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    
        val substitute = target as CashActivity
        substitute.type = substitute.getIntent().getIntExtra("type", substitute.type)
    }
}
