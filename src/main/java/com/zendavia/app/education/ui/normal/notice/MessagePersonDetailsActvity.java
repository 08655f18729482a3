/*
 * Shows a conversation between the signed-in user and the other party of a ClassNotic passed in
 * the intent, loading it page by page and letting the user send replies. onCreate reads the
 * notice, builds the views and requests page 1. Pulling the list makes
 * MessagePersonRefreshListener load the next page, and sending goes through
 * MessagePersonSendListener, whose handler reloads page 1. The handler classes share page,
 * messages, adapter, listView and inputEdit with this activity, and page records which page the
 * reply in flight belongs to.
 */
package com.zendavia.app.education.ui.normal.notice;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.common.ui.view.OnRefreshListener;
import com.zendavia.app.education.common.ui.view.PullToRefreshListView;
import com.zendavia.app.education.net.request.FindPersonMessages;
import com.zendavia.app.education.net.response.ClassNoticeResponse.ClassNoticeInfo.ClassNotic;
import com.zendavia.app.education.net.response.PersonMessageDetailResponse;
import com.zendavia.app.education.ui.normal.adapter.ChatNoticeAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessagePersonDetailsActvity extends BaseTitleBarActivity {
    PullToRefreshListView listView;
    EditText inputEdit;
    private Button sendButton;

    ChatNoticeAdapter adapter;
    /**
     * Backing list of the adapter. MessagePersonDetailHandler changes it in place, so the adapter
     * keeps the same object.
     */
    List<ClassNotic> messages = new ArrayList<ClassNotic>();

    String myId;
    /**
     * The other party's id, used as the recipient when sending.
     */
    String peerId;
    private ClassNotic notice;
    /**
     * One-based page of the current request. The refresh listener advances it and the send handler
     * resets it.
     */
    int page = 1;
    private View.OnClickListener sendClickListener = new MessagePersonSendListener(this);
    ActivityHandler sendHandler = new MessagePersonSendHandler(this,this);
    private OnRefreshListener refreshListener = new MessagePersonRefreshListener(this);
    private ActivityHandler loadHandler = new MessagePersonDetailHandler(this,this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!redirectIfLoggedOut()) {
            setContentView(R.layout.activity_message_person_details);
            // Must be read before initTitleViews, which uses notice to pick the peer and the
            // title.
            this.notice = (ClassNotic) getIntent().getSerializableExtra("MESSAGE_DETAILS_TAG");
            initTitleViews();
            loadMessages(page);

        }
    }

    private void initTitleViews() {
        myId = MyApplication.getInstance().getUserInfo().getId();

        // Whichever side of the notice is not the current user becomes the peer: the recipient
        // when this user sent the notice, otherwise the sender. The title shows that peer's name.
        if (myId.equals(notice.getSendCustId())){
            peerId = notice.getToId();
            setTitleText(notice.getToName());
        }else {
            peerId = notice.getSendCustId();
            setTitleText(notice.getFromName());
        }

        showLeftButton(new MessagePersonBackListener(this));

        listView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list_view);
        listView.setNoMoreData();
        inputEdit = (EditText) findViewById(R.id.edit_input);
        sendButton = (Button) findViewById(R.id.send_button);

        // myId lets the adapter tell the user's own messages from the peer's.
        adapter = new ChatNoticeAdapter(this, messages, myId);
        listView.setAdapter(adapter);
        listView.setonRefreshListener(refreshListener);
        sendButton.setOnClickListener(sendClickListener);
    }

    /**
     * The query is keyed on the notice's own sender and recipient ids, not on myId and peerId. The
     * reply goes to MessagePersonDetailHandler, which reads page to choose between rebuilding and
     * prepending.
     */
    final void loadMessages(int page) {
        apiClient.startRequest(this,
                new FindPersonMessages(notice.getSendCustId(), notice.getToId(), page),
                PersonMessageDetailResponse.class,loadHandler,false);

    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
