/*
 * Single-method callback that receives the PullToRefreshView being refreshed from its header.
 */
package com.melnotro.appstore.diyview;

/**
 * 下拉刷新接口
 */
public interface HeaderRefreshListener{
    public void onHeaderRefresh(final PullToRefreshView view);
}
