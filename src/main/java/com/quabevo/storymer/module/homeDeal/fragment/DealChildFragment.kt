/*
 * Hosts two child lists for one product, JyListFragment and JsListFragment, switched by a radio
 * group inside contentFl. initViews first injects productId and position from arguments, builds
 * both lists for that product and shows one. selectFragment then hides the previous list and adds
 * or shows the next. mDatas holds the lists in first-selected order, and prePos indexes it.
 * setData forwards a date to whichever list the radio group marks as checked.
 */
package com.quabevo.storymer.module.homeDeal.fragment

import androidx.fragment.app.Fragment

import cn.renneno.sbaselib.mvp.BaseMvp
import cn.xyf.hebaomer.R

import com.alibaba.android.arouter.launcher.ARouter
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseFragment
import com.quabevo.storymer.module.blue.activity.contains

import kotlinx.android.synthetic.main.deal_list_child_fragment.*

class DealChildFragment : SunBaseFragment<BaseMvp.RxPresenter<*>>() {

    // Passed to both child lists; replaced by the "id" argument during injection.
    @JvmField
    var productId: String? = "2"//2是POS, 1是电签
    // Initial tab: 1 opens the second list, any other value the first.
    @JvmField
    var position: Int = 0//列表类型  交易明细、结算明细

    lateinit var dealJs: JsListFragment
    lateinit var dealJy: JyListFragment
    private val mDatas = java.util.ArrayList<Fragment>()
    // Index into mDatas of the list now shown; -1 means nothing has been shown yet, so there is
    // nothing to hide.
    private var prePos = -1

    override fun initInject() {

    }

    override fun getLayoutId(): Int {
        return com.quabevo.storymer.R.layout.deal_list_child_fragment
    }

    override fun initViews() {
        super.initViews()
        // Must run before productId and position are read below.
        ARouter.getInstance().inject(this)

        jyRg.check(R.id.jyRb)
        dealJy = RouterUtils.getInstance().getDealJy(null, productId) as JyListFragment
        dealJs = RouterUtils.getInstance().getDealJs(null, productId) as JsListFragment
        // The first list is always selected first, so it sits at index 0 and the second at 1.
        // Example: with position 1, the first list is added with prePos 0, then the second is
        // added at index 1 and the first is hidden.
        selectFragment(0, dealJy)
        if (position == 1) {
            selectFragment(1, dealJs)
            jyRg.check(com.quabevo.storymer.R.id.jsRb)
        }
        // Registered after the initial check, so that check does not run selectFragment a second
        // time.
        jyRg.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.jyRb -> {
                    jyRg.check(R.id.jyRb)
                    selectFragment(0, dealJy)
                }
                com.quabevo.storymer.R.id.jsRb -> {
                    jyRg.check(com.quabevo.storymer.R.id.jsRb)
                    selectFragment(1, dealJs)
                }
            }
        }
    }

    // currePos indexes mDatas, so it must match the order in which fragments were first added.
    // Adding only on first use keeps a fragment's state, and later selections just hide and show
    // it.
    private fun selectFragment(currePos: Int, fragment: Fragment) {
        if (!contains(mDatas, fragment)) {
            mDatas.add(fragment)
        }
        val transaction = childFragmentManager.beginTransaction()
        if (prePos != -1 && transaction != null) {
            transaction.hide(mDatas[prePos])
        }
        if (!mDatas[currePos].isAdded) {
            transaction?.add(com.quabevo.storymer.R.id.contentFl, mDatas[currePos])
        } else {
            transaction?.show(mDatas[currePos])
        }
        prePos = currePos

        transaction?.commitAllowingStateLoss()
    }

    // Sends the date to the list whose radio button is checked, not the one last passed to
    // selectFragment.
    fun setData(date: String) {
        if (jyRb.isChecked) {
            dealJy.setData(date)
        } else {
            dealJs.setData(date)
        }
    }
}
