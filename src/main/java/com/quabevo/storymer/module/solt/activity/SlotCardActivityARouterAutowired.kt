/*
 * Copies the integer route extra named type into a SlotCardActivity and keeps the field's current
 * value when the extra is absent. ARouter runs this when the activity calls inject on itself.
 */
package com.quabevo.storymer.module.solt.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SlotCardActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    public override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute = target as SlotCardActivity
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    }
}
