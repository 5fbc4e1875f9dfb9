/*
 * Collects a merchant's real-name details (merchant name, legal person, ID card, phone, region and
 * street address) and submits them through MineAuthPresenter. At start, getData fetches the region
 * list only when the cache key KT_3_LINK_LOCAL is absent, and onSuccessDataSource stores the
 * response under that key. show later parses that cached JSON into the AddressPicker, and picking
 * an address fills myProvince and myCity. commit sends those codes with the trimmed form fields,
 * and the presenter answers through the IView callbacks: the init callbacks lock the form, and a
 * successful submit toasts, routes on and closes the screen.
 */
package com.quabevo.storymer.module.mine.activity

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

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

import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseActivity
import com.quabevo.storymer.bean.AuthBean
import com.quabevo.storymer.database.manager.CacheManager
import com.quabevo.storymer.module.mine.mvp.MineAuthContacts
import com.quabevo.storymer.module.mine.mvp.MineAuthPresenter
import com.quabevo.storymer.utils.Utils
import com.quabevo.storymer.widget.MyButton

import java.util.HashMap

import javax.inject.Inject

import org.json.JSONObject

class AuthActivity : SunBaseActivity<MineAuthPresenter>(), MineAuthContacts.IView {
    /**
     * 注入缓存
     */
    @Inject
    lateinit var cacheManager: CacheManager
    /**
     * 认证数据实体
     */
    var data: AuthBean? = null
    override fun getLayoutId(): Int = R.layout.mine_auth_real_name_activity

    /**
     * cacheManager is lateinit, so any read of it before this injection runs throws
     * UninitializedPropertyAccessException; getData and show both depend on it.
     */
    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initViews() {
        super.initViews()
        // Starts the region fetch early, so the cached list is usually ready before the user opens
        // the picker.
        getData()
    }

    /**
     * 所选地区的省、市编码
     */
    var myProvince = ""
    /**
     * Both stay empty until the picker callback fires, and that callback always sets them
     * together, so commit checks only myProvince.
     */
    var myCity = ""
    override fun getData() {
        super.getData()
        // A null query means no region data is cached yet, so an empty parameter map is sent. The
        // dialog shown here is closed in onSuccessDataSource or onFailDataSource.
        if (cacheManager.query("KT_3_LINK_LOCAL") == null) {
            showDialog()
            val map = hashMapOf<String, String>()
            mPresenter?.getDataSource(map)
        }
    }

    @OnClick(R.id.sureBtn)
    fun commit() {
        val merchantName = findViewById<AppCompatEditText>(R.id.memNameEt).text.toString().trim()
        val legalPeople = findViewById<AppCompatEditText>(R.id.legalEt).text.toString().trim()
        val legalPeopleCard = findViewById<AppCompatEditText>(R.id.legalCardEt).text.toString().trim()
        val legalPeoplePhone = findViewById<AppCompatEditText>(R.id.legalPhoneEt).text.toString().trim()
        val local = findViewById<AppCompatEditText>(R.id.localEt).text.toString().trim()
        // Checks run in field order and only the first empty one is reported. For example, with
        // the merchant name filled but the legal person blank, only the legal-person hint shows
        // and nothing is sent. The region is checked through myProvince, not through the cityTv
        // text.
        when {
            TextUtils.isEmpty(merchantName) -> showToast(getString(R.string.mine_auth_member_name_hint))
            TextUtils.isEmpty(legalPeople) -> showToast(getString(R.string.mine_auth_legal_people_hint))
            TextUtils.isEmpty(legalPeopleCard) -> showToast(getString(R.string.mine_auth_legal_people_card_hint))
            TextUtils.isEmpty(legalPeoplePhone) -> showToast(getString(R.string.mine_auth_legal_people_phone_hint))
            TextUtils.isEmpty(myProvince) -> showToast(getString(R.string.mine_auth_city_hint))
            TextUtils.isEmpty(local) -> showToast(getString(R.string.mine_auth_local_hint))
            else -> {
                showDialog()
                // Keys are the request field names; the province and city values are the codes
                // stored by the picker, not the displayed names.
                val map = HashMap<String, String>()
                map["merchant_name"] = Utils.isEmptySetValue(merchantName)//商户名称
                map["legal_name"] = Utils.isEmptySetValue(legalPeople)//法人姓名
                map["id_card"] = Utils.isEmptySetValue(legalPeopleCard)//法人身份证
                map["phone"] = Utils.isEmptySetValue(legalPeoplePhone)//法人手机
                map["province_code"] = Utils.isEmptySetValue(myProvince)//所在地区省编码
                map["city_code"] = Utils.isEmptySetValue(myCity)//所在地区市编码
                map["address"] = Utils.isEmptySetValue(local)//详细地址
                mPresenter?.commit(map)
            }
        }
    }


