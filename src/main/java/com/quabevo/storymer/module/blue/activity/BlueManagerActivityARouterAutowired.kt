/*
 * Copies intent extras into BlueManagerActivity's fields when its initViews calls ARouter.inject.
 * type comes from "type" and keeps the current value as the default; money comes from "KT_MONEY".
 */
package com.quabevo.storymer.module.blue.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BlueManagerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        val substitute = `object` as BlueManagerActivity

        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
        substitute.money = substitute.intent.getStringExtra("KT_MONEY")

    }
}
