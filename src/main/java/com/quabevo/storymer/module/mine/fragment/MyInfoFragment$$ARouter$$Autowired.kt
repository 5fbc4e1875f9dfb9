package com.quabevo.storymer.module.mine.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Generated ARouter injector, run when the fragment calls ARouter.getInstance().inject(this).
 */
class `MyInfoFragment$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null

	override fun inject(`object`: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val substitute = `object` as MyInfoFragment
		// Throws if the fragment has no arguments; a missing "id" key keeps productId as it is.
		substitute.productId = substitute.arguments!!.getString("id") ?: substitute.productId
	}
}
