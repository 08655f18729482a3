/*
 * Callback with a single method that receives the PullToRefreshView that raised it.
 */
package com.zendavia.app.education.common.ui.view;

/**
 * 用于监听layout上拉加载事件的监听器
 */
public interface OnFooterRefreshListener {
	void onFooterRefresh(PullToRefreshView view);
}
