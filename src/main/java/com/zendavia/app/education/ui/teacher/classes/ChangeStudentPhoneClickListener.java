/*
 * Validates the phone number typed into ChangeStudentPhoneActivity. Only input that passes is sent
 * as an UpdateStudentPhoneRequest through the activity's API client, and the reply goes to
 * activity.submitCallback.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.view.View;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.lib.util.InputUtils;
import com.zendavia.app.education.lib.util.StringUtils;
import com.zendavia.app.education.net.request.UpdateStudentPhoneRequest;
import com.zendavia.app.education.net.response.BaseHttpResponse;

class ChangeStudentPhoneClickListener implements View.OnClickListener {
	final ChangeStudentPhoneActivity activity;
	ChangeStudentPhoneClickListener(ChangeStudentPhoneActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        
        String phone = activity.phoneEdit.getText().toString();
        
        // Empty input, and input that is neither a mobile nor a phone number, each show their own
        // resource toast and send no request.
        if (StringUtils.isEmpty(phone)) {
            
            MyApplication.getInstance().showToast(2131361873);
        } else if (!InputUtils.isMobileNumber(phone) && !InputUtils.isPhoneNumber(phone)) {
            
            MyApplication.getInstance().showToast(2131361874);
        } else {
            
            // The activity's studentId and studentVersion are sent together with the new phone
            // number.
            activity.apiClient.startRequest(activity, new UpdateStudentPhoneRequest(activity.studentId, phone, activity.studentVersion), BaseHttpResponse.class, activity.submitCallback, true);
        }
    }
}
