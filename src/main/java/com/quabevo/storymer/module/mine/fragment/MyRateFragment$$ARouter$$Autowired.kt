package com.quabevo.storymer.module.mine.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Generated ARouter injector for MyRateFragment, run when ARouter.getInstance().inject(this) is
 * called.
 */
class `MyRateFragment$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null

	override fun inject(`object`: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val substitute = `object` as MyRateFragment
		// Throws if arguments is null; if the "id" key is missing, productId keeps its value.
		substitute.productId = substitute.arguments!!.getString("id") ?: substitute.productId
	}
}
