/*
 * Binds a Bluetooth card terminal to the merchant in three steps: read the serial from the reader,
 * send its TUSN to the server through bindPos, then load the returned main key onto the terminal.
 * A progress dialog covers the chain. Any failure hides the dialog and shows btnConnect, with type
 * recording which step a tap should retry. Success marks the user's terminal as bound and finishes
 * the activity.
 */
package com.quabevo.storymer.module.blue.fragment

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import butterknife.OnClick

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.utils.ToastUtil

import com.mf.mpos.pub.Controler
import com.mf.mpos.pub.result.LoadMainKeyResult
import com.mf.mpos.pub.result.ReadPosInfoResult
import com.quabevo.storymer.R
import com.quabevo.storymer.bean.SnBindBean
import com.quabevo.storymer.manager.UserInfoManager
import com.quabevo.storymer.mpos.BlueMPosUtils
import com.quabevo.storymer.utils.Utils
import com.quabevo.storymer.widget.MyButton

class BlueBindFragment : BaseBlueFragment() {
    override fun getLayoutId(): Int = R.layout.blue_bind_fragment

    override fun initInject() {
        fragmentComponent!!.inject(this)
    }
    override fun initViews() {
        super.initViews()
        showCompleted()
        cacheManager.queryValue("BLUE_SET_INFO")

        //初始化蓝牙模块
        if (blueMPosUtils!=null)blueMPosUtils!!.initBlue()
        // Starts the chain as soon as the view is set up, right after the Bluetooth helper is
        // initialised.
        getDevice()
    }
    private fun getDevice(){
        val btnConnectTv=requireView().findViewById<MyButton>(R.id.btnConnect)
        // The retry button stays hidden while a read is running; only a failure path shows it
        // again through setBindStatus.
        btnConnectTv.visibility=View.GONE
        showDialog("获取设备信息")
        if (blueMPosUtils!=null)blueMPosUtils!!.getDevices(object :BlueMPosUtils.OnBlueListener{
            override fun onSucDevices(entity: ReadPosInfoResult) {
                changeDialogMsg("绑定设备中...")
                // The serial from the reader is turned into a TUSN, and that value, not the raw
                // serial, is both displayed and sent as terminal_sn.
                val tusnInfoResult=Controler.GetTusnInfo(entity.sn)
                requireView().findViewById<AppCompatTextView>(R.id.memNameTv).text=Utils.isEmptySetValue(tusnInfoResult.tusn)
                val map = HashMap<String, String>()
                map["terminal_sn"] = Utils.isEmptySetValue(tusnInfoResult.tusn)
                if (mPresenter!=null)mPresenter!!.bindPos(map)
            }

            override fun onFailDevices(msg: String) {
                dismissDialog()
                showToast(msg)
                // A failed read shows the retry button, which reads the device again.
                setBindStatus("重新绑定", 1)
            }

        })
    }


    var data: SnBindBean? = null
        get() = field
    // 0/1: retry reading the device, 2: retry loading the main key
    var type = 0
    override fun onRefreshSuccess(entity: BaseResponse<SnBindBean?>?) {
        changeDialogMsg("下发秘钥...")
        // Keeps the bind response in data so a type 2 retry loads the same termMainKey again
        // without calling bindPos again.
        data = entity?.data
        loadMainKey()
    }

    private fun loadMainKey() {
        if (blueMPosUtils!=null)blueMPosUtils!!.loadMainKeyByMK(Utils.isEmptySetValue(data?.termMainKey), object :BlueMPosUtils.OnBlueKey{
            override fun onSucKey(entity: LoadMainKeyResult) {
                val bean = UserInfoManager.getUserMp()
                bean.terminal_id = "1"
                UserInfoManager.saveMp(bean)
                // mContext is finished directly, which closes the whole host activity rather than
                // popping back one fragment.
                mContext.finish()
                ToastUtil.showToast(mContext,"终端绑定成功")
            }

            override fun onFailDevices(msg: String) {
                dismissDialog()
                showToast(msg)
                setBindStatus("下发秘钥", 2)
            }
        })

    }
    fun setBindStatus(btnText: String, type: Int) {
        this.type=type
        val btnConnectTv=requireView().findViewById<MyButton>(R.id.btnConnect)
        btnConnectTv.visibility=View.VISIBLE
    }


    override fun onRefreshFail(entity: BaseResponse<*>?) {
        super.onRefreshFail(entity)
        // A failed bind request retries from the device read, because a fresh TUSN read is what
        // leads to a new bindPos call.
        setBindStatus("重新绑定", 1)

    }

    @OnClick(R.id.btnConnect)
    fun reBind() {
        // Type 0 is the starting value, so it is grouped with 1 and restarts from the device read.
        when (type) {
            0,1 -> {
                getDevice()
            }
            2 -> {
                loadMainKey()
                return
            }
        }
    }

    override fun searchOrConnect() {}
}
