/*
 * Shows the guide pages on a GuideView and, when the view is tapped, records that the guide was
 * seen. It then routes to the main page or login, depending on UserLoginManager, and finishes.
 * SplashActivity reads the same KT_GUIDE entry through CacheManager, so after one tap later
 * launches skip this screen.
 */
package com.quabevo.storymer.module.splash.activity

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.widget.guide.GuideView

import com.gyf.immersionbar.ImmersionBar
import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseActivity
import com.quabevo.storymer.bean.SplashBean
import com.quabevo.storymer.database.manager.CacheManager
import com.quabevo.storymer.manager.UserLoginManager
import com.quabevo.storymer.module.splash.mvp.SplashContacts
import com.quabevo.storymer.module.splash.mvp.SplashPresenter

import javax.inject.Inject

class GuideActivity : SunBaseActivity<SplashPresenter>(), SplashContacts.IView {
    @Inject
    lateinit var cacheManager: CacheManager
    /**
     * Nothing in this class assigns it, so launchMainPage gets 0 unless it is set from outside.
     */
    var type = 0

    override fun initImerBar() {}
    override fun getLayoutId(): Int {
        return R.layout.guide_activity
    }

    override fun onRefreshSuccess(entity: BaseResponse<SplashBean>?) {}
    override fun initInject() {
        // Must run before cacheManager is used, because the lateinit field is filled by this
        // injection.
        activityComponent.inject(this)
    }

    override fun initViews() {
        ImmersionBar.with(this)
                .transparentBar()
                .transparentStatusBar()
                .fullScreen(true)
                .statusBarDarkFont(true, 0.2f)
                .init()
        super.initViews()
        isSetDefault = false
        findViewById<GuideView>(R.id.guideView).setData(R.drawable.ic_guide_one, R.drawable.ic_guide_two, R.drawable.ic_guide_three)
        findViewById<GuideView>(R.id.guideView).setOnClickListener {
            // The stored value must equal the string SplashActivity compares against, or every
            // launch will show the guide again.
            cacheManager.saveOrUpdate("KT_GUIDE", "KT_GUIDE")
            if (UserLoginManager.isLogin()) {
                RouterUtils.getInstance().launchMainPage(type)
            } else {
                RouterUtils.getInstance().launchLogin(this)
            }
            // Finishing after routing keeps Back from returning to the guide.
            finish()
        }
    }
}
