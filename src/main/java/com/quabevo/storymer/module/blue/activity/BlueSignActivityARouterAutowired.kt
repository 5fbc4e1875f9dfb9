/*
 * Fills BlueSignActivity when ARouter.inject runs in its initViews. money comes from the
 * "KT_MONEY" string extra, and data comes from the "data" serializable extra, cast to
 * MapSerializableBean and left null when absent.
 */
package com.quabevo.storymer.module.blue.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quabevo.storymer.bean.MapSerializableBean

class `BlueSignActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        val substitute = `object` as BlueSignActivity

        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        substitute.money = substitute.intent.getStringExtra("KT_MONEY")

        substitute.data = substitute.intent.getSerializableExtra("data") as MapSerializableBean?

    }
}
