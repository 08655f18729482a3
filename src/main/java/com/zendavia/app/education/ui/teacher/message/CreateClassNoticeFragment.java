/*
 * Lets a teacher write a notice and send it to one of their classes. On view creation it binds the
 * views and then requests the teacher's classes; ClassNoticeHandler fills classList and preselects
 * the first one. Tapping the class text opens a popup list whose item and key listeners update
 * selectedClass and close the popup. The send button validates the input, builds a short subject
 * and posts the request, which ClassNoticeSubmitHandler answers.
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
import com.zendavia.app.education.net.request.FindClassInfoRequest;
import com.zendavia.app.education.net.request.SendToClassRequest;
import com.zendavia.app.education.net.response.AllClassesByTeacherResponse;
import com.zendavia.app.education.net.response.BaseHttpResponse;
import com.zendavia.app.education.net.response.CreateGetClassNoticeResponse;
import com.zendavia.app.education.ui.teacher.adapter.ClassNameAdapter;

import java.util.ArrayList;

public class CreateClassNoticeFragment extends BaseFragment implements View.OnClickListener {

	TextView classText;
	private EditText subjectEdit, contentEdit;
	private Button sendButton;

	/**
	 * The handler and listener classes in this package read and write these package-visible
	 * fields.
	 */
	PopupHelper popup;
	BaseActivity activity;
	AllClassesByTeacherResponse.ClassesInfo selectedClass;
	ArrayList<AllClassesByTeacherResponse.ClassesInfo> classList;

	/**
	 * Each handler receives this fragment twice: once as the concrete type whose fields it sets,
	 * and once as the BaseFragment its superclass takes.
	 */
	private FragmentHandler classHandler = new ClassNoticeHandler(this, this);

	private FragmentHandler submitHandler = new ClassNoticeSubmitHandler(this, this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_create_notice_class, container, false);
		this.bindViews(view);
		// init must follow bindViews, because the class handler writes to classText when the
		// response arrives.
		this.init();
		return view;
	}

	private void bindViews(View v) {
		classText = (TextView) v.findViewById(R.id.class_text);
		contentEdit = (EditText) v.findViewById(R.id.content_edit);
		subjectEdit = (EditText) v.findViewById(R.id.subject_edit);
		sendButton = (Button) v.findViewById(R.id.send_button);

		classText.setOnClickListener(this);
		sendButton.setOnClickListener(this);
	}

	private void init() {
		// The cast assumes the host extends BaseActivity; both the class load and the submit go
		// through its apiClient.
		activity = (BaseActivity) this.getActivity();
		popup = new PopupHelper();
		this.loadClasses();
	}

	private void loadClasses() {
		String teacherId = MyApplication.getInstance().getUserInfo().getId();

		FindClassInfoRequest req = new FindClassInfoRequest(teacherId);

		activity.apiClient.startRequest(activity, req, CreateGetClassNoticeResponse.class, classHandler, false);
	}

	private void submitNotice() {
		String content = contentEdit.getText().toString();
		String from = MyApplication.getInstance().getUserInfo().getId();

		// Only an exactly empty string is rejected here; the content is not trimmed, so text made
		// only of spaces passes.
		if ("".equals(content)) {
			MyApplication.getInstance().showToast(R.string.original_content_hint);
			return;
		} else if (selectedClass == null) {
			MyApplication.getInstance().showToast(R.string.select_class);
			return;
		}

		if (selectedClass == null) {
			MyApplication.getInstance().showToast(R.string.no_class_available);
			return;
		}
		String classId = selectedClass.getId();
		// the subject is a short preview of the content
		int MAX_SUBJECT_LENGTH = 8;
		// For content "Homework due Friday" (19 characters) the subject becomes "Homework..." (the
		// first 8 characters plus three dots); content of 8 characters or fewer is used whole.
		String subject = content;
		if (content.length() > MAX_SUBJECT_LENGTH) {
			subject = content.substring(0, MAX_SUBJECT_LENGTH);
			subject += "...";
		}

		// The sender's name is prefixed, so the example above goes out as the name, then " : ",
		// then "Homework...".
		String realSubject = MyApplication.getInstance().getUserInfo().getCustName() + " : " + subject;

		SendToClassRequest req = new SendToClassRequest(from, classId, content, realSubject);

		activity.apiClient.startRequest(activity, req, BaseHttpResponse.class, submitHandler, true);
	}

	private View buildClassPopup() {

		// A new list view and adapter are built on each open, so the popup shows classList as it
		// is at that moment.
		View classView = LayoutInflater.from(activity).inflate(R.layout.popup_item_list, null);
		ListView classListView = (ListView) classView.findViewById(R.id.item_list);
		classListView.setOnKeyListener(classKeyListener);
		ClassNameAdapter classAdapter = new ClassNameAdapter(activity, classList);
		classListView.setAdapter(classAdapter);
		classListView.setOnItemClickListener(classItemListener);
		return classView;
	}

	private View.OnKeyListener classKeyListener = new ClassKeyListener(
			this);

	private AdapterView.OnItemClickListener classItemListener = new ClassItemClickListener(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.class_text:
				// selectedClass is set only from a non-empty response, so null means there is no
				// class to choose from yet.
				if (selectedClass == null) {
					MyApplication.getInstance().showToast(R.string.no_class_available);
					return;
				}
				View classView = this.buildClassPopup();
				popup.show(classView, classText, classText.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
				break;
			case R.id.send_button:
				this.submitNotice();
				break;
			default:
		}
	}
}
