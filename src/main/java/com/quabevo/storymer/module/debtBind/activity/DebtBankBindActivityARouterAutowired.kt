/*
 * Copies the "id" intent extra into DebtBankBindActivity.productId when ARouter injects that
 * activity.
 */
package com.quabevo.storymer.module.debtBind.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DebtBankBindActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as DebtBankBindActivity

    // A missing extra sets productId to null, replacing its default.
    substitute.productId = substitute.intent.getStringExtra("id")
  }
}
