/*
 * Copies the "data" argument of a RateUpgradeFragment into its data field whenever ARouter injects
 * that fragment.
 */
package com.quabevo.storymer.module.mine.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quabevo.storymer.bean.KeyValueBean

import java.util.ArrayList

/**
 * ARouter模板代码生成
 */
class `RateUpgradeFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RateUpgradeFragment
        // The target must already have arguments, or the !! throws; an absent "data" key gives
        // null, which the nullable cast lets through.
        substitute.data = substitute.arguments!!.getSerializable("data") as ArrayList<KeyValueBean>?
    }
}
