package com.zendavia.app.education.ui.teacher.classes;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.zendavia.app.education.lib.util.StringUtils;
import com.zendavia.app.education.net.request.AddStudentsByCustCode;
import com.zendavia.app.education.net.response.BaseHttpResponse;

public class AddStudentByIdFragment extends BaseFragment implements OnClickListener {
	private View rootView;
	private Button submitButton;
	private Button cancelButton;
	private EditText inputText;

	/**
	 * Created when the fragment is constructed and reused for every submit.
	 */
	private FragmentHandler callback = new AddStudentByIdHandler(this, this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_add_student_by_id,
				container, false);
		submitButton = (Button) rootView.findViewById(R.id.btn_submit_by_id);
		cancelButton = (Button) rootView.findViewById(R.id.btn_cancel_by_id);
		inputText = (EditText) rootView.findViewById(R.id.input_by_id);

		cancelButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		return rootView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit_by_id:
			String result = readIds();
			// readIds() returns null after it has shown an error, so nothing is sent for invalid
			// input.
			if (!StringUtils.isEmpty(result)) {
				submitIds(result);
			}
			break;
		case R.id.btn_cancel_by_id:
            getActivity().finish();
			break;
		}
	}

	/**
	 * Turns CR LF and CR into LF, and the two-character text backslash-n into LF, then checks each line with
	 * isCustCode. The first bad line is shown in a toast and null is returned. Valid input comes
	 * back comma-joined, so "A\nB" becomes "A,B".
	 */
	private String readIds() {
		String text = inputText.getText().toString().replace("\r\n", "\n").replace("\r", "\n")
				.replace("\\n", "\n");
		String[] entries = text.split("\n");

		for (String entry : entries) {
			if (!StringUtils.isCustCode(entry)) {
				MyApplication.getInstance().showToast(
						entry + getString(R.string.add_by_id_mistakes));
				return null;
			}
		}

		return TextUtils.join(",", entries);
	}

	/**
	 * The host must be AddStudentActivity, because the class id comes from its getClassId().
	 */
	private void submitIds(String ids) {
		((BaseActivity) getActivity()).apiClient
				.startRequest(
                        (BaseActivity) getActivity(),
                        new AddStudentsByCustCode(((AddStudentActivity) getActivity())
								.getClassId(), ids),
						BaseHttpResponse.class, callback, true);
	}
}
