/*
 * When ARouter injects ServiceHelpListDetailActivity, copies launch extras into its fields: "id"
 * becomes id and "brandId" becomes cateId.
 */
package com.quabevo.storymer.module.serviceCenter.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ServiceHelpListDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ServiceHelpListDetailActivity

    // getStringExtra yields null for a missing extra, leaving the field null.
    substitute.id = substitute.intent.getStringExtra("id")

    substitute.cateId = substitute.intent.getStringExtra("brandId")
  }
}
