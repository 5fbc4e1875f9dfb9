/*
 * Copies the "type" and "date" strings from a CashRecordFragment's arguments into its fields when
 * ARouter injects that fragment.
 */
package com.quabevo.storymer.module.cash.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CashRecordFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    /**
     * target must be a CashRecordFragment with arguments set, or the cast or the !! throws.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: CashRecordFragment = target as CashRecordFragment
        substitute.type = substitute.arguments!!.getString("type")
        substitute.date = substitute.arguments!!.getString("date")

    }
}
