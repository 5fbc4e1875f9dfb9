/*
 * Drives a bank-card binding form: the user enters or scans a card number, picks a bank on another
 * screen, picks a region from a cached list, and confirms a reserved phone number with an SMS code
 * before the presenter submits everything. Launch extras are injected by ARouter in initViews
 * before any of them are read. The region list is fetched through the presenter only when the
 * "KT_3_LINK_LOCAL" cache entry is missing, and it is stored by onSuccessDataSource. The bank
 * choice and the photo or OCR results come back through onActivityResult and land in fields that
 * commit later checks.
 */
package com.quabevo.storymer.module.debtBind.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.text.TextUtils

import butterknife.OnClick

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.utils.JsonUtils
import cn.renneno.sbaselib.utils.LogUtils
import cn.renneno.sbaselib.utils.ScreenTools
import cn.renneno.sbaselib.utils.ToastUtil
import cn.renneno.sbaselib.widget.address.entity.City
import cn.renneno.sbaselib.widget.address.entity.County
import cn.renneno.sbaselib.widget.address.entity.Province
import cn.renneno.sbaselib.widget.address.picker.AddressPicker
import cn.renneno.sbaselib.widget.camera.BottomSheetPop
import cn.renneno.sbaselib.widget.camera.CameraActivity
import cn.renneno.sbaselib.widget.title.TimerTextView

import com.alibaba.android.arouter.launcher.ARouter
import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RequestCode
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseActivity
import com.quabevo.storymer.bean.DebtBankBean
import com.quabevo.storymer.bean.OcrBean
import com.quabevo.storymer.bean.UploadBean
import com.quabevo.storymer.contact.PermissionUtils
import com.quabevo.storymer.database.manager.CacheManager
import com.quabevo.storymer.manager.UserInfoManager
import com.quabevo.storymer.module.debtBind.mvp.DebtTsContacts
import com.quabevo.storymer.module.debtBind.mvp.DebtTsPresenter
import com.quabevo.storymer.staticManager.UploadManager
import com.quabevo.storymer.utils.Utils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine

import javax.inject.Inject

import kotlinx.android.synthetic.main.debt_ts_activity.*

import org.json.JSONObject

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Also acts as the presenter's view, so each request started here ends in one of the on* callbacks
 * below.
 */
class DebtTsBankBindActivity : SunBaseActivity<DebtTsPresenter>(), DebtTsContacts.IView {

    /**
     * Filled by initInject; getData and show both query it, so injection has to run before
     * initViews calls getData.
     */
    @Inject
    lateinit var cacheManager: CacheManager

    /**
     * The default "3" applies only until ARouter injection overwrites it from the "id" extra; it
     * is also the key used to look up merchant_id at submit time.
     */
    @JvmField
    var productId = "3"
    @JvmField
    var name = ""
    /**
     * Displayed in memNameTv, while name itself is what gets submitted as link_person.
     */
    @JvmField
    var nameHide = ""
    @JvmField
    var idCard = ""

    /**
     * "1" selects type "25" for both the SMS code request and the submit; any other value selects
     * "26".
     */
    @JvmField
    var sourceType = "1"

