/*
 * Shows one page in a WebView, taking it from the url extra or from text fetched by
 * NetworkRequestPresenter, whose callbacks reach this class as a NetworkRequestView and feed
 * show(). getIntentData reads the extras before initViewsAndEvents picks the source.
 */
package com.dorsarel.xadrive.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.WebView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.ui.home.activity.AnnouncementDetailsActivity;
import com.dorsarel.xadrive.ui.home.bean.DriverSchoolBean;
import com.dorsarel.xadrive.ui.login.bean.AgreementBean;

/**
 * 网页：标题 title，地址或正文 url。url 为空时按标题向服务器取正文（协议、收费标准、派单须知），
 * 司机学堂按 id 取详情，离开时上报学习时长。
 */
public class WebViewActivity extends BaseActivity implements NetworkRequestView {

    private String title = "";
    private String url = "";
    private String id = "";
    private WebView webView;
    private NetworkRequestPresenter mPresenter;
    /**
     * Stays 0 unless the "司机学堂" branch runs. onDestroy uses it as the flag for reporting.
     */
    private long startTime;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void getIntentData(Intent intent) {
        title = sentencedEmpty(intent.getStringExtra("title"));
        url = sentencedEmpty(intent.getStringExtra("url"));
        id = sentencedEmpty(intent.getStringExtra("id"));
    }

    @Override
    protected void initViewsAndEvents() {
        initTitles(title);
        webView = findViewById(R.id.webview);
        // A non-empty url wins over the title and returns before mPresenter exists, so no request
        // is made.
        if (!TextUtils.isEmpty(url)) {
            show(url);
            return;
        }
        mPresenter = new NetworkRequestPresenter(this, this);
        // Any other title triggers no request and leaves the page blank.
        switch (title) {
            case "用户注册协议":
                mPresenter.getUserAgreement();
                break;
            case "隐私协议":
                mPresenter.getAgreement();
                break;
            case "收费标准":
                mPresenter.chargingStandard();
                break;
            case "派单须知":
                mPresenter.dispatchInstruction();
                break;
            case "司机学堂":
                // startTime is set only here, after mPresenter is created, so the check in
                // onDestroy also ensures mPresenter is not null.
                startTime = System.currentTimeMillis();
                mPresenter.driverSchoolDetails(id);
                break;
        }
    }

    /**
     * 网址用 loadUrl 打开，其余按正文显示
     */
    private void show(String page) {
        if (Patterns.WEB_URL.matcher(page).matches()) {
            webView.loadUrl(page.startsWith("http") ? page : "http://" + page);
        } else {
            webView.loadDataWithBaseURL(null, AnnouncementDetailsActivity.setWebVIewImage(page), "text/html", "UTF-8", null);
        }
    }

    @Override
    public void getAgreement(AgreementBean agreement) {
        // A null response or null data shows nothing.
        if (agreement != null && agreement.getData() != null) {
            show(sentencedEmpty(agreement.getData().getContent()));
        }
    }

    @Override
    public void getDriverSchoolDetails(DriverSchoolBean.ListBean bean) {
        show(sentencedEmpty(bean.getMsg()));
    }

    @Override
    public void onErro(String erro) {
        toast(erro);
    }

    @Override
    protected void onDestroy() {
        if (startTime > 0 && !TextUtils.isEmpty(id)) {
            // id must be a decimal integer, or parseInt throws. For example, 65400 ms open reports
            // 65, because integer division drops the remainder.
            mPresenter.uploadDriverStudyTime(Integer.parseInt(id), (int) ((System.currentTimeMillis() - startTime) / 1000));
        }
        super.onDestroy();
    }
}
