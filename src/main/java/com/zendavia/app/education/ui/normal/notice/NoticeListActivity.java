/*
 * Sets up the notice list screen: after the logged-out check it sets the layout, title and back
 * button, and nothing here loads data.
 */
package com.zendavia.app.education.ui.normal.notice;

import android.os.Bundle;

import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;

public class NoticeListActivity extends BaseTitleBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!redirectIfLoggedOut()) {
            setContentView(R.layout.activity_notice_list);
            initTitleViews();
        }
    }

    private void initTitleViews() {
        setTitle(R.string.menu_notice_title);
        showBackButton();
    }
}
