/*
 * Shows the driver's invitation code and the reward text. initViewsAndEvents sends a single
 * getPromotionalInformation request with this activity as the callback view.
 * getPromotionalInformation fills the two text views, using sentencedEmpty for missing fields, and
 * onErro shows any error as a toast.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.content.Intent;
import android.widget.TextView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.ui.home.bean.PromotionalInformationBean;
import com.example.framwork.utils.ToolBean;

/**
 * 分享赚钱: the driver's invitation code and the reward rules from getPromotionalInformation.
 */
public class ShareFriendsActivity extends BaseActivity implements NetworkRequestView {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_share_friends;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        initTitles("分享赚钱");
        // The presenter is not kept, since only this one request is made.
        new NetworkRequestPresenter(this, this).getPromotionalInformation();
    }

    @Override
    public void getPromotionalInformation(PromotionalInformationBean bean) {
        // A null reply leaves both text views as they were laid out.
        if (bean != null) {
            ((TextView) findViewById(R.id.tv_invite_code)).setText("我的邀请码：" + ToolBean.sentencedEmpty(bean.getInvite_code()));
            ((TextView) findViewById(R.id.tv_content)).setText(ToolBean.sentencedEmpty(bean.getContent()));
        }
    }

    @Override
    public void onErro(String error) {
        toast(error);
    }
}
