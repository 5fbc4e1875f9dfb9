/*
 * Shows one help-center article: a list header holds a web view loading the article page plus two
 * feedback icons, and below it a list of related entries. initViews builds the adapter and header,
 * then getData asks the presenter for the article and up to four entries. onRefreshSuccess loads
 * the article path into the header and hands the list to the base class through setReonse. A
 * feedback tap stores the choice in type, sends it with resolve, and onSuccessResolve reads type
 * back to mark the chosen icon. The AgentWeb instance follows the activity's pause, resume,
 * destroy and key events.
 */
package com.quabevo.storymer.module.serviceCenter.activity

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.utils.LogUtils
import cn.renneno.sbaselib.utils.ScreenTools
import cn.renneno.sbaselib.utils.ToastUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseRecycleActivity
import com.quabevo.storymer.bean.ServiceHelpListBean
import com.quabevo.storymer.bean.ServiceHelpListBean.InfoBean
import com.quabevo.storymer.module.serviceCenter.adapter.ServiceListAdapter
import com.quabevo.storymer.module.serviceCenter.mvp.ServiceHelpListContacts
import com.quabevo.storymer.module.serviceCenter.mvp.ServiceHelpListPresenter
import com.quabevo.storymer.utils.Utils

import java.util.HashMap

class ServiceHelpListDetailActivity : SunBaseRecycleActivity<ServiceHelpListPresenter, ServiceListAdapter, ServiceHelpListBean.InfoBean>(), ServiceHelpListContacts.IView {
    private var noResolveIv: ImageView? = null
    private var resolveIv: ImageView? = null
    private var mAgentWeb: AgentWeb? = null

    @JvmField
    var id: String? = null

    private var viewLine: View? = null

    /**
     * Filled from the "brandId" extra and sent as category_id, so related entries stay in this
     * category.
     */
    @JvmField
    var cateId: String? = null
    private var policyNameTv: TextView? = null
    var infoBean: InfoBean? = null
    internal var containerLl: LinearLayout? = null

