/*
 * Shows one class notice's title, content and send date, taken from the ClassNotic that
 * ClassNoticeItemClickListener puts in the intent. Nothing is fetched from the server; the screen
 * shows the copy it was given.
 */
package com.zendavia.app.education.ui.normal.notice;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.net.response.ClassNoticeResponse.ClassNoticeInfo.ClassNotic;

/**
 * 班级通知的详情
 */
public class MessageDetailsActivity extends BaseTitleBarActivity {
    private TextView titleText;
    private TextView contentText;
    private TextView dateText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!redirectIfLoggedOut()) {
            initTitleViews();
            // Runs after initTitleViews, because it writes into the TextViews found there.
            fillData();
        }
    }

    private void initTitleViews() {
        setContentView(R.layout.activity_message_detail);
        showBackButton();
        setTitle(R.string.notice_msg);
        
        titleText = (TextView) findViewById(R.id.content_name);
        contentText = (TextView) findViewById(R.id.message_content);
        dateText = (TextView) findViewById(R.id.data_time);
    }

    private void fillData() {
        Intent intent = getIntent();
        // The intent must carry a ClassNotic under this key. Without it, notice is null and the
        // calls below fail.
        ClassNotic notice = (ClassNotic) intent.getSerializableExtra("MESSAGE_DETAILS_TAG");
        titleText.setText(notice.getSendTitle());
        contentText.setText(notice.getSendContent());
        dateText.setText(notice.getSendDate());
    }
}
