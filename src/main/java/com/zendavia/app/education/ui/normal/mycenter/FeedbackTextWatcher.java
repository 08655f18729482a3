/*
 * Keeps the feedback input within FeedbackActivity.maxLength and refreshes the remaining-count
 * label after every edit. It uses the text captured in onTextChanged to decide when to cut.
 */
package com.zendavia.app.education.ui.normal.mycenter;

import android.text.Editable;
import android.text.TextWatcher;

class FeedbackTextWatcher implements TextWatcher {
	final FeedbackActivity activity;

	private CharSequence previousText;
	private int selectionStart;
	private int selectionEnd;

	FeedbackTextWatcher(FeedbackActivity feedbackActivity) {
		activity = feedbackActivity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// 记录下edittext的内容。
		previousText = s;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// 直接计算出可以输入几个字
		int restCount = activity.maxLength - s.length();
		activity.countText.setText(activity.buildCountText(restCount));

		selectionStart = activity.contentInput.getSelectionStart();
		selectionEnd = activity.contentInput.getSelectionEnd();

		// Over the limit, the span from one before the cursor to the selection end is removed. For
		// example, typing the 201st character with the cursor at 201 deletes 200 to 201; the text
		// is then set back and the cursor restored.
		if (previousText.length() > activity.maxLength)// 如果输入的字数大于规定字数，则删除多输入的
		{
			s.delete(selectionStart - 1, selectionEnd);
			int tempSelection = selectionEnd;
			activity.contentInput.setText(s);
			activity.contentInput.setSelection(tempSelection);// 恢复光标位置
		}

	}
}
