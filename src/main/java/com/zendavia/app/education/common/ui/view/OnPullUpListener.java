package com.zendavia.app.education.common.ui.view;

/**
 * 用于监听layout上拉事件的监听器
 */
public interface  OnPullUpListener{
	
	/**
	 * 执行上拉操作
	 * @param view 上拉的layout
	 */
	void onPullUp(PullToRefreshView view);
}