    override fun getLayoutId(): Int {
        return R.layout.debt_ts_activity
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initViews() {
        super.initViews()
        // Must run before the next line, which reads nameHide.
        ARouter.getInstance().inject(this)
        memNameTv.text = Utils.isEmptySetValue(nameHide)

        // The countdown label shows "N S" while running and the resend text at zero; stopTimer
        // clears the selected state that getCode set.
        loginGetCodeTv.setTimerInterface(object : TimerTextView.TimerInterface {
            override fun stopTimer() {
                if (loginGetCodeTv != null) {
                    loginGetCodeTv.isSelected = false
                }
            }

            override fun updateText(second: Int) {
                if (loginGetCodeTv != null) {
                    loginGetCodeTv.text = "$second S"
                    if (second <= 0) {
                        loginGetCodeTv.setText(R.string.login_resend)
                    }
                }
            }
        })
        getData()
    }

    override fun getData() {
        super.getData()
        // Fetches only when nothing is cached, so the region list is requested at most once while
        // the entry exists.
        if (cacheManager.query("KT_3_LINK_LOCAL") == null) {
            showDialog()
            mPresenter?.getDataSource(HashMap())
        }
    }

    /**
     * Checks run in a fixed order (card number, bank, province, phone, code), and the first
     * failure shows its toast and stops the submit.
     */
    @OnClick(R.id.submit)
    fun commit() {
        val content = legalEt.text.toString().trim()
        val phone = phoneEt.text.toString().trim()
        val code = loginPsdEt.text.toString().trim()
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.debt_bank_num_hint))
            return
        }

        // bankData is set only when the bank picker returns a type 0 result.
        if (bankData == null) {
            showToast(getString(R.string.debt_bank_hint))
            return
        }
        // Only the province is required; city and district go out as whatever the picker last set,
        // possibly empty.
        if (TextUtils.isEmpty(myProvince)) {
            showToast(getString(R.string.mine_auth_city_hint))
            return
        }
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.debt_bank_phone_hint))
            return
        }
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.login_hint_code))
            return
        }

        showDialog()
        val map = HashMap<String, String>()
        map["bank_account"] = Utils.isEmptySetValue(content)      //银行账户
        map["link_person"] = Utils.isEmptySetValue(name)
        map["credential_code"] = Utils.isEmptySetValue(idCard)
        map["product_id"] = Utils.isEmptySetValue(productId)
        map["merchant_id"] = Utils.isEmptySetValue(UserInfoManager.getMerchantId(productId))
        // Both bank fields carry the bank name; the selected bean's link number goes separately in
        // bank_head_office.
        map["bank_account_name"] = Utils.isEmptySetValue(bankData?.bank_name)
        map["bank_detail"] = Utils.isEmptySetValue(bankData?.bank_name)
        map["bank_province"] = Utils.isEmptySetValue(myProvince)
        map["bank_city"] = Utils.isEmptySetValue(myCity)
        map["bank_district"] = Utils.isEmptySetValue(mContry)
        map["phone"] = Utils.isEmptySetValue(phone)       //银行预留手机号
        map["bank_head_office"] = Utils.isEmptySetValue(bankData?.bank_link_no)       //银行联行号
        map["code"] = Utils.isEmptySetValue(code)           //验证码

        // Must match the type used when the code was requested in getCode, since both use the same
        // sourceType rule.
        if (sourceType == "1") {
            map["type"] = "25"
        } else {
            map["type"] = "26"
        }

        map["source_type"] = Utils.isEmptySetValue(sourceType)
        mPresenter?.commit(map)
    }

    /**
     * These three are written only by the address picker callback in show().
     */
    var myProvince = ""          // 省
    var myCity = ""              // 市
    var mContry = ""             // 区


    @OnClick(R.id.loginGetCodeTv)
    fun getCode() {
        val phone = phoneEt.text.toString().trim()
        // Phone is validated here, but commit checks only that it is non-empty.
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.toast_phone_empty)
            return
        }
        if (!Utils.isPhone(phone)) {
            showToast(R.string.toast_phone_error)
            return
        }
        // A tap while the countdown runs sends nothing, and the countdown starts before the
        // response arrives, so a failed request still blocks resending until it ends.
        if (!loginGetCodeTv.isRuning()) {
            loginGetCodeTv.isSelected = true
            loginGetCodeTv.startTime()
            val map = HashMap<String, String>()
            map["phone"] = phone
            if (sourceType == "1") {
                map["type"] = "25"
            } else {
                map["type"] = "26"
            }
            mPresenter?.getCode(map)
        }
    }


    @OnClick(R.id.bankLly)
    fun onBank() {
        // The second argument picks the list shown, but onActivityResult only acts on results
        // whose "type" extra is 0, so a result from the branch button changes nothing.
        RouterUtils.getInstance().launchDebtBank(mContext, 0)
    }

    @OnClick(R.id.bankBranchLly)
    fun onBankBranch() {
        RouterUtils.getInstance().launchDebtBank(mContext, 1)
    }

    //显示城市选择器
    @OnClick(R.id.citySele)
    fun show() {
        // Any parse failure of the cached JSON is logged and no picker is shown.
        try {
            val data = cacheManager.queryValue("KT_3_LINK_LOCAL")
            // With no cached data the list is fetched again instead, and the user has to tap once
            // more after it arrives.
            if (!TextUtils.isEmpty(data)) {
                val obj = JSONObject(data)
                // The cached value must be a JSON object whose "group" field holds the province
                // tree.
                val group = JsonUtils.fromJsonList(obj.getString("group"), Province::class.java)
                val picker = AddressPicker(this, group as ArrayList<Province>)
                // The picker opens on this fixed preselection each time, not on the user's
                // previous choice.
                picker.setSelectedItem("北京", "北京市", "海淀区")
                picker.setTitleText("选择所在地区")
                picker.setHeight(ScreenTools.dip2px(mContext, 330f))
                picker.setCancelTextColor(mContext.resources.getColor(R.color.color_b8b8b8))
                picker.setSubmitTextColor(mContext.resources.getColor(R.color.color_4E7BF5))
                picker.setOnAddressPickListener(object : AddressPicker.OnAddressPickListener {
                    override fun onAddressPicked(province: Province, city: City, county: County) {
                        cityTv.text = province.name.toString() + city.name + county.name
                        myProvince = province.name
                        myCity = city.name
                        mContry = county.name
                    }
                })
                picker.show()
            } else {
                showDialog()
                getData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e(e)
        }
    }

    /**
     * true means the gallery (Matisse) and false means the camera; it is set before cameraTask and
     * read again in onActivityResult to decide where the image path comes from.
     */
    private var isPhoto = false

    @OnClick(R.id.cardImage)
    fun showPopPhoto() {
        BottomSheetPop(mContext)
            .builder()
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .addSheetItem("拍照", BottomSheetPop.SheetItemColor.Blue, object : BottomSheetPop.OnSheetItemClickListener {
                override fun onClick(which: Int) {
                    isPhoto = false
                    cameraTask()
                }
            }).addSheetItem("相册", BottomSheetPop.SheetItemColor.Blue, object : BottomSheetPop.OnSheetItemClickListener {
                override fun onClick(which: Int) {
                    isPhoto = true
                    cameraTask()
                }
            }).show()
    }

    /**
     * EasyPermissions calls this method again once the permissions requested with code 100 are
     * granted, so this code must match the one passed to requestPermissions below.
     */
    @AfterPermissionGranted(100)
    fun cameraTask() {
        if (EasyPermissions.hasPermissions(mContext, *PermissionUtils.PHOTO_PER)) { // 已经申请过权限，做想做的事
            if (isPhoto) {
                // One image only, so onActivityResult can take the first path.
                Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .countable(false)
                    .maxSelectable(1)
                    .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.dp_120))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(GlideEngine())
                    .theme(R.style.Matisse_Dracula)
                    .forResult(RequestCode.REQUEST_CODE_PHOTO)
            } else {
                // The camera screen returns its file path in the "image_path" extra, and it shares
                // REQUEST_CODE_PHOTO with the gallery.
                val intent = Intent(mContext, CameraActivity::class.java)
                intent.putExtra("SUN_EXTRA_ONE", true)
                intent.putExtra("take_type", 3);
                mContext.startActivityForResult(intent, RequestCode.REQUEST_CODE_PHOTO)
            }
        } else { // 没有申请过权限，现在去申请
            EasyPermissions.requestPermissions(this, getString(R.string.permission_call_all), 100, *PermissionUtils.PHOTO_PER)
        }
    }

    private var path = ""
    private var bankData: DebtBankBean? = null

    override fun onSuccessDataSource(entity: BaseResponse<Any>) {
        dismissDialog()
        // The raw data string is what show() later parses as JSON, and an empty string is never
        // cached.
        if (!TextUtils.isEmpty(entity.data.toString())) {
            cacheManager.saveOrUpdate("KT_3_LINK_LOCAL", entity.data.toString())
        }
    }

    override fun onFailDataSource(entity: BaseResponse<Any>) {
        dismissDialog()
        showToast(entity.msg)
    }

    override fun onSuccessCode(enity: BaseResponse<Any>) {
        dismissDialog()
        showToast(R.string.toast_code_success)
    }

    override fun onFailCode(enity: BaseResponse<Any>) {
        dismissDialog()
        showToast(enity.msg)
    }

    /**
     * Called after a successful submit; it shows the server message and closes the screen.
     */
    override fun onRefreshSuccess(entity: BaseResponse<Any>?) {
        ToastUtil.showToast(mContext, entity?.msg)
        finish()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results with no Intent are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) return
            when (requestCode) {
                RequestCode.REQUEST_CODE_SELECT_BANK -> {
                    // Only type 0 carries a bank, and its parcelable "data" extra replaces any
                    // earlier choice.
                    when (data.getIntExtra("type", 0)) {
                        0 -> {   //银行
                            bankData = data.getParcelableExtra("data")
                            bankTv.text = Utils.isEmptySetValue(bankData?.bank_name)
                        }
                        else -> {
                        }
                    }
                }
                RequestCode.REQUEST_CODE_PHOTO -> {
                    path = if (isPhoto) {
                        Matisse.obtainPathResult(data)[0]
                    } else {
                        data.getStringExtra("image_path")
                    }
                    showDialog()
                    val manager = UploadManager()
                    manager.setContext(mContext)
                    // The chain is: compress and upload the image, then run OCR on the uploaded
                    // file path with mode 2, then put the recognized card number into the card
                    // field. The dialog shown above is dismissed on every terminal callback,
                    // whether upload failed, OCR failed or OCR succeeded.
                    manager.onCompress(path, true, "bank", object : UploadManager.UploadCallBack {
                        override fun onUploadSuccess(result: UploadBean) {
                            //ocr
                            manager.ocr(result.file_path, 2, object : UploadManager.OcrCallBack {
                                override fun onOcrSuccess(result: OcrBean, type: Int) {
                                    dismissDialog()
                                    legalEt.setText(Utils.isEmptySetValue(result.bank_card_number))
                                }

                                override fun onOcrFailed(msg: String) {
                                    dismissDialog()
                                    ToastUtil.showToast(mContext, msg)
                                }
                            })
                        }

                        override fun onUploadFailed(msg: String) {
                            dismissDialog()
                            ToastUtil.showToast(mContext, msg)
                        }
                    })
                }
            }
        }
    }
}
