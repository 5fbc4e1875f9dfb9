/*
 * Shared base for the Bluetooth terminal fragments hosted by BlueManagerActivity. initViews builds
 * a cache store from the DAO session and takes the host activity's BlueMPosUtils, so every child
 * fragment drives the same device helper. Child fragments also navigate through the activity's
 * selectFragment and backFragment. getPermission gates the subclass's searchOrConnect behind the
 * MPOS permission set, and the presenter callbacks do nothing by default.
 */
package com.quabevo.storymer.module.blue.fragment

import androidx.fragment.app.Fragment

import cn.renneno.sbaselib.base.BaseResponse

import com.quabevo.storymer.App
import com.quabevo.storymer.R
import com.quabevo.storymer.base.SunBaseFragment
import com.quabevo.storymer.bean.SnBindBean
import com.quabevo.storymer.contact.PermissionUtils
import com.quabevo.storymer.database.manager.CacheManager
import com.quabevo.storymer.database.manager.DaoManager
import com.quabevo.storymer.module.blue.activity.BlueManagerActivity
import com.quabevo.storymer.module.blue.mvp.BlueContacts
import com.quabevo.storymer.module.blue.mvp.BluePresenter
import com.quabevo.storymer.mpos.BlueMPosUtils

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

abstract class BaseBlueFragment : SunBaseFragment<BluePresenter?>(), BlueContacts.IView {
    lateinit var cacheManager: CacheManager
    var mActivity: BlueManagerActivity? = null
    var blueMPosUtils: BlueMPosUtils? = null
    override fun initViews() {
        super.initViews()
        val daoSession = DaoManager.getInstance(App.getContext()).getDaoSession()
        cacheManager = CacheManager(daoSession.getCacheInfoDao())
        // The cast throws if the host is any other activity type, so these fragments must live
        // inside BlueManagerActivity; a null activity leaves mActivity and blueMPosUtils null.
        mActivity = activity as BlueManagerActivity?
        blueMPosUtils = mActivity?.blueMPosUtils
    }

    override fun initInject() {}
    fun setNextFragment(currPos: Int, fragment: Fragment) {
        mActivity?.selectFragment(currPos,fragment)
    }

    private fun backFragment() {
        mActivity?.backFragment()
    }

    /**
     * Closing the page pops back through the host activity instead of finishing it.
     */
    override fun finishPage() {
        backFragment()
    }

    //权限
    @AfterPermissionGranted(100)
    fun getPermission() {
        // When permissions are missing, the request uses code 100, which matches the annotation,
        // so EasyPermissions calls this method again once all are granted and searchOrConnect then
        // runs.
        if (EasyPermissions.hasPermissions(mContext, *PermissionUtils.READAANDWIRTE_MPOS)) {
            searchOrConnect()
        } else
            EasyPermissions.requestPermissions(this, getString(R.string.permission_call_all), 100, *PermissionUtils.READAANDWIRTE_MPOS)
    }

    abstract fun searchOrConnect()
    override fun onSuccessDeal(entity: BaseResponse<Any>) {
    }

    override fun onFailDeal(entity: BaseResponse<Any>) {

    }

    override fun onRefreshSuccess(entity: BaseResponse<SnBindBean?>?) {

    }
}
