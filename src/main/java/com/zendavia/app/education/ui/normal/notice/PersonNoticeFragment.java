/*
 * Shows the user's personal conversations in a pull-to-refresh list on the same layout as the
 * class-notice tab, and marks a conversation read when it is tapped. Pages start at 0, each
 * request asks FindSysInfo for 10 items, and replies go to NoticeListHandler. Unlike the class
 * tab, the adapter gets a true flag and the user id, and a tap opens MessagePersonDetailsActvity
 * for a result. setupList must run before any load, because loadNotices sends through the activity
 * stored there.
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
import com.zendavia.app.education.net.request.FindSysInfo;
import com.zendavia.app.education.net.request.PersonInfoUpdateRequest;
import com.zendavia.app.education.net.response.BaseHttpResponse;
import com.zendavia.app.education.net.response.ClassNoticeResponse;
import com.zendavia.app.education.net.response.ClassNoticeResponse.ClassNoticeInfo.ClassNotic;
import com.zendavia.app.education.ui.normal.adapter.ClassNoticeAdapter;

import java.util.ArrayList;

public class PersonNoticeFragment extends BaseFragment implements OnFooterRefreshListener,OnHeaderRefreshListener {
	private ListView listView;
    PullToRefreshView  refreshView;
    ClassNoticeAdapter adapter;
    /**
     * Backing list of the adapter. Tapped positions index into it directly, and onHeaderRefresh
     * clears it in place.
     */
    public ArrayList<ClassNoticeResponse.ClassNoticeInfo.ClassNotic> notices =
    		new ArrayList<ClassNoticeResponse.ClassNoticeInfo.ClassNotic>();
    private BaseActivity activity;
    
    /**
     * Zero-based page of the last request, read by NoticeListHandler.
     */
    int page = 0;
	
	private FragmentHandler markReadHandler = new PersonNoticeMarkReadHandler(this, this);
	private OnItemClickListener itemClickListener = new PersonNoticeItemClickListener(this);
	private FragmentHandler listHandler = new NoticeListHandler(this, this);
	
	@Override
	public View onCreateView(LayoutInflater inflater, 
            ViewGroup container,
            Bundle savedInstanceState){
		// Reuses the class-notice layout, so the view ids below are the same as in
		// ClassNoticeFragment.
		View view = inflater.inflate(R.layout.fragment_class_notice, container, false);
		initViews(view);
		setupList();
		return view;
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    // Reloads from page 0 with the list as it is. Only onHeaderRefresh clears the list first.
	    loadNotices(0);
	}
	
	private void initViews(View view){
		listView = (ListView) view.findViewById(R.id.class_notice_list);
        refreshView = (PullToRefreshView) view.findViewById(R.id.class_notice_pull_refresh_view);
	}
	
	private void setupList() {
		 activity = (BaseActivity)getActivity();
	     if(notices == null)  
	   	  	notices = new ArrayList<ClassNoticeResponse.ClassNoticeInfo.ClassNotic>();
	     // The true flag and the user id are the arguments that set this adapter apart from the
	     // class tab's.
	     adapter = new ClassNoticeAdapter(activity, notices, true, MyApplication.getInstance().getUserInfo().getId());
	      listView.setAdapter(adapter);
	      listView.setOnItemClickListener(itemClickListener);
	      
	      refreshView.setOnHeaderRefreshListener(this);
	      refreshView.setOnFooterRefreshListener(this);
	}
	
	private void loadNotices(int page) {
		// Stored before the request so the handler sees the page that was asked for.
		this.page = page;
        String userId = MyApplication.getInstance().getUserInfo().getId();
        // The last argument asks for 10 items per page.
        activity.apiClient.startRequest(activity,
                new FindSysInfo(userId, String.valueOf(this.page),"10"),
                ClassNoticeResponse.class, listHandler, false);
	}
	
	void markConversationRead(ClassNotic notic){
		String id = MyApplication.getInstance().getUserInfo().getId();
		String peerId = null;
		// Picks whichever side of the notice is not the current user as the peer, the same rule
		// MessagePersonDetailsActvity uses.
		if(id.equals(notic.getSendCustId())){
			peerId = notic.getToId();
		}else{
			peerId = notic.getSendCustId();
		}
		
        // The peer id comes first and the current user's id second. The reply goes to
        // markReadHandler.
        activity.apiClient.startRequest(activity,
                new PersonInfoUpdateRequest(peerId,id),
                BaseHttpResponse.class, markReadHandler, false);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
	    // Requests the page number that was last loaded again; page is not advanced here.
	    loadNotices(page);
        
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		 page = 0;
		 // Emptying the list and redrawing before the request clears the screen at once, so the
		 // reply fills an empty list.
		 notices.clear();
		 adapter.notifyDataSetChanged();
		 loadNotices(page);
	}
}
