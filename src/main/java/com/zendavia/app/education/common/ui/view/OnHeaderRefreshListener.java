package com.zendavia.app.education.common.ui.view;

/**
 * 用于监听layout下拉刷新事件的监听器
 */
public interface  OnHeaderRefreshListener{
	
	/**
	 * 执行下拉刷新操作
	 * @param view 下拉的layout
	 */
	void onHeaderRefresh(PullToRefreshView view);
}
