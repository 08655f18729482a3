package com.zendavia.app.education.common.ui.view;

/**
 * 用于监听layout下拉事件的监听器
 */
public interface OnPullDownListener {
	/**
	 * The pulled layout is passed in, so one listener can serve several layouts.
	 */
	void onPullDown(PullToRefreshView view);
}
