/*
 * Screen for filing a report note on one order: it shows the order number, takes note text and up
 * to two photos, and submits them. Values from the Intent fill mId and orderno. The photo grid
 * adds picker results to imgList and removes entries when a delete button is tapped. The confirm
 * button sends mId, the trimmed note and imgList through NetworkRequestPresenter, which answers
 * through onErro or getOrderRemarksSubmission. Both callbacks close the loading dialog.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.app.Dialog;
import android.content.Intent;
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
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：报备
 */
public class OrderNoteActivity extends BaseActivity implements NetworkRequestView {

    public static final String CASH = "cash";
    public static final String SCANCODE = "scancode";
    @BindView(R.id.tv_orderid)
    TextView tvOrderid;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.iv_select)
    RecyclerView ivSelect;
    @BindView(R.id.tv_confirm_settlement)
    TextView tvConfirmSettlement;
    /**
     * Order id sent with the submission. It keeps its initial empty string until getIntentData
     * sets it.
     */
    private String mId = "";
    /**
     * Photo URIs selected so far. The picker callback, the delete handler and the submit request
     * all use this one list.
     */
    private List<String> imgList = new ArrayList<>();
    private NetworkRequestPresenter mPresenter;
    private String mType = "";
    /**
     * Loading dialog from the most recent confirm tap. Either presenter callback closes it.
     */
    private Dialog dialog;
    private String orderno = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_note;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // Each extra passes through sentencedEmpty before it is stored.
        mId = sentencedEmpty(intent.getStringExtra("id"));
        mType = sentencedEmpty(intent.getStringExtra("type"));
        orderno = sentencedEmpty(intent.getStringExtra("orderno"));
    }

    @Override
    protected void initViewsAndEvents() {
        mPresenter = new NetworkRequestPresenter(this, this);
        // Shows orderno as set by getIntentData. Until then it holds the empty string it was
        // declared with.
        tvOrderid.setText(orderno);
        initTitles("报备");
        initAdapter();
        // initClick uses mPhotoAdapter, so it must run after initAdapter creates it.
        initClick();
    }

    private void initClick() {
        tvConfirmSettlement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mNote = edtContent.getText().toString().trim();
                // The dialog is opened before the request so that either presenter callback has a
                // dialog to close.
                dialog = DialogUtil.createLoadingDialog(OrderNoteActivity.this, "加载中...");
                mPresenter.orderRemarksSubmission(mId,mNote,imgList);
            }
        });
        mPhotoAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only taps on a delete button change the list. Other item taps are ignored.
                if (v.getId() == R.id.iv_del) {
                    // The size check stops a stale position from causing an
                    // IndexOutOfBoundsException.
                    if (imgList != null && imgList.size() > position) {
                        imgList.remove(position);
                    }
                }
            }
        });
    }

    private GridImageAdapter mPhotoAdapter;

    private void initAdapter() {
        // Four columns, laid out vertically. Turning off vertical scrolling means the grid does
        // not scroll by itself.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false) {
            // 就是这个方法，重写canScrollVertically，然后返回false
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        ivSelect.setLayoutManager(manager);

        mPhotoAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // The picker may return only the free slots: 2 minus the photos already held. With
                // one photo chosen, one more is allowed; with none, two.
                PhotoSelectUtils.selectSinglePhoto(mActivity, imgList != null ? 2 - imgList.size() : 2, null, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Adds the results and refreshes the adapter on the main thread, because
                        // the view may only be changed there.
                        runOnUiThread(() -> {
                            for (int i = 0; i < result.size(); i++) {
                                // Each LocalMedia is turned into a URI string and added after the
                                // existing entries.
                                imgList.add(PhotoSelectUtils.getSinglePhotoUri(OrderNoteActivity.this, result.get(i)));
                            }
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
        // The cap of 2 matches the 2 used in the picker's free-slot count. Change both together.
        mPhotoAdapter.setSelectMax(2);
        mPhotoAdapter.setList(imgList);
        ivSelect.setAdapter(mPhotoAdapter);
    }

    @Override
    public void onErro(String err) {
        // On failure the dialog closes and the screen stays open, so the user can submit again.
        DialogUtil.closeDialog(dialog);
        toast(err);
    }

    @Override
    public void getOrderRemarksSubmission(String data) {
        toast("报备已成功");
        //报备成功，关闭上个页面详情
        ActivityUtils.finishActivity(BookingOrderDetailsActivity.class);
        DialogUtil.closeDialog(dialog);
        finish();
    }

}
