/*
 * Stand-in for SmartRefreshLayout 1.x (not served here): the layout handed to refresh listeners.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
