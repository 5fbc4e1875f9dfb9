/*
 * Collects written feedback and an optional phone number and submits them through the presenter. A
 * text watcher caps the content at max characters and shows a live count. The submit button
 * refuses blank content, shows a progress dialog and sends both fields. A successful reply shows
 * the server's message and closes the screen.
 */
package com.quabevo.storymer.module.serviceCenter.activity

import android.text.Editable
import android.text.TextWatcher

import butterknife.OnClick

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.utils.ToastUtil

import com.quabevo.storymer.R
import com.quabevo.storymer.base.SunBaseActivity
import com.quabevo.storymer.module.serviceCenter.mvp.ServiceFeedBackContacts
import com.quabevo.storymer.module.serviceCenter.mvp.ServiceFeedBackPresenter
import com.quabevo.storymer.utils.TextUtils
import com.quabevo.storymer.utils.Utils

import java.util.HashMap

import kotlinx.android.synthetic.main.service_addvice_feedback_activity.*

class ServiceFeedbackActivity:SunBaseActivity<ServiceFeedBackPresenter>(),ServiceFeedBackContacts.IView {
    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.service_addvice_feedback_activity
    }
    val max = 180
    override fun initViews() {
        super.initViews()
        // The counter reads "0/180" before any typing.
        tbLineTv.text = 0.toString() +"/" + max
        refuseEt.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                val toString = s.toString()
                val string = toString.trim().toString()
                // The trimmed text is counted, so leading and trailing spaces do not count.
                tbLineTv.text=string.length.toString()+"/" + max
                if (string.length>max){
                    // Replacing the text fires this watcher again, and the new length is at most
                    // max, so it stops there. For example, 185 characters become the first 180 of
                    // the trimmed text, and the counter then shows 180/180.
                    refuseEt.setText(string.substring(0,max))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        loginBtn.setClick(true)
    }
    @OnClick(R.id.loginBtn)
    fun onClickCommit(){
        val content = refuseEt.text.toString()
        val replayContent = content.trim().toString()
        // Content that is empty after trimming is refused with a toast, and nothing is sent.
        if (TextUtils.isEmpty(replayContent)){
            showToast(R.string.toast_pl_edit_feedback)
            return
        }
        val phoneStr = loginPhoneEt.text.toString()
        val phone = phoneStr.trim().toString()
        showDialog()
        val params = HashMap<String,String>()
        params["content"] = Utils.isEmptySetValue(replayContent)
        params["phone"] = Utils.isEmptySetValue(phone)
        mPresenter?.request(params)

    }

    override fun onRefreshSuccess(entity: BaseResponse<Any>?) {
        dismissDialog()
        ToastUtil.showToast(mContext,entity?.msg)
        finish()
    }
}
