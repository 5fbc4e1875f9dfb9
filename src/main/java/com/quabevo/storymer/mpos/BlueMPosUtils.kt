/*
 * Drives a Bluetooth card terminal through the static Controler API. It sets up the controller,
 * finds nearby devices, reads terminal info, loads main and work keys, reads a card and runs a
 * countdown. Each terminal operation first goes through connect, which reuses an open link or
 * reconnects to the address saved as JSON under the BLUE_SET_INFO cache key. Only then does the
 * blocking Controler call run on the io scheduler, with its result reported to a listener on the
 * main thread. build must be called with a Context before initBlue, registerDiscovery or
 * startDiscovery, because context is lateinit.
 */
package com.quabevo.storymer.mpos

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.text.TextUtils

import cn.renneno.sbaselib.utils.JsonUtils
import cn.renneno.sbaselib.utils.LogUtils

import com.mf.mpos.pub.CommEnum
import com.mf.mpos.pub.Controler
import com.mf.mpos.pub.EmvTagDef
import com.mf.mpos.pub.param.ReadCardParam
import com.mf.mpos.pub.result.LoadMainKeyResult
import com.mf.mpos.pub.result.LoadWorkKeyResult
import com.mf.mpos.pub.result.ReadCardResult
import com.mf.mpos.pub.result.ReadPosInfoResult
import com.mf.mpos.util.Misc
import com.quabevo.storymer.database.manager.ManagerFactory
import com.quabevo.storymer.mpos.bean.BlueBean
import com.quabevo.storymer.staticManager.BaseManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class BlueMPosUtils() : BaseManager() {
    companion object {
        /**
         * Created lazily, once, under a lock. The constructor is still public, so separate
         * instances with their own context can also be made.
         */
        val instance: BlueMPosUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BlueMPosUtils()
        }
    }

    /**
     * Source of the BLUE_SET_INFO entry that connect parses to find which terminal address to
     * connect to.
     */
    private val cacheManager = ManagerFactory.getInstance().cacheInfoManager
    private val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
    /**
     * Filled only through addBlueBean and cleared on each startDiscovery while the adapter is
     * enabled. The list itself accepts duplicates, and ifAddressExist is the only lookup on it.
     */
    private val discoveredDevices: MutableList<BlueBean> = ArrayList()
    private var bStopFlag = false
    private lateinit var context: Context
    /**
     * Returns this so calls can be chained. On the shared instance, a later call replaces the
     * context seen by every other user.
     */
    fun build(context: Context): BlueMPosUtils {
        this.context = context
        return this
    }
    /**
     * 初始化
     */
    fun initBlue() {
        // Uses the context stored by build, so calling it before build throws because the lateinit
        // property is unset. destroyDeviceController is the matching teardown.
        Controler.Init(context, CommEnum.CONNECTMODE.BLUETOOTH)
    }

    /**
     * 连接蓝牙
     */
    private fun connect(mOnBlueConnect: OnBlueConnectListener) {
        // When a link is already open, the listener gets true synchronously on the caller's
        // thread, with no scheduler hop.
        if (Controler.posConnected()) {
            mOnBlueConnect.onSuccess(true)
        } else {
            // If the throwable carries no message, the let block is skipped and the listener
            // receives no callback at all for this attempt.
            val o = object : DisposableObserver<Boolean>() {
                override fun onComplete() {
                }

                override fun onNext(isConnected: Boolean) {
                    mOnBlueConnect.onSuccess(isConnected)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    LogUtils.e(e)
                    e.message?.let { mOnBlueConnect.onFail(it) }
                }
            }
            Observable.just(1)
                    .map {
                        // TextUtils.isEmpty treats both null and an empty string as missing, which
                        // yields false; every caller turns false into its connection-failed
                        // message. An exception thrown while parsing or connecting reaches onError
                        // instead.
                        val deviceInfo = cacheManager.queryValue("BLUE_SET_INFO")
                        if (!TextUtils.isEmpty(deviceInfo)) {
                            Controler.connectPos(JsonUtils.fromJson(deviceInfo, BlueBean::class.java).address)
                            // The result comes from re-reading posConnected after connectPos, so
                            // the listener learns whether the link is actually up.
                            Controler.posConnected()
                        } else {
                            false
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o)
            addObserver(o)
        }
    }


    fun destroyDeviceController() {
        // Disconnects before destroying, so the link is closed while the controller still exists.
        Controler.disconnectPos()
        Controler.Destory()
    }

    fun registerDiscovery(discoveryReceiver: BroadcastReceiver) {
        // The same receiver is registered once per action, so it gets both found-device and
        // discovery-finished broadcasts. This class never unregisters it.
        var filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        context.registerReceiver(discoveryReceiver, filter)
        filter = IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        context.registerReceiver(discoveryReceiver, filter)
    }

    fun startDiscovery() {
        // When the adapter is off, enable() only asks for Bluetooth to be switched on, which
        // completes asynchronously. No scan starts here, so startDiscovery has to be called again
        // once the adapter is on.
        if (bluetoothAdapter.isEnabled) {
            discoveredDevices.clear()
            bStopFlag = false
            // Cancelling a scan already in progress makes the following startDiscovery begin a
            // fresh scan that matches the list just cleared.
            if (bluetoothAdapter.isDiscovering) {
                bluetoothAdapter.cancelDiscovery()
            }
            bluetoothAdapter.startDiscovery()
            LogUtils.i("正在搜索...")
        } else {
            LogUtils.i("蓝牙未打开")
            bluetoothAdapter.enable()
        }
    }

    fun ifAddressExist(addr: String): Boolean {
        // Linear scan over the discovered devices; Kotlin == compares string contents, and an
        // empty list returns false.
        for (bean in discoveredDevices) {
            if (addr == (bean as BlueBean).address) {
                return true
            }
        }
        return false
    }

    fun addBlueBean(blueBean: BlueBean) {
        // Appends without checking the address, so a caller that wants unique entries must test
        // with ifAddressExist first.
        discoveredDevices.add(blueBean)
    }

    /**
     * 设置读取的标签
     */
    fun getTags(): List<ByteArray> {
        // Builds a new list of 21 EMV tag identifiers in a fixed order on every call, so a caller
        // can change the returned list without affecting later calls.
        val outTags: MutableList<ByteArray> = ArrayList()
        outTags.add(EmvTagDef.EMV_TAG_9F02_TM_AUTHAMNTN)
        outTags.add(EmvTagDef.EMV_TAG_9F26_IC_AC)
        outTags.add(EmvTagDef.EMV_TAG_9F27_IC_CID)
        outTags.add(EmvTagDef.EMV_TAG_9F10_IC_ISSAPPDATA)
        outTags.add(EmvTagDef.EMV_TAG_9F37_TM_UNPNUM)
        outTags.add(EmvTagDef.EMV_TAG_9F36_IC_ATC)
        outTags.add(EmvTagDef.EMV_TAG_95_TM_TVR)
        outTags.add(EmvTagDef.EMV_TAG_9A_TM_TRANSDATE)
        outTags.add(EmvTagDef.EMV_TAG_9C_TM_TRANSTYPE)
        outTags.add(EmvTagDef.EMV_TAG_5F2A_TM_CURCODE)
        outTags.add(EmvTagDef.EMV_TAG_82_IC_AIP)
        outTags.add(EmvTagDef.EMV_TAG_9F1A_TM_CNTRYCODE)
        outTags.add(EmvTagDef.EMV_TAG_9F03_TM_OTHERAMNTN)
        outTags.add(EmvTagDef.EMV_TAG_9F33_TM_CAP)
        outTags.add(EmvTagDef.EMV_TAG_9F34_TM_CVMRESULT)
        outTags.add(EmvTagDef.EMV_TAG_9F35_TM_TERMTYPE)
        outTags.add(EmvTagDef.EMV_TAG_9F1E_TM_IFDSN)
        outTags.add(EmvTagDef.EMV_TAG_84_IC_DFNAME)
        outTags.add(EmvTagDef.EMV_TAG_9F09_TM_APPVERNO)
        outTags.add(EmvTagDef.EMV_TAG_9F63_TM_BIN)
        outTags.add(EmvTagDef.EMV_TAG_9F41_TM_TRSEQCNTR)
        return outTags
    }

    /**
     * 获取蓝牙信息
     */
    fun getDevices(mOnBlueListener: OnBlueListener) {
        // Reading terminal info needs a link, so the read runs only after connect reports true.
        // Both a false result and a connect error end in onFailDevices.
        connect(object : OnBlueConnectListener {
            override fun onSuccess(isSuccess: Boolean) {
                if (!isSuccess) {
                    mOnBlueListener.onFailDevices("连接失败")
                } else {
                    val o = object : DisposableObserver<ReadPosInfoResult>() {
                        override fun onComplete() {

                        }

                        override fun onNext(deviceINfo: ReadPosInfoResult) {
                            mOnBlueListener.onSucDevices(deviceINfo)
                        }

                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                            LogUtils.e(e)
                            e.message?.let { mOnBlueListener.onFailDevices(it) }
                        }
                    }
                    Observable.just(1)
                            .map {
                                // ReadPosInfo2 blocks, which is why it runs inside map on the io
                                // scheduler and not on the main thread.
                                val readPosInfoResult = Controler.ReadPosInfo2()
                                readPosInfoResult
                            }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(o)
                    addObserver(o)
                }

            }

            override fun onFail(msg: String) {
                mOnBlueListener.onFailDevices(msg)
            }
        })
    }
    /**
     * 下发主秘钥
     */
    fun loadMainKeyByMK(key: String, mOnBlueKey: OnBlueKey) {
        connect(object : OnBlueConnectListener {
            override fun onSuccess(isSuccess: Boolean) {
                if (!isSuccess) {
                    mOnBlueKey.onFailDevices("连接失败")
                } else {
                    // onNext passes the LoadMainKeyResult on whatever its loadResult, so the
                    // listener must check it; only thrown exceptions reach onFailDevices.
                    val o = object : DisposableObserver<LoadMainKeyResult>() {
                        override fun onComplete() {

                        }

                        override fun onNext(loadMainKeyResult: LoadMainKeyResult) {
                            mOnBlueKey.onSucKey(loadMainKeyResult)
                        }

                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                            LogUtils.e("下发主秘钥失败:" + e)
                            e.message?.let { mOnBlueKey.onFailDevices(it) }
                        }

                    }
                    Observable.just(1)
                            .map {
                                // The three conversions read the key string at offsets 0, 16 and
                                // 32 with lengths 16, 16 and 8. The string therefore holds, in
                                // order, the two parts passed as kekD1 and kekD2, then the part
                                // passed as the check value.
                                val kekD1 = Misc.asc2hex(key, 0, 16, 0)
                                val kekD2 = Misc.asc2hex(key, 16, 16, 0)
                                val kvc = Misc.asc2hex(key, 32, 8, 0)
                                // Loaded as plaintext into key index 0 as a double-length main
                                // key; this index is the one the work-key loads below also pass.
                                Controler.LoadMainKey(CommEnum.MAINKEYENCRYPT.PLAINTEXT, CommEnum.KEYINDEX.INDEX0, CommEnum.MAINKEYTYPE.DOUBLE, kekD1, kekD2, kvc)
                            }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(o)
                    addObserver(o)
                }
            }

            override fun onFail(msg: String) {
                mOnBlueKey.onFailDevices(msg)
            }
        })

    }

    /**
     * 下发密码秘钥与磁道秘钥
     */
    fun loadUpdateWorkKeySign(key: String, mOnBlueKey: OnBlueWorkListener) {
        connect(object : OnBlueConnectListener {
            override fun onSuccess(isSuccess: Boolean) {
                if (!isSuccess) {
                    mOnBlueKey.onFailDevices("连接失败")
                } else {
                    // As with the main key, a LoadWorkKeyResult with a failed loadResult still
                    // arrives through onSucKey rather than onFailDevices.
                    val o = object : DisposableObserver<LoadWorkKeyResult>() {
                        override fun onComplete() {

                        }

                        override fun onNext(loadWorkKeyResult: LoadWorkKeyResult) {
                            mOnBlueKey.onSucKey(loadWorkKeyResult)
                        }

                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                            LogUtils.e("更新密码秘钥、磁道秘钥失败:" + e)
                            e.message?.let { mOnBlueKey.onFailDevices(it) }
                        }

                    }
                    Observable.just(1)
                            .map {
                                val nKeyIndex = CommEnum.KEYINDEX.INDEX0
                                // The whole string is converted, and the resulting array size is
                                // passed as the length, so the amount of key data sent follows the
                                // string length. Only the character count is logged, never the key
                                // itself.
                                val keyArrays = Misc.asc2hex(key)
                                LogUtils.i("updateWorkingKey key length:" + key.length)
                                Controler.LoadWorkKey(nKeyIndex, CommEnum.WORKKEYTYPE.DOUBLEMAG, keyArrays, keyArrays.size)
                            }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(o)
                    addObserver(o)
                }
            }

            override fun onFail(msg: String) {
                mOnBlueKey.onFailDevices(msg)
            }
        })
    }

    /**
     * 下发密钥并下发工作密钥
     */
    fun loadUpdateWorkAndMain(mainKey: String, key: String, mOnBlueKey: OnBlueWorkListener) {
        connect(object : OnBlueConnectListener {
            override fun onSuccess(isSuccess: Boolean) {
                if (!isSuccess) {
                    mOnBlueKey.onFailDevices("连接失败")
                } else {
                    val o = object : DisposableObserver<LoadWorkKeyResult>() {
                        override fun onComplete() {

                        }

                        override fun onNext(loadWorkKeyResult: LoadWorkKeyResult) {
                            // Logs the flag and still forwards the result, so a failed work-key
                            // load reaches onSucKey, unlike a failed main-key load.
                            LogUtils.i("loadWorkKeyResult.loadResult:" + loadWorkKeyResult.loadResult)
                            mOnBlueKey.onSucKey(loadWorkKeyResult)
                        }

                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                            LogUtils.e("更新密码秘钥、磁道秘钥失败:" + e)
                            e.message?.let { mOnBlueKey.onFailDevices(it) }
                        }

                    }
                    Observable.just(1)
                            .map {
                                val kekD1 = Misc.asc2hex(mainKey, 0, 16, 0)
                                val kekD2 = Misc.asc2hex(mainKey, 16, 16, 0)
                                val kvc = Misc.asc2hex(mainKey, 32, 8, 0)

                                // The main key is loaded as KEK-encrypted here but as plaintext in
                                // loadMainKeyByMK. A failed main-key load ends with an error before
                                // the work key is loaded; otherwise only the work-key result
                                // reaches the listener.
                                val loadMainKeyResult = Controler.LoadMainKey(CommEnum.MAINKEYENCRYPT.KEK, CommEnum.KEYINDEX.INDEX0, CommEnum.MAINKEYTYPE.DOUBLE, kekD1, kekD2, kvc)
                                LogUtils.i("loadMainKey.loadResult:" + loadMainKeyResult.loadResult)
                                if (!loadMainKeyResult.loadResult) {
                                    // The exception message becomes the onFailDevices text through
                                    // onError, and LoadWorkKey is never reached.
                                    throw IllegalStateException("下发主秘钥失败")
                                }

                                val nKeyIndex = CommEnum.KEYINDEX.INDEX0
                                val keyArrays = Misc.asc2hex(key)
                                LogUtils.i("updateWorkingKey key length:" + key.length)
                                // Same index 0 and DOUBLEMAG type as loadUpdateWorkKeySign, so
                                // both methods write to the same work-key slot.
                                Controler.LoadWorkKey(nKeyIndex, CommEnum.WORKKEYTYPE.DOUBLEMAG, keyArrays, keyArrays.size)
                            }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(o)
                    addObserver(o)
                }
            }

            override fun onFail(msg: String) {
                mOnBlueKey.onFailDevices(msg)
            }
        })
    }

    /**
     * 开始读卡
     */
    fun startDeal(readCardParam: ReadCardParam, mOnBlueReadListener: OnBlueReadListener) {
        connect(object : OnBlueConnectListener {
            override fun onSuccess(isSuccess: Boolean) {
                if (!isSuccess) {
                    mOnBlueReadListener.onFail("连接失败")
                } else {
                    // Any ReadCardResult the controller returns goes to onSuccess. Only exceptions
                    // from ReadCard or from connecting end in onFail.
                    val o = object : DisposableObserver<ReadCardResult>() {
                        override fun onComplete() {

                        }

                        override fun onNext(readCardResult: ReadCardResult) {
                            mOnBlueReadListener.onSuccess(readCardResult)
                        }

                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                            LogUtils.e("提示交易失败")
                            e.message?.let { mOnBlueReadListener.onFail(it) }
                        }
                    }
                    Observable.just(1)
                            .map {
                                // Takes the caller's ReadCardParam as it is and blocks on the io
                                // thread until Controler.ReadCard returns.
                                Controler.ReadCard(readCardParam)
                            }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(o)
                    addObserver(o)
                }
            }

            override fun onFail(msg: String) {
                mOnBlueReadListener.onFail(msg)
            }
        })
    }

    /**
     * 交易倒计时
     */
    fun startTimer(allTime: Long, mOnBlueTimer: OnBlueTimer) {
        // Unlike the terminal operations, the countdown does not call connect and runs whether or
        // not a terminal is linked.
        val o = object : DisposableObserver<Long>() {
            override fun onComplete() {

            }

            override fun onNext(timer: Long) {
                mOnBlueTimer.onSucPwd(timer)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                LogUtils.e("倒计时异常" + e.message)
                e.message?.let { mOnBlueTimer.onFail(it) }
            }

        }
        // interval emits 0, 1, 2 and so on, the first immediately and then one per second. take
        // keeps allTime + 1 ticks, so allTime itself down to 0 are all delivered before the stream
        // completes.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(allTime + 1)
                .map {
                    // Converts the tick index into seconds left. For example, allTime 3 gives
                    // ticks 0, 1, 2, 3 mapped to 3, 2, 1, 0 over three seconds; allTime 0 emits a
                    // single 0.
                    allTime - it
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o)
        addObserver(o)
    }

    /**
     * onSuccess(false) means no saved device or no link after the attempt. onFail carries only the
     * message of an exception thrown while connecting.
     */
    interface OnBlueConnectListener {
        fun onSuccess(isSuccess: Boolean)
        fun onFail(msg: String)
    }

    /**
     * Result sink for getDevices: either the ReadPosInfoResult read from the terminal, or a
     * failure message from connecting or reading.
     */
    interface OnBlueListener {
        fun onFailDevices(msg: String)

        fun onSucDevices(devices: ReadPosInfoResult)
    }

    /**
     * Used only by loadMainKeyByMK. onSucKey receives the raw main-key result, and onFailDevices
     * receives connection or exception messages.
     */
    interface OnBlueKey {
        fun onSucKey(loadMainKeyResult: LoadMainKeyResult)
        fun onFailDevices(msg: String)
    }

    /**
     * Shared by loadUpdateWorkKeySign and loadUpdateWorkAndMain. Both deliver the work-key result
     * to onSucKey, and the combined load also reports a failed main key through onFailDevices.
     */
    interface OnBlueWorkListener {
        fun onSucKey(loadWorkKeyResult: LoadWorkKeyResult)
        fun onFailDevices(msg: String)
    }

    /**
     * Result sink for startDeal, with connection failures and card-reading exceptions both
     * arriving in onFail.
     */
    interface OnBlueReadListener {
        fun onSuccess(readCardResult: ReadCardResult)
        fun onFail(msg: String)
    }

    interface OnBlueTimer {
        /**
         * Receives the seconds remaining from startTimer on the main thread, counting down to 0.
         */
        fun onSucPwd(timer: Long)
        fun onFail(msg: String)
    }
}
