/*
 * Lets a teacher send a notice to one student, picked first by class and then by name. When the
 * teacher's classes load, PersonClassHandler preselects the first class and calls loadUsers, and
 * PersonUserHandler then preselects the first student. Picking another class in its popup reloads
 * the students the same way. Both popups share one PopupHelper, each with its own key and item
 * listeners. The send button posts the trimmed content to the selected student, and
 * PersonSubmitHandler answers.
 */
package com.zendavia.app.education.ui.teacher.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.common.ui.fragment.BaseFragment;
import com.zendavia.app.education.common.ui.fragment.FragmentHandler;
import com.zendavia.app.education.common.ui.view.PopupHelper;
import com.zendavia.app.education.lib.util.StringUtils;
import com.zendavia.app.education.net.request.FindClassInfoRequest;
import com.zendavia.app.education.net.request.FindStudentRequest;
import com.zendavia.app.education.net.request.SendToStudentRequest;
import com.zendavia.app.education.net.response.AllClassesByTeacherResponse;
import com.zendavia.app.education.net.response.BaseHttpResponse;
import com.zendavia.app.education.net.response.CreateGetClassNoticePersonResponse;
import com.zendavia.app.education.net.response.CreateGetClassNoticeResponse;
import com.zendavia.app.education.net.response.LoginInfoResponse;
import com.zendavia.app.education.ui.teacher.adapter.ClassNameAdapter;
import com.zendavia.app.education.ui.teacher.adapter.UserNameAdapter;

import java.util.ArrayList;

public class CreatePersonNoticeFragment extends BaseFragment implements View.OnClickListener {

	BaseActivity activity;
	PopupHelper popup;
	AllClassesByTeacherResponse.ClassesInfo selectedClass;
	/**
	 * Both lists start empty; the handlers replace them with the lists from each response rather
	 * than filling these instances.
	 */
	ArrayList<AllClassesByTeacherResponse.ClassesInfo> classList = new ArrayList<AllClassesByTeacherResponse.ClassesInfo>();
	ArrayList<LoginInfoResponse.UserInfo> userList = new ArrayList<LoginInfoResponse.UserInfo>();

	private EditText contentEdit;
	private Button sendButton;
	private FragmentHandler classHandler = new PersonClassHandler(this, this);

	private FragmentHandler userHandler = new PersonUserHandler(this, this);

	private View.OnKeyListener classKeyListener = new PersonClassKeyListener(this);

	private AdapterView.OnItemClickListener classItemListener = new PersonClassItemClickListener(this);

	private View.OnKeyListener userKeyListener = new PersonUserKeyListener(this);

	private AdapterView.OnItemClickListener userItemListener = new PersonUserItemClickListener(this);

	private FragmentHandler submitHandler = new PersonSubmitHandler(this, this);

	TextView classText;
	/**
	 * selectedUser is null until PersonUserHandler picks the first student or the user taps one.
	 * It is reset to null when a class has no students, and submitNotice refuses to send while it
	 * is null.
	 */
	LoginInfoResponse.UserInfo selectedUser;
	TextView userText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_create_notice_person, container, false);
		this.bindViews(view);
		this.init();
		return view;
	}

	private void bindViews(View v) {
		classText = (TextView) v.findViewById(R.id.class_name);
		userText = (TextView) v.findViewById(R.id.user_name);
		contentEdit = (EditText) v.findViewById(R.id.notice_content);
		sendButton = (Button) v.findViewById(R.id.person_send_button);

		classText.setOnClickListener(this);
		userText.setOnClickListener(this);
		sendButton.setOnClickListener(this);
	}

	private void init() {
		activity = (BaseActivity) this.getActivity();
		popup = new PopupHelper();
		this.loadClasses();
	}

	private void loadClasses() {
		String teacherId = MyApplication.getInstance().getUserInfo().getId();

		FindClassInfoRequest req = new FindClassInfoRequest(teacherId);

		activity.apiClient.startRequest(activity, req, CreateGetClassNoticeResponse.class, classHandler, false);
	}

	/**
	 * The class handler and the class item listener call this each time a class becomes selected.
	 * A null class only shows a toast and leaves the old student list in place.
	 */
	void loadUsers(AllClassesByTeacherResponse.ClassesInfo c) {
		if (c == null) {
			MyApplication.getInstance().showToast(R.string.no_students_in_class);
			return;
		}
		String classId = c.getId();

		FindStudentRequest req = new FindStudentRequest(classId);

		// PersonUserHandler takes the response and replaces userList and the shown student.
		activity.apiClient.startRequest(activity, req, CreateGetClassNoticePersonResponse.class, userHandler, false);
	}

	private View buildClassPopup() {

		// Both popups inflate the same item-list layout; only the adapter and the listeners
		// differ.
		View classView = LayoutInflater.from(activity).inflate(R.layout.popup_item_list, null);
		ListView classListView = (ListView) classView.findViewById(R.id.item_list);
		classListView.setOnKeyListener(classKeyListener);
		ClassNameAdapter classAdapter = new ClassNameAdapter(activity, classList);
		classListView.setAdapter(classAdapter);
		classListView.setOnItemClickListener(classItemListener);
		return classView;
	}

	private View buildUserPopup() {

		View userView = LayoutInflater.from(activity).inflate(R.layout.popup_item_list, null);
		ListView userListView = (ListView) userView.findViewById(R.id.item_list);
		userListView.setOnKeyListener(userKeyListener);
		// The adapter is built fresh on each open, so it shows the userList from the latest
		// response.
		UserNameAdapter userAdapter = new UserNameAdapter(activity, userList);
		userListView.setAdapter(userAdapter);
		userListView.setOnItemClickListener(userItemListener);
		return userView;
	}

	private void submitNotice() {
		// Unlike the class notice, the content is trimmed here, so text made only of spaces counts
		// as empty.
		String content = contentEdit.getText().toString().trim();
		String from = MyApplication.getInstance().getUserInfo().getId();
		// The student check comes first, so with neither a student nor content the user is told to
		// pick a student.
		if (selectedUser == null) {
			MyApplication.getInstance().showToast(R.string.select_user);
			return;
		} else if (StringUtils.isEmpty(content)) {
			MyApplication.getInstance().showToast(R.string.original_content_hint);
			return;
		}
		String toId = selectedUser.getId();
		// The subject argument is an empty string here, while the class notice builds one from the
		// content.
		SendToStudentRequest req = new SendToStudentRequest(from, toId, content, "");

		activity.apiClient.startRequest(activity, req, BaseHttpResponse.class, submitHandler, true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.class_name:
				// selectedClass is set only from a non-empty class list, so null here means there
				// is no class to choose.
				if (selectedClass == null) {
					MyApplication.getInstance().showToast(R.string.no_class_available);
					return;
				}
				View classView = this.buildClassPopup();
				popup.show(classView, classText, classText.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
				break;
			case R.id.user_name:
				String className = classText.getText().toString();
				// classText is filled only when a class is selected, so an empty label means none
				// has been chosen. A selected class with no students still opens a popup with no
				// rows.
				if (StringUtils.isEmpty(className)) {
					MyApplication.getInstance().showToast(R.string.select_class);
					return;
				}
				View userView = this.buildUserPopup();
				popup.show(userView, userText, userText.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
				break;
			case R.id.person_send_button:
				this.submitNotice();
				break;
			default:
		}
	}
}
