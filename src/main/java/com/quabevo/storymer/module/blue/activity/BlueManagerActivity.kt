/*
 * Runs a stack of fragments inside contentFl. initViews copies the injected type and money into a
 * RegisterBean and opens the page returned by RouterUtils.getBlueConnect; later pages are pushed
 * with selectFragment. mDatas is the stack and prePos is the index shown now. backFragment pops
 * one page and finishes the activity at the last one, and both back press and finishPage go
 * through it. The BlueMPosUtils controller built in initViews is released in onDestroy.
 */
package com.quabevo.storymer.module.blue.activity

import android.annotation.SuppressLint
import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import cn.renneno.sbaselib.mvp.BaseMvp

import com.alibaba.android.arouter.launcher.ARouter
import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseActivity
import com.quabevo.storymer.bean.RegisterBean
import com.quabevo.storymer.mpos.BlueMPosUtils

import android.content.Intent

import me.jessyan.autosize.internal.CancelAdapt

/**
 * CancelAdapt opts this screen out of AutoSize screen adaptation.
 */
class BlueManagerActivity : SunBaseActivity<BaseMvp.RxPresenter<*>>(), CancelAdapt {
    @JvmField
    var type = 0
    @JvmField
    var money: String? = null
    var blueMPosUtils: BlueMPosUtils? = null
    var mRegisterBean: RegisterBean = RegisterBean()

    override fun getLayoutId(): Int {
        return R.layout.register_activity
    }

    override fun initInject() {
    }

    private var mFragmentManager: FragmentManager? = null
    private val mDatas = ArrayList<Fragment>()
    /**
     * Index in mDatas of the page shown now. It is -1 until the first selectFragment, which means
     * there is nothing to hide.
     */
    var prePos = -1
    override fun initViews() {
        super.initViews()
        ARouter.getInstance().inject(this)
        mFragmentManager = supportFragmentManager
        blueMPosUtils = BlueMPosUtils.instance.build(mContext)
        mRegisterBean.type = type
        mRegisterBean.money = money
        val mBlueFragment: Fragment = RouterUtils.getInstance().getBlueConnect(mRegisterBean)
        selectFragment(0, mBlueFragment)

    }

    /**
     * Precondition: currePos must be a valid index in mDatas after the add. Example:
     * selectFragment(0, a) adds a, hides nothing and sets prePos to 0; selectFragment(1, b) then
     * hides a, adds b and sets prePos to 1. A fragment that is already added is only shown again.
     */
    fun selectFragment(currePos: Int, fragment: Fragment) {
        if (!contains(mDatas, fragment)) {
            mDatas.add(fragment)
        }

        val fragmentTransaction: FragmentTransaction? = mFragmentManager?.beginTransaction()
        if (prePos != -1 && fragmentTransaction != null) {
            fragmentTransaction.hide(mDatas[prePos])
        }
        if (!mDatas[currePos].isAdded) {
            if (fragmentTransaction != null) {
                fragmentTransaction.add(R.id.contentFl, mDatas[currePos])
            }
        } else {
            if (fragmentTransaction != null) {
                fragmentTransaction.show(mDatas[currePos])
            }
        }
        prePos = currePos
        // commitAllowingStateLoss lets the switch run even after the state is saved, but the
        // change is lost if the activity is restored.
        fragmentTransaction?.commitAllowingStateLoss()
    }

    /**
     * Pops the last page. With [a, b] it removes b, shows a and leaves [a] with prePos 0; with one
     * page left it finishes the activity.
     */
    fun backFragment() {
        if (mDatas.size == 1) {
            finish()
            return
        }
        val currePos = mDatas.size - 1
        prePos = currePos - 1
        val fragmentTransaction: FragmentTransaction? = mFragmentManager?.beginTransaction()
        if (fragmentTransaction != null) {
            fragmentTransaction.remove(mDatas[currePos])
        }
        if (fragmentTransaction != null) {
            fragmentTransaction.show(mDatas[prePos])
        }
        mDatas.removeAt(currePos)
        fragmentTransaction?.commitAllowingStateLoss()
    }

    override fun finishPage() {
        backFragment()
    }

    fun close() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Back press goes to backFragment instead of super, so it steps back through the pages; the
     * annotation silences the lint warning about the missing super call.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        backFragment();
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the device controller built in initViews.
        blueMPosUtils?.destroyDeviceController()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // The branch runs only when resultCode equals RESULT_OK. It passes that result up and
        // closes; any other result does nothing.
        when (Activity.RESULT_OK) {
            resultCode -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
