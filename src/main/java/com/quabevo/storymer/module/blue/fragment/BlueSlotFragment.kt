/*
 * Runs one card payment over a Bluetooth card reader, from connecting the reader to submitting the
 * card data. After ARouter injects the order in register, getDevice reads the reader's serial and
 * sends a sign-in, and onRefreshSuccess loads the main and work keys and starts a 60-second
 * countdown. Once the keys load, slot reads the card, and commitData either submits the deal here
 * or hands the collected map to a signing screen. tusn is shared state: it is set during getDevice
 * and reused as terminal_sn when the data is submitted, so the device step has to succeed first.
 * Failures from every stage go through handler message 98, which dismisses the dialog, shows a
 * toast and reveals the reconnect button.
 */
package com.quabevo.storymer.module.blue.fragment

import android.os.Handler
import android.os.Message
import android.view.View

import butterknife.OnClick

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.utils.Cfsp
import cn.renneno.sbaselib.utils.LogUtils
import cn.renneno.sbaselib.utils.TextUtils
import cn.renneno.sbaselib.utils.ToastUtil
import cn.renneno.sbaselib.widget.progressbar.lib.RingProgressBar

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.mf.mpos.pub.CommEnum
import com.mf.mpos.pub.Controler
import com.mf.mpos.pub.param.ReadCardParam
import com.mf.mpos.pub.result.LoadWorkKeyResult
import com.mf.mpos.pub.result.ReadCardResult
import com.mf.mpos.pub.result.ReadPosInfoResult
import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.bean.MapSerializableBean
import com.quabevo.storymer.bean.RegisterBean
import com.quabevo.storymer.bean.SnBindBean
import com.quabevo.storymer.manager.UserInfoManager
import com.quabevo.storymer.mpos.BlueMPosUtils
import com.quabevo.storymer.utils.LocationUtils
import com.quabevo.storymer.utils.Utils.isEmptySetDouble
import com.quabevo.storymer.utils.Utils.isEmptySetValue
import com.quabevo.storymer.widget.MyButton

import java.util.HashMap

import me.jessyan.autosize.internal.CancelAdapt

/**
 * 蓝牙刷卡
 */
class BlueSlotFragment : BaseBlueFragment(), CancelAdapt {

    /**
     * Filled by ARouter.inject in initViews. Its money sets the card-read amount, chooses the
     * card-type code and is passed to the result and signing screens.
     */
    @Autowired(name = "data")
    @JvmField
    var register: RegisterBean? = null

    /**
     * Set from the reader's serial in getDevice. If submission happens before that, terminal_sn is
     * built from the initial empty string.
     */
    var tusn: String? = ""

    //刷卡回调
    private val stepListener: ReadCardParam.onStepListener = object : ReadCardParam.onStepListener {
        override fun onStep(b: Byte) {
            LogUtils.i("stepListener:" + b + ".toInt()")
        }
    }

    private var isOnlinePin = true

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initViews() {
        super.initViews()
        //ARouter加载
        ARouter.getInstance().inject(this)
        // Injection has to come first so that register is set before any read uses it.
        getPermission()
        showCompleted()
        // The device is queried at start only when a non-empty "BLUE_SET_INFO" is cached.
        // Otherwise nothing connects until btnConnect is pressed.
        var getBlu = cacheManager.queryValue("BLUE_SET_INFO")
        if (!TextUtils.isEmpty(getBlu)) {
            if (null != blueMPosUtils) {
                blueMPosUtils!!.initBlue()
            }
            showDialog("获取设备信息")
            getDevice()
        }
    }


    @OnClick(R.id.btnConnect)
    fun reCommit() {
        if (null != blueMPosUtils) {
            // Releases the current reader session before querying again. The button stays hidden
            // until an error (message 98) makes it visible.
            blueMPosUtils!!.dispos()
        }
        showDialog("获取设备信息")
        val btnConnect = requireView().findViewById<MyButton>(R.id.btnConnect)
        btnConnect.setVisibility(View.GONE)
        getDevice()
    }

    /**
     * 获取设备
     */
    private fun getDevice() {
        // Requests a location fix; commitData later reads the stored longitude and latitude from
        // Cfsp.
        LocationUtils.getInstance().getLocationGaode(mContext)
        if (null != blueMPosUtils) {
            blueMPosUtils!!.getDevices(object : BlueMPosUtils.OnBlueListener {
                override fun onSucDevices(devices: ReadPosInfoResult) {
                    changeDialogMsg("设备签到中...")
                    val map: MutableMap<String, String> = HashMap()
                    // The terminal serial sent to the server is derived from the reader's sn, not
                    // the sn itself.
                    val tUSnInfoResult = Controler.GetTusnInfo(devices.sn)
                    tusn = tUSnInfoResult.tusn
                    val emptySetValue = isEmptySetValue(tusn)
                    map["terminal_sn"] = emptySetValue
                    if (null != mPresenter) {
                        // onRefreshSuccess, which receives a SnBindBean carrying the keys,
                        // continues the flow.
                        mPresenter!!.posSign(map)
                    }
                }

                override fun onFailDevices(msg: String) {
                    showErrorDialog(msg)
                }
            })
        }
    }

