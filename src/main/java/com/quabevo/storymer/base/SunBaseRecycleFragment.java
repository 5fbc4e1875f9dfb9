/*
 * Provides a base fragment for paged lists, tying a RecyclerView to a SmartRefreshLayout so that
 * pull-to-refresh calls getData() and pull-up calls getLoadMore(). Results come back through
 * setData, and failures come back through the error callbacks. Subclasses must assign mAdapter and
 * call init(adapter) after the views are bound, because setData uses mAdapter directly when it has
 * items to show. Each result or failure path ends the refresh or load-more animation, dismisses
 * the dialog, and then chooses between the list content, the empty page and the error page. The
 * isSetAdapterEmpty flag is set once a subclass builds its own LoadingPage, and from then on it
 * suppresses the inherited empty page.
 */
package com.quabevo.storymer.base;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.renneno.sbaselib.base.BaseResponse;
import cn.renneno.sbaselib.mvp.BaseMvp;
import cn.renneno.sbaselib.utils.TextUtils;
import cn.renneno.sbaselib.utils.Utils;
import cn.renneno.sbaselib.widget.title.LoadingPage;
import cn.renneno.sbaselib.widget.title.LoadingStatus;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quabevo.storymer.R;
import com.quabevo.storymer.widget.header.YcRefreshHeader;

import java.util.List;

/**
 * T2 is the list adapter type and T3 is the item type carried in the BaseResponse lists passed to
 * setData.
 */
public abstract class SunBaseRecycleFragment<P extends BaseMvp.RxPresenter, T2 extends BaseQuickAdapter, T3> extends SunBaseFragment<P> {
    @BindView(cn.xyf.hebaomer.R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(cn.xyf.hebaomer.R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.baseLine)
    protected View baseLine;
    @BindView(R.id.flBottom)
    protected FrameLayout mFlBottom;
    @BindView(R.id.flHeader)
    protected FrameLayout mFlHeader;
    public T2 mAdapter;
    /**
     * Set to true by getLoadPage or setLoadPage and never reset here, so after either call
     * showNoData no longer shows the inherited empty page.
     */
    boolean isSetAdapterEmpty;

    /**
     * The load-more listener installed in init calls this method; it is empty by default, so
     * pull-up only shows the footer until a subclass overrides it.
     */
    protected void getLoadMore() {
    }

    @Override
    public void initViews() {
        super.initViews();

        mRefreshLayout.setRefreshHeader(new YcRefreshHeader(mContext));

        // Tapping the inherited loading page, for example after an error, shows the loading state
        // again and reloads from the first page.
        mLoadPage.getView().setOnClickListener(view -> {
            showLoading();
            getData();
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.base_recycler_activity;
    }

    /**
     * Needs the bound mRecyclerView and mRefreshLayout, so call it after initViews; it does not
     * assign mAdapter, so callers keep that field on the same adapter.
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

    /**
     * For example, a refresh with an empty list clears the adapter and shows the empty page; a
     * refresh with 5 items and addToHead false replaces the list; a load-more with 0 items marks
     * the end of data.
     */
    public void setData(boolean isLoadMore, boolean addToHead, BaseResponse<List<T3>> baseRespModel) {
        refreshCompleted();
        if (!isLoadMore) {
            // Clears a previous end-of-data state so that a freshly refreshed list can page again.
            mRefreshLayout.setNoMoreData(false);
            if (baseRespModel.getData() == null || baseRespModel.getData().size() == 0) {
                // The empty page is shown only when an adapter exists; with no adapter this branch
                // does nothing.
                if (mAdapter!=null){
                    mAdapter.clean();
                    showNoData(getString(R.string.load_empty));
                }
            } else {
                if (addToHead) {
                    // The items are inserted at position 0 only when checkListNotNull accepts the
                    // current list; otherwise this response is not applied.
                    if (Utils.checkListNotNull(mAdapter.getData())) {
                        mAdapter.addData(0, baseRespModel.getData());
                    }
                } else {
                    mAdapter.setNewData(baseRespModel.getData());
                }
            }
        } else {
            dismissDialog();
            // If the list is still empty when a page arrives, the adapter is cleared and the empty
            // page is requested before any new items are appended.
            if (mAdapter == null || mAdapter.getData().size() <= 0) {
                if (mAdapter != null) {
                    mAdapter.clean();
                }
                showNoData(getString(R.string.load_empty));
            }
            if (baseRespModel.getData() != null && baseRespModel.getData().size() > 0) {
                mAdapter.addData(baseRespModel.getData());
                loadCompleted();
            } else {
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    /**
     * Ends a refresh by showing the content state, closing the dialog and stopping the header
     * animation; the null check covers calls made while the layout is not bound.
     */
    protected void refreshCompleted() {
        showCompleted();
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * Passes true to finishLoadMore to mark a successful page load, while loadMoreError passes
     * false.
     */
    protected void loadCompleted() {
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore(true);
        }
    }

    protected void loadMoreError() {
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Stops both animations and keeps existing rows visible if there are any. For example, with 3
     * items loaded an error still shows the content, and with 0 items showError(error) replaces
     * the list.
     */
    protected void setError(String error) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        loadMoreError();
        dismissDialog();
        if (mAdapter != null && mAdapter.getData().size() > 0) {
            showCompleted();
        } else {
            showError(error);
        }
    }

    public void onLoadError(String error) {
        loadMoreError();
    }

    @Override
    public void onError(String message, boolean hasNetwork) {
        super.onError(message, hasNetwork);
        // Sends every reported error through setError after the base class has handled it.
        setError(message);
    }

    @Override
    public void onRefreshFail(BaseResponse baseRespModel) {
        super.onRefreshFail(baseRespModel);
        dismissDialog();
        // The failed response goes to logout before the refresh stops; the error page appears only
        // when the list holds no items, using getListSize rather than size() on the data.
        logout(baseRespModel);
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (mAdapter == null || Utils.getListSize(mAdapter.getData()) <= 0){
            showError();
        }
    }

    public void onRefreshError(String error) {
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        // Unlike onRefreshFail, this shows the error page even when the list already has items.
        showError();
    }

    public void onLoadFail(BaseResponse baseRespModel) {
        loadMoreError();
    }

    @Override
    protected void showNoData(String msg) {
        // Once a subclass has supplied its own LoadingPage, the inherited empty page stays hidden.
        if (!isSetAdapterEmpty) {
            super.showNoData(msg);

        }

    }

    /**
     * Returns an empty-status page with a fixed default text; tapping it resets no-more-data
     * before reloading so paging works again afterward.
     */
    protected LoadingPage getLoadPage() {
        isSetAdapterEmpty = true;
        LoadingPage loadingPage = new LoadingPage(mContext);
        loadingPage.setStatus(LoadingStatus.STATUS_EMPTY, 0, "暂无数据", false);
        loadingPage.getView().setOnClickListener(v -> {
            showLoading();
            mRefreshLayout.setNoMoreData(false);
            getData();
        });
        return loadingPage;
    }

    protected LoadingPage setLoadPage(String text, LoadingStatus statusEmpty) {
        isSetAdapterEmpty = true;
        LoadingPage loadingPage = new LoadingPage(mContext);
        // Empty text falls back to the same default text used by getLoadPage, and the status comes
        // from the caller.
        loadingPage.setStatus(statusEmpty, 0, TextUtils.isEmpty(text) ? "暂无数据" : text, false);
        loadingPage.getView().setOnClickListener(v -> {
            showLoading();
            mRefreshLayout.setNoMoreData(false);
            getData();
        });
        return loadingPage;
    }

}
