/*
 * Shows the teacher's task list. After the login check it sets up the layout and title, and each
 * time the activity comes to the front it requests the current user's tasks, whose response goes
 * to MyTasksHandler.
 */
package com.zendavia.app.education.ui.teacher.message;

import android.os.Bundle;
import android.widget.ListView;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.net.request.FindApplyByCustId;
import com.zendavia.app.education.net.response.MyTasksResponse;

public class MyTasksTeacherActivity extends BaseTitleBarActivity {

	ListView listView;

	private ActivityHandler taskHandler = new MyTasksHandler(this, this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (this.redirectIfLoggedOut()) {
			return;
		}

		this.initTitleViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading here rather than in onCreate refreshes the request each time the activity
		// returns to the foreground, not only when it is first created.
		this.loadTasks();
	}

	private void initTitleViews() {
		this.setContentView(R.layout.activity_message_list);
		this.showBackButton();
		this.setTitle(R.string.my_tasks_title);
		listView = (ListView) this.findViewById(R.id.message_list_view);
	}

	private void loadTasks() {
		String userId = MyApplication.getInstance().getUserInfo().getId();
		FindApplyByCustId req = new FindApplyByCustId(userId);

		apiClient.startRequest(this, req, MyTasksResponse.class, taskHandler, false);
	}
}
