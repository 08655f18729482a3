/*
 * Shows the student's homework list below a header that summarises messages. onCreateView first
 * loads this user's cached homework pages from the local LitePal table, then builds the list,
 * header and adapter over that cached list, so content appears before any network reply. Each
 * resume requests homework page 0 and the message count, and their replies go to
 * HomeworkListHandler and MessageCountHandler. The adapter gets this fragment as its
 * HomeworkCallback, and onHomeworkLoaded sends one upload check at a time.
 */
package com.zendavia.app.education.ui.student.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.callbacks.HomeworkCallback;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.common.ui.fragment.BaseFragment;
import com.zendavia.app.education.common.ui.fragment.FragmentHandler;
import com.zendavia.app.education.common.ui.view.OnLoadMoreListener;
import com.zendavia.app.education.common.ui.view.OnRefreshListener;
import com.zendavia.app.education.common.ui.view.PullToRefreshListView;
import com.zendavia.app.education.entity.HomeworkRecordCache;
import com.zendavia.app.education.lib.util.GsonUtil;
import com.zendavia.app.education.net.request.FindStudentHomework;
import com.zendavia.app.education.net.request.CountSysInfo;
import com.zendavia.app.education.net.request.IfUploadRequest;
import com.zendavia.app.education.net.response.CheckUserUploadResponse;
import com.zendavia.app.education.net.response.MessageCountResponse;
import com.zendavia.app.education.net.response.TeacherHomeworkResponse;
import com.zendavia.app.education.net.response.TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo;
import com.zendavia.app.education.ui.normal.notice.MessageCenterActivity;
import com.zendavia.app.education.ui.teacher.adapter.TeacherHomeworkAdapter;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class StudentMainFragment extends BaseFragment implements View.OnClickListener, HomeworkCallback{

	private View rootView;
	
	// 最上栏
	private RelativeLayout noticeItem;
	TextView classCountText;
	TextView personCountText;
	ImageView noticeIcon;
	
	PullToRefreshListView homeworkListView;  //所有作业
	TextView systemNoticeText;  //系统通知
	
	/**
	 * Set just before an upload check is sent, so it holds the homework that check is about.
	 */
	HomeworkAllInfo selectedHomework;  //选中的作业
	
	int pageIndex = 0;
	
	boolean lastPage = false;
	
	private View headerView;
	TeacherHomeworkAdapter homeworkAdapter;  //作业列表的适配器
	/**
	 * Filled from the database before the adapter is built, then passed to the adapter as its data
	 * list.
	 */
	List<HomeworkAllInfo> cachedHomework = new ArrayList<HomeworkAllInfo>();
	/**
	 * Guards onHomeworkLoaded: while it is true, further calls are ignored; this class only ever
	 * sets it to true.
	 */
	boolean requestPending = false;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated against the container without attaching, because the framework adds a
		// fragment's view itself.
		rootView = inflater.inflate(R.layout.fragment_student_main, container, false);
		loadCachedHomework();
		initViews();
		return rootView;
	}
	
	/**
	 * Each stored record holds one JSON response, and every record's content list is appended in
	 * query order. Example: two cached records with 10 and 3 items give 13 entries. The list is
	 * cleared first, so recreating the view does not duplicate entries.
	 */
	private void loadCachedHomework(){
		
		List<HomeworkRecordCache> records = 
				DataSupport.where("custId=?", 
						MyApplication.getInstance().getUserInfo().getId()).find(HomeworkRecordCache.class);
		
		int size = records.size();
		cachedHomework.clear();
		if(records != null && size > 0){			
			for(int i=0 ; i < size ; i++){				
				HomeworkRecordCache record = records.get(i);				
				String json = record.getData();				
				TeacherHomeworkResponse response = GsonUtil.fromJson(json, TeacherHomeworkResponse.class);				
				List<HomeworkAllInfo> lists = response.getData().getContent();
				cachedHomework.addAll(lists);						
			}			
		}	
	}
	
	private void initViews(){
		((BaseTitleBarActivity) getActivity()).resetTitleBar();
		getActivity().setTitle(R.string.homework);

		homeworkListView = (PullToRefreshListView) rootView.findViewById(R.id.listview);
		// Both listeners are fields set when the fragment is constructed, so they already exist
		// here.
		homeworkListView.setonRefreshListener(refreshListener);
		homeworkListView.setonLoadMoreListener(loadMoreListener);

        initHeader();
		
	}
	
	 private void initHeader() {
		 
        headerView = View.inflate(getActivity(), R.layout.layout_mainpage_header, null);
        
        systemNoticeText = (TextView) headerView.findViewById(R.id.tv_message); //系统通知
    
		// 通知最上栏
		noticeItem = (RelativeLayout) headerView.findViewById(R.id.rl_title);
        classCountText = (TextView) headerView.findViewById(R.id.tv_class_text);  //班级通知数
        personCountText = (TextView) headerView.findViewById(R.id.tv_class_time);  //个人消息数
        noticeIcon = (ImageView) headerView.findViewById(R.id.iv_class_image);   //最新消息的图标
		
        systemNoticeText.setOnClickListener(this);
		noticeItem.setOnClickListener(this);
		
		// The header is added to the list before the adapter is set, so it sits above the homework
		// rows.
		homeworkListView.addHeaderView(headerView);
		
		homeworkAdapter = new TeacherHomeworkAdapter(getActivity(),
                cachedHomework, false, this);
		
        homeworkListView.setAdapter(homeworkAdapter);
	}
	
	/* 请求作业列表的回调 */
	private FragmentHandler homeworkHandler = new HomeworkListHandler(this, this);
	
	/**
	 * Sends one page request for this user; page 0 is the first page, as requested on resume, and
	 * the reply goes to homeworkHandler.
	 */
	void requestHomework(int page){
		FindStudentHomework request = 
				new FindStudentHomework(MyApplication.getInstance().getUserInfo().getId(),page);
		BaseActivity activity = (BaseActivity) getActivity();
		activity.apiClient.startRequest(
				activity, request,TeacherHomeworkResponse.class, 
				homeworkHandler, false);
	}
	
	@Override
	public void onResume() {
		super.onResume();

	    // Reloads page 0 and the message counts on every resume, including when the user comes
	    // back from the message centre.
	    requestHomework(0);
	    requestMessageCount();
	}
	
	final void requestMessageCount(){
		String id = MyApplication.getInstance().getUserInfo().getId();
		CountSysInfo csi = new CountSysInfo(id);
		BaseActivity activity = (BaseActivity) getActivity();
		activity.apiClient.startRequest(activity, csi, MessageCountResponse.class, messageCountHandler, false);
	}
	
	/**
	 * 获取消息数量的回调
	 */
	private FragmentHandler messageCountHandler = new MessageCountHandler(this, this);
	
	
	@Override
	public void onClick(View v) {
		// Both the system notice text and the header's title row open the message centre.
		switch (v.getId()) {
		case R.id.tv_message:
		case R.id.rl_title:
			openMessageCenter();
			break;

		default:
			break;
		}
		
	}
	
	//打开消息中心Activity
	private void openMessageCenter() {
		Intent intent = new Intent(getActivity(),MessageCenterActivity.class);
		startActivity(intent);
	}

	@Override
	public void onHomeworkLoaded(HomeworkAllInfo homework) {
		// Allows only one upload check in flight: the flag is set before the request, so repeated
		// callbacks are dropped.
		if(requestPending == false){
			selectedHomework = homework;
        	requestPending = true;	
        	String id = MyApplication.getInstance().getUserInfo().getId();
        	// The check is keyed by the user id and the homework's busywork id.
        	IfUploadRequest request = new IfUploadRequest(id,homework.getBusyworkInfo().getId());
        	BaseActivity activity = (BaseActivity) getActivity();
        	activity.apiClient.startRequest(activity, request, CheckUserUploadResponse.class, uploadCheckHandler, true,true);		
		}
	}	
	
	/**
	 * Created with the fragment, before onCreateView, so initViews can register them.
	 */
	private OnRefreshListener refreshListener = new StudentMainRefreshListener(this);	
	private OnLoadMoreListener loadMoreListener = new StudentMainLoadMoreListener(this);
    
    /**
	 * 检查用户作业是否上传过的handler
	 */
	private Handler uploadCheckHandler = new UploadCheckHandler(this);
	
	
}
