/*
 * Copies the "date" and "id" route arguments from the fragment's Bundle into JsListFragment.date
 * and productId when ARouter injects the fragment.
 */
package com.quabevo.storymer.module.homeDeal.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `JsListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var fragment = `object` as JsListFragment
        fragment.date = fragment.arguments!!.getString("date")
        // The "id" key fills productId and replaces its default "2"; getString returns null when
        // the key is absent.
        fragment.productId = fragment.arguments!!.getString("id")
    }
}
