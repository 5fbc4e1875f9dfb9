/*
 * Shows a vertical list of KeyValueBean rows passed in through the fragment's "data" argument.
 * initViews has ARouter fill data first, then hands it to a RateUpgradeAdapter attached to
 * recyclerView.
 */
package com.quabevo.storymer.module.mine.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.renneno.sbaselib.mvp.BaseMvp

import com.alibaba.android.arouter.launcher.ARouter
import com.quabevo.storymer.R
import com.quabevo.storymer.base.SunBaseFragment
import com.quabevo.storymer.bean.KeyValueBean
import com.quabevo.storymer.module.mine.adapter.RateUpgradeAdapter

class RateUpgradeFragment : SunBaseFragment<BaseMvp.RxPresenter<*>?>() {

    // Filled from the "data" argument by RateUpgradeFragment$$ARouter$$Autowired
    @JvmField
    var data: ArrayList<KeyValueBean>? = null

    /**
     * A single adapter instance lives as long as the fragment and is attached to the list in
     * initViews.
     */
    private val mAdapter = RateUpgradeAdapter()

    override fun getLayoutId(): Int {
        return R.layout.rate_upgrade_fragment
    }

    override fun initViews() {
        super.initViews()
        // Must run before setNewData below, because data stays null until the injector copies it
        // from the arguments.
        ARouter.getInstance().inject(this)
        hideTitle()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(
                mContext,
                LinearLayoutManager.VERTICAL,
                false
            )
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        mAdapter.setNewData(data)
    }

    /**
     * Injects nothing, since this screen needs no injected fields.
     */
    override fun initInject() {

    }
}
