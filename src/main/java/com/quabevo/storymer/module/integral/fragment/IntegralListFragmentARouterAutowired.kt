/*
 * Copies an IntegralListFragment's route arguments into its fields: the int "type" into type,
 * which is 0 when absent, and the string "date" into date, which is null when absent. The fragment
 * must have arguments, or the !! throws.
 */
package com.quabevo.storymer.module.integral.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `IntegralListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as IntegralListFragment
        substitute.type = substitute.arguments!!.getInt("type")
        substitute.date = substitute.arguments!!.getString("date")
    }
}
