/*
 * Lists Bluetooth devices found by discovery, lets the user pick one, and then opens a next
 * fragment chosen by the injected register's type. initViews injects register through ARouter,
 * binds the adapter, and wires the title's right button to clear the list and search again.
 * onStart registers discoveryReceiver and calls getPermission, and onStop unregisters the
 * receiver. Each ACTION_FOUND broadcast for a new, named device is added both to blueMPosUtils and
 * to the adapter. The "BLUE_SET_INFO" cache entry written on connect lets a later search jump
 * straight to the next fragment.
 */
package com.quabevo.storymer.module.blue.fragment

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.OnClick

import cn.renneno.sbaselib.utils.JsonUtils
import cn.renneno.sbaselib.utils.LogUtils
import cn.renneno.sbaselib.utils.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.bean.RegisterBean
import com.quabevo.storymer.module.blue.adapter.BlueDeviceAdapter
import com.quabevo.storymer.mpos.BlueMPosUtils
import com.quabevo.storymer.mpos.bean.BlueBean
import com.quabevo.storymer.utils.LocationUtils

/**
 *   蓝牙列表
 */
class BlueListFragment : BaseBlueFragment() {
    /**
     * Holds the found devices and the user's current selection, which onConnect reads.
     */
    private var blueDeviceAdapter = BlueDeviceAdapter()

    // Filled from the "data" argument by BlueListFragment$$ARouter$$Autowired
    @JvmField
    var register: RegisterBean? = null

    override fun getLayoutId(): Int {
        return R.layout.blue_device_recycler_fragment
    }

    override fun initViews() {
        super.initViews()
        // Must run before register is read in onConnect or searchOrConnect, because it fills
        // register from the "data" argument.
        ARouter.getInstance().inject(this)
        mComTitle.rightRl.setOnClickListener{
            // Clears the old rows first, so results from the new search are not mixed with earlier
            // ones.
            _: View? ->  blueDeviceAdapter.clean()
            searchOrConnect()
        }
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = blueDeviceAdapter
        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)

        // Starts from an empty list, so the receiver's addData calls append to it.
        blueDeviceAdapter.setNewData(java.util.ArrayList())
        showCompleted()
        blueDeviceAdapter.setOnItemClickListener{
            // Only records the tapped position; nothing connects until the connect button is
            // pressed.
            _: BaseQuickAdapter<*, *>?, _: View?, position: Int -> blueDeviceAdapter.selected(position)
        }
    }

    /**
     * 连接
     * 根据类型跳转
     */
    @OnClick(R.id.btn_connect)
    fun onConnect() {
        // Null means no row was tapped, so the user gets a toast and nothing is saved.
        val selected = blueDeviceAdapter.selected
        if (selected == null) {
            showToast("请选择要连接的设备")
            return
        }
        // Stores the chosen device as JSON; searchOrConnect later treats a non-empty value under
        // this key as a device already set up.
        cacheManager.saveOrUpdate("BLUE_SET_INFO", JsonUtils.toJson(selected!!))
        blueMPosUtils?.initBlue()

        // A null type stops here, after saving and initBlue. Types 1 and 2 both open getBlueSlot,
        // 0 opens getBlueBind, and any other value does nothing.
        val type = register?.type
        when {
            type == null -> return
            type == 1 -> {
                val blueSlot = RouterUtils.getInstance()!!.getBlueSlot(register!!)
                setNextFragment(1, blueSlot as Fragment)
            }
            type == 2 -> {
                val blueSlot = RouterUtils.getInstance()!!.getBlueSlot(register!!)
                setNextFragment(1, blueSlot as Fragment)
            }
            type == 0 -> {
                val blueBind = RouterUtils.getInstance()!!.getBlueBind(register!!)
                setNextFragment(1, blueBind as Fragment)
            }
            else -> {
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered on every start and unregistered in onStop, so the two calls stay paired.
        blueMPosUtils?.registerDiscovery(discoveryReceiver)
        getPermission()
    }

    /**
     * 搜索 或者 连接设备
     */
    override fun searchOrConnect() {
        // Discovery is started before the cache check, so it is already running even when a saved
        // device leads straight to the next fragment.
        LocationUtils.getInstance().getLocationGaode(mContext)
        blueMPosUtils?.startDiscovery()
        val blueSetInfo = cacheManager.queryValue("BLUE_SET_INFO")
        // With a saved device, navigation follows the same type mapping as onConnect; a null type
        // falls into the empty branch.
        if (!TextUtils.isEmpty(blueSetInfo)) {
            val type = register?.type
            when {
                type == 0 -> {
                    val blueBind = RouterUtils.getInstance()!!.getBlueBind(register!!)
                    setNextFragment(1, blueBind as Fragment)
                }
                type == 1 -> {
                    val blueSlot = RouterUtils.getInstance()!!.getBlueSlot(register!!)
                    setNextFragment(1, blueSlot as Fragment)
                }
                type == 2 -> {
                    val blueSlot = RouterUtils.getInstance()!!.getBlueSlot(register!!)
                    setNextFragment(1, blueSlot as Fragment)
                }
                else -> {
                }
            }
        }
    }

    private val discoveryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // Other broadcast actions are ignored.
            if (BluetoothDevice.ACTION_FOUND == action) {
                //从intent中获取设备
                val device = intent.getParcelableExtra<Parcelable>(BluetoothDevice.EXTRA_DEVICE) as BluetoothDevice

                /**
                 * 判断是否已经存在
                 */
                if (null != blueMPosUtils && blueMPosUtils!!.ifAddressExist(device.address)) {
                    // Skips addresses already recorded, so repeated broadcasts for one device do
                    // not add duplicate rows; with blueMPosUtils null, no check is made.
                    return
                }


                /**
                 * 判断蓝牙类型
                 */
                var print = true
                // BluetoothDevice types classic (1) and dual (3) have this bit set, so print
                // becomes false; LE-only (2) and unknown (0) keep print true.
                if ((device.type and 1) != 0) {
                    print = false

                }
                // Devices without a name are never listed.
                if (!TextUtils.isEmpty(device.name)) {
                    val blueBean = BlueBean(if (null == device.name) device.address else device.name, device.address, print)
                    blueMPosUtils?.addBlueBean(blueBean)
                    blueDeviceAdapter.addData(blueBean)
                    LogUtils.i("搜索到新设备:" + blueBean.name)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Undoes the registration made in onStart.
        mContext.unregisterReceiver(discoveryReceiver)
    }
}
