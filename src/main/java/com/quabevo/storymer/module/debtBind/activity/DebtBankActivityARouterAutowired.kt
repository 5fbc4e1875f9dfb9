/*
 * ARouter injector for DebtBankActivity, run through ARouter.getInstance().inject. It copies the
 * int extra type from the launching intent into the activity.
 */
package com.quabevo.storymer.module.debtBind.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by the name "<target class>$$ARouter$$Autowired"
class `DebtBankActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as DebtBankActivity

        // The current value is the fallback, so a missing extra leaves type at 0.
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    }
}