    /**
     * 初始化数据
     */
    private fun initData() {
        // Hides the submit button, blanks every field through isEmptySetValue(""), then disables
        // the edit fields, so this screen can no longer send the form.
        findViewById<MyButton>(R.id.sureBtn).visibility = View.GONE
        findViewById<AppCompatEditText>(R.id.memNameEt).setText(Utils.isEmptySetValue(""))
        findViewById<AppCompatEditText>(R.id.legalEt).setText(Utils.isEmptySetValue(""))
        findViewById<AppCompatEditText>(R.id.legalCardEt).setText(Utils.isEmptySetValue(""))
        findViewById<AppCompatEditText>(R.id.legalPhoneEt).setText(Utils.isEmptySetValue(""))
        findViewById<TextView>(R.id.cityTv).setText(Utils.isEmptySetValue(""))
        findViewById<AppCompatEditText>(R.id.localEt).setText(Utils.isEmptySetValue(""))
        //设置是否可编辑
        findViewById<AppCompatEditText>(R.id.memNameEt).isEnabled = false
        findViewById<AppCompatEditText>(R.id.legalEt).isEnabled = false
        findViewById<AppCompatEditText>(R.id.legalCardEt).isEnabled = false
        findViewById<AppCompatEditText>(R.id.legalPhoneEt).isEnabled = false
        findViewById<AppCompatEditText>(R.id.localEt).isEnabled = false
    }


    /**
     * 首先检测是否有联行联网地址的缓存
     */
    @OnClick(R.id.lyCity)
    fun show() {
        try {
            // TextUtils.isEmpty treats both null and "" as missing; in that case the fetch is
            // started instead of the picker, and the user must tap again after it arrives.
            val local = cacheManager.queryValue("KT_3_LINK_LOCAL")
            if (!TextUtils.isEmpty(local)) {
                // The cached string must be a JSON object whose group field holds the province
                // array. A malformed string throws here and is logged by the catch below, so the
                // picker just does not open.
                val obj = JSONObject(local)
                val group = obj.getString("group")
                val provinceList = JsonUtils.fromJsonList(group, Province::class.java)
                val picker = AddressPicker(this, provinceList as ArrayList<Province>?)
                // Preselects a default location. setHideCounty(true) limits the choice to province
                // and city, so the listener's county argument goes unused.
                picker.setSelectedItem("北京", "北京市", "海淀区")
                picker.setTitleText("选择所在地区")
                picker.setHeight(ScreenTools.dip2px(mContext, 330f))
                picker.setHideCounty(true)
                picker.setCancelTextColor(mContext.resources.getColor(R.color.color_b8b8b8))
                picker.setSubmitTextColor(mContext.resources.getColor(R.color.color_4E7BF5))
                picker.setOnAddressPickListener(object : AddressPicker.OnAddressPickListener {
                    override fun onAddressPicked(province: Province, city: City, county: County) {
                        // The two names are joined with no separator for display only; just the
                        // codes are kept for submission.
                        findViewById<TextView>(R.id.cityTv).text = province.name.toString() + city.name
                        myProvince = province.code
                        myCity = city.code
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

    override fun onSuccessDataSource(entity: BaseResponse<Any>) {
        dismissDialog()
        if (!TextUtils.isEmpty(entity.data.toString())) {
            // Stores the response text under the same key that getData and show read, so later
            // visits skip the network fetch.
            cacheManager.saveOrUpdate("KT_3_LINK_LOCAL", entity.data.toString())
        }
    }

    override fun onFailDataSource(entity: BaseResponse<Any>) {
        dismissDialog()
        showToast(entity.msg)
    }

    /**
     * Success and failure lock the form the same way; the failure path also shows the server
     * message.
     */
    override fun onSuccessInit(entity: BaseResponse<AuthBean>) {
        initData()
    }

    override fun onFailInit(entity: BaseResponse<AuthBean>) {
        initData()
        showToast(entity.msg)
    }

    /**
     * Reached after a successful commit: shows the server message, opens the next route through
     * RouterUtils and closes this screen.
     */
    override fun onRefreshSuccess(entity: BaseResponse<Any?>?) {
        ToastUtil.showToast(mContext, entity?.msg)
        RouterUtils.getInstance().launchLimit()
        finish()
    }
}
