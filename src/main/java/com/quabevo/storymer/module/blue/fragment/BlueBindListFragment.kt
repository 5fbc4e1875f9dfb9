/*
 * Shows the terminals bound to one product's merchant as a list without paging. productId defaults
 * to "3" but is overwritten from the "id" route argument by ARouter injection. The adapter is
 * created only after that, so it reads the injected value. On each resume, a bound terminal
 * triggers a merchant_id request whose result fills the list, while an unbound one hands the page
 * to LoadingPageUtils.
 */
package com.quabevo.storymer.module.blue.fragment

import androidx.recyclerview.widget.LinearLayoutManager

import cn.renneno.sbaselib.base.BaseResponse

import com.alibaba.android.arouter.launcher.ARouter
import com.quabevo.storymer.base.SunBaseRecycleFragment
import com.quabevo.storymer.bean.TerminalSnBean
import com.quabevo.storymer.manager.UserInfoManager
import com.quabevo.storymer.module.blue.adapter.BlueBindAdapter
import com.quabevo.storymer.module.blue.mvp.BlueBindContacts
import com.quabevo.storymer.module.blue.mvp.BlueBindPresenter
import com.quabevo.storymer.staticManager.LoadingPageUtils
import com.quabevo.storymer.utils.Utils

class BlueBindListFragment : SunBaseRecycleFragment<BlueBindPresenter?, BlueBindAdapter?, TerminalSnBean>(), BlueBindContacts.IView {
    @JvmField
    var productId="3"

    override fun initInject() {
        fragmentComponent!!.inject(this)
    }

    public override fun initViews() {
        super.initViews()
        ARouter.getInstance().inject(this)
        hideTitle()
        mAdapter = BlueBindAdapter()
        mAdapter!!.setProductId(productId)
        mRefreshLayout!!.setEnableLoadMore(false)
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        showCompleted()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so coming back after binding a terminal reloads the list
        // instead of keeping the loading page.
        if (UserInfoManager.isBindTerminal(productId)){
            showCompleted()
            getData()
        }else  LoadingPageUtils.loadPage(mContext,mLoadPage,productId)
    }

    public override fun getData() {
        super.getData()
        val map = HashMap<String, String>()
        map["merchant_id"] = Utils.isEmptySetValue(UserInfoManager.getMerchantId(productId))
        if (mPresenter!=null)mPresenter!!.getBindInfo(map)
    }

    override fun onRefreshSuccess(entity: BaseResponse<List<TerminalSnBean>?>?) {
        setData(false, false, entity)
    }

}
