/*
 * Drives the screen where a user binds a bank card. On start it fetches the current binding and a
 * region list. It shows the masked card number and phone, the bank name, the branch number and the
 * region, then sends the edited record. getData asks the presenter for both data sets.
 * onSuccessInit stores the binding in data, and onSuccessDataSource caches the region JSON under
 * KT_3_LINK_LOCAL for the region picker. The bank list, the region picker and photo OCR each write
 * back into data or the card field. commit then combines data with the two edit fields, so it
 * needs onSuccessInit to have filled data first.
 */
package com.quabevo.storymer.module.debtBind.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

import butterknife.OnClick

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.utils.Cfsp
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

import com.alibaba.android.arouter.launcher.ARouter
import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RequestCode
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseActivity
import com.quabevo.storymer.bean.DebtBankBean
import com.quabevo.storymer.bean.DebtBankInitBean
import com.quabevo.storymer.bean.OcrBean
import com.quabevo.storymer.bean.UploadBean
import com.quabevo.storymer.contact.PermissionUtils
import com.quabevo.storymer.database.manager.CacheManager
import com.quabevo.storymer.manager.UserInfoManager
import com.quabevo.storymer.module.debtBind.mvp.DebtBankBindContacts
import com.quabevo.storymer.module.debtBind.mvp.DebtBankBindPresenter
import com.quabevo.storymer.staticManager.UploadManager
import com.quabevo.storymer.utils.LocationUtils
import com.quabevo.storymer.utils.Utils
import com.quabevo.storymer.widget.MyButton
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine

import java.io.File

import javax.inject.Inject

