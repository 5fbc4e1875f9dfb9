/*
 * Copies route extras into a SlotResultActivity. KT_MONEY becomes the amount string and stays null
 * when absent. KT_IS_QK becomes the success flag, using its current value as the default.
 */
package com.quabevo.storymer.module.solt.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SlotResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    public override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute = target as SlotResultActivity
        substitute.money = substitute.intent.getStringExtra("KT_MONEY")
        substitute.isSuccessed = substitute.intent.getBooleanExtra("KT_IS_QK", substitute.isSuccessed)
    }
}
