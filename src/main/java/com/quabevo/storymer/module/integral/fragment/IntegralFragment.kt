/*
 * Shows the points summary screen: a two-image banner, the total, own and used score values, and
 * the scoring rules. initViews sets up the refresh header and the banner, then calls getData,
 * which asks the injected presenter for the summary with an empty parameter map. A pull-to-refresh
 * calls getData again. The presenter answers through onRefreshSuccess, which stops the refresh
 * animation and fills the text views. Two click handlers open the points list, passing 0 from
 * mineTv and 1 from usedTv.
 */
package com.quabevo.storymer.module.integral.fragment

import android.view.View
import android.widget.ImageView

import butterknife.OnClick

import cn.bingoogolapple.bgabanner.BGABanner
import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.utils.GlideUtils

import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseFragment
import com.quabevo.storymer.bean.IntegralBean
import com.quabevo.storymer.module.integral.mvp.IntegralContacts
import com.quabevo.storymer.module.integral.mvp.IntegralPresenter
import com.quabevo.storymer.utils.Utils
import com.quabevo.storymer.widget.header.YcRefreshHeader

import kotlinx.android.synthetic.main.integral_fragment.*

class IntegralFragment : SunBaseFragment<IntegralPresenter>(), IntegralContacts.IView {

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.integral_fragment



    override fun initViews() {
        super.initViews()
        // Hides the title bar's back area, so the title offers no back button on this screen.
        comTitle.getBackRl().setVisibility(View.GONE)
        refreshLayout.setRefreshHeader(YcRefreshHeader(mContext))
        refreshLayout.setOnRefreshListener { getData() }
        setBanner()
        getData()
    }

    override fun getData() {
        super.getData()
        mPresenter?.getIntegral(HashMap())
    }

    @OnClick(R.id.mineTv)
    fun onMine(){
        RouterUtils.getInstance().launchIntegralList(0)
    }

    @OnClick(R.id.usedTv)
    fun onUsed(){
        RouterUtils.getInstance().launchIntegralList(1)
    }

    override fun onRefreshSuccess(entity: BaseResponse<IntegralBean>?) {
        refreshLayout.finishRefresh()
        val data = entity?.data
        // Utils.isEmptySetDouble is applied to each value, so a null response or a null field
        // still sets text.
        integralAllTv.text = Utils.isEmptySetDouble(data?.sum_score)
        mineIntegralValueTv.text = Utils.isEmptySetDouble(data?.score)
        exchangeIntegralValueTv.text = Utils.isEmptySetDouble(data?.use_score)
        val scoreRule = data?.score_rule
        val buffer = StringBuffer()
        // Each rule string is followed by a newline, so the rules "a" and "b" build "a\nb\n". When
        // this check fails nothing is appended and the rules text stays empty.
        if (Utils.checkListNotNull(scoreRule)){
            scoreRule?.forEach {
                buffer.append(it)
                buffer.append("\n")
            }
        }
        val str = buffer as CharSequence
        if (str.endsWith("\n")) { str.removeRange(0,buffer.length - 2) }
        ruleTv.text = str
    }



    /**************************************************banner**************************************************/
    private fun setBanner() {
        homeBanner.setAdapter(BGABanner.Adapter<ImageView, Int> { banner, itemView, integer, i ->
            itemView.scaleType = ImageView.ScaleType.FIT_XY
            integer.let { it?.let { it1 -> GlideUtils.loadCorImage(context, it1, itemView, 6) } }
        })

        val bannerDrawableList = listOf(
            R.drawable.ic_integral_banner_one,
            R.drawable.ic_integral_banner_two
        )
        // With the two drawables listed above, size is 2, so auto-play is switched on; a list of
        // one image would stay still.
        if (bannerDrawableList.isNotEmpty() && bannerDrawableList.size == 1){
            homeBanner.setAutoPlayAble(false)
        }else {
            homeBanner.setAutoPlayAble(true)
        }
        // One empty tip string is passed for each of the two images.
        homeBanner.setData(bannerDrawableList, listOf("", ""))
    }
}
