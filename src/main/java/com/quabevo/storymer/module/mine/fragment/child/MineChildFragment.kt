/*
 * Builds a profile page hosted inside a MineNewFragment. It shows the stored user, bind state,
 * version, cache size and a support phone, and sends each row tap to another screen or dialog. On
 * every onResume, initData first paints the stored user for the current productId, then getData
 * asks MinePresenter for user info. onSuccessUserInfo repaints through initData and ends any
 * pull-to-refresh, while onFailUserInfo and onError only end it. A shared loading dialog surrounds
 * the about request, cache cleaning and upgrade checks. Phone calls and the 商户入网 page are gated by
 * EasyPermissions request codes 100 and 102.
 */
package com.quabevo.storymer.module.mine.fragment.child

import android.Manifest
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.OnClick

import cn.renneno.sbaselib.base.BaseDialog
import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.utils.Cfsp
import cn.renneno.sbaselib.utils.GlideUtils
import cn.renneno.sbaselib.utils.ToastUtil
import cn.renneno.sbaselib.utils.Utils

import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseFragment
import com.quabevo.storymer.bean.AboutBean
import com.quabevo.storymer.bean.UserBaseInfo
import com.quabevo.storymer.bean.UserInfoBean
import com.quabevo.storymer.contact.PermissionUtils
import com.quabevo.storymer.database.manager.CacheManager
import com.quabevo.storymer.manager.UserInfoManager
import com.quabevo.storymer.module.mine.fragment.MineNewFragment
import com.quabevo.storymer.module.mine.mvp.MineContacts
import com.quabevo.storymer.module.mine.mvp.MinePresenter
import com.quabevo.storymer.module.upgrade.UpgradeDialog
import com.quabevo.storymer.retrofit.RequestBodyUtils
import com.quabevo.storymer.staticManager.NetInUtils
import com.quabevo.storymer.utils.CacheUtil
import com.quabevo.storymer.utils.LocationUtils
import com.quabevo.storymer.utils.PhoneUtils
import com.quabevo.storymer.widget.dialog.ComDialog
import com.quabevo.storymer.widget.header.YcRefreshHeader

import javax.inject.Inject

