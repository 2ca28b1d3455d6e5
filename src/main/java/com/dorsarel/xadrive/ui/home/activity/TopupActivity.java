/*
 * Lets the user top up a balance. It loads packages from the server into a three-column grid,
 * takes either a picked package or a typed amount, submits the order with the chosen payment
 * method, and hands the server's payment data to the WeChat or Alipay SDK. The presenter runs both
 * requests and answers through getTopUpPackage, onTopUpSubmission and onErro. The item click, the
 * text watcher and the pay button all share payMoney, coinRuleId, mPayType and itemSelected. A
 * successful payment opens PaymentStatusPageActivity, either from the WeChat event callback or
 * from the Alipay result handler.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AppConfig;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.ui.home.adapter.RachargeAdapter;
import com.dorsarel.xadrive.ui.home.bean.PayResult;
import com.dorsarel.xadrive.ui.home.bean.TopUpSubmissionBean;
import com.dorsarel.xadrive.ui.mine.bean.TopUpPackageBean;
import com.dorsarel.xadrive.widget.DialogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.bean.GeneralMessageEvent;
import com.example.framwork.utils.ToolBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own item-click listener, text watcher and network view, so every callback can update
 * the shared selection fields directly.
 */
public class TopupActivity extends BaseActivity implements OnItemClickListener, TextWatcher, NetworkRequestView {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.iv_wechat)
    AppCompatImageView ivWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.iv_alipay)
    AppCompatImageView ivAlipay;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    private NetworkRequestPresenter mPresenter;
    private RachargeAdapter rachargeAdapter;
    private Dialog dialog;
    /**
     * Holds the last order response. It is set in onTopUpSubmission before either payment path
     * starts, because both paths read their parameters from it.
     */
    private TopUpSubmissionBean mData;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_topup_layout;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        mPresenter = new NetworkRequestPresenter(this, this);
        initTitles("充值");
        //初始化充值适配器
        initAdapter();
        // initAdapter has to run first, because initClick attaches its listener to
        // rachargeAdapter.
        initClick();
        onNetworkRequest();
    }

    /**
     * 网络请求
     */
    private void onNetworkRequest() {
        mPresenter.getTopUpPackage();
    }

    /**
     * 初始化点击监听
     */
    private void initClick() {
        rachargeAdapter.setOnItemClickListener(this);
        edtCode.addTextChangedListener(this);
    }

    /**
     * 支付方式 1:支付宝支付  2:微信支付
     */
    private int mPayType = 2;
    /**
     * This stays empty when the amount was typed by hand, so the submission then carries an amount
     * with no package id.
     */
    private String coinRuleId = "";//套餐id
    private String payMoney = "";//充值金额
    private boolean itemSelected = false;//标识当前输入框的输入是否为选择了item后触发的，取反则表示手动在输入框输入

    @OnClick({R.id.ll_wechat, R.id.ll_alipay, R.id.tv_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_alipay:
                selectPay(ivAlipay, ivWechat, 1);
                break;
            case R.id.ll_wechat:
                selectPay(ivWechat, ivAlipay, 2);
                break;
            case R.id.tv_pay:
                // payMoney is the only source for the amount. A picked package or non-empty typed
                // text fills it, and clearing the box empties it, which blocks payment here.
                if (TextUtils.isEmpty(payMoney)) {
                    toast("请选择充值金额");
                    return;
                }
                // The dialog is kept in a field so that onTopUpSubmission or onErro can close it
                // when the presenter answers.
                dialog = DialogUtil.createLoadingDialog(TopupActivity.this, "加载中...");
                mPresenter.topUpSubmission(payMoney, coinRuleId, mPayType);
                break;
        }
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // Three packages per row.
        rvContent.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rachargeAdapter = new RachargeAdapter();
        rvContent.setAdapter(rachargeAdapter);
    }

    /**
     * 根据所选支付方式，更改UI
     *
     * @param selectView   选择框
     * @param noSelectView 未选择框
     * @param payType      选择的支付方式
     */
    public void selectPay(AppCompatImageView selectView, AppCompatImageView noSelectView, int payType) {
        // Only records the choice and swaps the two tick icons. mPayType is read later when the
        // order is submitted and when the response picks the payment SDK.
        mPayType = payType;
        selectView.setImageResource(R.mipmap.icon_select);
        noSelectView.setImageResource(R.mipmap.ic_login_unselect);
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Example: tapping a package with id 7 and money 100 sets coinRuleId to "7" and payMoney
        // to "100".
        coinRuleId = "" + rachargeAdapter.getData().get(position).getId();
        payMoney = "" + rachargeAdapter.getData().get(position).getMoney();
        // The flag must be set before clear(). Clearing the text fires onTextChanged, which would
        // otherwise overwrite payMoney with the empty text and drop the package just chosen.
        // Clearing an empty box fires nothing, so the flag stays off then.
        itemSelected = edtCode.length() > 0;
        edtCode.getText().clear();
        // Marks the chosen cell; the full refresh also redraws the cell that was chosen before.
        rachargeAdapter.setPosition(position);
        rachargeAdapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Manual typing path: the typed text becomes the amount. Once it is non-empty, the package
        // id is dropped and the grid highlight removed (position -1), so a typed 50 is never paid
        // under a package id picked earlier.
        if (!itemSelected) {
            payMoney = edtCode.getText().toString().trim();
            if (!TextUtils.isEmpty(payMoney) && rachargeAdapter.getData() != null && coinRuleId != null) {
                coinRuleId = "";
                rachargeAdapter.setPosition(-1);
                rachargeAdapter.notifyDataSetChanged();
            }
        } else {
            // This change came from the clear() in onItemClick. Resetting the flag here keeps
            // payMoney as the package amount and makes the next keystroke count as manual input
            // again.
            itemSelected = false;
        }
    }


    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onErro(String errorMessage) {
        // Closes the loading dialog after any failed request and shows the message the presenter
        // passed.
        DialogUtil.closeDialog(dialog);
        toast(errorMessage);
    }

    @Override
    public void getTopUpPackage(TopUpPackageBean topUpPackageBean) {
        if (topUpPackageBean != null) {
            // A null or empty package list leaves the current grid unchanged.
            if (topUpPackageBean.getList() != null && topUpPackageBean.getList().size() > 0) {
                rachargeAdapter.setNewInstance(topUpPackageBean.getList());
                rachargeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onTopUpSubmission(TopUpSubmissionBean topUpSubmissionBean) {
        DialogUtil.closeDialog(dialog);
        mData = topUpSubmissionBean;
        // A pay type of 2 goes to WeChat on this thread. Any other value runs Alipay on a new
        // thread, because its pay call blocks until the user finishes.
        if (mPayType == 2) {
            onWeiXinPay();
        } else {
            new Thread(payRunnable).start();
        }
    }

    /**
     * 微信支付
     */
    private void onWeiXinPay() {
        // Builds the pay request field by field from the order response, turning each value into a
        // string. The app is registered before sendReq, and the outcome arrives later as an event
        // in payWxSuccess.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = "" + mData.getMch_id();
        req.prepayId = "" + mData.getPrepay_id();
        req.packageValue = "" + mData.getPackageX();
        req.nonceStr = "" + mData.getNonce_str();
        req.timeStamp = "" + mData.getTimestamp();
        req.sign = "" + mData.getSign();
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.sendReq(req);
    }

    /**
     * 微信支付回调
     *
     * @param generalMessageEvent
     */
    @Subscribe
    public void payWxSuccess(GeneralMessageEvent generalMessageEvent) {
        if (generalMessageEvent != null) {
            // Only the WECHAT_PAY event code leads to the status page; any other event is ignored.
            if (generalMessageEvent.getCode() == AppConfig.WECHAT_PAY) {
                Bundle bundle = new Bundle();
                bundle.putString("payType", mPayType == 2 ? "微信" : "支付宝");
                jumpToActivity(PaymentStatusPageActivity.class, bundle);
            }
        }
    }

    /**
     * 支付宝支付
     */
    private Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs off the main thread. payV2 blocks until the Alipay flow returns its result map,
            // which is then posted to mHandler so it is handled on the handler's thread.
            PayTask alipay = new PayTask(TopupActivity.this);
            Map<String, String> result = alipay.payV2(mData.getPayinfo() + "", true);
            Message msg = new Message();
            // what carries the pay type. onTopUpSubmission only starts this runnable when the type
            // is not 2, and case 1 below handles the Alipay value.
            msg.what = mPayType;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };
    /**
     * Built during field initialisation, so it is bound to the thread that creates the activity,
     * which lets it start activities and show toasts.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {//支付宝支付结果
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("payType", mPayType == 2 ? "微信" : "支付宝");
                        jumpToActivity(PaymentStatusPageActivity.class, bundle);
                    } else {
                        // Any status other than the success code ends here with a toast and no
                        // navigation.
                        ToolBean.t(TopupActivity.this,"支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
