/*
 * Hosts two child fragments in a ViewPager whose tabs and pages follow each other both ways, and
 * keeps the chosen tab position in UserInfoManager. Each resume shows or hides the not-authorized
 * view based on UserInfoManager.isAuth. Click handlers either confirm a logout through a dialog,
 * or pick a product id and then call getNetIn. Once read/write and location permissions are held,
 * getNetIn starts a location request and opens the page given by NetInUtils.getNetUrl for that
 * product.
 */
package com.quabevo.storymer.module.mine.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import butterknife.OnClick
import cn.renneno.sbaselib.base.BaseDialog
import cn.renneno.sbaselib.mvp.BaseMvp
import cn.renneno.sbaselib.utils.Utils
import cn.renneno.sbaselib.widget.tablayout.listener.OnTabSelectListener
import com.alibaba.android.arouter.launcher.ARouter
import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseFragment
import com.quabevo.storymer.contact.PermissionUtils
import com.quabevo.storymer.database.manager.CacheManager
import com.quabevo.storymer.database.manager.ManagerFactory
import com.quabevo.storymer.manager.UserInfoManager
import com.quabevo.storymer.module.home.adapter.SimpleFragmentPagerAdapter
import com.quabevo.storymer.retrofit.RequestBodyUtils
import com.quabevo.storymer.staticManager.NetInUtils
import com.quabevo.storymer.utils.LocationUtils
import com.quabevo.storymer.widget.dialog.ComDialog
import kotlinx.android.synthetic.main.mine_hb_fragment.*
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class MineNewFragment : SunBaseFragment<BaseMvp.RxPresenter<*>>() {
    lateinit var cacheManager: CacheManager
    private val titleList = arrayOf(" POS ", "电签")
    private val mFragmentData = ArrayList<Fragment>()
    /**
     * Product id passed to getNetIn; the click handlers set it to "1" or "2" before each call.
     */
    var productId = "1"

    override fun initViews() {
        super.initViews()
        ARouter.getInstance().inject(this)

        cacheManager = ManagerFactory.getInstance().cacheInfoManager
        // Page 0 holds the fragment for "2" and page 1 the fragment for "1", matching the order of
        // titleList.
        mFragmentData.add(RouterUtils.getInstance().getMineFragment("2"))
        mFragmentData.add(RouterUtils.getInstance().getMineFragment("1"))
        var mFragmentAdapter = SimpleFragmentPagerAdapter(childFragmentManager, 1, mFragmentData, titleList.toList())
        viewPager.adapter = mFragmentAdapter
        // Pager and tabs both start at the stored tab position, so the last chosen tab comes back
        // when the view is rebuilt.
        viewPager.currentItem = UserInfoManager.getTabPosition()
        xTabLayout.currentTab = UserInfoManager.getTabPosition()
        xTabLayout.setTabData(titleList)
        xTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Only tab taps save the position; a swipe reaches onPageSelected, which moves the
                // tab indicator but does not save the position.
                viewPager.currentItem = position
                UserInfoManager.saveTabPosition(position)
            }


            override fun onTabReselect(position: Int) {

            }

        })

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                xTabLayout.currentTab = position
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume, so a change in auth status made elsewhere shows when the user
        // returns.
        setIsAuth()
    }

    fun setIsAuth() {
        if (UserInfoManager.isAuth()) {
            noAuthView.visibility = View.GONE
        } else {
            noAuthView.visibility = View.VISIBLE
        }
    }

    @OnClick(R.id.mineLogout)
    fun logout() {
        // The dialog is kept in the inherited mComToastDialog, so both listeners can dismiss it;
        // the left button only closes it.
        mComToastDialog = ComDialog.Builder(mContext)
                .setStatus(ComDialog.DIALOG_STYTLE_TWO)
                .setRight(getString(R.string.dialog_sure_one))
                .setContext(getString(R.string.dialog_logout))
                .build()
        mComToastDialog.setOnclickListener(object : BaseDialog.OnclickListener {
            override fun leftListener() {
                Utils.dismiss(mComToastDialog)
            }

            override fun rightListener() {
                // Confirming clears two cache entries, logs the user out, opens login and finishes
                // the host activity. The token removal and the dismiss still run after finish,
                // since finish does not stop this method.
                cacheManager.delete("Level_3_linkage")
                cacheManager.delete("BLUE_SET_INFO")
                UserInfoManager.logout(mContext)
                RouterUtils.getInstance().launchLogin(mContext)
                mContext.finish()
                RequestBodyUtils.getInstance().removeToken()
                Utils.dismiss(mComToastDialog)
            }

        })
    }


    @OnClick(R.id.deting)
    fun authDq() {
        productId = "1"
        getNetIn()
    }

    @OnClick(R.id.constantCt)
    fun authCt() {
        productId = "2"
        getNetIn()
    }

    /**
     * EasyPermissions calls this method again when request 102 is granted, and productId still
     * holds the value set before the request.
     */
    @AfterPermissionGranted(102)
    fun getNetIn() {
        if (EasyPermissions.hasPermissions(mContext, *PermissionUtils.READAANDWIRTE_LOCATION)) {
            LocationUtils.getInstance().getLocationGaode(mContext)
            RouterUtils.getInstance().launchAgreen("商户入网", NetInUtils.getNetUrl(productId), true, productId)
        } else {
            // Uses request code 102 so that a grant is routed back to getNetIn through the
            // annotation above.
            EasyPermissions.requestPermissions(this, getString(R.string.permission_call_all), 102, *PermissionUtils.READAANDWIRTE_LOCATION)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_hb_fragment
    }

    override fun initInject() {

    }

}
