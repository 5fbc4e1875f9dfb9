/*
 * Settings screen offering cache clearing, a version check and logout. The cache size is read from
 * CacheUtil when the views are built and again after a clean. The version row opens an
 * UpgradeDialog whose listener mirrors its progress in the activity's loading dialog. Logout asks
 * for confirmation before it clears the session and moves to the login screen. MinePresenter's
 * view callbacks are implemented but left empty.
 */
package com.quabevo.storymer.module.mine.activity

import android.os.CountDownTimer
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import cn.renneno.sbaselib.base.BaseDialog
import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.utils.Utils

import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseActivity
import com.quabevo.storymer.bean.AboutBean
import com.quabevo.storymer.bean.UserBaseInfo
import com.quabevo.storymer.database.manager.CacheManager
import com.quabevo.storymer.manager.UserInfoManager
import com.quabevo.storymer.module.mine.mvp.MineContacts
import com.quabevo.storymer.module.mine.mvp.MinePresenter
import com.quabevo.storymer.module.upgrade.UpgradeDialog
import com.quabevo.storymer.retrofit.RequestBodyUtils
import com.quabevo.storymer.utils.CacheUtil
import com.quabevo.storymer.widget.dialog.ComDialog

import javax.inject.Inject

/**
 * Description: 我的-设置
 */

class SetActivity : SunBaseActivity<MinePresenter>(), MineContacts.IView {

    /**
     * Supplied by activityComponent.inject in initInject, and used only to drop the linkage cache
     * entry.
     */
    @Inject
    lateinit var cacheManager: CacheManager

    @BindView(R.id.setCacheTv)
    lateinit var setCacheTv: TextView
    @BindView(R.id.setVersionTv)
    lateinit var setVersionTv: TextView

    /**
     * Kept in a field so that onDestroy can dismiss it; each version tap replaces it with a new
     * dialog.
     */
    var upgradeDialog: UpgradeDialog? = null


    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initViews() {
        super.initViews()
        // The size is read once here and changes again only after a clean.
        setCacheTv.text = String.format(getString(R.string.set_cache), CacheUtil.getInstance().getTotalCacheSize(this))
        setVersionTv.text = "V 1.0.6"
    }

    override fun getLayoutId(): Int {
        return R.layout.set_activity
    }

    //清理缓存
    @OnClick(R.id.setCacheTv)
    fun onCleanCache() {
        showDialog()
        // The Level_3_linkage entry is removed from CacheManager before the general cache is
        // cleared.
        cacheManager.delete("Level_3_linkage")
        CacheUtil.getInstance().clearAllCache(this)
        // The timer only adds a delay: onTick is empty, and after 2000 ms onFinish hides the
        // loading dialog and shows the recalculated size, printing and ignoring any exception.
        object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                try {
                    dismissDialog()
                    setCacheTv.text = CacheUtil.getInstance().getTotalCacheSize(mContext)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    //版本
    @OnClick(R.id.setVersionRel)
    fun onVersion() {
        upgradeDialog = UpgradeDialog()
        upgradeDialog?.let {
            it.setUpgradeListener(object : UpgradeDialog.UpgradeListener {
                override fun onStart() {
                    showDialog()
                }

                override fun onSuccess() {
                    dismissDialog()
                }

                override fun onFail() {
                    dismissDialog()
                }
            })
        }
        // Shown with the tag upgradeDialog; the listener shows the loading dialog on start and
        // hides it on success or failure.
        upgradeDialog?.showAllowingLoss(supportFragmentManager, "upgradeDialog")
    }

    //登出
    @OnClick(R.id.logoutTv)
    fun logOut() {
        mComToastDialog = ComDialog.Builder(mContext)
                .setStatus(ComDialog.DIALOG_STYTLE_TWO)
                .setRight(getString(R.string.dialog_sure_one))
                .setContext(getString(R.string.dialog_logout))
                .build()
        mComToastDialog.setOnclickListener(object : BaseDialog.OnclickListener {
            override fun leftListener() {
                Utils.dismiss(mComToastDialog)
            }

            // Confirming clears the user through UserInfoManager, opens login, finishes this
            // screen, removes the request token and then closes the dialog; the left button only
            // closes it.
            override fun rightListener() {
                UserInfoManager.logout(mContext)
                RouterUtils.getInstance().launchLogin(mContext)
                mContext.finish()
                RequestBodyUtils.getInstance().removeToken()
                Utils.dismiss(mComToastDialog)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        Utils.dismiss(upgradeDialog)
    }

    /**
     * Required by MineContacts.IView; this screen ignores the user info, about data and refresh
     * results.
     */
    override fun onSuccessUserInfo(entity: BaseResponse<UserBaseInfo>) {
    }

    override fun onFailUserInfo(entity: BaseResponse<UserBaseInfo>) {
    }

    override fun onSuccessAbout(entity: BaseResponse<AboutBean>) {
    }

    override fun onFailAbout(entity: BaseResponse<AboutBean>) {
    }

    override fun onRefreshSuccess(entity: BaseResponse<Any>?) {
    }

}