import me.jessyan.autosize.internal.CancelAdapt

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class MineChildFragment : SunBaseFragment<MinePresenter?>(), MineContacts.IView,CancelAdapt {

    // Filled from the "id" argument by MineChildFragment$$ARouter$$Autowired
    @JvmField
    var productId: String? = "2"

    /**
     * Supplied by fragmentComponent in initInject; used to drop cached entries when cleaning the
     * cache and on logout.
     */
    @Inject
    lateinit var cacheManager: CacheManager

    /**
     * Bound by ButterKnife; initData loads the avatar into it.
     */
    @BindView(R.id.mineIconIv)
    lateinit var mineIconIv: ImageView
    /**
     * Set by initData from UserInfoManager; null means there is no stored user, so noAuthChildLl
     * is shown instead of userCl.
     */
    private var userInfo: UserInfoBean? = null

    /**
     * Holds the most recent UpgradeDialog; each onVersion tap replaces it with a new one.
     */
    var upgradeDialog: UpgradeDialog? = null


    /**
     * Set in initViews from the hosting fragment; initData calls setIsAuth on it each time the
     * page is rendered.
     */
    var parenFragment: MineNewFragment? = null

    /**
     * Support number read in initViews; it is shown on mineKfValueTv and used both in the call
     * prompt text and for dialing.
     */
    var phone: String = ""

    override fun getLayoutId(): Int {
        return R.layout.mine_fragment_new
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initViews() {
        super.initViews()
        ARouter.getInstance().inject(this)
        requireView().findViewById<TextView>(R.id.versionValueTv).text = String.format(getString(R.string.mine_version_value), "1.0.6")
        // Cache size as first shown; onCleanCache rewrites this label after clearing.
        requireView().findViewById<TextView>(R.id.mineCleanCacheValueCl).text = String.format(getString(R.string.set_cache), CacheUtil.getInstance().getTotalCacheSize(mContext))

        // Pull-to-refresh only asks for user info again; the presenter callbacks end the refresh
        // animation.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            getData()
        }

        //添加刷新头
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshHeader(YcRefreshHeader(mContext))

        phone = Cfsp.getInstance().getString("SP_PHONE_KF")

        requireView().findViewById<TextView>(R.id.mineKfValueTv).text = Utils.isEmptySetValue(phone)
        // This fragment must be hosted as a child of MineNewFragment, or this cast throws
        // ClassCastException.
        parenFragment = parentFragment as MineNewFragment
    }

    override fun onResume() {
        super.onResume()
        // Stored data is painted first so the page is filled before the network reply; getData
        // then leads to a second initData through onSuccessUserInfo.
        initData()
        getData()
    }

    override fun getData() {
        super.getData()
        // Sends an empty parameter map; the reply arrives in onSuccessUserInfo, onFailUserInfo or
        // onError.
        mPresenter?.getUserInfo(HashMap())
    }

    private fun initData() {
        // productId chooses which stored user to read: "2", the field default, reads getUserCt,
        // and any other value, null included, reads getUserDq.
        userInfo = if (productId == "2") {
            UserInfoManager.getUserCt()
        } else {
            UserInfoManager.getUserDq()
        }
        parenFragment?.let {
            parenFragment?.setIsAuth()
        }
        if (userInfo == null) {
            requireView().findViewById<LinearLayout>(R.id.noAuthChildLl).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.userCl).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.noAuthChildLl).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.userCl).visibility = View.VISIBLE
        }
        // userInfo?.is_bind.equals("0") is false when userInfo is null, so the explicit null check
        // is what labels a missing user 去绑定.
        if (userInfo == null || userInfo?.is_bind.equals("0")) {
            requireView().findViewById<TextView>(R.id.equipmentBindTv).text = "去绑定"
        } else {
            requireView().findViewById<TextView>(R.id.equipmentBindTv).text = "已绑定"
        }

        GlideUtils.loadImageRound(mContext, userInfo?.avatar, mineIconIv, 4)
        requireView().findViewById<TextView>(R.id.nameTv).text = com.quabevo.storymer.utils.Utils.subText(Utils.isEmptySetValue(userInfo?.name), 8)
        requireView().findViewById<TextView>(R.id.phoneTv).text = "商户号:${Utils.isEmptySetValue(userInfo?.merchant_number)}"
    }

    /**
     * 关于我们
     */
    @OnClick(R.id.aboutLl)
    fun onAbout() {
        // The loading dialog opened here is closed in onSuccessAbout or onFailAbout.
        showDialog()
        mPresenter?.getAbout(HashMap())
    }

    /**
     * 费率开通
     */
    @OnClick(R.id.rateOpenLl)
    fun onRate() {
        RouterUtils.getInstance().launchRate()
    }

    /**
     * 我的资料
     */
    @OnClick(R.id.mineLay)
    fun onMineInfo() {
        RouterUtils.getInstance().launchMyInfo()
    }

    /**
     * 消息
     */
    @OnClick(R.id.msgLl)
    fun onMsg() {
        RouterUtils.getInstance().launchMsg(0)
    }

    /**
     * 提现记录
     */
    @OnClick(R.id.cashRecordLl)
    fun onCashRecord() {
        RouterUtils.getInstance().launchBankList(0)
    }

    /**
     * 修改密码
     */
    @OnClick(R.id.modifyPsdLL)
    fun onChangePsd() {
        RouterUtils.getInstance().launchPsd(mContext)
    }

    @OnClick(R.id.mineKfLl)
    fun onKf() {
        // A tap is dropped when isFastClick returns true.
        if (Utils.isFastClick()) {
            return
        }

        callTask()

    }

    /**
     * 清理缓存
     */
    @OnClick(R.id.cleanCacheLl)
    fun onCleanCache() {

        showDialog()
        // These cached entries are removed before the general cache wipe; logout removes two of
        // the same keys.
        cacheManager.delete("Level_3_linkage")
        cacheManager.delete("KT_3_LINK_LOCAL")
        cacheManager.delete("BLUE_SET_INFO")

        CacheUtil.getInstance().clearAllCache(mContext)

        // Keeps the loading dialog up for 2000 ms, with ticks every 1000 ms that do nothing, then
        // refreshes the size label.
        object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // requireView throws once the fragment's view is gone, so the catch keeps a late
                // timer from crashing.
                try {
                    dismissDialog()
                    requireView().findViewById<TextView>(R.id.mineCleanCacheValueCl).text = CacheUtil.getInstance().getTotalCacheSize(mContext)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * 绑定设置
     */
    @OnClick(R.id.equipmentBindLl)
    fun onBindSet() {
        // is_bind is null when userInfo is null, and null is not "0", so a missing user takes the
        // launchBlueBind route; only an explicit "0" goes to launchToBlueBind.
        if (userInfo?.is_bind != "0") {
            RouterUtils.getInstance().launchBlueBind(productId.toString())
        } else {
            RouterUtils.getInstance().launchToBlueBind(productId.toString())
        }
    }

    @OnClick(R.id.serviceLl)
    fun onService() {
        RouterUtils.getInstance().launchServiceCenter()
    }

    /**
     * 版本更新
     */
    @OnClick(R.id.versionLl)
    fun onVersion() {
        // A new dialog is made on each tap; its listener mirrors the upgrade's start, success and
        // failure onto the page's loading dialog.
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
        upgradeDialog?.showAllowingLoss(childFragmentManager, "upgradeDialog")
    }

    /**
     * 退出登录
     */
    @OnClick(R.id.mineOutLoginTv)
    fun logout() {

        // Only the right button text is set here; leftListener still just dismisses the dialog.
        mComToastDialog = ComDialog.Builder(mContext).setStatus(ComDialog.DIALOG_STYTLE_TWO)
                .setRight(getString(R.string.dialog_sure_one))
                .setContext(getString(R.string.dialog_logout))
                .build()

        mComToastDialog.setOnclickListener(object : BaseDialog.OnclickListener {
            override fun leftListener() {
                Utils.dismiss(mComToastDialog)
            }

            // Clears cached entries and the stored user, opens login, finishes the host activity,
            // then drops the request token.
            override fun rightListener() {
                cacheManager.delete("Level_3_linkage")
                cacheManager.delete("BLUE_SET_INFO")
                UserInfoManager.logout(mContext)
                RouterUtils.getInstance().launchLogin(mContext)
                mContext.finish()
                RequestBodyUtils.getInstance().removeToken()
                Utils.dismiss(mComToastDialog)
            }

        })


    }

    /**
     * EasyPermissions calls this again after request code 100 is granted, so the same method both
     * asks for CALL_PHONE and, once it is held, shows the call prompt.
     */
    @AfterPermissionGranted(100)
    fun callTask() {
        if (EasyPermissions.hasPermissions(mContext, Manifest.permission.CALL_PHONE)) {
            mComToastDialog = ComDialog.Builder(mContext).setStatus(ComDialog.DIALOG_STYTLE_TWO)
                    .setLeft("取消")
                    .setTitle("提示")
                    .setRight("确定")
                    .setContext("请拨打客服热线：$phone")
                    .build()

            mComToastDialog.setOnclickListener(object : BaseDialog.OnclickListener {
                override fun leftListener() {
                    Utils.dismiss(mComToastDialog)
                }

                override fun rightListener() {
                    Utils.dismiss(mComToastDialog)
                    // Dialing happens only when the user confirms; cancelling just closes the
                    // prompt.
                    PhoneUtils.callPhone(mContext, phone)
                }

            })

        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_call_phone), 100, Manifest.permission.CALL_PHONE)
        }
    }

    override fun onSuccessAbout(entity: BaseResponse<AboutBean>) {
        dismissDialog()
        // Opens the path from the reply under the 关于我们 title; path is null if the reply has no
        // data.
        RouterUtils.getInstance().launchAgreen("关于我们", entity.data?.path)
    }

    override fun onFailAbout(entity: BaseResponse<AboutBean>) {
        dismissDialog()
        ToastUtil.showToast(mContext, entity.msg)
    }

    override fun onRefreshSuccess(entity: BaseResponse<Any>?) {
    }

    override fun onFailUserInfo(entity: BaseResponse<UserBaseInfo>) {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    override fun onError(msg: String?, isToast: Boolean) {
        super.onError(msg, isToast)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    override fun onSuccessUserInfo(entity: BaseResponse<UserBaseInfo>) {
        // finishRefresh runs here on success; onFailUserInfo and onError end a failed
        // pull-to-refresh.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        // Re-renders from UserInfoManager rather than from entity, which is not read here.
        initData()
    }

    @OnClick(R.id.authLl)
    fun onAuth() {
        getNetIn()
    }

    /**
     * EasyPermissions runs this again once request code 102 is granted; the spread passes every
     * permission in READAANDWIRTE_LOCATION.
     */
    @AfterPermissionGranted(102)
    fun getNetIn() {
        if (EasyPermissions.hasPermissions(mContext, *PermissionUtils.READAANDWIRTE_LOCATION)) {
            // Starts a location lookup before opening the 商户入网 page, whose URL NetInUtils builds
            // from productId.
            LocationUtils.getInstance().getLocationGaode(mContext)
            RouterUtils.getInstance().launchAgreen("商户入网",
                    NetInUtils.getNetUrl(productId), true, productId)
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_call_all), 102, *PermissionUtils.READAANDWIRTE_LOCATION)
        }
    }

}
