/*
 * Shows one points record as a header row plus a block of key-value rows in a recycler list.
 * ARouter fills type, request_source and id from the launching intent during initViews, getData
 * sends id and request_source to the presenter's getIntegral, and onRefreshSuccess turns the
 * IntegralListBean reply into CommonBean rows and passes them to the base class through setData.
 * type picks the layout: 1 gives a header with the points unit, and any other value, null
 * included, gives a header without a unit plus one extra row.
 */
package com.quabevo.storymer.module.integral.activity

import androidx.recyclerview.widget.LinearLayoutManager
import cn.renneno.sbaselib.base.BaseResponse
import com.alibaba.android.arouter.launcher.ARouter
import com.quabevo.storymer.R
import com.quabevo.storymer.base.SunBaseRecycleActivity
import com.quabevo.storymer.bean.CommonBean
import com.quabevo.storymer.bean.IntegralListBean
import com.quabevo.storymer.bean.KeyValueBean
import com.quabevo.storymer.module.common.adapter.CommonMutAdapter
import com.quabevo.storymer.module.integral.mvp.IntegralDetailContacts
import com.quabevo.storymer.module.integral.mvp.IntegralDetailPresenter
import com.quabevo.storymer.utils.Utils
import java.util.ArrayList
import java.util.HashMap

/**
 *
 * 积分详情页
 */
class IntegralDetailActivity : SunBaseRecycleActivity<IntegralDetailPresenter, CommonMutAdapter, CommonBean>(), IntegralDetailContacts.IView {



    //积分
    @JvmField
    var type: Int? = 1 //1:积分明细;其他:兑换明细

    /**
     * 请求来源，取自 intent 的 data 参数
     */
    @JvmField
    var request_source: String? = null
    //ID
    @JvmField
    var id: String? = null






    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initViews() {
        super.initViews()
        // Must run before getData below, because getData reads the id and request_source that this
        // injection copies from the intent.
        ARouter.getInstance().inject(this)
        setTitle(getString(R.string.title_integral_mine_list_detail))
        mAdapter = CommonMutAdapter(ArrayList<CommonBean>())
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        showCompleted()

        getData()
    }

    override  fun getData() {
        super.getData()
        val params = HashMap<String, String>()
        // isEmptySetValue yields a non-null String for the map even when the intent carried no id
        // or data extra.
        params["id"] = Utils.isEmptySetValue(id)
        params["request_source"] = Utils.isEmptySetValue(request_source)
        mPresenter?.getIntegral(params)
    }

    override fun onRefreshSuccess(entity: BaseResponse<IntegralListBean>?) {
        val data = entity?.data
        val list: ArrayList<CommonBean> = ArrayList()
        // Example: type 2 gives a header with no unit and four rows, while type 1 gives a header
        // labelled 积分 and three rows.
        if (type == null || type != 1) {
            list.add(CommonBean(CommonBean.COMMON_HEADER, Utils.isEmptySetValue(data?.score), ""))
            val strList = ArrayList<KeyValueBean>()
            strList.add(KeyValueBean("兑换方式", "#FF8C8C8C", Utils.isEmptySetValue(data?.type), ""))
            strList.add(KeyValueBean("兑换商品", "#FF8C8C8C", Utils.isEmptySetValue(data?.transaction_number), ""))
            strList.add(KeyValueBean("交易订单号", "#FF8C8C8C", Utils.isEmptySetValue(data?.transaction_number), ""))
            strList.add(KeyValueBean("创建时间", "#FF8C8C8C", Utils.isEmptySetValue(data?.create_time), ""))
            list.add(CommonBean(CommonBean.COMMON_CONTENT, strList))
        } else {
            list.add(CommonBean(CommonBean.COMMON_HEADER, Utils.isEmptySetValue(data?.score), "积分"))
            val strList = ArrayList<KeyValueBean>()
            strList.add(KeyValueBean("积分方式", "#FF8C8C8C", Utils.isEmptySetValue(data?.type), ""))
            strList.add(KeyValueBean("交易订单号", "#FF8C8C8C", Utils.isEmptySetValue(data?.transaction_number), ""))
            strList.add(KeyValueBean("创建时间", "#FF8C8C8C", Utils.isEmptySetValue(data?.create_time), ""))
            list.add(CommonBean(CommonBean.COMMON_CONTENT, strList))
        }
        // setData takes a BaseResponse of rows, so the built list is wrapped in a new response
        // rather than reusing the reply.
        val boke = BaseResponse<List<CommonBean>>()
        boke.data = list
        setData(false,false,boke)
    }
}
