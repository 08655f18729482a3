/*
 * Lets a teacher enter one student per line, as a name optionally followed by a time after the
 * letter t or T, and sends the set for the host activity's class. Submit runs readNameEntries,
 * which shows a toast and returns null on the first bad line, and only a non-empty result reaches
 * submitNames. The reply goes to the handler built with this fragment. Cancel finishes the host
 * activity.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.common.ui.fragment.BaseFragment;
import com.zendavia.app.education.common.ui.fragment.FragmentHandler;
import com.zendavia.app.education.lib.util.InputUtils;
import com.zendavia.app.education.lib.util.StringUtils;
import com.zendavia.app.education.net.request.AddStudents;
import com.zendavia.app.education.net.response.BaseHttpResponse;

public class AddStudentByNameFragment extends BaseFragment implements OnClickListener {
	private View rootView;
	private Button submitButton;
	private Button cancelButton;
	private EditText inputText;

	private FragmentHandler callback = new AddStudentByNameHandler(this, this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_add_student_by_name,
				container, false);
		submitButton = (Button) rootView.findViewById(R.id.btn_submit_by_name);
		cancelButton = (Button) rootView.findViewById(R.id.btn_cancel_by_name);
		inputText = (EditText) rootView.findViewById(R.id.input_by_name);

		cancelButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		return rootView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit_by_name:
			String result = readNameEntries();
			if (!StringUtils.isEmpty(result)) {
				submitNames(result);
			}
			break;
		case R.id.btn_cancel_by_name:
            getActivity().finish();
			break;
		}
	}

	/**
	 * Spaces are removed everywhere, and CR and the two-character text backslash-n become LF. Each
	 * non-empty line is then split: for a line AtB the name is A and the time is B.
	 */
	private String readNameEntries() {
		String text = inputText.getText().toString().replace(" ", "")
				.replace("\r", "\n").replace("\\n", "\n");
		String[] entries = text.split("\n");

		for (String entry : entries) {
			if (StringUtils.isEmpty(entry)) {
				continue;
			}

			String name = "";
			String time = "";

			// Lowercase t is tried before uppercase T. Any t splits the line, so the name is
			// whatever precedes the first t, and parts after the second are ignored: AtBtC gives
			// name A and time B.
			if (entry.contains("t")) {
				String[] ss = entry.split("t");
				if (ss.length > 1) {
					time = ss[1];
				}
				name = ss[0];
			} else if (entry.contains("T")) {
				String[] ss = entry.split("T");
				if (ss.length > 1) {
					time = ss[1];
				}
				name = ss[0];
			} else {
				name = entry;
			}

			// name must be present and valid
			if (StringUtils.isEmpty(name)
					|| !StringUtils.isValidName(name)) {
				MyApplication.getInstance().showToast(
						entry + getString(R.string.add_by_name_mistakes));
				return null;
			}

			// time is optional, but must match one of the date formats when given
			if (!StringUtils.isEmpty(time)) {
				// A non-empty time must pass either of the two date-format checks. A different
				// toast is shown than for a bad name.
				if (!(InputUtils.isDateFormat(time) || InputUtils.isAltDateFormat(time))) {
					MyApplication.getInstance().showToast(
							entry + getString(R.string.add_by_name_mistakes_2));
					return null;
				}
			}
		}

		// Returns the cleaned text with every LF turned into a comma, so lines A and B become A,B;
		// a blank line stays as an empty item, as in A,,B.
		return text.replace("\n", ",");
	}

	/**
	 * Casts the host to AddStudentActivity to read the class id, so this fragment works only
	 * inside that activity.
	 */
	private void submitNames(String names) {
		((BaseActivity) getActivity()).apiClient
				.startRequest(
                        (BaseActivity) getActivity(),
                        new AddStudents(((AddStudentActivity) getActivity())
								.getClassId(), names),
						BaseHttpResponse.class, callback, true);
	}
}
