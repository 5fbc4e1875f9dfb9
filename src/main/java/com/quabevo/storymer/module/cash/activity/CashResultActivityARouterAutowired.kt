/*
 * Fills CashResultActivity.cash from the launching intent when ARouter.getInstance().inject is
 * called on that activity. ARouter finds this class by the target's class name plus the
 * $$ARouter$$Autowired suffix.
 */
package com.quabevo.storymer.module.cash.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quabevo.storymer.bean.CashResultBean

class `CashResultActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CashResultActivity
        // A missing "data" extra leaves cash null, and an extra of any other type makes the cast
        // throw.
        substitute.cash = substitute.intent.getSerializableExtra("data") as CashResultBean?
    }

}
