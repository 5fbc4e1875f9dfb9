/*
 * Turns the parcelable type entries passed under the "data" argument into a flat list of header
 * and content rows and shows them in a vertical RecyclerView, or shows a no-data state when there
 * are none. initViews injects the routed status and then calls reSetData, which binds the list,
 * clears mData and lets setData rebuild it. getData does not load anything itself: it asks a
 * MyRateFragment parent to refetch for this status.
 */
package com.quabevo.storymer.module.mine.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.renneno.sbaselib.mvp.BaseMvp
import cn.renneno.sbaselib.utils.ScreenTools
import cn.renneno.sbaselib.utils.Utils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.quabevo.storymer.R
import com.quabevo.storymer.base.SunBaseFragment
import com.quabevo.storymer.bean.DealRateAdapterBean
import com.quabevo.storymer.bean.DealRateBean
import com.quabevo.storymer.module.mine.adapter.DealRateAdapter
import kotlinx.android.synthetic.main.deal_rate_fragment.*

class DealRateFragment : SunBaseFragment<BaseMvp.RxPresenter<*>>() {

    private val mAdapter = DealRateAdapter()
    @Autowired
    @JvmField
    var status: Int = 0
    // Read again from the arguments on every reSetData; null or empty leads to the no-data branch
    // in setData.
    var data: List<DealRateBean.TType>? = null

    // Rows given to the adapter; setData only appends, so it must be emptied before each rebuild.
    var mData: MutableList<DealRateAdapterBean> = ArrayList()


    override fun initViews() {
        super.initViews()
        // Fills status from the "status" argument; getData depends on it.
        ARouter.getInstance().inject(this)
        reSetData()
    }

    fun reSetData() {
        showLoading()
        arguments?.let {
            data = it.getParcelableArrayList<DealRateBean.TType>("data")
        }
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        recyclerView.setPadding(0, ScreenTools.dip2px(mContext, 5f), 0, 0)
        recyclerView.isNestedScrollingEnabled = false
        if (Utils.checkListNotNull(mData)) {
            // Without this, calling reSetData again would append a second copy of every row.
            mData.clear()
        }
        setData()
    }

    override fun getData() {
        // With any other parent, a reload request does nothing.
        if (parentFragment is MyRateFragment) {
            (parentFragment as MyRateFragment).reGetData(status)
        }
    }

    fun setData() {
        if (!Utils.checkListNotNull(data)) {
            showNoData("暂无数据")
            recyclerView.visibility = View.GONE
            return
        } else {
            showCompleted()
            recyclerView.visibility = View.VISIBLE
        }
        // one header entry per type, followed by its content rows; the last row is flagged
        for (bean in data!!) {
            var list = bean.list
            // Detaches the nested list so the header row's bean carries no items; content rows
            // keep a reference to this same bean.
            bean.list = null
            mData.add(DealRateAdapterBean(0, bean))
            if (Utils.checkListNotNull(list)) {
                for (i in 0..(list.size - 1)) {
                    var itemBena = list.get(i)
                    // Example: a type with 3 items gives one header row (first argument 0), then
                    // items 0 and 1 flagged false and item 2 flagged true as the last row.
                    if (i == list.size - 1) {
                        mData.add(DealRateAdapterBean(1, true, true, bean, itemBena))
                    } else {
                        mData.add(DealRateAdapterBean(1, false, true, bean, itemBena))
                    }
                }
            }
        }
        mAdapter.setNewData(mData)
    }

    override fun getLayoutId(): Int {
        return R.layout.deal_rate_fragment
    }

    override fun initInject() {
    }

}
