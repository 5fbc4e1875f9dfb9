/*
 * Shows the help categories in a pull-to-refresh list with a header view and a customer-service
 * footer. Tapping a category routes to its question list by id, and tapping the phone number
 * places a call once `CALL_PHONE` is granted. `initViews` fixes the order: route injection fills
 * `data`, the adapter is attached, the header and footer are added, and then the first request is
 * sent. The presenter's reply arrives in `onRefreshSuccess`, which passes the whole list to
 * `setData` with load-more off.
 */
package com.quabevo.storymer.module.serviceCenter.activity

import android.Manifest
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.renneno.sbaselib.base.BaseResponse

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseRecycleActivity
import com.quabevo.storymer.bean.ServiceBean
import com.quabevo.storymer.bean.ServiceHelpBean
import com.quabevo.storymer.module.serviceCenter.adapter.ServiceHelpAdapter
import com.quabevo.storymer.module.serviceCenter.mvp.ServiceHelpCateContacts
import com.quabevo.storymer.module.serviceCenter.mvp.ServiceHelpCatePresenter
import com.quabevo.storymer.utils.PhoneUtils
import com.quabevo.storymer.utils.Utils

import java.util.HashMap

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Help center: lists the help categories.
 */
class ServiceHelpCateActivity : SunBaseRecycleActivity<ServiceHelpCatePresenter, ServiceHelpAdapter, ServiceHelpBean>(),
        ServiceHelpCateContacts.IView {
    /**
     * Holds the number to dial. It is set in the click handler before `callTask`, so the second
     * run of `callTask` after the grant dials the same number.
     */
    var phone: String? = null
    /**
     * Kept as a plain field so the route injector can assign it directly.
     */
    @JvmField
    var data: ServiceBean.ServiceKfBean? = null
    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initViews() {
        super.initViews()
        // This must run before `initBottom`, which reads `data` to decide whether to fill the
        // footer.
        ARouter.getInstance().inject(this)
        setTitleId(R.string.title_help_center)
        mAdapter = ServiceHelpAdapter()
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val bean = mAdapter.data[position] as ServiceHelpBean
                RouterUtils.getInstance().launchHelpList(bean.id)
            }
        })
        // Categories arrive in one response, so only refresh ever triggers `getData`.
        mRefreshLayout.setEnableLoadMore(false)
        initHeader()
        initBottom()
        // The loading state covers the first request until `onRefreshSuccess` calls
        // `showCompleted`.
        showLoading()
        getData()
    }

    fun initHeader() {
        val header = View.inflate(mContext, R.layout.service_help_header_layout, null)
        mAdapter.addHeaderView(header)
    }

    fun initBottom() {
        val bottom = View.inflate(mContext, R.layout.service_help_bottom_layout, null)
        // With no service data, the footer is still added at its layout defaults, with no text set
        // and no click handler.
        if (null != data) {
            val kfTv = bottom.findViewById<TextView>(R.id.kfTv)
            val phoneTv = bottom.findViewById<TextView>(cn.xyf.hebaomer.R.id.phoneTv)
            // The `service_center_help_question` format string receives the service time from
            // `data`.
            kfTv.text = String.format(getString(R.string.service_center_help_question), Utils.isEmptySetValue(data?.time))
            phoneTv.text = Utils.isEmptySetValue(data?.phone)
            phoneTv.setOnClickListener {
                phone = data?.phone
                callTask()
            }
        }
        mFlBottom.addView(bottom)
    }

    // Called again by EasyPermissions once CALL_PHONE has been granted
    @AfterPermissionGranted(RC_PHONE_PERM)
    fun callTask() {
        // With the permission held, the call goes straight through. Otherwise a request is made
        // under `RC_PHONE_PERM`, and a denial dials nothing.
        if (EasyPermissions.hasPermissions(mContext, Manifest.permission.CALL_PHONE)) {
            PhoneUtils.callPhone(mContext, phone)
        } else {
            EasyPermissions.requestPermissions(this@ServiceHelpCateActivity,
                    getString(R.string.permission_call_phone),
                    RC_PHONE_PERM, Manifest.permission.CALL_PHONE)
        }
    }

    override fun getData() {
        super.getData()
        // If `mPresenter` is null, no request is sent and the loading state stays.
        mPresenter?.request(request())
    }

    /**
     * The category request carries no parameters, so the map stays empty.
     */
    private fun request(): HashMap<String, String> {
        val param = HashMap<String, String>()
        return param
    }


    override fun onRefreshSuccess(entity: BaseResponse<List<ServiceHelpBean>>) {
        setData(false, false, entity)
        // `initHeader` always adds one header before the first request, so this branch runs on
        // every successful refresh.
        if (mAdapter.headerLayoutCount > 0) {
            showCompleted()
        }
    }

    companion object {
        const val RC_PHONE_PERM = 100
    }


}
