/*
 * Single-method callback that receives the PullToRefreshView loading more at its footer.
 */
package com.melnotro.appstore.diyview;

/**
 * 上拉加载接口
 */
public interface FooterRefreshListener{
    public void onFooterRefresh(final PullToRefreshView view);
}