import org.json.JSONObject

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class DebtBankBindActivity : SunBaseActivity<DebtBankBindPresenter>(), DebtBankBindContacts.IView {

    // Filled from the "id" extra by DebtBankBindActivity$$ARouter$$Autowired
    @JvmField
    var productId: String? = "3"

    /**
     * Holds the cached region JSON that show reads. It is lateinit, so any use before initInject
     * runs throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var cacheManager: CacheManager

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun onFailCom(error: String) {
    }

    override fun onSuccessCom(file: File) {
    }

    override fun getLayoutId(): Int {
        return R.layout.debt_bind_activity
    }

    /**
     * ARouter inject must come before getData so that the merchant_net_id lookup uses the
     * productId from the intent. The location request runs here, and commit later reads
     * coordinates from Cfsp.
     */
    override fun initViews() {
        super.initViews()
        ARouter.getInstance().inject(this)
        val btn = findViewById<MyButton>(R.id.sureBtn)
        btn.text = "提交"
        LocationUtils.getInstance().getLocationGaode(mContext)
        getData()
    }

    /**
     * One dialog covers two requests. Each of the four success and failure callbacks dismisses it,
     * whichever answers first.
     */
    override fun getData() {
        super.getData()
        showDialog()
        val map = HashMap<String, String>()
        map["merchant_net_id"] = Utils.isEmptySetValue(UserInfoManager.getMerchantNetId(productId))
        mPresenter?.initDebtBank(map)
        mPresenter?.getDataSource(HashMap())
    }

    /**
     * Copies of the chosen region. commit sends the region from data, not from these fields.
     */
    var myProvince: String = ""
    var myCity: String = ""
    var mContry: String = ""
    /**
     * Last bank returned by the bank list. Its name and link number are copied into data in
     * onActivityResult.
     */
    private var bankData: DebtBankBean? = null

    /**
     * Both edit fields start with masked values from initData. A value containing "*" is accepted
     * only if it still equals the masked form, and is then swapped for the real value. Example:
     * with show_bank_account "6222****1234" left untouched, the server gets data.bank_account. An
     * edit to "6222****9999" stops with a toast. Fully typed numbers are sent as entered.
     */
    @OnClick(R.id.sureBtn)
    fun commit() {
        var legal = findViewById<AppCompatEditText>(R.id.legalEt).text.toString().trim()
        var phone = findViewById<AppCompatEditText>(R.id.phoneEt).text.toString().trim()
        if (TextUtils.isEmpty(legal)) {
            showToast(getString(R.string.debt_bank_num_hint))
            return
        }
        if (legal.contains("*")) {
            if (legal != data?.show_bank_account) {
                showToast("请检查银行卡号")
                return
            }
        }
        // Bank name comes from the server record or the bank list. If data is still null, this
        // check fails too and commit stops here.
        if (TextUtils.isEmpty(data?.bank_account_name)) {
            showToast(getString(R.string.debt_bank_hint))
            return
        }
        // Only the province is required. City and district may be empty.
        if (TextUtils.isEmpty(data?.bank_province)) {
            showToast(getString(R.string.mine_auth_city_hint))
            return
        }
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.debt_bank_phone_hint))
            return
        }
        if (phone.contains("*")) {
            if (phone != data?.show_phone) {
                showToast("请检查手机号")
                return
            }
        }
        // The swap runs after all checks, so every comparison above uses the displayed text.
        if (legal.contains("*")) {
            if (legal == data?.show_bank_account) {
                legal = Utils.isEmptySetValue(data?.bank_account)
            }
        }
        if (phone.contains("*")) {
            if (phone == data?.show_phone) {
                phone = Utils.isEmptySetValue(data?.phone)
            }
        }
        showDialog()
        val map = HashMap<String, String>()
        map["merchant_net_id"] = Utils.isEmptySetValue(UserInfoManager.getMerchantNetId(productId))
        map["merchant_type"] = Utils.isEmptySetValue(UserInfoManager.getMerchantType(productId))
        map["merchant_number"] = Utils.isEmptySetValue(UserInfoManager.getMerchantNumber(productId))
        map["bank_account"] = Utils.isEmptySetValue(legal)
        map["bank_account_name"] = Utils.isEmptySetValue(data?.bank_account_name)
        map["bank_detail"] = Utils.isEmptySetValue(data?.bank_detail)
        map["bank_province"] = Utils.isEmptySetValue(data?.bank_province)
        map["bank_city"] = Utils.isEmptySetValue(data?.bank_city)
        map["bank_district"] = Utils.isEmptySetValue(data?.bank_district)
        map["phone"] = Utils.isEmptySetValue(phone)
        map["bank_head_office"] = Utils.isEmptySetValue(data?.bank_head_office)
        map["credential_code"] = Utils.isEmptySetValue(UserInfoManager.getIdcard(productId))
        map["link_person"] = Utils.isEmptySetValue(data?.link_person)
        // Joined as "longitude,latitude" with one comma.
        val location = Utils.isEmptySetValue(Cfsp.getInstance().getString("SP_LOCATION_LONGITUDE")) + "," + Utils.isEmptySetValue(Cfsp.getInstance().getString("SP_LOCATION_LATITUDE"))
        map["longitude_andlatitude"] = location
        mPresenter?.commit(map)
    }

    /**
     * Fills the views from data. The masked show_ fields go into the edit fields, which is what
     * commit's "*" checks rely on.
     */
    private fun initData() {

        findViewById<AppCompatTextView>(R.id.memNameTv).text = Utils.isEmptySetValue(data?.show_link_person)
        findViewById<AppCompatEditText>(R.id.legalEt).setText(Utils.isEmptySetValue(data?.show_bank_account))

        findViewById<AppCompatTextView>(R.id.bankTv).text = Utils.isEmptySetValue(data?.bank_account_name)
        findViewById<AppCompatEditText>(R.id.phoneEt).setText(Utils.isEmptySetValue(data?.show_phone))
        // Parts are joined with no separator, so Beijing, Beijing City and Haidian show as
        // "北京北京市海淀区".
        findViewById<TextView>(R.id.cityTv).text = Utils.isEmptySetValue(data?.bank_province) + Utils.isEmptySetValue(data?.bank_city) + Utils.isEmptySetValue(data?.bank_district)
        myProvince = Utils.isEmptySetValue(data?.bank_province)
        myCity = Utils.isEmptySetValue(data?.bank_city)
        mContry = Utils.isEmptySetValue(data?.bank_district)
        findViewById<AppCompatTextView>(R.id.branchNumValueTv).text = Utils.isEmptySetValue(data?.bank_head_office)
    }

    @OnClick(R.id.bankTv)
    fun onBank() {
        // onActivityResult applies a bank result only when its "type" extra is 0 or absent.
        RouterUtils.getInstance().launchDebtBank(mContext, 0)
    }

    @OnClick(R.id.branchNumValueTv)
    fun onBranch() {
        RouterUtils.getInstance().launchDebtBank(mContext, 1)
    }

    /**
     * Parses the cached JSON's "group" array as provinces, presets Beijing/Haidian and shows the
     * picker. If the cache is empty, getData reloads both requests; the user must tap again, and
     * the reloaded binding replaces unsaved edits. Parse or cast errors are logged, and no picker
     * appears.
     */
    @OnClick(R.id.cityTv)
    fun show() {
        try {
            val value = cacheManager.queryValue("KT_3_LINK_LOCAL")
            if (!TextUtils.isEmpty(value)) {
                val json = JSONObject(value)
                val provinceList: List<Province> = JsonUtils.fromJsonList(json.getString("group"), Province::class.java) as List<Province>
                val picker = AddressPicker(this@DebtBankBindActivity, provinceList as ArrayList<Province>?)
                picker.setSelectedItem("北京", "北京市", "海淀区")
                picker.setTitleText("选择所在地区")
                picker.height = ScreenTools.dip2px(mContext, 330f)
                picker.cancelTextColor = mContext.getResources().getColor(R.color.color_b8b8b8)
                picker.submitTextColor = mContext.getResources().getColor(R.color.color_4E7BF5)
                picker.setOnAddressPickListener(object : AddressPicker.OnAddressPickListener {
                    override fun onAddressPicked(province: Province, city: City, county: County) {
                        findViewById<TextView>(R.id.cityTv).text = province.name.toString() + city.name + county.name
                        myProvince = province.name
                        myCity = city.name
                        mContry = county.name
                        // Writing into data is what makes commit send the picked region. If data
                        // is null, only the text and the my fields change.
                        getData_2()?.bank_province = province.name
                        getData_2()?.bank_city = city.name
                        getData_2()?.bank_district = county.name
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
     * Server binding record. It is null until onSuccessInit, is edited in place by the bank list
     * and the picker, and is read by commit.
     */
    private var data: DebtBankInitBean? = null
    /**
     * True means the gallery (Matisse) and false the camera activity. It is set before cameraTask
     * and read again in onActivityResult to find the image path.
     */
    private var isPhoto: Boolean = false
    private var path: String = ""
    fun getData_2(): DebtBankInitBean? {
        return data;
    }

    fun setData(data: DebtBankInitBean?) {
        this.data = data;
    }

    @OnClick(R.id.addImg)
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
                })
                .addSheetItem("相册", BottomSheetPop.SheetItemColor.Blue, object : BottomSheetPop.OnSheetItemClickListener {
                    override fun onClick(which: Int) {
                        isPhoto = true
                        cameraTask()
                    }
                })
                .show()
    }

    /**
     * EasyPermissions calls this method again once request code 100 is granted. That is why the
     * request below uses the same 100.
     */
    @AfterPermissionGranted(100)
    fun cameraTask() {
        if (EasyPermissions.hasPermissions(mContext, *PermissionUtils.PHOTO_PER)) {
            if (isPhoto) {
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
                val intent = Intent(mContext, CameraActivity::class.java)
                intent.putExtra("SUN_EXTRA_ONE", true)
                intent.putExtra("take_type", 3)
                mContext.startActivityForResult(intent, RequestCode.REQUEST_CODE_PHOTO)
            }
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_call_all),
                    100, *PermissionUtils.PHOTO_PER)
        }
    }

    /**
     * Each getData overwrites the cached region text. show expects a JSON object with a "group"
     * field.
     */
    override fun onSuccessDataSource(entity: BaseResponse<Any>) {
        dismissDialog()
        if (!TextUtils.isEmpty(entity.data.toString())){
            cacheManager.saveOrUpdate("KT_3_LINK_LOCAL",entity.data.toString())
        }
    }

    override fun onFailDataSource(entity: BaseResponse<Any>) {
        dismissDialog()
        showToast(entity.msg)
    }

    /**
     * Replaces data wholesale and refills every view, discarding earlier picker or bank edits.
     */
    override fun onSuccessInit(entity: BaseResponse<DebtBankInitBean?>) {
        dismissDialog()
        data = entity.data
        initData()
    }

    override fun onFailInit(entity: BaseResponse<DebtBankInitBean?>) {
        dismissDialog()
        showToast(entity.msg)
    }

    /**
     * Shows the server message and closes the screen.
     */
    override fun onRefreshSuccess(entity: BaseResponse<Any?>?) {
        ToastUtil.showToast(mContext, entity?.msg)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // An OK result without an intent is ignored.
            data?: return
            when (requestCode) {
                RequestCode.REQUEST_CODE_SELECT_BANK -> {
                    if (data.getIntExtra("type", 0) == 0) {
                        // The bank name goes into both bank_account_name and bank_detail. The link
                        // number goes into bank_head_office and the branch view.
                        bankData = data.getParcelableExtra("data")
                        findViewById<AppCompatTextView>(R.id.bankTv).text = Utils.isEmptySetValue(bankData?.bank_name)
                        this.data?.bank_account_name = Utils.isEmptySetValue(bankData?.bank_name)
                        findViewById<AppCompatTextView>(R.id.branchNumValueTv).text = Utils.isEmptySetValue(bankData?.bank_link_no)
                        this.data?.bank_detail = Utils.isEmptySetValue(bankData?.bank_name)
                        this.data?.bank_head_office = Utils.isEmptySetValue(bankData?.bank_link_no)
                    }
                }
                RequestCode.REQUEST_CODE_PHOTO -> {
                    // maxSelectable(1) means the gallery returns one path, so index 0 is taken.
                    // The camera activity returns its path in "image_path".
                    path = if (isPhoto) {
                        Matisse.obtainPathResult(data)[0]
                    } else {
                        data.getStringExtra("image_path")
                    }
                    showDialog()
                    var manager = UploadManager();
                    manager.setContext(mContext)
                    // Two-stage chain: compress and upload under "bank", then run OCR type 2 on
                    // the uploaded file_path. The dialog stays until OCR finishes or either stage
                    // fails. The recognized number is unmasked, so commit sends it as is.
                    manager.onCompress(path, true, "bank", object : UploadManager.UploadCallBack {
                        override fun onUploadSuccess(result: UploadBean) {
                            var file_path = result.file_path
                            manager.ocr(file_path, 2, object : UploadManager.OcrCallBack {

                                override fun onOcrSuccess(result: OcrBean, type: Int) {
                                    dismissDialog()
                                    findViewById<AppCompatEditText>(R.id.legalEt).setText(Utils.isEmptySetValue(result.bank_card_number))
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
