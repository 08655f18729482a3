/*
 * Hosts the message center: a two-page ViewPager with class notices at index 0 and personal
 * conversations at index 1, kept in step with two radio buttons. The title bar offers a clear
 * button that marks every message read and an add button that opens a compose screen. The listener
 * and handler classes reach back into the package-visible fields here. So viewPager, the radios,
 * the fragments and userInfo must be set before any of them fires.
 */
package com.zendavia.app.education.ui.normal.notice;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.adapter.ViewPagerAdapter;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.net.response.LoginInfoResponse;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseTitleBarActivity {
    ViewPager viewPager;
    RadioButton classNoticeRadio;
    RadioButton personNoticeRadio;
    private ImageButton addButton;
    private List<Fragment> fragments;
    ClassNoticeFragment classNoticeFragment;
    PersonNoticeFragment personNoticeFragment;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Read by MessageCenterClearListener for the user id of the mark-all request.
     */
    LoginInfoResponse.UserInfo userInfo;
   

    private View.OnClickListener addClickListener = new MessageCenterAddListener(this);
    /**
     * Receives the mark-all reply and reloads both fragments through the fields below.
     */
    ActivityHandler requestHandler = new MessageCenterRequestHandler(this,this);

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the redirect happens, nothing else is built and the view and fragment fields stay
        // null. MessageCenterRequestHandler checks the fragments for that.
        if (!redirectIfLoggedOut()) {
        	userInfo = MyApplication.getInstance().getUserInfo();
        	setContentView(R.layout.activity_message_center);
            initTitleViews();
        }
        
    }

    private void initTitleViews() {
        initTitleBar();
        viewPager = (ViewPager) findViewById(R.id.message_list_viewpager);
        classNoticeRadio = (RadioButton) findViewById(R.id.class_notice_radio);
        personNoticeRadio = (RadioButton) findViewById(R.id.person_notice_radio);
        addButton = (ImageButton) findViewById(R.id.title_bar_add_button);
        addButton.setOnClickListener(addClickListener);
        addButton.setVisibility(View.VISIBLE);
        
        classNoticeFragment = new ClassNoticeFragment();
        personNoticeFragment = new PersonNoticeFragment();
       
        // The order here fixes page indexes 0 and 1, which MessageCenterPageListener and
        // MessageCenterCheckedListener rely on.
        fragments = new ArrayList<Fragment>();
        fragments.add(classNoticeFragment);
        fragments.add(personNoticeFragment);

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
       
        // Swiping checks the matching radio, and checking the class radio moves the pager the
        // other way.
        viewPager.setOnPageChangeListener(new MessageCenterPageListener(this));
        // Only the class radio gets a listener. Its becoming unchecked is taken to mean the
        // personal page, so this one callback covers both directions.
        classNoticeRadio.setOnCheckedChangeListener(new MessageCenterCheckedListener(this));
    }

    private void initTitleBar() {
        setTitle(R.string.notice_msg);
        showBackButton();
        // The clear button sends the mark-all-read request.
        showRightButtonTextRes(R.string.clear_button, new MessageCenterClearListener(this));
    }
}
