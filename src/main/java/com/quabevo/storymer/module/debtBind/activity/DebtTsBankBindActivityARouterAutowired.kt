/*
 * Runs when the activity calls ARouter's inject in initViews, copying launch extras onto its
 * @JvmField fields and overwriting their declared defaults.
 */
package com.quabevo.storymer.module.debtBind.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DebtTsBankBindActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as DebtTsBankBindActivity
    // Extra keys map as "id" to productId, "data1" to nameHide, "data" to idCard and "type" to
    // sourceType.
    substitute.productId = substitute.intent.getStringExtra("id")
    substitute.name = substitute.intent.getStringExtra("name")
    substitute.nameHide = substitute.intent.getStringExtra("data1")
    substitute.idCard = substitute.intent.getStringExtra("data")
    substitute.sourceType = substitute.intent.getStringExtra("type")
  }
}
