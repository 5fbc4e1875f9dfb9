/*
 * Shows the home dashboard: it asks the presenter for the user's info and the home summary, writes
 * the day's transaction and settlement figures into text views, and fills HomeAdapter with a
 * banner row and a function-grid row. initViews sets up the refresh layout and adapter, checks for
 * an app upgrade, then calls getData. Results come back through onRefreshSuccess or onRefreshFail,
 * and both feed initData. initData rebuilds homeData from scratch but builds homeGridData only
 * once and reuses it. It stores the service phone that callTask later dials. Grid and message taps
 * go through showAuthDialog, which routes by the user's auth state.
 */
package com.quabevo.storymer.module.home.fragment

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import cn.renneno.sbaselib.base.BaseDialog
import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack
import cn.renneno.sbaselib.utils.Cfsp
import cn.renneno.sbaselib.utils.Utils
import cn.renneno.sbaselib.widget.tablayout.UnreadMsgUtils
import cn.renneno.sbaselib.widget.title.LoadingStatus
import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseFragment
import com.quabevo.storymer.bean.HomeMutilBean
import com.quabevo.storymer.bean.MsgBean
import com.quabevo.storymer.bean.UpgradeBean
import com.quabevo.storymer.manager.UserInfoManager
import com.quabevo.storymer.module.home.adapter.HomeAdapter
import com.quabevo.storymer.module.home.mvp.HomeContacts
import com.quabevo.storymer.module.home.mvp.HomePresenter
import com.quabevo.storymer.module.main.activity.MainActivity
import com.quabevo.storymer.module.upgrade.UpgradeDialog
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.RequestBodyUtils
import com.quabevo.storymer.staticManager.AllTemManager
import com.quabevo.storymer.staticManager.NetInUtils
import com.quabevo.storymer.utils.CloneUtils
import com.quabevo.storymer.utils.PhoneUtils
import com.quabevo.storymer.widget.dialog.ComDialog
import com.quabevo.storymer.widget.header.YcRefreshHeader
import kotlinx.android.synthetic.main.home_new_fragment.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class HomeNewFragment : SunBaseFragment<HomePresenter>(), HomeContacts.IView {

    /**
     * Assigned in initViews by casting mContext, so the cast throws if the host is not a
     * MainActivity; showAuthDialog uses it to switch tabs for users who are not authenticated.
     */
    lateinit var mActivity: MainActivity
    /**
     * Created in initViews; initData reads it, so initData must not run before initViews.
     */
    lateinit var mAdapter: HomeAdapter
    var upgradeDialog: UpgradeDialog? = null
    /**
     * An empty starting list for the adapter; later content arrives through setNewData instead of
     * through this field.
     */
    var data: List<HomeMutilBean> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.home_new_fragment
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initViews() {
        super.initViews()
        // Must stay registered for onMessageEvent to receive MsgBean posts; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this)
        hideTitle()
        mActivity = mContext as MainActivity

        // Load-more is off because the home screen has no paging; a pull-to-refresh reruns the
        // full getData.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setRefreshHeader(YcRefreshHeader(mContext))
        refreshLayout.setOnRefreshListener {
            getData()
        }
        mAdapter = HomeAdapter(data)
        recyclerView.adapter = mAdapter
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)

        // The upgrade check runs once per view setup, separately from getData, so pull-to-refresh
        // does not repeat it.
        initUpgrade()
        showLoading()
        showCompleted()
        getData()
    }

    /**
     * Starts the message fetch, hides keyboardPay and fires both presenter requests with empty
     * parameters; if mPresenter is null, the requests are skipped silently.
     */
    override fun getData() {
        super.getData()
        AllTemManager().getMsg()
        keyboardPay.visibility = View.GONE
        mPresenter?.getUserBaseInfo(HashMap())
        mPresenter?.request(HashMap())
    }

    override fun onRefreshSuccess(entity: BaseResponse<HomeMutilBean>?) {
        showCompleted()
        refreshCompleted()
        // The `!!` throws if the presenter passes a null response, so success always needs a body.
        initData(entity!!.data)
    }

    override fun onRefreshFail(entity: BaseResponse<*>?) {
        super.onRefreshFail(entity)
        refreshCompleted()
        // A blank bean still goes through initData, so the function grid is built and shown even
        // when the home request fails.
        initData(HomeMutilBean())
    }

    override fun onError(msg: String?, isToast: Boolean) {
        super.onError(msg, isToast)
        // Only stops the refresh indicator; the list already shown is left as it is.
        refreshCompleted()
    }

    companion object {
        const val RC_PHONE_PERM = 100
    }

    /**
     * Empty until the first initData, which copies customer_service_phone into it; callTask shows
     * and dials whatever it holds at that moment.
     */
    var phone: String = ""

    @AfterPermissionGranted(RC_PHONE_PERM)
    fun callTask() {
        // With the permission, it builds a confirm dialog whose right button dismisses it and
        // dials phone; without it, it asks for CALL_PHONE under RC_PHONE_PERM.
        if (EasyPermissions.hasPermissions(
                mContext,
                *arrayOf<String?>(Manifest.permission.CALL_PHONE)
            )
        ) {
            mComToastDialog = ComDialog.Builder(mContext)
                .setStatus(ComDialog.DIALOG_STYTLE_TWO).setLeft("取消").setTitle("提示").setRight("确定")
                .setContext("请拨打客服热线：$phone")
                .build()

            mComToastDialog.setOnclickListener(object : BaseDialog.OnclickListener {
                override fun leftListener() {
                    Utils.dismiss(mComToastDialog)
                }

                override fun rightListener() {
                    Utils.dismiss(mComToastDialog)
                    PhoneUtils.callPhone(mContext, phone)
                }
            })

        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permission_call_phone),
                RC_PHONE_PERM,
                Manifest.permission.CALL_PHONE
            )
        }
    }

    /**
     * Renders one home response: an optional settlement-card prompt, the title, four figures, then
     * the adapter rows. Each call replaces all rows.
     */
    fun initData(data: HomeMutilBean) {
        val isEditBank = data.is_edit_bank
        // A status of "0" asks the user to change the settlement card; confirming opens card
        // binding for that product_id.
        if (isEditBank != null && isEditBank.status == "0") {
            mComToastDialog = ComDialog.Builder(mContext)
                .setStatus(ComDialog.DIALOG_STYTLE_TWO).setLeft("取消").setTitle("提示").setRight("确定")
                .setContext("您已产生退费订单，请修改结算卡。")
                .build()

            mComToastDialog.setOnclickListener(object : BaseDialog.OnclickListener {
                override fun leftListener() {
                    Utils.dismiss(mComToastDialog)
                }

                override fun rightListener() {
                    Utils.dismiss(mComToastDialog)
                    RouterUtils.getInstance().launchBindDebtCard(isEditBank.product_id)
                }
            })
        }
        phone = data.customer_service_phone
        // Also saved to Cfsp under "SP_PHONE_KF" so it can be read outside this fragment.
        Cfsp.getInstance().putString("SP_PHONE_KF", phone)
        titleBackTv.setText(Utils.isEmptySetValue(data.title))

        // Cleared on every call so repeated refreshes do not pile up rows.
        homeData.clear()

        homeTodayTv.setText(Utils.isEmptySetDouble(data.today_transaction))
        homeJyTv.setText(Utils.isEmptySetInt(data.today_transaction_num))

        homeJsTv.setText(Utils.isEmptySetDouble(data.today_settlement))
        homeJsNumTv.setText(Utils.isEmptySetInt(data.today_settlement_num))

        // The banner row is added only when the list has items, so the adapter can get just the
        // function row.
        if (Utils.checkListNotNull(data.banner))
            homeData.add(HomeMutilBean(HomeMutilBean.HOME_BANNER, data.banner, null))

        // Built only while the grid list is empty, so the six entries and their listeners are made
        // once and kept across refreshes. The taps map in order to showAuthDialog types 3 to 8.
        if (!Utils.checkListNotNull(homeGridData)) {
            homeGridData.add(HomeMutilBean.HomeGridBean(R.drawable.ic_home_1,
                R.string.home_integral_exchange,
                object : HomeMutilBean.HomeGridBean.OnclickListener {
                    override fun onClick() {
                        showAuthDialog(3)
                    }
                }))
            homeGridData.add(HomeMutilBean.HomeGridBean(R.drawable.ic_home_2,
                R.string.home_deal_detail,
                object : HomeMutilBean.HomeGridBean.OnclickListener {
                    override fun onClick() {
                        showAuthDialog(4)
                    }
                }))
            homeGridData.add(HomeMutilBean.HomeGridBean(R.drawable.ic_home_3,
                R.string.home_js_detail,
                object : HomeMutilBean.HomeGridBean.OnclickListener {
                    override fun onClick() {
                        showAuthDialog(5)
                    }
                }))
            homeGridData.add(HomeMutilBean.HomeGridBean(R.drawable.ic_home_4,
                R.string.home_bank_list,
                object : HomeMutilBean.HomeGridBean.OnclickListener {
                    override fun onClick() {
                        showAuthDialog(6)
                    }
                }))
            homeGridData.add(HomeMutilBean.HomeGridBean(R.drawable.ic_home_5,
                R.string.home_js_set,
                object : HomeMutilBean.HomeGridBean.OnclickListener {
                    override fun onClick() {
                        showAuthDialog(7)
                    }
                }))
            homeGridData.add(HomeMutilBean.HomeGridBean(R.drawable.ic_home_6,
                R.string.home_set,
                object : HomeMutilBean.HomeGridBean.OnclickListener {
                    override fun onClick() {
                        showAuthDialog(8)
                    }
                }))
        }

        homeData.add(HomeMutilBean(HomeMutilBean.HOME_FUNCTION, null, homeGridData))

        // The adapter gets copies rather than homeData itself, so the next clear and rebuild of
        // homeData do not change the list on screen.
        val beans: MutableList<HomeMutilBean> = deepHomeData(homeData)
        mAdapter.clean()
        mAdapter.setNewData(beans)
    }

    /**
     * These initializers run during construction, before initViews, so both lists exist whenever
     * initData runs.
     */
    private val homeData = ArrayList<HomeMutilBean>()
    private val homeGridData = ArrayList<HomeMutilBean.HomeGridBean>()

    /**
     * Copies each row. For a row with grid items, it wraps each item in a new HomeGridBean that
     * shares the same icon, text and listener object. It then sets the source row's grid list to
     * null, so CloneUtils.deepCopy skips the grid. The fresh list is attached to the copy
     * afterwards. This changes the input: the function row left in homeData no longer points at
     * homeGridData. Example: a banner row plus a six-item function row give two copies, the second
     * holding six new wrappers.
     */
    private fun deepHomeData(homeData: ArrayList<HomeMutilBean>?): ArrayList<HomeMutilBean> {
        val list = ArrayList<HomeMutilBean>()
        if (Utils.checkListNotNull(homeData)) {
            for (bean in homeData!!) {
                if (Utils.checkListNotNull(bean.homeGridBeans)) {
                    val gridBeans = ArrayList<HomeMutilBean.HomeGridBean>()
                    for (bean1 in bean.homeGridBeans!!) {
                        gridBeans.add(
                            HomeMutilBean.HomeGridBean(
                                bean1.iconRes,
                                bean1.stringRes,
                                bean1.mOnclickListener
                            )
                        )
                    }
                    bean.homeGridBeans = null
                    val newObject: HomeMutilBean =
                        CloneUtils.deepCopy(bean) as HomeMutilBean
                    newObject.homeGridBeans = gridBeans
                    list.add(newObject)
                } else {
                    list.add(CloneUtils.deepCopy(bean) as HomeMutilBean)
                }
            }
        }
        return list
    }

    private fun initUpgrade() {
        val map = HashMap<String, String>()
        startHttpTask(
            ApiServiceManager.createApiRequestService().checkUpgrade(
                RequestBodyUtils.getInstance().getParams(map)
            ), object : ServerResponseCallBack<BaseResponse<UpgradeBean>>() {
                override fun onSuccess(enity: BaseResponse<UpgradeBean>) {
                    if (enity.isSuccess) {
                        val data = enity.data
                        // is_update 0 returns early with no dialog. Any other value shows the
                        // dialog, and so does a null data, in which case null is put into
                        // "SUN_EXTRA_ONE".
                        if (data != null && data.is_update == 0) {
                            return
                        }
                        upgradeDialog = UpgradeDialog()
                        val bundle = Bundle()
                        bundle.putSerializable("SUN_EXTRA_ONE", data)
                        upgradeDialog?.setArguments(bundle)
                        // The dialog is shown only while the fragment is attached to an activity
                        // with a fragment manager; showAllowingLoss lets the dialog be shown even
                        // after the state is saved.
                        if (activity?.supportFragmentManager != null) {
                            upgradeDialog?.showAllowingLoss(
                                activity!!.supportFragmentManager!!,
                                "upgrade"
                            )
                        }
                    }
                }

                // A failed upgrade check is dropped with no message to the user.
                override fun onFailure(msg: String?) {
                }
            })
    }

    /**
     * 刷新完成
     */
    private fun refreshCompleted() {
        showCompleted()//普通布局状态显示
        dismissDialog()
        // Guarded because the callback can arrive when the synthetic view lookup returns null.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks for the user info again on each resume, but only while no user data is cached, so
        // most resumes send no request.
        if (UserInfoManager.getUserMp() == null) {
            mPresenter?.getUserBaseInfo(HashMap())
        }
    }

    @OnClick(R.id.msgTv)
    fun onMsg() {
        showAuthDialog(2)
    }

    @OnClick(R.id.customer_service)
    fun onKf() {
        // Quick repeat taps are ignored, so only one permission request or dialog comes from a
        // burst of taps.
        if (Utils.isFastClick()) {
            return
        }
        callTask()
    }

    override fun showLoading() {
        // Sets the loading state only when a loading page exists; otherwise the call does nothing.
        if (mLoadPage != null) {
            mLoadPage.setStatus(
                LoadingStatus.STATUS_LOADING,
                R.drawable.ic_loading_blue,
                null,
                true
            )
        }
    }

    /**
     * Users who are not authenticated are sent to tab 2 of MainActivity whatever the type.
     * Authenticated users are routed by type: 0 and 1 scan, 2 messages, 3 my info, 4 and 5 deal
     * lists, 6 the channel flow below, 7 rates and 8 the bind screen with "3".
     */
    private fun showAuthDialog(type: Int) {
        if (UserInfoManager.isAuth()) {
            when (type) {
                0 -> RouterUtils.getInstance().launchScan(0)
                1 -> RouterUtils.getInstance().launchScan(1)
                2 -> RouterUtils.getInstance().launchMsg(0)
                3 -> RouterUtils.getInstance().launchMyInfo()
                4 -> RouterUtils.getInstance().launchDeal(0)
                5 -> RouterUtils.getInstance().launchDeal(1)
                6 -> {

                    // Works on channels "2" and "1" in order. If neither is authorized, my info
                    // opens. Example: "2" is authorized and opened and "1" is not authorized. The
                    // first three checks fail and !isAuth("2") is false, so the net-in agreement
                    // for "1" opens. With both authorized and both opened, every earlier branch
                    // fails and the "已开通T+S" toast appears.
                    if (UserInfoManager.isAuth("2") || UserInfoManager.isAuth("1")) {
                        if (UserInfoManager.isAuth("2") && UserInfoManager.isAuth("1") && (!UserInfoManager.getIsOpenTs("2")) && (!UserInfoManager.getIsOpenTs(
                                "1"
                            ))
                        ) {
                            RouterUtils.getInstance().launchMyInfo()
                        } else if (UserInfoManager.isAuth("2") && !UserInfoManager.getIsOpenTs("2")
                        ) {
                            UserInfoManager.launchTs("2")
                        } else if (UserInfoManager.isAuth("1") && !UserInfoManager.getIsOpenTs("1")) {
                            UserInfoManager.launchTs("1")
                        } else if (!UserInfoManager.isAuth("2")) {
                            RouterUtils.getInstance().launchAgreen(
                                "商户入网",
                                NetInUtils.getNetUrl("2"),
                                true,
                                "2"
                            )
                        } else if (!UserInfoManager.isAuth("1")) {
                            RouterUtils.getInstance().launchAgreen(
                                "商户入网",
                                NetInUtils.getNetUrl("1"),
                                true,
                                "1"
                            )
                        } else if (UserInfoManager.isAuth("2") && UserInfoManager.isAuth("1") && (!UserInfoManager.getIsOpenTs(
                                "2"
                            ))
                        ) {
                            UserInfoManager.launchTs("2")
                        } else if (UserInfoManager.isAuth("2") && UserInfoManager.isAuth("1") && (!UserInfoManager.getIsOpenTs(
                                "1"
                            ))
                        ) {
                            UserInfoManager.launchTs("1")
                        } else if (UserInfoManager.isAuth("2") && UserInfoManager.isAuth("1") && UserInfoManager.getIsOpenTs(
                                "2"
                            ) && UserInfoManager.getIsOpenTs("1")
                        ) {
                            showToast("已开通T+S")
                        }
                    } else {
                        RouterUtils.getInstance().launchMyInfo()
                    }
                }
                7 -> RouterUtils.getInstance().launchRate()
                8 -> RouterUtils.getInstance().launchBlueBind("3")
            }
        } else {
            mActivity.setSelect(2)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initViews, so this fragment stops getting events once it
        // is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because it changes the view; a null event is ignored, and otherwise
     * message_count is drawn as the unread badge on msgTv.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MsgBean?) {
        if (event != null) {
            UnreadMsgUtils.show(msgTv, event.message_count, 4)
        }
    }

}
