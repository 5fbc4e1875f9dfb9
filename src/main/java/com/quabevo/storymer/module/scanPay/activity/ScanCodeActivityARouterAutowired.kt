/*
 * Fills ScanCodeActivity.money from the "KT_MONEY" string extra and payType from the "type" string
 * extra when ARouter injection runs; getStringExtra returns null for a missing extra, so either
 * field can end up null.
 */
package com.quabevo.storymer.module.scanPay.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ScanCodeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ScanCodeActivity
        substitute.money = substitute.intent.getStringExtra("KT_MONEY")
        substitute.payType = substitute.intent.getStringExtra("type")
    }
}
