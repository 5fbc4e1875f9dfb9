/*
 * Shows the bank cards for one product type in a list with no load-more. initViews injects the
 * type, builds the adapter and adds a clickable footer. Each onResume either asks
 * BankListPresenter for the list or, when the type is not authorised, shows the auth page. The
 * presenter reports back through onRefreshSuccess.
 */
package com.quabevo.storymer.module.bank.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.utils.ScreenTools
import cn.renneno.sbaselib.utils.Utils
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseRecycleFragment
import com.quabevo.storymer.bean.BankListBean
import com.quabevo.storymer.manager.UserInfoManager
import com.quabevo.storymer.module.bank.adapter.BankAdapter
import com.quabevo.storymer.module.bank.mvp.BankListContacts
import com.quabevo.storymer.module.bank.mvp.BankListPresenter
import com.quabevo.storymer.staticManager.LoadingPageUtils

/**
 * 银行卡列表
 */
class BankFragment: SunBaseRecycleFragment<BankListPresenter, BankAdapter, BankListBean>(), BankListContacts.IView {
    // filled from the "id" argument by BankFragment$$ARouter$$Autowired
    @JvmField
    var type = "3"



    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initViews() {
        super.initViews()
        // Runs before type is read below, so the footer and every later request use the injected
        // value instead of the default.
        ARouter.getInstance().inject(this)
        hideTitle()
        mAdapter = BankAdapter()
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mRefreshLayout.setEnableLoadMore(false)
        val dimen = ScreenTools.dip2px(mContext, 20f)
        val layoutParams = mRecyclerView.layoutParams as SmartRefreshLayout.LayoutParams
        // Side and bottom margins are 20dp and the top margin is half of that. For example, on a
        // screen where 20dp is 40px, the top margin is 20px.
        layoutParams.setMargins(dimen, dimen / 2, dimen, dimen)
        mRecyclerView.layoutParams = layoutParams
        val footView = View.inflate(mContext,R.layout.bank_list_footer,null)
        mAdapter.addFooterView(footView)
        // The user info is looked up once, here, and the click listener below keeps that same
        // instance.
        val userInfo = UserInfoManager.getUserInfo(type)
        footView.setOnClickListener {
            // The launch passes the type, three fields of that user info and the fixed argument
            // "2".
            RouterUtils.getInstance().launchBankTs(type,userInfo.link_person,userInfo.show_link_person,userInfo.id_card,"2")

        }
    }

    override fun onResume() {
        super.onResume()
        showCompleted()
        // The check runs on every resume, so coming back to this page reloads the list or shows
        // the auth page again.
        if (UserInfoManager.isAuth(type)) {
            getData()
        } else {
            LoadingPageUtils.loadPageAuth(mContext, mLoadPage,type)
        }

    }


    override fun getData() {
        super.getData()
        val params = HashMap<String, String>()
        // The only request parameter is product_id, which is type after Utils.isEmptySetValue.
        params.put("product_id", Utils.isEmptySetValue(type))
        mPresenter?.getBankList(params)
    }




    override fun onRefreshSuccess(response: BaseResponse<List<BankListBean>>?) {
        setData(false, false, response)
        // The footer is added in initViews, so this count is normally above zero.
        if(mAdapter.footerLayoutCount>0) {
            showCompleted()
        }
    }

}
