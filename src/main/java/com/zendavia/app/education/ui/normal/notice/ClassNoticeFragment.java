/*
 * Shows the signed-in user's class notices in a pull-to-refresh list and marks a notice read when
 * it is tapped. onCreateView builds the list over the shared notices list. onResume and the two
 * pull gestures call loadNotices, and ClassNoticeListHandler later fills notices from the
 * response. The listener and handler classes share notices, adapter, refreshView and page with
 * this fragment, so page is set before each request and read when the reply arrives. setupList
 * must run before any load, because loadNotices uses the activity stored there.
 */
package com.zendavia.app.education.ui.normal.notice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.common.ui.fragment.BaseFragment;
import com.zendavia.app.education.common.ui.fragment.FragmentHandler;
import com.zendavia.app.education.common.ui.view.OnFooterRefreshListener;
import com.zendavia.app.education.common.ui.view.OnHeaderRefreshListener;
import com.zendavia.app.education.common.ui.view.PullToRefreshView;
import com.zendavia.app.education.net.request.ReceivedMessageListRequest;
import com.zendavia.app.education.net.request.SysInfoUpdateRequest;
import com.zendavia.app.education.net.response.BaseHttpResponse;
import com.zendavia.app.education.net.response.ClassNoticeResponse;
import com.zendavia.app.education.net.response.ClassNoticeResponse.ClassNoticeInfo.ClassNotic;
import com.zendavia.app.education.ui.normal.adapter.ClassNoticeAdapter;

import java.util.ArrayList;

public class ClassNoticeFragment extends BaseFragment implements OnFooterRefreshListener,OnHeaderRefreshListener {

	private ListView listView;
    PullToRefreshView  refreshView;
    ClassNoticeAdapter adapter;
    /**
     * Backing list of the adapter. Positions in the list view index into it directly, and the
     * handler clears and appends to it in place, so the adapter keeps seeing the same object.
     */
    public ArrayList<ClassNoticeResponse.ClassNoticeInfo.ClassNotic> notices = new ArrayList<ClassNoticeResponse.ClassNoticeInfo.ClassNotic>();
    private BaseActivity activity;
    /**
     * One-based page of the last request. ClassNoticeListHandler reads it when the reply arrives
     * to choose between replacing the list and appending to it.
     */
    int page = 1;
	
	private OnItemClickListener itemClickListener = new ClassNoticeItemClickListener(this);

	/**
	 * Each handler gets this fragment twice: once typed, for field access, and once as the
	 * BaseFragment its superclass takes.
	 */
	private FragmentHandler listHandler = new ClassNoticeListHandler(this,this);
	private FragmentHandler markReadHandler = new ClassNoticeMarkReadHandler(this,this);

	@Override
	public View onCreateView(LayoutInflater inflater, 
            ViewGroup container,
            Bundle savedInstanceState){
		View view = inflater.inflate(R.layout.fragment_class_notice, container, false);
		initViews(view);
		setupList();
		return view;
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    // Each return to the fragment asks for page 1 again, so the list is replaced by the first
	    // page whenever that page is non-empty.
	    loadNotices(1);
	   
	}
	
	private void initViews(View view){
		listView = (ListView) view.findViewById(R.id.class_notice_list);
        refreshView = (PullToRefreshView) view.findViewById(R.id.class_notice_pull_refresh_view);
	}
	
	@SuppressWarnings("unchecked")
	private void setupList() {
	      // Stored here because loadNotices and markNoticeRead send through this activity's
	      // apiClient, so a load that runs before onCreateView would find it null.
	      activity = (BaseActivity)getActivity();
	      if(notices == null)  
	    	  notices = new ArrayList<ClassNoticeResponse.ClassNoticeInfo.ClassNotic>();
	      adapter = new ClassNoticeAdapter(activity, notices, false, null);
	      listView.setAdapter(adapter);
	      
	      // Both pull directions report to this fragment, and onFooterRefresh and onHeaderRefresh
	      // choose the page to load.
	      refreshView.setOnHeaderRefreshListener(this);
	      refreshView.setOnFooterRefreshListener(this);
	      listView.setOnItemClickListener(itemClickListener);
	}
	
	private void loadNotices(int page) {
		// Written before the request so the handler compares against the page that was asked for.
		this.page = page;
	    String userId = MyApplication.getInstance().getUserInfo().getId();
	      
	    activity.apiClient.startRequest(activity,
	        new ReceivedMessageListRequest(userId, String.valueOf(this.page)),
	        ClassNoticeResponse.class, listHandler, false);
	}
	
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
	      // Advances from the last requested page. For example, after page 1 a footer pull asks
	      // for page 2, and the handler appends it.
	      page++;
	      loadNotices(page);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		 // Resetting to 1 makes the handler clear the list before adding the reply.
		 page = 1;
		 loadNotices(page);
	}
	
	/**
	 * Tells the server that the notice with this id is read for the current user. The reply goes
	 * to markReadHandler, which adds nothing beyond its base class.
	 */
	void markNoticeRead(ClassNotic notic){
		String id = notic.getId();
		
        activity.apiClient.startRequest(activity,
                new SysInfoUpdateRequest(MyApplication.getInstance().getUserInfo().getId(),id),
                BaseHttpResponse.class, markReadHandler, false);
	}
}