    /**
     * 下发密钥
     */
    override fun onRefreshSuccess(entity: BaseResponse<SnBindBean?>?) {
        changeDialogMsg("下发秘钥...")
        // The countdown starts before the keys are loaded, so the 60 seconds cover key loading,
        // card reading and PIN entry together.
        startPrb()
        val data = entity?.data
        if (null != blueMPosUtils) {
            val emptySetValue = isEmptySetValue(data?.termMainKey)
            val emptySetValue1 = isEmptySetValue(data?.workKey)
            // The main key is passed before the work key. Only when both load successfully does
            // the card read begin.
            blueMPosUtils!!.loadUpdateWorkAndMain(
                emptySetValue, emptySetValue1,
                object : BlueMPosUtils.OnBlueWorkListener {
                    override fun onSucKey(loadWorkKeyResult: LoadWorkKeyResult) {
                        changeDialogMsg("请插卡/刷卡/挥卡...")
                        slot()
                    }

                    override fun onFailDevices(msg: String) {
                        showErrorDialog(msg)
                    }
                })
        }
    }

    /**
     * 交易60S倒计时
     */
    fun startPrb() {
        val prgRing: RingProgressBar = requireView().findViewById(R.id.circlePb)
        prgRing.setVisibility(View.VISIBLE)
        val circlePb = requireView().findViewById<RingProgressBar>(R.id.circlePb)
        circlePb.setShowMode(1)
        if (null != blueMPosUtils) {
            blueMPosUtils!!.startTimer(60, object : BlueMPosUtils.OnBlueTimer {
                // timer is the time remaining and drives the ring directly. When it reaches 0 or
                // less, the whole activity is closed, not just this fragment.
                override fun onSucPwd(timer: Long) {
                    LogUtils.i("timer:$timer")
                    val prgRing: RingProgressBar =
                        requireView().findViewById(R.id.circlePb)
                    prgRing.setProgress(timer.toInt())
                    if (timer <= 0) {
                        ToastUtil.showToast(mContext, "交易异常,请重新开始")
                        mContext.finish()
                    }
                }

                override fun onFail(msg: String) {
                    showErrorDialog(msg)
                }
            })
        }
    }

    /**
     * 开始刷卡
     */
    fun slot() {
        if (null != blueMPosUtils) {
            blueMPosUtils!!.startDeal(
                getReadCardParam(),
                object : BlueMPosUtils.OnBlueReadListener {
                    override fun onSuccess(readCardResult: ReadCardResult) {
                        LogUtils.i("readCardResult" + readCardResult.cardType)
                        // The communication result is checked before cardType, so a link error is
                        // reported even if a card type came back.
                        if (readCardResult.commResult != CommEnum.COMMRET.NOERROR) {
                            showErrorDialog("读卡失败")
                        } else {
                            when (readCardResult.cardType) {
                                // Types 1 to 3 are submitted. The pan is passed as read, and the
                                // other fields go through isEmptySetValue.
                                1, 2, 3 -> commitData(
                                    readCardResult.pan,//卡号
                                    isEmptySetValue(readCardResult.track2),
                                    isEmptySetValue(readCardResult.track3),
                                    isEmptySetValue(readCardResult.icData),
                                    getCardType(readCardResult.cardType),
                                    Controler.Get59data(readCardResult.pan),
                                    isEmptySetValue("0" + isEmptySetValue(readCardResult.pansn)),
                                    isEmptySetValue(readCardResult.pinblock)
                                )

                                4 -> showErrorDialog("请使用IC卡")
                                5 -> showErrorDialog("操作超时")
                                6 -> showErrorDialog("读卡失败")
                                else -> {}
                            }
                        }
                    }

                    override fun onFail(msg: String) {
                        showErrorDialog(msg)
                    }
                })
        }
    }

    private fun getReadCardParam(): ReadCardParam {
        val newInstance = ReadCardParam()
        //是否允许FallBack（磁条卡降级），
        //交易金额，
        //交易密码的最大长度，
        //读卡超时时间，
        //是否返回主账号
        //EMV内核交易类型
        val doubleValue = isEmptySetDouble(register?.money).toDouble() * 100
        newInstance.allowfallback = true
        newInstance.amount = Math.round(doubleValue)
        newInstance.pinInput = 1.toByte()
        newInstance.setPinMaxLen(6.toByte())
        // This card timeout matches the 60-second countdown started in startPrb.
        newInstance.setCardTimeout(60.toByte())
        newInstance.requireReturnCardNo = 1.toByte()
        newInstance.setEmvTransactionType(0.toByte())
        newInstance.setForceonline(false)
        newInstance.setTransName("Consume")
        // The tags are null if blueMPosUtils is null.
        newInstance.tags = blueMPosUtils?.getTags()
        newInstance.onSteplistener = stepListener
        return newInstance
    }

