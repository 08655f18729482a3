/*
 * Shows a web page in a WebView under a title bar with a back button, taking both the title text
 * and the URL from the launching intent's extras.
 */
package com.zendavia.app.education.ui.normal;

import android.os.Bundle;
import android.webkit.WebView;

import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;

/**
 * 协议条款页面
 */
public class CommonTreatyActivity extends BaseTitleBarActivity {

    private String titleInfo;

    private String loadUrl;

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_webview);

        // Callers must put the extras under exactly these key strings, spelling included, or the
        // title and URL come back null.
        titleInfo = this.getIntent().getStringExtra("CommomTiaokuanActivity.ACTIVITY_TITLE_INFO");
        loadUrl = this.getIntent().getStringExtra("CommomTiaokuanActivity.WEBVIEW_LOAD_URL");

        webView = (WebView) findViewById(R.id.my_webview);
        setTitleText(titleInfo);

        showBackButton();

        // The page loads once in onCreate; nothing here reloads it later.
        webView.loadUrl(loadUrl);
    }
}
