/*
 * Lets the user type feedback of up to maxLength characters and submit it as a SendFeedback
 * request. FeedbackTextWatcher reads contentInput, countText and maxLength directly and calls
 * buildCountText after each edit, which is why those members are package-visible.
 * FeedbackResponseHandler shows the tip and closes the screen when the reply arrives.
 */
package com.zendavia.app.education.ui.normal.mycenter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.net.request.SendFeedback;
import com.zendavia.app.education.net.response.BaseHttpResponse;

/**
 * 反馈意见
 * 
 */
public class FeedbackActivity extends BaseTitleBarActivity implements View.OnClickListener {
	private Button submitButton;
	EditText contentInput;
	TextView countText;
	/**
	 * Limit shared with FeedbackTextWatcher; the count shown at start and after each edit is
	 * maxLength minus the current text length.
	 */
	int maxLength = 200;
	private ActivityHandler responseHandler = new FeedbackResponseHandler(this,this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!redirectIfLoggedOut()) {
			initTitleViews();
		}
	}

	/**
	 * 初始化界面
	 */
	private void initTitleViews() {
		setContentView(R.layout.feedback);
		setTitle(R.string.feedback_title);
		showBackButton();
		contentInput = (EditText) findViewById(R.id.feedback_content_input);
		countText = (TextView) findViewById(R.id.feedback_count);
		submitButton = (Button) findViewById(R.id.feedback_submit);

		contentInput.addTextChangedListener(new FeedbackTextWatcher(this)
		);
		submitButton.setOnClickListener(this);
		// Shows the full allowance before any typing, so the label reads 200 at first.
		countText.setText(buildCountText(maxLength));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.feedback_submit:
			submitFeedback();
			break;
		default:
			break;
		}
	}

	/**
	 * The prefix before the number is seven characters including its trailing space, so the number
	 * starts at index 7 and each span ends at 7 plus the digit count: 200 gives 7 to 10, 45 gives
	 * 7 to 9, and 5 gives 7 to 8. Negative values also fall to the last branch.
	 */
	final SpannableString buildCountText(int restCount) {
		String text = "您还可以录入 " + restCount + " 字";
		SpannableString spString = new SpannableString(text);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
		AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(18,true);
		if (restCount > 99) {
			spString.setSpan(colorSpan, 7, 10, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			spString.setSpan(sizeSpan, 7, 10, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		} else if (restCount < 100 && restCount > 9) {
			spString.setSpan(colorSpan, 7, 9, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			spString.setSpan(sizeSpan, 7, 9, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		} else {
			spString.setSpan(colorSpan, 7, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			spString.setSpan(sizeSpan, 7, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		}
		return spString;
	}

	/**
	 * 提交建议 验证是否为空等
	 */
	private void submitFeedback() {
		String feedback = contentInput.getText().toString();
		// Text made only of whitespace is refused, but the text that is sent is the untrimmed
		// original.
		if (!"".equals(feedback) && feedback.trim().length() != 0) {
			apiClient.startRequest(this,
			        new SendFeedback(MyApplication.getInstance().getUserInfo().getId(), "", feedback),
			        BaseHttpResponse.class, responseHandler, true);

		} else {
			MyApplication.getInstance().showToast(R.string.feedback_content_empty_error);
		}
	}

}
