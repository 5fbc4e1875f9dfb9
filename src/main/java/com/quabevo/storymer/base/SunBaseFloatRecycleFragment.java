/*
 * Base list fragment that pairs a RecyclerView with a SmartRefreshLayout. Pull-to-refresh calls
 * getData, pulling past the end calls getLoadMore, and subclasses pass each page back to setData.
 * setData replaces, prepends or appends the adapter's items and ends the matching refresh or
 * load-more animation. The failure callbacks stop the animations and fall back to the error page
 * mainly when the list is empty. Tapping the loading page reloads the first page.
 */
package com.quabevo.storymer.base;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.renneno.sbaselib.base.BaseResponse;
import cn.renneno.sbaselib.mvp.BaseMvp;
import cn.renneno.sbaselib.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quabevo.storymer.R;
import com.quabevo.storymer.widget.header.YcRefreshHeader;

import java.util.List;

/**
 * @desc: 带有刷新和填充的 recycleview
 */

public abstract class SunBaseFloatRecycleFragment<P extends BaseMvp.RxPresenter, T2 extends BaseQuickAdapter, T3> extends SunBaseFragment<P> {
    @BindView(R.id.flFloatFl)
    protected FrameLayout flFloatFl;

    @BindView(R.id.baseLine)
    protected View baseLine;
    @BindView(R.id.flHeader)
    protected FrameLayout mFlHeader;
    @BindView(cn.xyf.hebaomer.R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(cn.xyf.hebaomer.R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.flBottom)
    protected FrameLayout mFlBottom;


    @Override
    public int getLayoutId() {
        return R.layout.base_float_header_recycler_activity;
    }

    /**
     * init does not set this field; subclasses assign it, because setData and the error handlers
     * read it.
     */
    public T2 mAdapter;


    @Override
    public void initViews() {
        super.initViews();
        // mLoadPage is used without a null check, so the layout must contain the loading page.
        mRefreshLayout.setRefreshHeader(new YcRefreshHeader(mContext));
        mLoadPage.getView().setOnClickListener(v -> {
            showLoading();
            getData();
        });

    }

    /**
     * Call after view binding. A single listener covers both pull-to-refresh and load-more.
     */
    public void init(T2 adapter) {
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    protected void getLoadMore() {

    }

    /**
     *  数据
     * @param isLoadMore 加载更多
     * @param isTop  加入顶部
     * @param mBaseResponse
     */
    public void setData(boolean isLoadMore,boolean isTop, BaseResponse<List<T3>> mBaseResponse) {
        // Every call first ends the refresh animation and the loading page, load-more pages
        // included.
        refreshCompleted();
        if (isLoadMore) {
            dismissDialog();
            if (mAdapter==null||mAdapter.getData().size() <= 0) {
                showNoData(getString(R.string.load_empty));
            }
            // A load-more page with items is appended. An empty or null page marks the end, so the
            // footer stops asking for more.
            if (mBaseResponse.getData() != null && mBaseResponse.getData().size() > 0) {
                mAdapter.addData(mBaseResponse.getData());
                loadCompleted();
            }else{
                if (mRefreshLayout != null)
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
            }

        } else {
            // A refresh clears the no-more-data state left by an earlier last page, so load-more
            // works again.
            mRefreshLayout.setNoMoreData(false);
            if (mBaseResponse.getData() == null || mBaseResponse.getData().size() == 0) {
                if (mAdapter!=null) {
                    showNoData(getString(R.string.load_empty));
                }
            } else {
                // isTop adds the new items at index 0, but only when Utils.checkListNotNull
                // accepts the current list. Without isTop, setNewData replaces the whole list; for
                // example, refreshed items [a,b] over [x,y,z] leave [a,b].
                if (isTop) {
                    if (Utils.checkListNotNull(mAdapter.getData())) {
                        mAdapter.addData(0, mBaseResponse.getData());
                    }
                } else {
                    mAdapter.setNewData(mBaseResponse.getData());
                }
            }

        }
    }

    protected void refreshCompleted() {
        showCompleted();
        dismissDialog();
        if (mRefreshLayout != null)
            mRefreshLayout.finishRefresh();
    }

    protected void loadCompleted() {
        dismissDialog();
        if (mRefreshLayout != null)
            mRefreshLayout.finishLoadMore(true);
    }

    protected void loadMoreError() {
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Both the refresh and the load-more animations are stopped, because the failed request could
     * have been either one. The error page appears only when nothing is listed; otherwise the
     * existing items stay visible.
     */
    protected void setError(String msg) {
        if (mRefreshLayout != null)
            mRefreshLayout.finishRefresh();
        loadMoreError();
        dismissDialog();
        if (mAdapter == null || mAdapter.getData().size() <= 0) {
            showError(msg);
        } else {
            showCompleted();
        }
    }

    public void onLoadError(String msg) {
        loadMoreError();
    }

    @Override
    public void onError(String msg, boolean isShowLoadPage) {
        super.onError(msg, isShowLoadPage);
        setError(msg);
    }

    @Override
    public void onRefreshFail(BaseResponse baseResponse) {
        // The parent handles the logout codes and the messages first. Here the refresh is stopped,
        // and the error page is used only for an empty list.
        super.onRefreshFail(baseResponse);
        dismissDialog();
        if (mRefreshLayout != null)
            mRefreshLayout.finishRefresh();
        if (mAdapter == null || Utils.getListSize(mAdapter.getData()) <= 0)
            showError();
    }

    /**
     * Unlike onRefreshFail, this calls showError whatever the list holds.
     */
    public void onRefreshError(String msg) {
        dismissDialog();
        if (mRefreshLayout != null)
            mRefreshLayout.finishRefresh();
        showError();
    }


    public void onLoadFail(BaseResponse baseResponse) {
        // A load-more failure only ends the footer animation as failed; the listed items stay as
        // they are.
        loadMoreError();
    }

}
