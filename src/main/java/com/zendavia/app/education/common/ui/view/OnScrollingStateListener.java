/*
 * PullToRefreshListView passes true while the list is touch-scrolled or flung, and false once
 * scrolling goes idle.
 */
package com.zendavia.app.education.common.ui.view;

public interface OnScrollingStateListener {
    public void onScrollingChanged(boolean state);
}
