/*
 * Lets a logged-in student write a message to one teacher. On create it requests the teacher list,
 * and TeacherQueryHandler stores the list and preselects the first teacher. Tapping the teacher
 * name opens a popup built from teacherList, where picking a row replaces the selection. The send
 * button calls sendMessage, and SendMessageHandler closes the activity when the reply reports
 * success. The package-private fields are the shared state that these helper classes read and
 * write.
 */
package com.zendavia.app.education.ui.student.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.common.ui.view.PopupHelper;
import com.zendavia.app.education.lib.util.StringUtils;
import com.zendavia.app.education.net.request.GetTeacherRequest;
import com.zendavia.app.education.net.request.SendToTeacherRequest;
import com.zendavia.app.education.net.response.BaseHttpResponse;
import com.zendavia.app.education.net.response.CreateNewMessageTeacherResponse;
import com.zendavia.app.education.net.response.LoginInfoResponse.UserInfo;
import com.zendavia.app.education.ui.normal.adapter.UserInfoAdapter;

import java.util.ArrayList;

public class CreateNewMessageStudentActivity extends BaseTitleBarActivity {

    /**
     * TeacherQueryHandler replaces this list as a whole. It starts empty, so the popup can be
     * built before the query returns.
     */
    ArrayList<UserInfo> teacherList = new ArrayList<UserInfo>();
    PopupHelper popupWindow;

    /**
     * Stays null until a teacher is loaded or picked, and sendMessage refuses to send while it is
     * null.
     */
    UserInfo selectedTeacher;
    TextView teacherNameView;
    private EditText contentEdit;
    private Button sendButton;

    /**
     * These handlers and listeners are created during field initialization, before onCreate, and
     * each one points back at this activity.
     */
    private ActivityHandler teacherQueryHandler = new TeacherQueryHandler(this, this);
    private ActivityHandler sendHandler = new SendMessageHandler(this, this);
    private View.OnClickListener teacherClickListener = new ShowTeacherPopupListener(this);
    private View.OnKeyListener keyListener = new TeacherListKeyListener(this);
    private AdapterView.OnItemClickListener itemClickListener = new TeacherItemClickListener(this);
    private View.OnClickListener sendClickListener = new SendClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and the teacher request are set up only when the logged-out check returns
        // false. Otherwise onCreate does nothing more.
        if (!redirectIfLoggedOut()) {
            setContentView(2130903051);
            initViews();
            initData();
        }
    }

    private void initTitleViews() {
        setTitle(2131362113);
        showBackButton();
    }

    private void initViews() {
        initTitleViews();

        teacherNameView = (TextView) findViewById(R.id.teacherNameView);
        contentEdit = (EditText) findViewById(R.id.contentEdit);
        sendButton = (Button) findViewById(R.id.sendButton);

        teacherNameView.setOnClickListener(teacherClickListener);
        sendButton.setOnClickListener(sendClickListener);
    }

    private void initData() {
        // Created in onCreate, before any tap can reach ShowTeacherPopupListener, which needs it.
        popupWindow = new PopupHelper();
        requestTeachers();
    }

    private void requestTeachers() {
        String custId = MyApplication.getInstance().getUserInfo().getId();
        // The reply is delivered to teacherQueryHandler as a CreateNewMessageTeacherResponse.
        apiClient.startRequest(this, new GetTeacherRequest(custId),
                CreateNewMessageTeacherResponse.class, teacherQueryHandler, true);
    }
    
    final void sendMessage() {
        String content = contentEdit.getText().toString();
        String custId = MyApplication.getInstance().getUserInfo().getId();
        // The checks run in order: a missing teacher is reported before empty content, so each tap
        // shows at most one toast.
        if (selectedTeacher == null) {
            MyApplication.getInstance().showToast(2131362116);
        } else {
            String teacherId = selectedTeacher.getId();
            if (StringUtils.isEmpty(content)) {
                MyApplication.getInstance().showToast(2131362117);
            } else {
                // Only a selected teacher with non-empty content reaches this request, and its
                // reply goes to sendHandler.
                apiClient.startRequest(this, new SendToTeacherRequest(custId,teacherId,content,""),
                        BaseHttpResponse.class, sendHandler, true);
            }
        }
    }
    
    final View createTeacherPopupView() {
        // A new view and adapter are made on each call, so the popup lists the current teacherList
        // even after the query has replaced it.
        View popupView = LayoutInflater.from(this).inflate(2130903140,null);
        ListView teacherListView = (ListView) popupView.findViewById(R.id.expDmListView);
        // Any key event on the list closes the popup, through TeacherListKeyListener.
        teacherListView.setOnKeyListener(keyListener);
        teacherListView.setAdapter(new UserInfoAdapter(this, teacherList));
        teacherListView.setOnItemClickListener(itemClickListener);
        return popupView;
    }
}
