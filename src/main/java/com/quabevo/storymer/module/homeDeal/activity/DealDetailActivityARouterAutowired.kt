/*
 * Copies intent extras into DealDetailActivity's fields when ARouter.inject runs on it. "type"
 * keeps its current value if the extra is missing. id, productId (from "brandId") and
 * request_source (from "name") become null when missing.
 */
package com.quabevo.storymer.module.homeDeal.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DealDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as DealDetailActivity
    // The !! throws if type was set to null before injection.
    substitute.type = substitute.intent.getIntExtra("type", substitute.type!!)
    substitute.id = substitute.intent.getStringExtra("id")
    substitute.productId = substitute.intent.getStringExtra("brandId")
    substitute.request_source = substitute.intent.getStringExtra("name")
  }
}
