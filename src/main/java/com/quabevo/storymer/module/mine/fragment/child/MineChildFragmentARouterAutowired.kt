/*
 * Copies the "id" argument into MineChildFragment.productId whenever ARouter injects that
 * fragment.
 */
package com.quabevo.storymer.module.mine.fragment.child

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter模板代码生成
 */
class `MineChildFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MineChildFragment
        // Needs non-null arguments or the !! throws; an absent "id" gives null, which replaces the
        // "2" default.
        substitute.productId = substitute.arguments!!.getString("id")
    }
}
