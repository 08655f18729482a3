/*
 * No-argument callback that PullToRefreshListView fires when scrolling stops with the list's last
 * row on screen.
 */
package com.zendavia.app.education.common.ui.view;

public interface OnLoadMoreListener {
	public void onLoadMore();
}
