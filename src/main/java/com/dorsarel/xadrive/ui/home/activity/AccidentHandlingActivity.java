/*
 * Shows the accident-handling contacts. On start it asks the presenter for the data, and
 * getAccidentHandling writes the company, first-aid, accident, insurance and report numbers into
 * the text views and keeps the bean for later clicks. Clicks open a web page for the handling
 * process, or confirm and dial the first-aid number shown on screen through PromptUserPop and
 * ToolBean.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.common.Goto;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.pop.PromptUserPop;
import com.dorsarel.xadrive.ui.home.bean.AccidentHandlingBean;
import com.dorsarel.xadrive.ui.mine.WebViewActivity;
import com.example.framwork.utils.ToolBean;

/**
 * 事故处理
 */
public class AccidentHandlingActivity extends BaseActivity implements View.OnClickListener, NetworkRequestView {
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
    @BindView(R.id.tv_cancel_an_order)
    TextView tvCancelAnOrder;
    @BindView(R.id.tv_click_to_reach)
    TextView tvClickToReach;
    @BindView(R.id.tv_emergency_telephone)
    TextView tvEmergencyTelephone;
    @BindView(R.id.tv_emergency_telephone1)
    TextView tvEmergencyTelephone1;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_baoxian)
    TextView tvBaoxian;
    @BindView(R.id.tv_report_number)
    TextView tvReportNumber;

    private NetworkRequestPresenter mPresenter;
    /**
     * Set only by a non-null response in getAccidentHandling. It stays null until then, a case the
     * right-text click handles.
     */
    private AccidentHandlingBean mData;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_accident_handling;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        mPresenter = new NetworkRequestPresenter(this, this);
        initTitles("事故处理");
        initClick();

        // The request is sent after the click listeners are set, so the buttons already respond
        // before data arrives, using whatever text and null data are present at that time.
        mPresenter.getAccidentHandling();
    }

    private void initClick() {
        tvCancelAnOrder.setOnClickListener(this);
        tvClickToReach.setOnClickListener(this);
        tvRightText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_an_order:
                Goto.goWebActivity(mActivity, "事故处理流程", "www.baidu.com");
                break;
            case R.id.tv_click_to_reach:
                // Dials the text currently shown in the first-aid field, which getAccidentHandling
                // fills; before that it is the layout's own text.
                showUserPrompt(2, tvEmergencyTelephone1.getText().toString().trim());
                break;
            case R.id.tv_right_text:
                Bundle bundle = new Bundle();
                bundle.putString("title", "事故处理流程");
                // The page URL is the bean's content text, and an empty url is passed when no data
                // has arrived. Both branches put the url, so WebViewActivity always receives that
                // key.
                String url = "";
                if (mData != null) {
                    url = url + mData.getContent();
                    bundle.putString("url", url);
                } else {
                    bundle.putString("url", url);
                }
                jumpToActivity(WebViewActivity.class, bundle);
                break;
        }
    }

    private void showUserPrompt(int type, String phone) {
        String string = "";
        // type 1 and type 2 choose the accident wording or the help wording; any other value
        // leaves only the number as the message.
        if (type == 1) {
            string = "是否拨打事故电话：";
        } else if (type == 2) {
            string = "是否拨打求助电话：";
        }
        PromptUserPop prompt = new PromptUserPop(this,
                "",
                string + phone, "");
        prompt.setButtonText("取消", "确定");
        prompt.dialog();
        prompt.setOnAlertListener(new PromptUserPop.AlertListener() {
            @Override
            public void ok() {
                // phone is captured from the caller, so the dialled number is the one shown in the
                // prompt.
                ToolBean.getInstance().callPhone(AccidentHandlingActivity.this, phone);
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void onErro(String erroInfo) {
        toast(erroInfo);
    }

    @Override
    public void getAccidentHandling(AccidentHandlingBean mData) {
        // A null bean leaves the views and mData unchanged.
        if (mData != null) {
            this.mData = mData;
            tvPhone.setText(sentencedEmpty(mData.getGongsi_phone()));
            tvEmergencyTelephone1.setText(sentencedEmpty(mData.getJijiu_phone()));// 急救电话
            tvEmergencyTelephone.setText(sentencedEmpty(mData.getShigu_phone()));// 事故电话
            tvBaoxian.setText(sentencedEmpty(mData.getBaoxian_phone()));// 保险电话
            tvReportNumber.setText(sentencedEmpty(mData.getBeian_phone()));// 报案电话
        }
    }
}
