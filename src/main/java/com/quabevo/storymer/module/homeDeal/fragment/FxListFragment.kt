/*
 * Shows a paged vertical list of HomeDealFxBean.ListBean records under a plain text header that
 * shows the date returned by the latest refresh. initViews injects the route "date" argument,
 * builds the adapter and header, and then starts the first load. getData and getLoadMore both send
 * the map from request() to the presenter, and the results come back through onRefreshSuccess or
 * onLoadSuccess. The date and month fields are the shared filter state read on every request;
 * setData(createTime, month) changes them and requests again.
 */
package com.quabevo.storymer.module.homeDeal.fragment

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.utils.ScreenTools

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseRecycleFragment
import com.quabevo.storymer.bean.HomeDealFxBean
import com.quabevo.storymer.module.homeDeal.adapter.FxAdapter
import com.quabevo.storymer.module.homeDeal.mvp.FxListContacts
import com.quabevo.storymer.module.homeDeal.mvp.FxPresenter
import com.quabevo.storymer.utils.Utils

class FxListFragment : SunBaseRecycleFragment<FxPresenter, FxAdapter, HomeDealFxBean.ListBean>(), FxListContacts.IView {

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    @Autowired
    @JvmField
    var date: String? = null

    var textView: TextView? = null
    var month: String? = null
    override fun initViews() {
        super.initViews()
        // Injection must come before getData so that date holds the route argument when request()
        // builds the first query.
        ARouter.getInstance().inject(this)
        hideTitle()
        mAdapter = FxAdapter()
        init(mAdapter)
        mRecyclerView.setBackgroundResource(R.drawable.shape_white_corners_4)
        var params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        var padding = ScreenTools.dip2px(mContext, 10f)

        // The margins are 10dp on the left and right, 12dp at the bottom and none at the top.
        params.setMargins(padding, 0, padding, ScreenTools.dip2px(mContext, 12f))
        mRecyclerView.layoutParams = params
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // A tapped row opens deal detail with type 2, the row's id and the fixed value "1".
        mAdapter.setOnItemClickListener { adapter, _view, position ->
            var bean: HomeDealFxBean.ListBean = mAdapter.data[position]
            RouterUtils.getInstance().launchDealDetail(2, bean.id,"1")
        }
        // The header is created before the first request so textView already exists when
        // onRefreshSuccess writes into it.
        addHeader()
        showLoading()
        getData()

    }

    private fun addHeader() {
        textView = TextView(mContext)
        textView?.setBackgroundColor(mContext.resources.getColor(R.color.color_all_bg))
        textView?.width = ScreenTools.getWidthInPx(mContext).toInt()
        textView?.height = ScreenTools.dip2px(mContext, 38f)
        textView?.setPadding(ScreenTools.dip2px(mContext, 24f), 0, 0, 0)
        textView?.gravity = Gravity.CENTER_VERTICAL
        textView?.setTextColor(mContext.resources.getColor(R.color.color_787878))
        textView?.setTextSize(13f)
        // textView is kept in a field so each refresh can update it; its text stays empty until
        // the first refresh succeeds.
        mFlHeader.addView(textView)
    }

    override fun getData() {
        super.getData()
        mPresenter?.request(request())
    }

    override fun getLoadMore() {
        super.getLoadMore()
        mPresenter?.loadMore(request())
    }

    /**
     * Refresh and load-more share this builder, so the next page uses the same filter as the
     * first. Each value passes through Utils.isEmptySetValue, and product_id is always "3".
     */
    private fun request(): HashMap<String, String> {
        val params: HashMap<String, String> = HashMap()
        params["create_time"] = Utils.isEmptySetValue(date)
        params["month"] = Utils.isEmptySetValue(month)
        params["product_id"] = Utils.isEmptySetValue("3")
        return params
    }

    /**
     * Both filter fields are set before getData, so the new request carries them. This overload
     * takes Strings and is separate from the base class's setData(Boolean, Boolean, response).
     */
    fun setData(createTime: String, month: String) {
        showDialog()
        this.date = createTime
        this.month = month
        getData()
    }

    override fun onRefreshSuccess(entity: BaseResponse<HomeDealFxBean?>?) {
        // Only a refresh updates the header text; load-more results leave it unchanged.
        textView?.text = Utils.isEmptySetValue(entity?.data?.date)
        setResponse(entity, false)
    }

    override fun onLoadSuccess(entity: BaseResponse<HomeDealFxBean?>?) {
        setResponse(entity, true)
    }

    /**
     * The list is unwrapped from HomeDealFxBean and rewrapped in a list-typed BaseResponse for the
     * base class's setData. A null entity or data gives a response whose data is null. isLoadMore
     * is passed through: false from refresh, true from load-more.
     */
    private fun setResponse(entity: BaseResponse<HomeDealFxBean?>?, isLoadMore: Boolean) {
        var list: List<HomeDealFxBean.ListBean>? = entity?.data?.list
        var newEntiy = BaseResponse<List<HomeDealFxBean.ListBean>>()
        newEntiy.setData(list)
        setData(isLoadMore, false, newEntiy)
    }
}
