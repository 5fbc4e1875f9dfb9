/*
 * Shows a paged list of transaction records for one product and date, under a header that holds
 * the merchant number, the date, the total amount and the count. initViews sets up the adapter and
 * list card and pulls the route arguments in through ARouter. onResume loads data only when a
 * terminal is bound for the product, adding the header once; otherwise it shows the loading page.
 * getData and getLoadMore pass the same date/product_id map to the presenter's request and
 * loadMore. onRefreshSuccess and onLoadSuccess take the responses and hand the rows to the base
 * class's setData.
 */
package com.quabevo.storymer.module.homeDeal.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.utils.ScreenTools
import cn.renneno.sbaselib.utils.TextUtils

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseRecycleFragment
import com.quabevo.storymer.bean.HomeDealJyBean
import com.quabevo.storymer.manager.UserInfoManager
import com.quabevo.storymer.module.homeDeal.adapter.JyAdapter
import com.quabevo.storymer.module.homeDeal.mvp.JyPresenter
import com.quabevo.storymer.module.homeDeal.mvp.JylListContacts
import com.quabevo.storymer.staticManager.LoadingPageUtils
import com.quabevo.storymer.utils.CopyUtils
import com.quabevo.storymer.utils.Utils

import java.util.HashMap

/**
 * @DESC  交易明细列表
 */
class JyListFragment : SunBaseRecycleFragment<JyPresenter, JyAdapter, HomeDealJyBean.ListBean>(), JylListContacts.IView {


    // 日期
    @Autowired(name = "date")
    @JvmField
    var date: String? = null

    //产品id
    @Autowired(name = "id")
    @JvmField
    var productId: String = "2"

    /**
     * Date TextView inside the header; it stays null until addHeader runs, and onResume uses that
     * null to decide whether the header still has to be built.
     */
    private var textView: TextView? = null


    override fun initInject() {
        fragmentComponent.inject(this)
    }


    override fun initViews() {
        super.initViews()
        // Cleared on every view setup so the next onResume builds a header for this view rather
        // than keeping a reference into an older one.
        textView = null
        // Fills date and productId from the fragment arguments; without this call productId keeps
        // its default "2" and date stays null.
        ARouter.getInstance().inject(this)

        //隐藏标题
        hideTitle()

        //初始化适配器
        mAdapter = JyAdapter()
        init(mAdapter)

        mRecyclerView.setBackgroundResource(R.drawable.shape_white_corners_4)
        // Full width, height wrapping the rows, with 10dp side margins and a 12dp bottom margin so
        // the list sits as a white rounded card.
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val horizontal = ScreenTools.dip2px(mContext, 10f)
        val bottom = ScreenTools.dip2px(mContext, 12f)
        params.setMargins(horizontal, 0, horizontal, bottom)
        mRecyclerView.layoutParams = params

        mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mAdapter.onItemClickListener = object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // The clicked position indexes the adapter's data directly; the detail route gets
                // 0, the record's id and this fragment's productId.
                val bean: HomeDealJyBean.ListBean = mAdapter.data[i] as HomeDealJyBean.ListBean
                //交易明细详情
                RouterUtils.getInstance().launchDealDetail(0, bean.id, productId)
            }
        }
        showCompleted()
    }

    override fun onResume() {
        super.onResume()
        // Only a bound terminal triggers a request; otherwise mLoadPage shows the loading page for
        // this product and nothing is fetched.
        if (UserInfoManager.isBindTerminal(productId)) {
            showCompleted()
            // The header is added once per view; later resumes reuse the existing one.
            if (textView == null) addHeader()
            //主动加载数据
            getData()
        } else {
            LoadingPageUtils.loadPage(mContext, mLoadPage, productId)
        }
    }


    /**
     * Builds the header from the layout, fills in the merchant number for productId and keeps the
     * date TextView so onRefreshSuccess can write into it.
     */
    private fun addHeader() {
        val headerView: View = View.inflate(mContext, R.layout.deal_header_time_layout, null)
        textView = headerView.findViewById(R.id.dateTv)
        //商户编号
        val mercNumber: String = Utils.isEmptySetValue(UserInfoManager.getMerchantNumber(productId))
        CopyUtils.copyOrderNum(mContext, mercNumber, headerView.findViewById(R.id.memberTv))
        val memberTv: TextView = headerView.findViewById(R.id.memberTv)
        memberTv.text = "商户编号: ${Utils.isEmptySetValue(UserInfoManager.getMerchantNumber(productId))}"
        // Runs at most once per view because onResume calls it only while textView is null.
        mFlHeader.addView(headerView)
    }


    //更改数据
    fun setData(date: String) {
        // Shows the dialog that onRefreshSuccess dismisses, stores the new date so request() sends
        // it, then reloads from the first page.
        showDialog()
        this.date = date
        getData()
    }

    //请求数据
    override fun getData() {
        super.getData()
        // mPresenter is nullable here, so a call made before injection sends nothing.
        mPresenter?.request(request())
    }

    override fun getLoadMore() {
        super.getLoadMore()
        mPresenter?.loadMore(request())
    }


    /**
     * Builds a new map on each call, so a key a presenter adds to it, as FxPresenter and
     * JsPresenter add "page", stays with that one request.
     */
    private fun request(): HashMap<String, String> {

        val hashMap: HashMap<String, String> = HashMap()
        hashMap.put("date", Utils.isEmptySetValue(date))
        hashMap.put("product_id", Utils.isEmptySetValue(productId))

        return hashMap

    }


    override fun onRefreshSuccess(entity: BaseResponse<HomeDealJyBean>?) {
        dismissDialog()

        textView?.setText(Utils.isEmptySetValue(entity?.data?.date))
        // When no header has been built, textView is null and both setText calls do nothing. The
        // text has two parts: the date line in 16dp dark text, then the total amount and the
        // record count in 14dp grey.
        textView?.setText(TextUtils.setTwoColors(Utils.isEmptySetValue(entity?.data?.date) + "\n", ScreenTools.dip2px(mContext, 16f),
                resources.getColor(R.color.color_212121),
                "交易总额：" + Utils.isEmptySetDouble(entity?.data?.transaction_money) + "元    共" + Utils.isEmptySetInt(entity?.data?.number) + "笔",
                ScreenTools.dip2px(mContext, 14f),
                resources.getColor(R.color.color_8c8c8c)))
        setResponse(entity, false)
    }

    override fun onLoadSuccess(entity: BaseResponse<HomeDealJyBean>?) {
        setResponse(entity, true)
    }

    /**
     * Rewraps only the page's list in a new BaseResponse for the base class's setData, so the date
     * and totals stay out of the rows. A null entity or data gives null list data. isLoadMore is
     * true only when called from onLoadSuccess.
     */
    private fun setResponse(entity: BaseResponse<HomeDealJyBean>?, isLoadMore: Boolean) {
        val bean: HomeDealJyBean? = entity?.data
        val response: BaseResponse<List<HomeDealJyBean.ListBean>> = BaseResponse()
        response.data = bean?.list
        setData(isLoadMore, false, response)
    }


}
