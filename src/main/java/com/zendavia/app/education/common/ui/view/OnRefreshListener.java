/*
 * No-argument callback that PullToRefreshListView fires when a pull is released past the header
 * threshold.
 */
package com.zendavia.app.education.common.ui.view;

public interface OnRefreshListener {
    public void onRefresh();	
}
