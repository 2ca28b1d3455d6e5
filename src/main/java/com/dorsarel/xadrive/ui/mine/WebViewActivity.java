package com.dorsarel.xadrive.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;

/**
 * 网页：标题 title，地址 url
 */
public class WebViewActivity extends BaseActivity {

    private String title = "";
    private String url = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void getIntentData(Intent intent) {
        title = sentencedEmpty(intent.getStringExtra("title"));
        url = sentencedEmpty(intent.getStringExtra("url"));
    }

    @Override
    protected void initViewsAndEvents() {
        initTitles(title);
        WebView webView = findViewById(R.id.webview);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
