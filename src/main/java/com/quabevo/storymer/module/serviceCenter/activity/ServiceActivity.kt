/*
 * Shows the service center: a two-column grid of help entries, a service time text, and actions
 * for the help center, phone support and feedback. initViews sets up the grid and starts the first
 * load behind a progress dialog. onRefreshSuccess fills the grid and keeps the parent and service
 * objects, which the click handlers read later. Calling support first stores the number in a
 * field, because callTask may run again after the permission is granted and must find it there.
 */
package com.quabevo.storymer.module.serviceCenter.activity

import androidx.recyclerview.widget.GridLayoutManager

import butterknife.OnClick

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.utils.ScreenTools

import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseActivity
import com.quabevo.storymer.bean.ServiceBean
import com.quabevo.storymer.module.serviceCenter.adapter.ServiceAdapter
import com.quabevo.storymer.module.serviceCenter.mvp.ServiceContacts
import com.quabevo.storymer.module.serviceCenter.mvp.ServicePresenter
import com.quabevo.storymer.utils.PhoneUtils
import com.quabevo.storymer.utils.TextUtils
import com.quabevo.storymer.utils.Utils
import com.quabevo.storymer.widget.decoration.GridLayoutItemDecortion

import java.util.HashMap

import kotlinx.android.synthetic.main.service_center_activity.*

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class ServiceActivity:SunBaseActivity<ServicePresenter>(),ServiceContacts.IView {
    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.service_center_activity
    }
    lateinit var mAdapter:ServiceAdapter
    override fun initViews() {
        super.initViews()
        mAdapter = ServiceAdapter()
        recyclerView.adapter = mAdapter
        val decortion = GridLayoutItemDecortion(2,
                ScreenTools.dip2px(mContext,10f),false)
        recyclerView.layoutManager = GridLayoutManager(mContext,2)
        recyclerView.addItemDecoration(decortion)
        // Items are cast to HelpBean, so the adapter must hold only help entries. The item's id
        // selects which help list opens.
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.data[position] as ServiceBean.HelpBean
            RouterUtils.getInstance().launchHelpList(bean.id)
        }


        showDialog()
        getData()
    }

    override fun getData() {
        super.getData()
        // The service-center request takes no parameters, so an empty map is sent.
        mPresenter?.request(HashMap())
    }

    var parent:ServiceBean.ParentBean? = null

    var service:ServiceBean.ServiceKfBean? = null
    override fun onRefreshSuccess(entity: BaseResponse<ServiceBean>?) {
        dismissDialog()
        val data = entity?.data
        // When data is null the dialog still closes, but the grid, the fields and the time text
        // stay as they were.
        if (data!=null){
            mAdapter.setNewData(data.help)
            this.parent = data.parent
            this.service = data.service
            rxValueTv.text = Utils.isEmptySetValue(this.service?.time)
        }
    }
    @OnClick(R.id.notIv)
    fun onHelp(){
        // service is null until the first successful load and is passed on as it is.
        RouterUtils.getInstance().launchHelpCenter(this.service)
    }
    @OnClick(R.id.rxPhoneTv)
    fun onRxPhone(){
        // Does nothing until a service with a non-empty phone number has loaded.
        if (service!=null&&!TextUtils.isEmpty(service!!.phone)){
            this.phone = service?.phone
            callTask()
        }
    }
    @OnClick(R.id.sugTv)
    fun onYj(){
        RouterUtils.getInstance().launchFeedBack()
    }
    var phone:String? = null
    /**
     * EasyPermissions calls this again once CALL_PHONE is granted for request code RC_PHONE_PERM.
     * The first call asks for the permission, and the later call dials.
     */
    @AfterPermissionGranted(RC_PHONE_PERM)
    fun callTask(){
        if (EasyPermissions.hasPermissions(mContext,android.Manifest.permission.CALL_PHONE)){
            PhoneUtils.callPhone(mContext,phone)
        }else{
            EasyPermissions.requestPermissions(this,getString(R.string.permission_call_phone), RC_PHONE_PERM,android.Manifest.permission.CALL_PHONE)
        }
    }
    companion object{
        const val RC_PHONE_PERM = 100
    }
}
