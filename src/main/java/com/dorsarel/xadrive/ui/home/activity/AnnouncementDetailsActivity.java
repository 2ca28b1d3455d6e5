/*
 * Loads one announcement by the id passed in the intent and shows its HTML content in a WebView,
 * with a loading dialog while the request runs. initViewsAndEvents opens the dialog and calls the
 * presenter. Either onErro or getAnnouncementDetails closes the dialog, and the success path wraps
 * the content in a mobile page before loading it.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.ui.home.bean.AnnouncementDetailsBean;
import com.dorsarel.xadrive.widget.DialogUtil;
import com.dorsarel.xadrive.widget.NoScrollWebView;
import com.example.framwork.utils.ToolBean;

/**
 * 平台介绍
 */
public class AnnouncementDetailsActivity extends BaseActivity implements NetworkRequestView {


    @BindView(R.id.left_back_iv)
    ImageView leftBackIv;
    @BindView(R.id.tv_back_text)
    TextView tvBackText;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;
    @BindView(R.id.webview)
    NoScrollWebView webview;

    private NetworkRequestPresenter mPresenter;
    private String id = "";
    /**
     * Loading dialog opened before the request and closed by whichever callback arrives.
     */
    private Dialog dialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_announcement_details;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // The "id" extra is passed through sentencedEmpty and later sent as the request key.
        id = sentencedEmpty(intent.getStringExtra("id"));
    }

    @Override
    protected void initViewsAndEvents() {
        mPresenter = new NetworkRequestPresenter(this, this);
        initTitles("平台介绍");

        dialog = DialogUtil.createLoadingDialog(this, "加载中...");
        mPresenter.announcementDetails(
                id
        );
    }


    @Override
    public void onErro(String erroInfo) {
        DialogUtil.closeDialog(dialog);
        toast(erroInfo);
    }

    @Override
    public void getAnnouncementDetails(AnnouncementDetailsBean mData) {
        DialogUtil.closeDialog(dialog);
        // A null bean only closes the dialog and leaves the WebView empty.
        if (mData != null) {
            String data = mData.getContent();
            // JavaScript, DOM storage and the viewport settings are turned on before the content
            // is handed to the WebView.
            setWeb();
            // baseUrl 为 null 时默认为 "about:blank"
            webview.loadDataWithBaseURL(null, setWebVIewImage(ToolBean.sentencedEmpty(data)), "text/html", "UTF-8", null);
        }
    }

    /******************
     * 设置webView，适配手机
     *********************/
    public static String setWebVIewImage(String content) {
        // Wraps the body in a page whose viewport matches the device width with zoom turned off,
        // and caps images and tables at 100% of the width. For example, a 1200 px image on a 360
        // px wide screen is scaled down to 360 px with its aspect ratio kept.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, " +
            "initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}" +
            "</style><style>table{max-width: 100%; width:auto; height:auto;}" +
            "</style></head><body>" + content + "</body></html>";
    }

    /**
     * Called on every successful load just before loadDataWithBaseURL, so these settings apply to
     * the content being loaded.
     */
    private void setWeb() {
        //支持Javascript
        WebSettings webSettings = webview.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        //设置宽度自适应WebView
        webSettings.setUseWideViewPort(true);
        //设置是否使用overview mode 加载页面
        webSettings.setLoadWithOverviewMode(true);
        //设置WebView 布局方式:设置渲染的模式
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Both scroll bars and their overlays are switched off.
        webview.setVerticalScrollBarEnabled(false);
        webview.setVerticalScrollbarOverlay(false);

        webview.setHorizontalScrollBarEnabled(false); //禁止水平滚动条
        webview.setHorizontalScrollbarOverlay(false); //禁止滑动的时候显示一个阴影效果
    }
}
