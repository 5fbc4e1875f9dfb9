/*
 * Sets `cateId` on a `ServiceHelpListActivity` from the launching intent's "id" string extra. It
 * stays null when the extra is missing, and a target of another type makes the cast throw.
 */
package com.quabevo.storymer.module.serviceCenter.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ServiceHelpListActivity$$ARouter$$Autowired`:ISyringe {

    private var serializationService:SerializationService?=null
    override fun inject(target: Any?) {
        serializationService=ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute= target as ServiceHelpListActivity
        substitute.cateId= substitute.intent.getStringExtra("id")
    }
}
