/*
 * Wraps one scrollable child between a hidden header and a hidden footer and lets the user drag
 * either into view. Everything moves by changing the header's top margin. At -headerHeight the
 * layout is at rest, at 0 the whole header shows, and at -headerHeight - footerHeight the content
 * is pushed up to show the whole footer. onInterceptTouchEvent and startDrag decide when a drag
 * belongs to this layout rather than to the child. onTouchEvent moves the margin and switches
 * states, and updateViews redraws the header or footer for the current state.
 */
package com.zendavia.app.education.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendavia.app.education.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 包住一个可滚动子视图的布局：滚到顶部后下拉露出头部，松开刷新（onHeaderRefresh）；滚到底部后上拉露出尾部，
 * 松开加载更多（onFooterRefresh）。请求结束后调用 finishRefresh / finishLoadMore 收起。
 */
public class PullToRefreshView extends LinearLayout {
    /**
     * These values index HEADER_TEXTS and FOOTER_TEXTS in updateViews, so they must stay 0, 1 and
     * 2 in the arrays' order.
     */
    private static final int PULL = 0;
    private static final int RELEASE = 1;
    private static final int REFRESHING = 2;
    private static final String[] HEADER_TEXTS = {"下拉刷新", "松开刷新", "正在刷新…"};
    private static final String[] FOOTER_TEXTS = {"上拉加载更多", "松开加载更多", "正在加载…"};

    private View headerView;
    private View footerView;
    private View contentView;
    private int headerHeight;
    private int footerHeight;
    private int headerState = PULL;
    private int footerState = PULL;
    private boolean dragging;
    private boolean pullingHeader;
    private int lastY;
    private final int touchSlop;

    private OnHeaderRefreshListener headerListener;
    private OnFooterRefreshListener footerListener;

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerView = LayoutInflater.from(context).inflate(R.layout.refresh_header, this, false);
        // Measured with unspecified specs to get the natural height before any layout pass.
        headerView.measure(0, 0);
        headerHeight = headerView.getMeasuredHeight();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
        // 头部藏在顶部之外，改变它的上边距即可拉出头部或尾部
        params.topMargin = -headerHeight;
        addView(headerView, params);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The header was added in the constructor, before the inflater added the XML children, so
        // index 1 is the first XML child. Only that child is checked for scrolling.
        contentView = getChildAt(1);
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.refresh_footer, this, false);
        footerView.measure(0, 0);
        footerHeight = footerView.getMeasuredHeight();
        // Appended after the content and so placed below it; it only shows when the margin pushes
        // the content up.
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight));
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        headerListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        footerListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = (int) event.getRawY();
            dragging = false;
            // The down event always goes on to the child, so its taps and scrolling keep working;
            // only a later move can be taken over.
            return false;
        }
        return event.getAction() == MotionEvent.ACTION_MOVE && startDrag((int) event.getRawY());
    }

    /**
     * 内容已在顶部时向下拉、已在底部时向上拉，超过滑动阈值才算开始拉动
     */
    private boolean startDrag(int y) {
        // No new drag starts while a refresh or load is running. Once started, a drag stays on
        // until up or cancel.
        if (headerState != REFRESHING && footerState != REFRESHING) {
            int deltaY = y - lastY;
            // deltaY is measured from the down, so with a slop of 8 the pull must exceed 8 px.
            // canScrollVertically(-1) returning false means the child is at its top.
            if (deltaY > touchSlop && headerListener != null && !contentView.canScrollVertically(-1)) {
                pullingHeader = dragging = true;
            } else if (deltaY < -touchSlop && footerListener != null && !contentView.canScrollVertically(1)) {
                pullingHeader = false;
                dragging = true;
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int y = (int) event.getRawY();
        switch (event.getAction()) {
        case MotionEvent.ACTION_MOVE:
            // A drag can also start here, when the child did not take the down and the events come
            // straight to this layout.
            if (!dragging && !startDrag(y)) {
                break;
            }
            // 拉动距离减半，手感有阻力
            int margin = getHeaderMargin() + (y - lastY) / 2;
            lastY = y;
            if (pullingHeader) {
                // A header pull cannot go above the rest position. With a 60 px header, a 120 px
                // pull adds 60 and gives margin 0, which is RELEASE; a 100 px pull gives -10,
                // which is still PULL.
                margin = Math.max(margin, -headerHeight);
                setHeaderMargin(margin);
                updateViews(headerView, HEADER_TEXTS, headerState = margin >= 0 ? RELEASE : PULL);
            } else {
                // A footer pull cannot go below the rest position. With a 60 px header and a 50 px
                // footer, a 100 px upward pull gives margin -110. The footer then shows 50 px and
                // turns RELEASE.
                margin = Math.min(margin, -headerHeight);
                setHeaderMargin(margin);
                updateViews(footerView, FOOTER_TEXTS,
                        footerState = -headerHeight - margin >= footerHeight ? RELEASE : PULL);
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (!dragging) {
                break;
            }
            dragging = false;
            if (pullingHeader && headerState == RELEASE) {
                // Margin 0 keeps the header in view until finishRefresh. The footer case below
                // likewise keeps the footer fully shown until finishLoadMore.
                setHeaderMargin(0);
                updateViews(headerView, HEADER_TEXTS, headerState = REFRESHING);
                headerListener.onHeaderRefresh(this);
            } else if (!pullingHeader && footerState == RELEASE) {
                setHeaderMargin(-headerHeight - footerHeight);
                updateViews(footerView, FOOTER_TEXTS, footerState = REFRESHING);
                footerListener.onFooterRefresh(this);
            } else {
                // Released before the threshold, so the layout slides back to rest and no callback
                // runs.
                setHeaderMargin(-headerHeight);
            }
            break;
        }
        // Always returns true, so this layout keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * 刷新结束，收起头部并记下更新时间
     */
    public void finishRefresh() {
        setHeaderMargin(-headerHeight);
        updateViews(headerView, HEADER_TEXTS, headerState = PULL);
        ((TextView) headerView.findViewById(R.id.pull_to_refresh_updated_at)).setText(
                "最近更新：" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
    }

    /**
     * 加载更多结束，收起尾部
     */
    public void finishLoadMore() {
        setHeaderMargin(-headerHeight);
        updateViews(footerView, FOOTER_TEXTS, footerState = PULL);
    }

    private int getHeaderMargin() {
        return ((LayoutParams) headerView.getLayoutParams()).topMargin;
    }

    private void setHeaderMargin(int margin) {
        LayoutParams params = (LayoutParams) headerView.getLayoutParams();
        params.topMargin = margin;
        headerView.setLayoutParams(params);
    }

    /**
     * 头部和尾部用同样的 id，箭头、进度圈和提示文字随状态变化；松开可刷新时箭头掉转方向
     */
    private void updateViews(View view, String[] texts, int state) {
        ImageView arrow = (ImageView) view.findViewById(R.id.pull_to_refresh_image);
        arrow.setVisibility(state == REFRESHING ? GONE : VISIBLE);
        arrow.setRotation(state == RELEASE ? 180 : 0);
        view.findViewById(R.id.pull_to_refresh_progress).setVisibility(state == REFRESHING ? VISIBLE : GONE);
        ((TextView) view.findViewById(R.id.pull_to_refresh_text)).setText(texts[state]);
    }
}
