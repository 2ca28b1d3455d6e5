/*
 * Shows the driver's electronic work badge: the avatar, job number and years of driving come from
 * cached account data, and a code image comes from the server. initViewsAndEvents creates the
 * presenter, sets the title, starts the badge request and fills the cached fields straight away.
 * The network result arrives later in getElectronicWorkPlate, which loads the code image; a
 * failure shows as a toast from onErro.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.ui.home.bean.ElectronicWorkPlateBean;
import com.example.framwork.glide.ImageLoaderUtils;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 电子工牌
 */
public class ElectronicWorkPlateActivity extends BaseActivity implements NetworkRequestView {

    @BindView(R.id.iv_portrait_photograph)
    RoundedImageView ivPortraitPhotograph;
    @BindView(R.id.tv_job_number)
    TextView tvJobNumber;
    @BindView(R.id.tv_driving_years)
    TextView tvDrivingYears;
    @BindView(R.id.iv_code)
    ImageView ivCode;

    private NetworkRequestPresenter mPresenter;
    private String workTime = "";

    @Override
    protected void getIntentData(Intent intent) {
        workTime = sentencedEmpty(intent.getStringExtra("WorkTime"));
    }

    @Override
    protected void initViewsAndEvents() {
        // The presenter gets this activity both as its context and as the view that receives the
        // callbacks below.
        mPresenter = new NetworkRequestPresenter(this, this);
        initTitles("电子工牌");
        // The request runs asynchronously, so setData() fills the cached fields before the code
        // image arrives.
        mPresenter.electronicWorkPlate();
        setData();
    }

    private void setData() {
        // When no account info is cached, the three views keep whatever the layout defines.
        if (AccountManger.getInstance().getUserInfoData() != null) {
            // Appending "" turns the avatar value into a String, so null becomes "null";
            // ic_default_head is passed as the loader's default image.
            ImageLoaderUtils.display(this, ivPortraitPhotograph, AccountManger.getInstance().getUserInfoData().getHeadimg() + "", R.mipmap.ic_default_head);
            tvJobNumber.setText("工号: " + AccountManger.getInstance().getUserInfoData().getCode());
            // For example, a work_time of 5 is shown as "驾龄：5 年".
            tvDrivingYears.setText("驾龄：" + AccountManger.getInstance().getUserInfoData().getWork_time() + " 年");
        }
    }

    @Override
    public void onErro(String erro) {
        toast(erro);
    }

    @Override
    public void getElectronicWorkPlate(ElectronicWorkPlateBean electronicWorkPlateBean) {
        // A null result leaves ivCode unchanged; the white color resource is passed as the
        // loader's default.
        if (electronicWorkPlateBean != null) {
            ImageLoaderUtils.display(this, ivCode, electronicWorkPlateBean.getCodes() + "", R.color.white);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_electronic_work_plate;
    }

}
