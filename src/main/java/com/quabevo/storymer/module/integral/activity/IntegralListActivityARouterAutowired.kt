/*
 * Sets an IntegralListActivity's type from the intent's type extra, keeping the field's current
 * value, 0 by default, when the extra is absent.
 */
package com.quabevo.storymer.module.integral.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `IntegralListActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as IntegralListActivity
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    }
}