    override fun searchOrConnect() {
        LocationUtils.getInstance().getLocationGaode(mContext)
    }

    /**
     * Maps reader card types to the pay_model code. Type 3 depends on the amount: money 500 gives
     * "072", and 1500 gives "071".
     */
    fun getCardType(cardType: Int): String {
        when (cardType) {
            1 -> return "051"
            2 -> return "021"
            3 -> return if (isEmptySetDouble(register?.money).toDouble() <= 1000) "072" else "071"
        }
        // Reached for any other type. slot only calls this with types 1 to 3.
        return "1"
    }

    fun commitData(
        cardNo: String,
        track2Data: String?,
        track3: String?,
        iccData: String?,
        brushCardType: String,
        cups21No: String?,
        card_seq: String?,
        pwdStr: String?
    ) {
        // Every value except pay_type passes through isEmptySetValue before it is sent.
        val map: MutableMap<String, String> = HashMap()
        map["terminal_sn"] = isEmptySetValue(tusn)
        map["card_no"] = isEmptySetValue(cardNo)
        map["pay_model"] = isEmptySetValue(brushCardType)
        map["pay_type"] = "1"
        map["longitude"] = isEmptySetValue(Cfsp.getInstance().getString("SP_LOCATION_LONGITUDE"))
        map["latitude"] = isEmptySetValue(Cfsp.getInstance().getString("SP_LOCATION_LATITUDE"))
        map["track2"] = isEmptySetValue(track2Data)
        map["track3"] = isEmptySetValue(track3)
        map["ic_data"] = isEmptySetValue(iccData)
        map["money"] = isEmptySetValue(register?.money)
        map["card_seq"] = isEmptySetValue(card_seq)
        map["cups21No"] = isEmptySetValue(cups21No)
        map["password"] = isEmptySetValue(pwdStr)
        // Only the "072" code is submitted from this screen, and only when the user's
        // is_double_free equals 1. Otherwise the user is told to enable it and the flow stops with
        // the dialog dismissed.
        if (brushCardType == "072") {
            if (UserInfoManager.getUserMp().is_double_free != 1) {
                showToast("请开通小额双免后,在进行刷卡")
                dismissDialog()
                return
            }
            // Message 100 changes the dialog text through the handler before the deal is
            // submitted.
            handler.sendEmptyMessage(100)
            if (null != mPresenter) {
                mPresenter!!.commitDeal(map)
            }
        } else {
            // Every code other than "072" hands the map and money to the signing screen, then
            // closes this activity.
            dismissDialog()
            val mapSerializableBean = MapSerializableBean()
            mapSerializableBean.setMap(map)
            RouterUtils.getInstance().launchSlotSign(mContext, mapSerializableBean, register?.money)
            mContext.finish()
        }
    }

    //失败回调
    fun showErrorDialog(msg: String) {
        // Errors are posted as message 98, so the dialog, button and toast changes run on the
        // handler's looper rather than in the calling thread.
        val message = Message()
        message.obj = msg
        message.what = 98
        handler.sendMessage(message)
    }

    /**
     * Created with the fragment and bound to the looper of the thread that constructs it.
     * Returning false also lets the Handler's own handleMessage run.
     */
    private val handler = Handler(
        Handler.Callback { message ->
            when (message.what) {
                99 -> {
                    changeDialogMsg("请输入卡密码")
                    return@Callback false
                }
                100 -> {
                    changeDialogMsg("数据上送中...")
                    return@Callback false
                }
                98 -> {
                    isOnlinePin = false
                    // Message 98 is the error path. It makes the reconnect button visible again so
                    // the user can restart from getDevice.
                    if (requireView().findViewById<MyButton>(R.id.btnConnect) != null) {
                        val btnConnect = requireView().findViewById<MyButton>(R.id.btnConnect)
                        btnConnect.setVisibility(View.VISIBLE)
                    }
                    dismissDialog()
                    val msg: String = message.obj as String
                    showToast(msg)
                    return@Callback false
                }
            }
            false
        })

    /**
     * 交易成功
     */
    override fun onSuccessDeal(entity: BaseResponse<Any>) {
        // Opens the result screen with a success flag and the order amount.
        RouterUtils.getInstance().launchSlotResult(mContext, true, register?.money)
    }

    override fun onFailDeal(entity: BaseResponse<Any>) {
        RouterUtils.getInstance().launchSlotResult(mContext, false, register?.money)
    }

    override fun onStop() {
        super.onStop()
        if (null != blueMPosUtils) {
            // Stopping the fragment releases the reader session, so returning to it requires
            // reconnecting.
            blueMPosUtils!!.dispos()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops pending messages so that none calls requireView after the view is gone, because
        // requireView throws IllegalStateException at that point.
        handler.removeCallbacksAndMessages(null)
    }

    override fun getLayoutId(): Int = R.layout.blue_slot_fragment
}
