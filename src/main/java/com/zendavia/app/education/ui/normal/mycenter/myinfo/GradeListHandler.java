/*
 * Turns a grade-list response into radio buttons. An empty list only shows a toast; otherwise
 * classText is shown and each grade gets a styled button in classGroup. Checking one of these
 * buttons, through GradeCheckedListener, starts the class load that ClassInfoListHandler answers.
 */
package com.zendavia.app.education.ui.normal.mycenter.myinfo;

import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.net.response.FindClassAndGradeResponse;

import java.util.ArrayList;

class GradeListHandler extends ActivityHandler {
	final StudentInfomationUpdateSchoolActivity activity;
	GradeListHandler(StudentInfomationUpdateSchoolActivity activity, BaseActivity activity2) {
		super(activity2);
		this.activity = activity;
	}
	
	@Override
	protected void handleResult(Message msg) {
		final ArrayList<String> grades = ((FindClassAndGradeResponse) msg.obj).getData().getGradle();
		if (grades.size() < 1) {
			MyApplication.getInstance().showToast(2131361881); 
			return;
		}
		activity.classText.setVisibility(View.VISIBLE);
		
		for (final String grade : grades) {
			//创建一个单选按钮
			final RadioButton rb = new RadioButton(activity);
			rb.setButtonDrawable(activity.getResources().getDrawable(2130837550));
			rb.setTextColor(activity.getResources().getColor(2131165186));
			rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			rb.setText(grade);
			// Left and right padding come from the first dimension and top and bottom from the
			// second, the same styling the class buttons use.
			int largePadding = activity.getResources().getDimensionPixelSize(2131296257);
			int smallPadding = activity.getResources().getDimensionPixelSize(2131296258);
			rb.setPadding(largePadding, smallPadding, largePadding, smallPadding);// 设置文字距离按钮四周的距离
			// The tag is the grade string itself, matching the button text.
			rb.setTag(grade);
			rb.setOnCheckedChangeListener(new GradeCheckedListener(this, grade));
			//把单选按钮装载到页面控件
			activity.classGroup.addView(rb);
		}
	}
}
