/*
 * Handles the reply to an upload check for the homework the student selected. It clears the
 * fragment's pending flag and closes the activity's loading dialog. Depending on whether the
 * response reports the homework as uploaded, it then opens the answer-upload screen or the
 * answer-view screen for fragment.selectedHomework.
 */
package com.zendavia.app.education.ui.student.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.net.response.CheckUserUploadResponse;
import com.zendavia.app.education.ui.student.homework.StudentAssignAnswerActivity;
import com.zendavia.app.education.ui.student.homework.StudentViewAnswerActivity;

class UploadCheckHandler extends Handler {
    final StudentMainFragment fragment;

    UploadCheckHandler(StudentMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Reset first, before the early return below, so the flag is cleared on every outcome.
        fragment.requestPending = false;

        if (((BaseActivity) fragment.getActivity()).loadingDialog != null) {
            ((BaseActivity) fragment.getActivity()).loadingDialog.dismiss();
        }

        // A what of 99 stops here after the dialog is closed, without reading msg.obj or opening
        // any screen.
        if (msg.what == 99) {
            return;
        }

        CheckUserUploadResponse checkResponse = (CheckUserUploadResponse) msg.obj;
        // Only the not-uploaded branch shows a toast before redirecting. The uploaded branch opens
        // the view screen without one.
        if (!checkResponse.getData().isUploaded()) {
            // Not uploaded yet, redirect to uploading
            MyApplication.getInstance().showToast("\u8bf7\u5148\u4e0a\u4f20\u60a8\u7684\u4f5c\u4e1a\uff01");
            Intent newIntent = new Intent(fragment.getActivity(), StudentAssignAnswerActivity.class);
            // The two branches put the same selectedHomework under different extra keys, one for
            // each target activity.
            newIntent.putExtra("StudentAssignAnswerActivity.HOMEWORK_INFO", fragment.selectedHomework);
            fragment.startActivity(newIntent);
        } else {
            // Uploaded, redirect to view
            Intent newIntent = new Intent(fragment.getActivity(), StudentViewAnswerActivity.class);
            newIntent.putExtra("ViewHomeworkActivity.HOMEWORK_INFO", fragment.selectedHomework);
            fragment.startActivity(newIntent);
        }
    }
}
