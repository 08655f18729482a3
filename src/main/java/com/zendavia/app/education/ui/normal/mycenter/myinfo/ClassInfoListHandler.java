/*
 * Turns a class-list response into radio buttons. An empty list only shows a toast; otherwise
 * gradeText is shown and each class gets a styled button in gradeGroup. When one of these buttons
 * is checked, its ClassCheckedListener writes classId and className back to the activity.
 */
package com.zendavia.app.education.ui.normal.mycenter.myinfo;

import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.net.response.FindClassInfoResponse;
import com.zendavia.app.education.net.response.FindClassInfoResponse.FindClassInfo.FindClass;

import java.util.ArrayList;

class ClassInfoListHandler extends ActivityHandler {
	final StudentInfomationUpdateSchoolActivity activity;
	ClassInfoListHandler(StudentInfomationUpdateSchoolActivity activity, BaseActivity activity2) {
		super(activity2);
		this.activity = activity;
	}

	@Override
	protected void handleResult(Message msg) {
		final ArrayList<FindClassInfoResponse.FindClassInfo.FindClass> clazzes = ((FindClassInfoResponse) msg.obj).getData().getClassInfo();

		// With no classes the method returns after the toast, so gradeText stays as it was and no
		// buttons are added.
		if (clazzes.size() < 1) {
			MyApplication.getInstance().showToast(activity.getString(2131361882));
			return;
		}
		
		activity.gradeText.setVisibility(View.VISIBLE);

		// Buttons are appended in list order. gradeGroup is emptied by GradeCheckedListener before
		// each new class load, not here.
		for (final FindClassInfoResponse.FindClassInfo.FindClass clazz : clazzes) {
			//创建一个单选按钮
			final RadioButton rb = new RadioButton(activity);
			rb.setButtonDrawable(activity.getResources().getDrawable(2130837550));
			rb.setTextColor(activity.getResources().getColor(2131165186));
			rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			rb.setText(clazz.getName());
			int largePadding = activity.getResources().getDimensionPixelSize(2131296257);
			int smallPadding = activity.getResources().getDimensionPixelSize(2131296258);
			rb.setPadding(largePadding, smallPadding, largePadding, smallPadding);// 设置文字距离按钮四周的距离
			rb.setTag(clazz.getName());
			rb.setOnCheckedChangeListener(new ClassCheckedListener(this, clazz));
			//把单选按钮装载到页面控件
			activity.gradeGroup.addView(rb);
		}
	}
}
