/*
 * Runs the launch screen. It shows any cached start image at once, then requests the required
 * permissions. Once they are granted, it records device details, starts the splash request through
 * the presenter and queues a routing message for 1.5 seconds later. That message sends the user to
 * the guide, the main page or login, and fresh splash data is cached under the SPLASH key for the
 * next launch.
 */
package com.quabevo.storymer.module.splash.activity

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Message
import android.widget.ImageView

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.utils.GlideUtils
import cn.renneno.sbaselib.utils.JsonUtils
import cn.renneno.sbaselib.utils.Utils

import com.gyf.immersionbar.ImmersionBar
import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseActivity
import com.quabevo.storymer.bean.SplashBean
import com.quabevo.storymer.contact.PermissionUtils
import com.quabevo.storymer.database.manager.CacheManager
import com.quabevo.storymer.manager.UserLoginManager
import com.quabevo.storymer.module.splash.mvp.SplashContacts
import com.quabevo.storymer.module.splash.mvp.SplashPresenter
import cn.renneno.sbaselib.retrofit.HttpManager
import com.quabevo.storymer.retrofit.RequestBodyUtils
import com.quabevo.storymer.utils.ConfigUtils
import com.quabevo.storymer.utils.TextUtils

import javax.inject.Inject

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class SplashActivity : SunBaseActivity<SplashPresenter?>(), SplashContacts.IView {
    @Inject
    lateinit var cacheManager: CacheManager
    var type = 0
    /**
     * The what value of the delayed routing message; the handler callback ignores any other
     * message.
     */
    private val code = 101
    /**
     * Returning false leaves the message unconsumed, so Handler.handleMessage also runs after this
     * callback.
     */
    private val handler = Handler(Handler.Callback { msg: Message ->
        if (msg.what == code) {
            // A missing entry or any other value counts as guide not seen and routes to
            // launchGuide.
            if (cacheManager.queryValue("KT_GUIDE") == "KT_GUIDE") {
                if (UserLoginManager.isLogin()) {
                    RouterUtils.getInstance().launchMainPage(type)
                } else {
                    RouterUtils.getInstance().launchLogin(this@SplashActivity)
                }
            } else {
                RouterUtils.getInstance().launchGuide()
            }
            finish()
        }
        false
    })

    override fun initImerBar() {}
    override fun getLayoutId(): Int {
        return R.layout.splash_activity
    }

    /**
     * The data is saved as JSON before the image loads, so the next launch can show it in
     * initViews without waiting on the network.
     */
    override fun onRefreshSuccess(entity: BaseResponse<SplashBean>?) {
        val data = entity?.data
        cacheManager.saveOrUpdate("SPLASH", Utils.isEmptySetValue(JsonUtils.toJson(data)))
        GlideUtils.loadImage(mContext, data?.app_start_page, findViewById<ImageView>(R.id.bgIv))
    }

    override fun initInject() {
        activityComponent.inject(this)
    }


    override fun initViews() {
        ImmersionBar.with(this)
            .transparentBar()
            .transparentStatusBar()
            .fullScreen(true)
            .statusBarDarkFont(true, 0.2f)
            .init()
        // The activity was started into an existing task that was brought forward, so it closes.
        // The return skips the request and the queued routing.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        val json = cacheManager.queryValue("SPLASH")
        if (!TextUtils.isEmpty(json)) {
            val bean = JsonUtils.fromJson(
                json,
                SplashBean::class.java
            )
            GlideUtils.loadImage(mContext, bean?.app_start_page, findViewById<ImageView>(R.id.bgIv))
        }
        super.initViews()
        // Read after super.initViews; an absent extra gives 0, which is passed on to
        // launchMainPage.
        type = intent.getIntExtra("type", 0)
        isSetDefault = false
        phoneStateTask()
    }

    /**
     * Once every requested permission is granted for code 123, EasyPermissions calls this method
     * again, and it then takes the granted branch.
     */
    @AfterPermissionGranted(RC_PHONE_STATE_PERM)
    private fun phoneStateTask() {
        if (EasyPermissions.hasPermissions(this, *PermissionUtils.READAANDWIRTE_PER)) {
            val config = ConfigUtils.getInstance()
            config.imei = Utils.getUniqueID(mContext)
            config.device_model = Build.MODEL
            val requestBodyUtils = RequestBodyUtils.getInstance()
            // Header parameters are set before getData starts the splash request.
            HttpManager.initParams(requestBodyUtils.headersToken)
            mPresenter?.getData(HashMap())
            // Routing does not wait for the response; onRefreshSuccess may run late or not at all
            // before finish.
            handler.sendEmptyMessageDelayed(code, 1500)
        } else {
            // The routing message is queued only in the granted branch, so until permission is
            // given the screen stays open.
            EasyPermissions.requestPermissions(
                this, getString(R.string.permission_call_all), RC_PHONE_STATE_PERM, *PermissionUtils.READAANDWIRTE_PER)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the pending message stops routing and finish from running after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val RC_PHONE_STATE_PERM = 123
    }
}
