/*
 * Lets the user type text and attach up to four images, then sends either feedback or an order
 * report. Each picked image's local URI goes into imgList and is uploaded in a request of its own.
 * Each successful reply reaches upload1, which lowers the pending count and appends the returned
 * URL to serverUrls. The submit button refuses while the count is above zero, then sends the text
 * and serverUrls through Feedback or orderRemarksSubmission. A successful report, or an empty one,
 * asks for home data and closes this screen and BookingOrderDetailsActivity. Successful feedback
 * only shows a toast and stays open.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.ui.mine.adpater.GridImageAdapter;
import com.dorsarel.xadrive.widget.DialogUtil;
import com.dorsarel.xadrive.widget.FullyGridLayoutManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.example.framwork.utils.PhotoSelectUtils;
import com.example.framwork.utils.ToolBean;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题反馈或报备
 */
public class OrderReportingActivity extends BaseActivity implements NetworkRequestView {
    public final static String SCANCODE = "scancode";
    public final static String CASH = "cash";
    @BindView(R.id.tv_orderid)
    TextView tvOrderid;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.iv_select)
    RecyclerView ivSelect;
    @BindView(R.id.tv_confirm_settlement)
    TextView tvConfirmSettlement;
    private Dialog dialog;

    private NetworkRequestPresenter mPresenter;

    private GridImageAdapter mPhotoAdapter;


    /**
     * Order id passed in by the caller. Only the report path sends it.
     */
    private String mId = "";
    /**
     * Local URIs of the attached images, in grid order. The adapter is handed this same list
     * object, and picks and deletes change it in place.
     */
    private List<String> imgList = new ArrayList<>();

    private String mType = "";  //1反馈   其他报备
    private String orderno = "";

    /**
     * Set once in initViewsAndEvents: 1 for feedback, 0 for a report.
     */
    int type;

    /**
     * Filled only by upload1, one entry per successful upload, appended in the order the replies
     * arrive.
     */
    private List<String> serverUrls = new ArrayList<>();
    private int uploading; // uploads sent and not answered yet

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_reporting;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    public void onErro(String message) {
        // A failed upload is answered here too; no submit is in flight while uploads are.
        if (uploading > 0) {
            // The guard keeps the count from going below zero when the error belongs to a submit
            // or home-data request, not an upload.
            uploading--;
        }
        toast(message);
        DialogUtil.closeDialog(dialog);
    }

    @Override
    protected void initViewsAndEvents() {
        // Extras are read here; getIntentData is left empty.
        mId = sentencedEmpty(getIntent().getStringExtra("id"));
        mType = sentencedEmpty(getIntent().getStringExtra("type"));
        orderno = sentencedEmpty(getIntent().getStringExtra("orderno"));

        mPresenter = new NetworkRequestPresenter(this, this);

        // Type "1" is feedback; anything else (none from cash payment, "scancode" from the scan
        // payment) is a report. It picks both the title and which submit path runs.
        type = "1".equals(mType) ? 1 : 0;
        if (type == 1) {
            initTitles("反馈问题");
        } else {
            initTitles("报备");
        }
        tvOrderid.setText(orderno);
        initAdapter();
        initClick();
    }

    private void initClick() {

        tvConfirmSettlement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = edtContent.getText().toString().trim();
                // The loading dialog is created before any check, so each early exit below has to
                // close it again.
                dialog = DialogUtil.createLoadingDialog(OrderReportingActivity.this, "加载中...");
                // Nothing goes out before every picked image has its URL (or its upload failed).
                if (uploading > 0) {
                    DialogUtil.closeDialog(dialog);
                    toast("图片上传中，请稍后");
                    return;
                }
                if (type == 1) {
                    // Feedback is sent only when there is text or at least one uploaded image.
                    // serverUrls is never reassigned, so it is never null here.
                    if (content.isEmpty() && (serverUrls == null || serverUrls.size() == 0)) {
                        DialogUtil.closeDialog(dialog);
                        toast("请输入建议");
                    } else {
                        // Device brand, model, Android release and app version are joined into one
                        // string and sent along with the feedback.
                        final String build = "品牌: " + Build.BRAND + "型号: " + Build.MODEL + "安卓: " + Build.VERSION.RELEASE + "软件: " + ToolBean.getVersionName(mActivity);
                        mPresenter.Feedback(content, serverUrls, build);
                    }

                } else {
                    if (content.isEmpty() && (serverUrls == null || serverUrls.size() == 0)) {
                        // A report with neither text nor images is not sent. It takes the same
                        // exit as a successful report.
                        toast("返回首页");

                        DialogUtil.closeDialog(dialog);
                        mPresenter.homeData();
                        ActivityUtils.finishActivity(BookingOrderDetailsActivity.class);
                        // Both screens are closed through ActivityUtils, so the user lands on
                        // whatever activity lies beneath them.
                        ActivityUtils.finishActivity(OrderReportingActivity.class);
                    } else {
                        System.err.println("devd2：" + content + "imglist2" + imgList);
                        mPresenter.orderRemarksSubmission(mId, content, serverUrls);
                    }

                }


            }
        });

        // Only a tap on the delete icon changes imgList, and it drops the image's uploaded URL too
        // (the URLs sit in the images' order, one upload per image). The index is checked so an
        // out-of-range position is ignored.
        mPhotoAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (view.getId() == R.id.iv_del) {//删除
                    if (imgList != null && imgList.size() > position) {
                        imgList.remove(position);
                    }
                    if (serverUrls.size() > position) {
                        serverUrls.remove(position);
                    }
                }
            }
        });
    }

    private void initAdapter() {
        // Four columns laid out vertically. Vertical scrolling is switched off, so the grid does
        // not scroll on its own.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        ivSelect.setLayoutManager(manager);

        mPhotoAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Passes 4 minus the number already attached, e.g. 3 when one image is in the
                // list, which keeps the total at the grid's limit of four.
                PhotoSelectUtils.selectSinglePhoto(mActivity, imgList != null ? 4 - imgList.size() : 4, null, new OnResultCallbackListener<LocalMedia>() {

                    @Override
                    public void onResult(List<LocalMedia> list) {
                        // imgList and the adapter are only touched on the UI thread, so the picker
                        // result is handled there.
                        runOnUiThread(() -> {
                            for (int i = 0; i < list.size(); i++) {
                                imgList.add(PhotoSelectUtils.getSinglePhotoUri(OrderReportingActivity.this, list.get(i)));
                            }
                            // Only the images just picked; the earlier ones are uploaded already.
                            uploadEach(imgList.subList(imgList.size() - list.size(), imgList.size()));// 发起上传操作
                            // The adapter is handed the grown list and redrawn, which also
                            // refreshes the add-picture cell.
                            mPhotoAdapter.setList(imgList);
                            mPhotoAdapter.notifyDataSetChanged();
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
        // Caps the grid at four images, the same limit used for the picker count above.
        mPhotoAdapter.setSelectMax(4);
        mPhotoAdapter.setList(imgList);
        ivSelect.setAdapter(mPhotoAdapter);
    }

    /**
     * 逐张上传图片
     */
    private void uploadEach(List<String> picList) {
        if (mPresenter != null) {
            for (String url : picList) {
                List<String> single = new ArrayList<>();
                single.add(url);
                // The count is raised before each request, so a submit tapped right away sees it.
                // Three images give 3, and each upload1 or onErro takes one off.
                uploading++;
                mPresenter.upload1(single);
            }

        }
    }

    /**
     * 图片上传
     */
    private void uploadAll(List<String> picList) {
        if (mPresenter != null) {
            mPresenter.upload1(picList);
        }
    }

    @Override
    public void upload1(String string) {
        System.err.println("devloca：" + string);
        // One pending upload is answered. Submit is allowed again once this count reaches zero.
        uploading--;
        serverUrls.add(string);
        if (serverUrls.size() > 0) {
            toast("上传成功");
        }
    }

    @Override
    public void getFeedback(String string) {
        // The screen stays open after feedback succeeds, with the text and images still in place.
        DialogUtil.closeDialog(dialog);
        toast("反馈成功");
    }

    @Override
    public void getOrderRemarksSubmission(String string) {
        toast("报备成功");
        DialogUtil.closeDialog(dialog);
        // Home data is asked for before both screens close, the same exit the empty-report branch
        // takes.
        mPresenter.homeData();
        ActivityUtils.finishActivity(BookingOrderDetailsActivity.class);
        ActivityUtils.finishActivity(OrderReportingActivity.class);

    }
}