    /**
     * Records which icon was tapped (1 for resolveIv, 2 for noResolveIv) so onSuccessResolve knows
     * which one to mark.
     */
    var type = 1
    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initViews() {
        super.initViews()
        // Must run before getData, since request() reads id and cateId.
        ARouter.getInstance().inject(this)
        setTitleId(R.string.title_help_center_detail)
        mAdapter = ServiceListAdapter()
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // Opening an entry starts a new detail screen for that entry's id with the current cateId.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val infoBean = mAdapter.data[position] as InfoBean
            RouterUtils.getInstance().launchHelpListDetail(infoBean.id, cateId)
        }
        // Refresh and load-more are both turned off, so only the initial getData fetch fills the
        // screen.
        mRefreshLayout.setEnableRefresh(false)
        mRefreshLayout.setEnableLoadMore(false)
        initHeader()
        showLoading()
        getData()
    }

    fun initHeader() {
        val view = View.inflate(mContext, R.layout.service_help_webview_header_layout, null)
        containerLl = view.findViewById<View>(R.id.containerLl) as LinearLayout?
        resolveIv = view.findViewById<View>(R.id.resolveIv) as ImageView?
        noResolveIv = view.findViewById<View>(R.id.noResolveIv) as ImageView?
        policyNameTv = view.findViewById<View>(R.id.policyNameTv) as TextView?
        viewLine = view.findViewById(R.id.viewLine)
        resolveIv?.setOnClickListener {
            type = 1
            resolve("1")
        }
        noResolveIv?.setOnClickListener {
            type = 2
            resolve("2")
        }
        mAdapter.addHeaderView(view)
    }

    /**
     * Once either icon is selected, later taps return here, so at most one feedback vote succeeds
     * per screen.
     */
    private fun resolve(type: String?) {
        if (resolveIv != null) {
            if (resolveIv?.isSelected()!!) {
                return
            }
        }
        if (noResolveIv != null) {
            if (noResolveIv?.isSelected()!!) {
                return
            }
        }
        showDialog()
        val map = HashMap<String, String>()
        map["id"] = Utils.isEmptySetValue(id)
        map["type"] = Utils.isEmptySetValue(type)
        mPresenter?.resolve(map)
    }

    private val mWebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }

        // Shrinks page images to the page width, then sizes the header container to fit the
        // rendered content.
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            LogUtils.i("height===>>" + view?.height)
            LogUtils.i("height===>>" + ScreenTools.dip2px(mContext, view?.height!!))
            //js方法体
            val js = "javascript:function ResizeImages() {" +
                    "var myimg,oldwidth;" +
                    "var maxwidth = document.body.clientWidth;" +
                    "for(i=0;i <document.images.length;i++){" +
                    "myimg = document.images[i];" +
                    "if(myimg.width > maxwidth){" +
                    "oldwidth = myimg.width;" +
                    "myimg.width = maxwidth;" +
                    "}" +
                    "}" +
                    "}"
            // The first load only defines ResizeImages; the next call runs it, setting each image
            // wider than document.body.clientWidth to that width.
            view.loadUrl(js)
            //注入js函数
            view.loadUrl("javascript:ResizeImages();")
            containerLl?.postDelayed({

                    // A spec of 0 means UNSPECIFIED with size 0, so the web view reports the
                    // natural height of its content.
                    view.measure(0, 0)

                    //测量
                    var measuredHeight = view.getMeasuredHeight()
                    LogUtils.i("measuredHeight===>>$measuredHeight")
                    LogUtils.i("measuredWidth===>>" + view.getMeasuredWidth())
                    //高度
                    if (containerLl != null)
                        // The container gets the web view's current width and its content height
                        // plus 30 px, for example 1200 measured gives 1230.
                        containerLl?.layoutParams = LinearLayout.LayoutParams(view.width, measuredHeight + 30)

            }, 500)
        }
    }

    /**
     * The web view is placed in containerLl with MATCH_PARENT width and WRAP_CONTENT height; its
     * final height is set later in onPageFinished.
     */
    private fun initWeb(containerLl: LinearLayout, url: String?) {
        LogUtils.i("url===>>>$url")
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(containerLl, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .closeIndicator()
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(url)

        // A wide viewport with overview mode scales the page so it fits the screen width.
        mAgentWeb?.getAgentWebSettings()?.getWebSettings()?.setUseWideViewPort(true)
        mAgentWeb?.getAgentWebSettings()?.getWebSettings()?.setLoadWithOverviewMode(true)

        mAgentWeb?.getWebCreator()?.webView?.setLayerType(View.LAYER_TYPE_NONE, null)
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
     * Shared by getData and getLoadMore so both send the same category, article id and a limit of
     * four entries.
     */
    private fun request(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["category_id"] = Utils.isEmptySetValue(cateId)
        map["id"] = Utils.isEmptySetValue(id)
        map["limit"] = "4"
        return map
    }

    override fun onSuccessResolve(entity: BaseResponse<Any>) {
        dismissDialog()

        if (type == 1) {
            resolveIv?.isSelected = true
            resolveIv?.setImageResource(R.drawable.ic_help_has_reslove)
        } else {
            noResolveIv?.isSelected = true
            noResolveIv?.setImageResource(R.drawable.ic_help_no_reslove_select)
        }
    }

    override fun onFailResolve(entity: BaseResponse<Any>) {
        dismissDialog()
        ToastUtil.showToast(mContext, entity.msg)
    }

    override fun onRefreshSuccess(entity: BaseResponse<ServiceHelpListBean?>?) {
        // A null data leaves the header empty, but setReonse still runs so the base class receives
        // the response.
        if (entity?.data != null) {
            if (entity.data?.info != null) {
                containerLl?.let { initWeb(it, entity.data?.info?.path) }
            }
            // With no related entries, the title and divider above the list are hidden.
            if (!Utils.checkListNotNull(entity.data?.list)) {
                if (policyNameTv != null) policyNameTv?.visibility = View.GONE

                if (viewLine != null) viewLine?.visibility = View.GONE
            }
        }
        setReonse(false, entity)
    }

    override fun onLoadSuccess(entity: BaseResponse<ServiceHelpListBean?>?) {
        setReonse(true, entity)
    }

    /**
     * Rewraps only the list part of the response, because the base setData expects a BaseResponse
     * of InfoBean items.
     */
    fun setReonse(isloadMore: Boolean, entity: BaseResponse<ServiceHelpListBean?>?) {
        val response = BaseResponse<List<InfoBean>>()
        response.data = entity?.data?.list
        setData(isloadMore, false, response)
        // initHeader always adds one header before any response arrives, so this check passes and
        // the loading state ends.
        if (mAdapter.headerLayoutCount > 0) showCompleted()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // AgentWeb gets the key first, for example back within the page's history; only unhandled
        // keys reach the activity.
        if (mAgentWeb?.handleKeyEvent(keyCode, event) == true) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The web view is paused before the activity's own pause handling.
     */
    override fun onPause() {
        mAgentWeb?.let {
            it.webLifeCycle?.onPause()
        }
        super.onPause()
    }

    override fun onResume() {
        if (mAgentWeb != null) {
            mAgentWeb?.webLifeCycle?.onResume()
        }
        super.onResume()
    }


    override fun onDestroy() {
        super.onDestroy()
        // The web view is destroyed after the activity's own destroy handling.
        mAgentWeb?.let {
            it.webLifeCycle?.onDestroy()
        }
    }
}
