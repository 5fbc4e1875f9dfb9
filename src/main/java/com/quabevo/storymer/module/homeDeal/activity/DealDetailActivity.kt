/*
 * Shows one detail record as a vertical list of header, content and optional footer rows, with
 * `type` choosing which of three presenter requests runs. initViews injects the routing extras,
 * sets up the adapter and list, then calls getData. getData builds the request map and asks the
 * presenter for the detail that matches `type`. onRefreshSuccess turns the response into
 * CommonBean rows and hands a rebuilt response to setData. For type 0 it also adds a bottom view
 * whose button opens the response's file URL in the image viewer prepared in getData.
 */
package com.quabevo.storymer.module.homeDeal.activity

import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.widget.imageWatch.ImageWatcherHelper
import cn.renneno.sbaselib.widget.imageWatch.load.GlideImageWatchLoader
import com.alibaba.android.arouter.launcher.ARouter
import com.quabevo.storymer.R
import com.quabevo.storymer.base.SunBaseRecycleActivity
import com.quabevo.storymer.bean.CommonBean
import com.quabevo.storymer.bean.HomeDealDetailBean
import com.quabevo.storymer.module.common.adapter.CommonMutAdapter
import com.quabevo.storymer.module.homeDeal.mvp.DealDetailContacts
import com.quabevo.storymer.module.homeDeal.mvp.DealDetailPresenter
import com.quabevo.storymer.utils.Utils

class DealDetailActivity :SunBaseRecycleActivity<DealDetailPresenter,CommonMutAdapter,CommonBean>(),DealDetailContacts.IView{
  @JvmField
  var type:Int?=0
  @JvmField
  var id:String?=null
  @JvmField
  var productId:String?="3"
  @JvmField
  var request_source:String?=null

  /**
   * Created only in getData for type 0, so it stays null for the other types.
   */
  private  var iwHelper: ImageWatcherHelper? = null


  override fun initInject() {
    activityComponent.inject(this)
  }

  override fun initViews() {
    super.initViews()
    // Must run before getData so that type, id, productId and request_source already hold the
    // intent extras.
    ARouter.getInstance().inject(this)
    mAdapter=CommonMutAdapter(ArrayList())
    // A detail is a single record, so paging is turned off.
    mRefreshLayout.setEnableLoadMore(false)
    init(mAdapter as CommonMutAdapter)
    mRecyclerView.layoutManager= LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
    showCompleted()
    getData()

  }

  override fun getData() {
    super.getData()
    val map=HashMap<String,String>()
    map["id"]= Utils.isEmptySetValue(id)
    map["product_id"]=Utils.isEmptySetValue(productId)
    when(type){
      0->{ setTitle("交易详情")
        mPresenter?.getJyDetail(map)
        // Built here so the bottom button added in onRefreshSuccess has a viewer to show the file
        // in.
        iwHelper = ImageWatcherHelper.with(this, GlideImageWatchLoader())
            .setTranslucentStatus(cn.renneno.sbaselib.utils.Utils.calcStatusBarHeight(this))
            .setErrorImageRes(R.drawable.error_picture)
      }
      1->{ setTitle("结算详情")
        mPresenter?.getJsDetail(map)

      }
      2->{ setTitle("返现详情")
        // Only type 2 sends request_source.
        map["request_source"]=Utils.isEmptySetValue(request_source)
        mPresenter?.getFxDetail(map)

      }
    }
  }

  override fun onRefreshSuccess(entity: BaseResponse<HomeDealDetailBean>?) {
    val newList= ArrayList<CommonBean>()
    val data=entity?.data
    when(type){
      // Each type reads its amount and status from different response fields; type 2 reuses
      // settlement_status for its status.
      0-> newList.add(CommonBean(CommonBean.COMMON_HEADER,data?.transaction_money,data?.transaction_status))
      1->{ newList.add(CommonBean(CommonBean.COMMON_HEADER,data?.settlement_money,data?.settlement_status))

      }
      2->{ newList.add(CommonBean(CommonBean.COMMON_HEADER,data?.money,data?.settlement_status))

      }
    }
    newList.add(CommonBean(CommonBean.COMMON_CONTENT,data?.list))
    // Only type 1 gets this footer note row.
    if(type==1){ newList.add(CommonBean(CommonBean.COMMON_CONTENT_BOTTOM,"*到账时间以银行为准")) }

    if(type==0&&!TextUtils.isEmpty(data?.file_url)){
      // The child-count check stops later refreshes from adding a second bottom view, so the
      // button keeps the URL from the first response.
      if(mFlBottom.childCount<=0){
        val topView: View = View.inflate(mContext, R.layout.deal_jy_bottom_layout, null)
        mFlBottom.addView(topView)
        val uris = ArrayList<Uri>()
        uris.add(Uri.parse(data?.file_url))
        topView.findViewById<View>(R.id.lookTv).setOnClickListener {
          iwHelper?.show(uris, 0)
        } }
    }

    // setData expects a list of CommonBean, so the rows are rewrapped; the code is copied only
    // when the response is non-null.
    val newResponse=BaseResponse<List<CommonBean>>()
    newResponse.data =newList
    newResponse.msg = entity?.msg
    if (entity != null) { newResponse.code = entity.code }

    setData(false,true,newResponse)
  }

}
