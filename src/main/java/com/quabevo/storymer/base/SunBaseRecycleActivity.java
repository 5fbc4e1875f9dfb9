/*
 * Base activity for a pull-to-refresh list page. It binds a SmartRefreshLayout, a RecyclerView and
 * header and bottom frames from base_recycler_activity, and sends refresh gestures to getData and
 * load-more gestures to getLoadMore. setData takes each page result: it replaces the list on
 * refresh, appends on load-more, and drives the refresh layout and the loading page. The error and
 * failure callbacks stop the refresh or load-more animation. They show an error or empty page only
 * when the adapter has no items.
 */
package com.quabevo.storymer.base;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.renneno.sbaselib.base.BaseResponse;
import cn.renneno.sbaselib.mvp.BaseMvp;
import cn.renneno.sbaselib.widget.title.LoadingPage;
import cn.renneno.sbaselib.widget.title.LoadingStatus;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quabevo.storymer.R;
import com.quabevo.storymer.utils.Utils;
import com.quabevo.storymer.widget.header.YcRefreshHeader;

import java.util.List;

public abstract class SunBaseRecycleActivity<P extends BaseMvp.RxPresenter, T2 extends BaseQuickAdapter, T3> extends SunBaseActivity<P> {

    @BindView(cn.xyf.hebaomer.R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(cn.xyf.hebaomer.R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.flBottom)
    protected FrameLayout mFlBottom;
    @BindView(R.id.baseLine)
    public View baseLine;
    @BindView(R.id.flHeader)
    protected FrameLayout mFlHeader;

    /**
     * setData and the error handlers read this field, but init does not set it.
     */
    public T2 mAdapter;
    boolean isSetAdapterEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.base_recycler_activity;
    }


    @Override
    public void initViews() {
        super.initViews();
        mRefreshLayout.setRefreshHeader(new YcRefreshHeader(mContext));
        mLoadPage.getView().setOnClickListener(v -> {
            showLoading();
            getData();
        });

    }

    /**
     * Attaches the adapter and links gestures to requests: pulling down calls getData, and
     * reaching the bottom calls getLoadMore, which does nothing by default.
     */
    public void init(T2 baseQuickAdapter) {
        mRecyclerView.setAdapter(baseQuickAdapter);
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

    public void getLoadMore() {
    }


    /**
     * On refresh it first resets the no-more flag. Non-empty data replaces the list; empty data
     * clears it and shows the empty page unless isEmpty is true. For example, refreshing with 0
     * items and isEmpty false shows load_empty, while isEmpty true leaves an empty list with the
     * page completed.
     */
    public void setData(boolean isloadMore, boolean isEmpty, BaseResponse<List<T3>> baseResponse) {

        dismissDialog();
        refreshCompleted();
        showCompleted();
        if (!isloadMore) {
            mRefreshLayout.setNoMoreData(false);
            if ((baseResponse.getData() != null && baseResponse.getData().size() != 0)) {
                mAdapter.clean();
                mAdapter.setNewData(baseResponse.getData());
            } else {
                if (mAdapter != null) {
                    mAdapter.clean();
                }
                if (!isEmpty) {
                    showNoData(getString(R.string.load_empty));
                }
            }
        } else {
            dismissDialog();
            // The empty check runs before this page is appended, so it sees only the items already
            // present.
            if (mAdapter == null || mAdapter.getData().size() <= 0) {
                showNoData(getString(R.string.load_empty));
            }
            if (baseResponse.getData() != null && baseResponse.getData().size() > 0) {
                mAdapter.addData(baseResponse.getData());
                loadCompleted();

            } else {
                if (mRefreshLayout != null) {
                    // Stops further load-more until the next refresh resets the flag with
                    // setNoMoreData(false).
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }

    }
    public void refreshCompleted() {
        showCompleted();
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    public void loadCompleted() {
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore(true);
        }
    }

    public void loadMoreError() {
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore(false);
        }
    }

    protected void setError() {
        refreshCompleted();
        dismissDialog();
        if (mAdapter.getData().size() <= 0) {
            showError();
        } else {
            showCompleted();
        }
    }

    /**
     * Stops only the refresh animation. The error page appears only when the list has no items;
     * otherwise the existing content stays visible.
     */
    protected void setError(String hintText) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        dismissDialog();
        if (mAdapter.getData().size() <= 0) {
            showError(hintText);
        } else {
            showCompleted();
        }
    }

    /**
     * The message is ignored; the load-more is just marked as failed.
     */
    public void onLoadError(String errorMsg) {
        loadMoreError();
    }

    @Override
    public void onError(String error, boolean isToast) {
        super.onError(error, isToast);
        // After the base class has handled the dialog and the toast, setError decides between the
        // error page and the existing content.
        setError(error);
        dismissDialog();
    }

    @Override
    public void onRefreshFail(BaseResponse response) {
        // The response goes to logout first. The server message is shown as the empty page only
        // when there is no adapter or its list is empty.
        dismissDialog();
        logout(response);
        refreshCompleted();
        if (mAdapter == null || Utils.getListSize(mAdapter.getData()) <= 0) {
            showNoData(response.getMsg());
        }
    }

    public void onRefreshError(String errorMsg) {
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        showError();
    }

    public void onLoadFail(BaseResponse response) {
        loadMoreError();
    }

    /**
     * Builds a separate LoadingPage that already shows the empty state. Tapping it reloads, and
     * clears the no-more flag first so that load-more works again after the refresh.
     */
    protected LoadingPage getLoadPage() {
        isSetAdapterEmpty = true;
        LoadingPage loadingPage = new LoadingPage(mContext);
        loadingPage.setStatus(LoadingStatus.STATUS_EMPTY, 0,"暂无数据", false);
        loadingPage.getView().setOnClickListener(v -> {

            showLoading();
            mRefreshLayout.setNoMoreData(false);
            getData();
        });
        return loadingPage;
    }

}
