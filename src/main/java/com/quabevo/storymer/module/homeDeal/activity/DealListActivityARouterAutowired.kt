/*
 * Copies the "type" intent extra into DealListActivity.type when ARouter.inject runs on it. The
 * field keeps its current value, 0 by default, when the extra is absent.
 */
package com.quabevo.storymer.module.homeDeal.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DealListActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as DealListActivity
    substitute.type = substitute.intent.getIntExtra("type", substitute.type)
  }
}
