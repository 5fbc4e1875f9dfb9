/*
 * Copies launch extras into an IntegralDetailActivity: type from the type extra, request_source
 * from the data extra, and id from the id extra.
 */
package com.quabevo.storymer.module.integral.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `IntegralDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as IntegralDetailActivity
        substitute.type =
            substitute.intent.getIntExtra("type", substitute.type!!)
        substitute.request_source = substitute.intent.getStringExtra("data")
        substitute.id = substitute.intent.getStringExtra("id")
    }
}
