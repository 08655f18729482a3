/*
 * Hosts the student's two-tab main screen. onCreate first sends a logged-out user away. For a user
 * with a class id it starts ClassPushTagTask, then looks up the home and centre tabs, creates both
 * fragments, shows the home one and attaches the shared tab listener. The back key is intercepted
 * so that quitting goes through a confirmation dialog.
 */
package com.zendavia.app.education.ui.student.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.common.ui.dialog.AlertDialogBuilder;
import com.zendavia.app.education.lib.task.ClassPushTagTask;
import com.zendavia.app.education.lib.util.StringUtils;

public class StudentMainActivity extends BaseTitleBarActivity{
	
	private RadioButton homeTab;
	private RadioButton centreTab;
	StudentMainFragment mainFragment;  //首页的Fragment
	StudentCentreFragment centreFragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_student_main);
		
		// The layout is set before the redirect check; when it redirects, nothing else in onCreate
		// runs, so no user info is read for a logged-out session.
		if(redirectIfLoggedOut()){
			return;
		}
		//加载用户对应的班级信息，如果存在班级id的话
		String classesId = MyApplication.getInstance().getUserInfo().getClassesId();
		// A missing or empty class id skips the push tag task.
		if(!StringUtils.isEmpty(classesId)){
			new ClassPushTagTask(classesId).execute();
		}
		
		initTitleViews();
		
		initFragments();
		
		// Listeners are attached before the home tab is checked below, so that check goes through
		// tabCheckListener.
		homeTab.setOnCheckedChangeListener(tabCheckListener);
		centreTab.setOnCheckedChangeListener(tabCheckListener);
		
		//默认选中第一个
		homeTab.setChecked(true);
		
			
	}
	
	private void initTitleViews(){
		setTitleText(getString(R.string.home));
		//底部两个按钮
		homeTab = (RadioButton) findViewById(R.id.home_radio_btn);
		centreTab = (RadioButton)findViewById(R.id.centre_radio_btn);
	}
	
	/**
	 * Both fragments are created up front, but only mainFragment is placed into
	 * main_student_student here.
	 */
	private void initFragments(){
		//初始化两个按钮对应的Fragment
		mainFragment = new StudentMainFragment();
		centreFragment = new StudentCentreFragment();
	
		//设置默认的Fragment并填充至样式中去
		replaceFragment(R.id.main_student_student, mainFragment);
	
	}
	
	/**
	 * 底部tab的监听器
	 */
	private CompoundButton.OnCheckedChangeListener tabCheckListener = new MainTabCheckedListener(
			this);
	
    
	/**
	 * Confirm runs ExitDialogConfirmListener and cancel runs DialogDismissListener, both given
	 * this activity.
	 */
	private void showExitDialog(){
		AlertDialogBuilder builder = new AlertDialogBuilder(this);
		builder.setTitle(getString(R.string.dialog_title)); 
		builder.setMessage(getString(R.string.confirm_quit)); 
		builder.setPositiveButton(getString(R.string.dialog_ok),
			new ExitDialogConfirmListener(this));
		builder.setNegativeButton(getString(R.string.dialog_cancel), 
			new DialogDismissListener(this));
		builder.create().show();
	}
	
	/**
	 * 按下返回键时弹出退出对话框
	 */
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the back key's ACTION_DOWN is consumed, by showing the exit dialog; every other
		// event, including the back key's ACTION_UP, goes to the superclass.
		boolean consumed = false;
		int keyCode = event.getKeyCode();
		switch (keyCode){
		case KeyEvent.KEYCODE_BACK:	
			if(event.getAction() == KeyEvent.ACTION_DOWN){
				showExitDialog();
				consumed = true;
			}
			break;
		}
		if(!consumed){
			consumed = super.dispatchKeyEvent(event);
		}
		return consumed;
	}
}
