/*
 * ListView with a hidden pull-down header that drives a refresh cycle, reports scroll activity and
 * signals when the end of the list is reached. init() inflates the header and hides it with a
 * negative top padding equal to its measured height. onTouchEvent moves a drag from the top of the
 * list through the states TAP_TO_REFRESH (idle), PULL_TO_REFRESH and RELEASE_TO_REFRESH, and
 * updateHeader() redraws the header for each state. Releasing past the threshold enters REFRESHING
 * and calls OnRefreshListener, and the owner must then call refreshComplete() to return to idle.
 * onScroll records the visible range, which onScrollStateChanged checks to fire
 * OnLoadMoreListener.
 */
package com.zendavia.app.education.common.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zendavia.app.education.R;
import com.zendavia.app.education.common.log.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {
	
	/**
	 * The header states. TAP_TO_REFRESH is the idle, hidden state. LOADING is not assigned in this
	 * class, but if it is set through the public field, touch handling leaves the header alone.
	 */
	private static final int TAP_TO_REFRESH = 3;
	private static final int PULL_TO_REFRESH = 1;
	private static final int RELEASE_TO_REFRESH = 0;
	private static final int REFRESHING = 2;
	private static final int LOADING = 4;
	
	private OnLoadMoreListener loadMoreListener;
	private OnScrollingStateListener scrollStateListener;
	private OnRefreshListener refreshListener;

	private boolean isTouchTracking = false;
	/**
	 * Stays false until setonRefreshListener is called, so pulls are ignored until a refresh
	 * listener is registered.
	 */
	private boolean refreshEnabled = false;
	/**
	 * Set when the drag crosses into RELEASE_TO_REFRESH, so that a later drop back to
	 * PULL_TO_REFRESH plays the arrow's flip-back animation exactly once.
	 */
	private boolean flipPending = false;
	/**
	 * Nothing in this class clears it again. It only changes which header texts are shown.
	 */
	private boolean noMoreData = false;

	private LinearLayout headerView;
	private ImageView arrowImage;
	private ProgressBar progressBar;
	private TextView tipsText;
	private TextView lastUpdateText;

	private LayoutInflater inflater;

	private RotateAnimation flipUpAnimation;
	private RotateAnimation flipDownAnimation;
	

	private int headerWidth;
	private int headerHeight;
	/**
	 * Kept current by onScroll. Position 0 is the header row, so a pull can start only while the
	 * list is scrolled to its top.
	 */
	public int firstVisibleItem;
	/**
	 * One past the last visible position, with the header row counted.
	 */
	private int lastVisibleItem;
	/**
	 * The touch Y where tracking began. Every drag distance is measured from this point.
	 */
	private int startY;
	public int state;

	public PullToRefreshListView(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		init(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attributeSet,
			int defStyle) {
		super(context, attributeSet, defStyle);
		init(context);
	}
	
	public void setNoMoreData(){
		noMoreData = true;
	}

	/**
	 * Measures the header before it is attached, so its height is known up front. The header is
	 * added with isSelectable false, so it never takes list selection.
	 */
	private void init(Context context) {
		inflater = LayoutInflater.from(context);
		headerView = (LinearLayout) inflater.inflate(R.layout.listview_header,
				null);
		arrowImage = (ImageView) headerView.findViewById(R.id.head_arrowImageView);
		arrowImage.setMinimumWidth(70);
		arrowImage.setMinimumHeight(50);
		tipsText = (TextView) headerView.findViewById(R.id.head_tipsTextView);
		lastUpdateText = (TextView) headerView
				.findViewById(R.id.head_lastUpdatedTextView);
	    progressBar = (ProgressBar) headerView.findViewById(R.id.head_progressBar);
		measureView(headerView);
		headerHeight = headerView.getMeasuredHeight();
		headerWidth = headerView.getMeasuredWidth();

		// With a 60 px header the top padding becomes -60, which pushes the whole header above the
		// list's top edge.
		headerView.setPadding(0, -1 * headerHeight, 0, 0);
		headerView.invalidate();

		Logger.info("size", "width:" + headerWidth + " height:" + headerHeight);

		addHeaderView(headerView, null, false);

		// The arrow turns about its centre, flipping 180 degrees up when the threshold is crossed
		// and back down on retreat. Fill-after keeps the arrow at its end angle.
		flipUpAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipUpAnimation.setInterpolator(new LinearInterpolator());
		flipUpAnimation.setDuration(250);
		flipUpAnimation.setFillAfter(true);

		flipDownAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipDownAnimation.setInterpolator(new LinearInterpolator());
		flipDownAnimation.setDuration(200);
		flipDownAnimation.setFillAfter(true);

		state = TAP_TO_REFRESH;
		refreshEnabled = false;

		setOnScrollListener(this);
	}
	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		if (refreshEnabled) {
			switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN: 
					// Tracking starts only when the list is at its top. If it is not, a later MOVE
					// can start tracking once the top comes into view.
					if (firstVisibleItem == 0 && !isTouchTracking) {
						isTouchTracking = true;
						startY = (int) motionEvent.getY();
					}
					break;
				case MotionEvent.ACTION_UP://设置头部
					// A release before the threshold snaps the header shut. A release past it
					// starts the refresh, which holds until refreshComplete() is called.
					if (state != REFRESHING && state != LOADING) {
						if (state == TAP_TO_REFRESH) {
						}
						if (state == PULL_TO_REFRESH) {
							state = TAP_TO_REFRESH;
							updateHeader();
						}
						if (state == RELEASE_TO_REFRESH) {
							state = REFRESHING;
							updateHeader();
							notifyRefresh();
						}
					}
					isTouchTracking = false;
					flipPending = false;
					
					break;
				// The drag distance is divided by three, so the header moves at a third of the
				// finger's speed. With a 60 px header, RELEASE_TO_REFRESH is reached after 180 px
				// of drag.
				case MotionEvent.ACTION_MOVE:
					int currentY = (int) motionEvent.getY();
						
					if (!isTouchTracking && firstVisibleItem == 0) {
						isTouchTracking = true;
						startY = currentY;
					}
					
					if (state != REFRESHING && isTouchTracking) {
						if (state != LOADING) {
							if (state == RELEASE_TO_REFRESH) {
								// Keeps the list pinned to its top while the header is being
								// pulled, so the drag resizes the header instead of scrolling
								// rows.
								setSelection(0);

								// 往上推了
								if (((currentY - startY) / 3 < headerHeight)
									&& (currentY - startY) > 0) {
									state = PULL_TO_REFRESH;
									updateHeader();
								}
								// 一下子推到顶了
								else if (currentY - startY <= 0) {
									state = TAP_TO_REFRESH;
									updateHeader();
								}

							}
							// These checks run one after another, so a state set by an earlier
							// block is examined again by the later blocks during the same event.
							if (state == PULL_TO_REFRESH) {

								setSelection(0);
								// 下拉到可以进入
								if ((currentY - startY) / 3 >= headerHeight) {
									state = RELEASE_TO_REFRESH;
									flipPending = true;
									updateHeader();
								}
								// 上推到顶
								else if (currentY - startY <= 0) {
									state = TAP_TO_REFRESH;
									updateHeader();
								}

							}
							// From idle, any downward movement enters PULL_TO_REFRESH.
							if (state == TAP_TO_REFRESH && (currentY - startY) > 0) {
								state = PULL_TO_REFRESH;
								updateHeader();
							}
							// The padding grows from -headerHeight. With a 60 px header and 90 px
							// of drag it is -60 + 30 = -30, so half the header shows.
							if (state == PULL_TO_REFRESH) {
								headerView.setPadding(0, -1 * headerHeight
										+ (currentY - startY) / 3, 0, 0);
	
							}
							// Past the threshold the header moves below its natural place. With a
							// 60 px header, 240 px of drag gives 80 - 60 = 20 px of space above
							// it.
							if (state == RELEASE_TO_REFRESH) {
								headerView.setPadding(0, (currentY - startY) / 3
										- headerHeight, 0, 0);
	
							}
	
						}
					}
				default:break;
			}
		}

		// The base ListView still receives every event, so the list keeps its normal scrolling
		// alongside the header changes.
		return super.onTouchEvent(motionEvent);
	}

	/**
	 * Only redraws; callers set state first. RELEASE_TO_REFRESH and PULL_TO_REFRESH leave the
	 * padding to onTouchEvent. REFRESHING shows the whole header, and TAP_TO_REFRESH hides it
	 * again.
	 */
	public void updateHeader() {
		switch (state) {
		case RELEASE_TO_REFRESH:
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			tipsText.setVisibility(View.VISIBLE);
			lastUpdateText.setVisibility(View.VISIBLE);

			arrowImage.clearAnimation();
			arrowImage.startAnimation(flipUpAnimation);
			
			if(noMoreData){
				tipsText.setText(getResources().getString(R.string.listview_nomoredata));
			}else{
				tipsText.setText(getResources().getString(R.string.listview_release_refresh));
			}

			break;

		case PULL_TO_REFRESH:
			progressBar.setVisibility(View.GONE);
			tipsText.setVisibility(View.VISIBLE);
			lastUpdateText.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.VISIBLE);
	
			// The arrow rotates back down only after it has flipped up. Otherwise its animation is
			// just cleared.
			if (flipPending) {
	
				flipPending = false;
	
				arrowImage.clearAnimation();
				arrowImage.startAnimation(flipDownAnimation);
	
				if(noMoreData){
					tipsText.setText(getResources().getString(R.string.listview_nomoredata_release_refresh));
				}else{
					tipsText.setText(getResources().getString(R.string.listview_pull_refresh));
				}
				
			}else{

				if(noMoreData){
					tipsText.setText(getResources().getString(R.string.listview_nomoredata_release_refresh));
				}else{
					tipsText.setText(getResources().getString(R.string.listview_pull_refresh));
				}
				
			}

			break;
	
		case REFRESHING:
			// Zero padding shows the full header for as long as the refresh runs.
			headerView.setPadding(0, 0, 0, 0);
	
			progressBar.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.GONE);
			if(!noMoreData){
				tipsText.setText(getResources().getString(R.string.listview_refreshing));
			}else{
			    tipsText.setText(getResources().getString(R.string.listview_already_top));
			}
			
			lastUpdateText.setVisibility(View.VISIBLE);			
			break;
			
		case TAP_TO_REFRESH:
			headerView.setPadding(0, -1 * headerHeight, 0, 0);
			progressBar.setVisibility(View.GONE);
			arrowImage.clearAnimation();
			arrowImage.setImageResource(R.drawable.loading_arrow);
			if(!noMoreData){
				tipsText.setText(getResources().getString(R.string.listview_pull_refresh));
			}else{
				tipsText.setText(getResources().getString(R.string.listview_nomoredata_release_refresh));
			}
			
			lastUpdateText.setVisibility(View.VISIBLE);
			break;
		}
	}

    /**
     * Registering a refresh listener is what switches pull handling on.
     */
    public void setonRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        refreshEnabled = true;
    }
    
    public void setonScrollingStateListener(OnScrollingStateListener listener){
    	this.scrollStateListener = listener;
    }
    
    public void setonLoadMoreListener(OnLoadMoreListener listener){
    	this.loadMoreListener = listener;
    }
    
    @SuppressLint("SimpleDateFormat")
	public void refreshComplete() {
		state = TAP_TO_REFRESH;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
		String date = format.format(new Date());
		lastUpdateText.setText(getResources().getString(R.string.listview_lastupdate) + date);
		updateHeader();
	}
	
	private void notifyRefresh(){
		if(refreshListener != null){
		    refreshListener.onRefresh();
		}
	}
	
	private void notifyScrollState(boolean state){
        if(scrollStateListener != null){
            scrollStateListener.onScrollingChanged(state);
        }		
	}
	private void notifyLoadMore(){
        if(loadMoreListener != null){
            loadMoreListener.onLoadMore();
        }
	}
	
	/**
	 * Measures a view that has no parent yet. The width spec comes from an unspecified zero-size
	 * parent. The height is exact only when the layout params give a positive pixel height;
	 * otherwise it is unspecified, so the content decides it.
	 */
	private void measureView(View view) {
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		if (layoutParams == null) {
			layoutParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int i = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
		int j = layoutParams.height;
		view.measure(i, j > 0 ? View.MeasureSpec.makeMeasureSpec(j,
				MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0,
				MeasureSpec.UNSPECIFIED));
	}
	
	@SuppressLint("SimpleDateFormat")
	public void setAdapter(BaseAdapter adapter) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
		String date = format.format(new Date());
		lastUpdateText.setText(getResources().getString(R.string.listview_lastupdate) + date);
		super.setAdapter(adapter);
	}
	
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        // Adapter positions include the header, so at the very end of the list this sum equals
        // getAdapter().getCount().
        this.lastVisibleItem = firstVisibleItem + visibleItemCount;
        this.firstVisibleItem = firstVisibleItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        switch(scrollState){
        case OnScrollListener.SCROLL_STATE_IDLE:
        	notifyScrollState(false); 
        	break;
        case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
        	notifyScrollState(true);
        	break;
        case OnScrollListener.SCROLL_STATE_FLING:
        	notifyScrollState(true);
        	break;
        }
        
        // Fires on every idle stop with the last row on screen, so stopping again at the end fires
        // it again.
        if (lastVisibleItem == getAdapter().getCount()
                    && scrollState == OnScrollListener.SCROLL_STATE_IDLE){           
        	notifyLoadMore();
        }

    }
}
