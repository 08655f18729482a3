/*
 * Pages through a list of image URLs with a ViewPager fed by ImageDetailPagerAdapter, a counter
 * text, and a rotate button in the title bar wired to ImageShowClickListener. The start page comes
 * from the intent extra "image_index", but a saved "STATE_POSITION" overrides it when the activity
 * is recreated. ImageShowPageListener is attached to follow page changes, and onSaveInstanceState
 * stores the current page for the next creation.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.os.Bundle;
import android.widget.TextView;

import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.common.ui.view.HackyViewPager;
import com.zendavia.app.education.lib.util.StringUtils;

import java.util.ArrayList;

/**
 * 图片显示页面
 */
public class ImageShowActivity extends BaseTitleBarActivity {
    //图片分页显示
    HackyViewPager viewPager;

    //分页适配器
    ImageDetailPagerAdapter imagePagerAdapter;

    //图片文件计数
    TextView indexTextView;

    //当前分页位置
    private int currentPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_show_activity);

        initTitleViews();

        //初始化当前位置，文件路径，和页面计数显示
        currentPosition = getIntent().getIntExtra("image_index", 0);
        // A missing "image_urls" extra leaves this null, and it is passed to the adapter
        // unchanged.
        ArrayList<String> imageUrls = getIntent().getStringArrayListExtra("image_urls");

        viewPager = (HackyViewPager) findViewById(R.id.pager);
        imagePagerAdapter = new ImageDetailPagerAdapter(this, getSupportFragmentManager(), imageUrls);
        viewPager.setAdapter(imagePagerAdapter);
        indexTextView = (TextView) findViewById(R.id.image_detail_index);

        // The counter text is formatted with 1 and the page count of the adapter as its two
        // arguments.
        String indexText = getString(R.string.description_image_number, 1, viewPager.getAdapter().getCount());
        indexTextView.setText(indexText);
        //跟随滑动页面，调整计数
        viewPager.setOnPageChangeListener(new ImageShowPageListener(this));

        //如果保存的状态中包含STATE_POSITION，则显示该页面
        if (savedInstanceState != null) {
            // getInt gives 0 when the key is absent, which would show the first page.
            this.currentPosition = savedInstanceState.getInt("STATE_POSITION");
        }
        viewPager.setCurrentItem(currentPosition);
    }

    private void initTitleViews() {
        //从intent中设置标题
        String title = getIntent().getStringExtra("IMAGE_SHOW_TITLE");
        // An empty or missing title extra falls back to the fixed text "查看图片".
        if (StringUtils.isEmpty(title)) {
            setTitleText("查看图片");
        } else {
            setTitleText(title);
        }
        showBackButton();
        showRightButtonIcon(R.drawable.btn_rotation, new ImageShowClickListener(this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Storing the pager's current item lets onCreate reopen the same page after recreation.
        outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }
}
