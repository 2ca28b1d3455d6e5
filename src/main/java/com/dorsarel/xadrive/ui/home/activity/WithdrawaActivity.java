/*
 * Runs the withdrawal screen: it loads the withdrawal limits and the bound accounts, lets the user
 * pick an account and an amount, and submits the request. On start the presenter fires two
 * requests, and the results come back through the NetworkRequestView callbacks
 * getWithdrawalInformation and getWithdrawalAccountsList. Tapping an account row stores it in data
 * and mPayType. The withdraw button checks the amount against minMoneyDrive and the chosen row,
 * opens the shared loading dialog and calls applicationWithdrawal. That dialog is closed either by
 * onErro or by the success callback, which opens the status page.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.pop.PromptUserPop;
import com.dorsarel.xadrive.pop.WithDrawDialog;
import com.dorsarel.xadrive.ui.mine.adpater.WithdrawaAdapter;
import com.dorsarel.xadrive.ui.mine.bean.WithdrawalAccountsListBean;
import com.dorsarel.xadrive.ui.mine.bean.WithdrawalInformationBean;
import com.dorsarel.xadrive.widget.DialogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.utils.ToolBean;

import java.util.List;

/**
 * 提现
 */
public class WithdrawaActivity extends BaseActivity implements NetworkRequestView {
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_handling_charge)
    TextView tvHandlingCharge;
    @BindView(R.id.with_draw_cue)
    ImageView withDrawCue;
    @BindView(R.id.ll_withdraw_rule)
    LinearLayout llWithdrawRule;
    @BindView(R.id.with_draw_wxpay_img)
    ImageView withDrawWxpayImg;
    @BindView(R.id.lin_wechat)
    LinearLayout linWechat;
    @BindView(R.id.with_draw_alipay_img)
    ImageView withDrawAlipayImg;
    @BindView(R.id.lin_alipay)
    LinearLayout linAlipay;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.rv_payType)
    RecyclerView rvPayType;

    /**
     * Stays empty until a row is tapped; applicationWithdrawal maps "1" to 支付宝 and any other
     * value, including empty, to 微信.
     */
    private String mPayType = "";
    private WithdrawalInformationBean mData;
    /**
     * The tapped account row; it stays null until the user taps one, and the withdraw button
     * refuses while it is null or has no id.
     */
    private WithdrawalAccountsListBean data;
    private double withdrawalMoney = 0; // 提现金额
    /**
     * Holds the default of 1 until getWithdrawalInformation replaces it with the server's minimum.
     */
    private double minMoneyDrive = 1; // 最少提现金额
    private NetworkRequestPresenter mPresenter;
    /**
     * Created just before the withdrawal request and shared with the callbacks that close it.
     */
    private Dialog dialog;
    private WithdrawaAdapter adapter;

    @Override
    protected void initViewsAndEvents() {
        // Passing this as the view routes every response and error back to this activity's
        // callbacks, so the presenter must exist before any request.
        mPresenter = new NetworkRequestPresenter(this, this);
        initTitles("提现");
        setRightTitle("明细");
        mPresenter.withdrawalInformation();
        mPresenter.WithdrawalAccountsList();
        // initAdapter must run before ininViewClick, which attaches its listener to the adapter it
        // creates.
        initAdapter();
        ininViewClick();
    }

    private void ininViewClick() {
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position indexes the adapter's current rows, which getWithdrawalAccountsList
                // replaces.
                data = (WithdrawalAccountsListBean) adapter.getData().get(position);
                mPayType = data.getType();
                // Hands the tapped position to adapter.setpo, then redraws every row so the
                // marking follows the tap.
                WithdrawaActivity.this.adapter.setpo(position);
                WithdrawaActivity.this.adapter.notifyDataSetChanged();
            }
        });
    }

    private void initAdapter() {
        rvPayType.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithdrawaAdapter();
        rvPayType.setAdapter(adapter);
    }

    @OnClick({R.id.lin_alipay, R.id.lin_wechat, R.id.tv_right_text, R.id.tv_withdraw, R.id.with_draw_cue, R.id.tv_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_alipay:
                selectPay(withDrawAlipayImg, withDrawWxpayImg, 2);
                break;
            case R.id.lin_wechat:
                selectPay(withDrawWxpayImg, withDrawAlipayImg, 1);
                break;
            case R.id.tv_right_text: // 提现明细
                openActivity(WithdrawalRecordActivity.class);
                break;
            case R.id.tv_withdraw:
                // With no bound account there is nothing to withdraw to, so the user is offered
                // the bind prompt instead.
                if (adapter.getData() == null || adapter.getData().size() < 1) {
                    showExitPop(1);
                    return;
                }
                String trim = edtMoney.getText().toString().trim();
                trim = ToolBean.sentencedEmpty1(trim);
                try {
                    withdrawalMoney = Double.parseDouble(trim);
                } catch (NumberFormatException e) {
                    // No amount (e.g. a lone "."), like an empty field: the minimum refuses it.
                    withdrawalMoney = 0;
                }

                // The amount is checked before the account; e.g. with a minimum of 1, an entry of
                // 0.5 shows the toast and sends nothing.
                if (withdrawalMoney < minMoneyDrive) {
                    toast("提现金额不能小于" + minMoneyDrive);
                    return;
                }
                // Listing accounts is not enough: a row must have been tapped to set data.
                if (data == null || data.getId() == null) {
                    toast("请选择提现方式");
                    return;
                }

                // onErro or applicationWithdrawal closes this dialog.
                dialog = DialogUtil.createLoadingDialog(this, "加载中...");
                // Sends the parsed amount and the chosen account's id; the field text itself is
                // read again later for the status page.
                mPresenter.applicationWithdrawal(withdrawalMoney, data.getId());
                break;
            case R.id.with_draw_cue:
                String content = "";
                if (mData != null) {
                    content = mData.getContent() + "";
                }
                // Uses the server's rule text once the information has arrived, and the bundled
                // string resource before that.
                new WithDrawDialog(WithdrawaActivity.this, "提现规则", mData != null ? content : getResources().getString(R.string.withdrawal_rule)).showPopupWindow();
                break;
            case R.id.tv_all:
                // The hint holds the balance written by getWithdrawalInformation, so this copies
                // the balance into the field.
                String balance = edtMoney.getHint().toString().trim();
                balance = ToolBean.sentencedEmpty1(balance);
                withdrawalMoney = Double.parseDouble(balance);
                // The value is written back by double concatenation, so a whole balance such as 12
                // appears as 12.0.
                edtMoney.setText("" + withdrawalMoney);
                // Moves the cursor to the end of the new text.
                edtMoney.setSelection(edtMoney.getText().toString().length());
                break;
        }
    }

    /**
     * Shows the selected icon on the tapped option and the unselected icon on the other one.
     */
    public void selectPay(ImageView selectImage, ImageView otherImage, int payType) {
        selectImage.setImageResource(R.mipmap.icon_select);
        otherImage.setImageResource(R.mipmap.ic_login_unselect);
    }

    @Override
    public void onErro(String msg) {
        // Shared error path for every request; it closes the loading dialog if one is open and
        // shows the server message.
        DialogUtil.closeDialog(dialog);
        toast(msg);
    }

    @Override
    public void getWithdrawalInformation(WithdrawalInformationBean data) {
        DialogUtil.closeDialog(dialog);
        if (data != null) {
            mData = data;
            String money_drive = data.getMin_money_drive(); // 最低提现
            String new_money = data.getMoney(); // 提现余额
            String percent_drive = "" + data.getPercent_drive(); // 扣费比例

            money_drive = ToolBean.sentencedEmpty1(money_drive);
            // The server's minimum replaces the default, and the withdraw button checks against
            // it.
            minMoneyDrive = Double.parseDouble(money_drive); // 最低提现

            // 提现金额
            new_money = ToolBean.sentencedEmpty1(new_money);
            double m = Double.parseDouble(new_money);
            // The balance goes into the hint, not the text, so the field stays empty until the
            // user types or taps the all button.
            edtMoney.setHint(ToolBean.doubleToString(m));

            tvHandlingCharge.setText("提现收取" + ToolBean.getInstance().getGoZero(percent_drive + "") + "%的手续费");
        }
    }

    @Override
    public void getWithdrawalAccountsList(List<WithdrawalAccountsListBean> list) {
        // An empty account list gives the bind prompt instead of an empty list.
        if (list.size() > 0) {
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
        } else {
            showExitPop(1);
        }
    }

    /**
     * Cancel only dismisses the prompt; confirm opens BindAccountActivity.
     */
    private void showExitPop(final int type) {
        String title = "";
        String content;
        String sure = "取消";
        String remove = "去绑定";

        content = "您暂未绑定提现账号";
        PromptUserPop pop = new PromptUserPop(WithdrawaActivity.this, title, content, "");
        pop.setButtonText(sure, remove);
        pop.dialog();
        pop.setOnAlertListener(new PromptUserPop.AlertListener() {
            @Override
            public void ok() {
                jumpToActivity(BindAccountActivity.class);
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 100 reloads the account list, so a newly bound account shows
        // up.
        if (requestCode == 100) {
            mPresenter.WithdrawalAccountsList();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_withdrawa_layout;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    public void applicationWithdrawal(String data) {
        DialogUtil.closeDialog(dialog);
        Bundle bundle = new Bundle();
        bundle.putString("payType", mPayType.equals("1") ? "支付宝" : "微信");
        // Passes the field text as typed, not the parsed withdrawalMoney.
        bundle.putString("edtMoney", edtMoney.getText().toString().trim() + "");
        jumpToActivity(PaymentStatusPageActivity.class, bundle);
    }

}
