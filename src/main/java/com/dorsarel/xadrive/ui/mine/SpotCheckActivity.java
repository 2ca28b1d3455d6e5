/*
 * Shows a paged list of sampling items, lets the user photograph one item at a time, uploads each
 * photo and appends the returned URL to that item, then submits an item's URL list on a child
 * click. Requests go through NetworkRequestPresenter, and replies come back through the
 * NetworkRequestView methods getSamplingList, upload, onSuccess and onErro. The click handlers and
 * those replies share page, mPosition and mBean: page picks which page a reply belongs to,
 * mPosition picks the row an uploaded photo joins, and mBean holds the rows gathered so far.
 */
package com.dorsarel.xadrive.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.ui.home.bean.SamplingListBean;
import com.dorsarel.xadrive.ui.mine.adpater.SpotCheckAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.utils.PhotoSelectUtils;
import com.example.framwork.utils.ToolBean;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SpotCheckActivity extends BaseActivity implements NetworkRequestView {
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.left_back_iv)
    ImageView leftBackIv;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;
    @BindView(R.id.tv_back_text)
    TextView tvBackText;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    private SpotCheckAdapter checkAdapter;
    private List<String> imgList = new ArrayList<>();
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private NetworkRequestPresenter mPresenter;
    /**
     * One-based page number; refresh and a successful submit reset it to 1, and load-more adds 1.
     */
    private int page = 1;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.view_refresh)
    SmartRefreshLayout viewRefresh;
    /**
     * Row index of the last add-photo tap, read later by upload because the upload reply carries
     * only the URL.
     */
    private int mPosition=0;
    private List<SamplingListBean.ListBean> mBean =new ArrayList<>();
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_spot_check;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitles("抽检列表");
        mPresenter = new NetworkRequestPresenter(this, this);
        // initAdapter must run before initClick, which registers listeners on checkAdapter and
        // would hit a null adapter otherwise.
        initAdapter();
        initClick();
        mPresenter.samplingList(page);
    }

    private void initAdapter() {
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        checkAdapter = new SpotCheckAdapter(this);
        rvContent.setAdapter(checkAdapter);
    }

    private void initClick() {
        checkAdapter.setItemOnClickInterface(new SpotCheckAdapter.ItemOnClickInterface() {
            @Override
            public void onAddItemClick(int position) {
                mPosition = position;
                PhotoSelectUtils.cameraPhoto(SpotCheckActivity.this, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        ArrayList<String> imgs = new ArrayList<>();
                        // Only the first picked item is used; it is wrapped in a list because the
                        // presenter's upload takes a list.
                        imgs.add(PhotoSelectUtils.getSinglePhotoUri(SpotCheckActivity.this,result.get(0)));
                        mPresenter.upload(imgs);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onDeleteItemClick(int pos,int position) {
                List<String> fileurls = checkAdapter.getData().get(pos).getFileurls();
                if (fileurls == null || fileurls.get(position) == null){
                    return;
                }
                checkAdapter.getData().get(pos).getFileurls().remove(position);
                checkAdapter.notifyDataSetChanged();
            }
        });

        checkAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<String> urls = checkAdapter.getData().get(position).getFileurls();
                // Submits the row's current URL list under its id, turned into a string by
                // concatenation.
                mPresenter.uploadSamplingPictures(checkAdapter.getData().get(position).getId()+"",urls);
            }
        });
        viewRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.samplingList(page);
                // The spinner closes as soon as the request is sent, not when the reply arrives.
                refreshLayout.finishRefresh();
            }
        });
        viewRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after pages 1 and 2 of ten rows each, page becomes 3 and a third reply
                // of ten rows makes 30 rows in mBean.
                page=page+1;
                mPresenter.samplingList(page);
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onErro(String msg) {
        toast(msg);
    }

    @Override
    public void getSamplingList(List<SamplingListBean.ListBean> listBean) {
        // A reply for page 1 replaces the gathered rows; later pages append.
        if (page == 1){
            mBean.clear();
        }
        if (listBean!=null&&listBean.size()>0){
            rvContent.setVisibility(View.VISIBLE);
            tvNodata.setVisibility(View.GONE);
            mBean.addAll(listBean);
            // show every page loaded so far, not only the latest one
            checkAdapter.setNewInstance(mBean);
            checkAdapter.notifyDataSetChanged();
        }else {
            // An empty reply leaves the list as it is unless nothing has been loaded, in which
            // case the no-data text replaces the list.
            if (mBean.size()<1){
                rvContent.setVisibility(View.GONE);
                tvNodata.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void upload(String fileUrl) {
        // An empty URL means there is nothing to attach: the row is left unchanged and
        // ToolBean.tag is shown.
        if (TextUtils.isEmpty(fileUrl)){
            toast(ToolBean.tag);
            return;
        }
        List<String> fileurls = checkAdapter.getData().get(mPosition).getFileurls();
        // A row with no URL list yet gets a new one holding just this URL.
        if (fileurls != null){
            fileurls.add(fileUrl);
        }else {
            List<String> beans = new ArrayList<>();
            beans.add(fileUrl);
            checkAdapter.getData().get(mPosition).setFileurls(beans);
        }
        checkAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(String msg) {
        toast("上传成功！");
        // Reloads from page 1 so the list shows the server's state after the submit.
        page = 1;
        mPresenter.samplingList(page);
    }

    @Override
    protected void getIntentData(Intent intent) {

    }
}
