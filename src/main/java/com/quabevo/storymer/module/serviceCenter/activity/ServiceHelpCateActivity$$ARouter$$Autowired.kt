/*
 * Copies the launching intent's "data" extra into the `data` field of a `ServiceHelpCateActivity`.
 * That activity calls `ARouter.getInstance().inject(this)` in `initViews`, which runs this
 * injector.
 */
package com.quabevo.storymer.module.serviceCenter.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quabevo.storymer.bean.ServiceBean

class `ServiceHelpCateActivity$$ARouter$$Autowired`:ISyringe {

    private var serializationService:SerializationService?=null
    override fun inject(target: Any?) {
        serializationService=ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute= target as ServiceHelpCateActivity
        // A missing extra leaves `data` null, and `initBottom` then skips filling the footer. An
        // extra of another `Serializable` type makes this cast throw.
        substitute.data= substitute.intent.getSerializableExtra("data") as ServiceBean.ServiceKfBean?
    }

   
}
