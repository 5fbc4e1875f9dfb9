/*
 * Shows a paged list of HomeDealJsBean.ListBean records for one product. The list loads only when
 * UserInfoManager reports a bound terminal for that product. initViews injects the route arguments
 * and sets up the list but requests nothing. Each onResume either adds the merchant-number and
 * date header once and requests data, or hands the page to LoadingPageUtils. Refresh and load-more
 * share the query from request(). A refresh also writes the date, settle total and count into the
 * header. setData(date) switches the date and requests again.
 */
package com.quabevo.storymer.module.homeDeal.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.utils.ScreenTools
import cn.renneno.sbaselib.utils.TextUtils

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseRecycleFragment
import com.quabevo.storymer.bean.HomeDealJsBean
import com.quabevo.storymer.manager.UserInfoManager
import com.quabevo.storymer.module.homeDeal.adapter.JsAdapter
import com.quabevo.storymer.module.homeDeal.mvp.JsPresenter
import com.quabevo.storymer.module.homeDeal.mvp.JslListContacts
import com.quabevo.storymer.staticManager.LoadingPageUtils
import com.quabevo.storymer.utils.CopyUtils
import com.quabevo.storymer.utils.Utils

class JsListFragment : SunBaseRecycleFragment<JsPresenter, JsAdapter, HomeDealJsBean.ListBean>(), JslListContacts.IView {
    override fun initInject() {
        fragmentComponent.inject(this)
    }

    @Autowired
    @JvmField
    var date: String? = null

    /**
     * The default "2" holds only if route injection does not run; otherwise productId becomes the
     * "id" argument, possibly null.
     */
    @Autowired(name = "id")
    @JvmField
    var productId: String? = "2"
    var textView: TextView? = null

    override fun initViews() {
        super.initViews()
        // textView is cleared here so that, after the view is rebuilt, the next onResume adds a
        // fresh header instead of treating the old reference as present.
        textView = null
        // Injection must come before onResume, which reads productId for the terminal check, the
        // header and the request.
        ARouter.getInstance().inject(this)
        hideTitle()
        baseLine.visibility = View.GONE
        mAdapter = JsAdapter()
        init(mAdapter)
        mRecyclerView.setBackgroundResource(R.drawable.shape_white_corners_4)
        var params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        var padding = ScreenTools.dip2px(mContext, 10f)

        params.setMargins(padding, 0, padding, ScreenTools.dip2px(mContext, 12f))
        mRecyclerView.layoutParams = params
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // A tapped row opens deal detail with type 1, the row's id and the current productId.
        mAdapter.setOnItemClickListener { adapter, _view, position ->
            var bean: HomeDealJsBean.ListBean = mAdapter.data[position]
            RouterUtils.getInstance().launchDealDetail(1, bean.id, productId)
        }
        // No load starts here; onResume decides whether to request data or show the loading page.
        showCompleted()
    }

    override fun onResume() {
        super.onResume()
        // The binding is checked again on every resume, so the page can switch between the list
        // and the loading page.
        if (UserInfoManager.isBindTerminal(productId)) {
            showCompleted()
            // The header is added once per view; later resumes reuse the existing one.
            if (textView == null) addHeader()
            getData()
        } else {
            // In this branch no request is made; LoadingPageUtils fills mLoadPage based on
            // productId.
            LoadingPageUtils.loadPage(mContext, mLoadPage, productId)
        }
    }

    private fun addHeader() {
        val view = View.inflate(mContext, R.layout.deal_header_time_layout, null)
        var memberTv = view.findViewById<TextView>(R.id.memberTv)
        // The merchant number is looked up by productId, and the result goes through
        // Utils.isEmptySetValue.
        memberTv.text = "商户编号: ${Utils.isEmptySetValue(UserInfoManager.getMerchantNumber(productId))}"
        CopyUtils.copyOrderNum(mContext, Utils.isEmptySetValue(UserInfoManager.getMerchantNumber(productId)), view.findViewById<TextView>(R.id.memberTv))//设置商户编号复制
        // dateTv becomes textView, which onRefreshSuccess writes into. Being non-null also marks
        // the header as already added.
        textView = view.findViewById(R.id.dateTv)
        mFlHeader.addView(view)
    }

    fun setData(date: String) {
        showDialog()
        this.date = date
        getData()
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
     * Unlike the list that filters by month, this query sends only date and productId.
     */
    private fun request(): HashMap<String, String> {
        val params: HashMap<String, String> = HashMap()
        params["date"] = Utils.isEmptySetValue(date)
        params["product_id"] = Utils.isEmptySetValue(productId)
        return params
    }

    override fun onRefreshSuccess(entity: BaseResponse<HomeDealJsBean?>?) {
        // This closes the dialog opened by setData. Load-more results do not close it.
        dismissDialog()
        // The header gets two styled parts: the date plus a newline at 16dp, then a second line at
        // 14dp with the settle total in 元 and the settle count.
        textView?.text = TextUtils.setTwoColors("${Utils.isEmptySetValue(entity?.data?.date)}\n", ScreenTools.dip2px(mContext, 16f), resources.getColor(R.color.color_212121), "结算总额：${Utils.isEmptySetDouble(entity?.data?.settle_money)}元    共${Utils.isEmptySetInt(entity?.data?.settle_number)}笔", ScreenTools.dip2px(mContext, 14f), resources.getColor(R.color.color_8c8c8c))
        setResponse(entity, false)
    }

    override fun onLoadSuccess(entity: BaseResponse<HomeDealJsBean?>?) {
        setResponse(entity, true)
    }

    /**
     * The list is rewrapped in a list-typed BaseResponse for the base class's setData; a null
     * entity or data passes on null data. isLoadMore is false from refresh and true from
     * load-more.
     */
    private fun setResponse(entity: BaseResponse<HomeDealJsBean?>?, isLoadMore: Boolean) {
        var list: List<HomeDealJsBean.ListBean>? = entity?.data?.list
        var newEntiy = BaseResponse<List<HomeDealJsBean.ListBean>>()
        newEntiy.setData(list)
        setData(isLoadMore, false, newEntiy)
    }
}
