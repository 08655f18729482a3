/*
 * Builds and sends an AssignAnswerRequest for UpdateAnswerActivity. The checked radio picks which
 * of two view-condition strings is sent, and each selected file's path becomes a File to upload.
 * The request carries the logged-in user's id and the homework's busywork id, and its response
 * goes to the activity's submitCallback.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.view.View;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.entity.UploadFileEntity;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.net.request.AssignAnswerRequest;
import com.zendavia.app.education.net.response.BaseHttpResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class UpdateAnswerSubmitListener implements View.OnClickListener {

    final UpdateAnswerActivity activity;

    UpdateAnswerSubmitListener(UpdateAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String viewCondition = activity.otherViewRadio.isChecked() ? "上传作业照片" : "直接查看";
        List<File> files = new ArrayList<File>();
        // When nothing is selected the request still goes out, with an empty file list.
        if (!ListUtils.isEmpty(activity.selectedFiles)) {
            for (UploadFileEntity uploadFile : activity.selectedFiles) {
                files.add(new File(uploadFile.getPath()));
            }
        }
        AssignAnswerRequest request = new AssignAnswerRequest(MyApplication.getInstance().getUserInfo().getId(), activity.homeworkInfo.getBusyworkInfo().getId(), viewCondition);
        activity.apiClient.startRequest(activity, request, BaseHttpResponse.class, activity.submitCallback, false, files);
    }
}
