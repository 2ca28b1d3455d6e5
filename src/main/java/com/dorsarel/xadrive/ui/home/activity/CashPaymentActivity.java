/*
 * Cash settlement screen for an order. It reads the order id, order number and an is_ups flag from
 * the launching intent. When the confirm button is tapped with non-blank text, it shows a loading
 * dialog and asks NetworkRequestPresenter to record cash payment for that id. The presenter
 * answers through onErro or onSuccessStr, and both close the dialog. On success the screen may
 * open OrderReportingActivity, then asks AppManager to finish it along with the order details and
 * order center screens.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.widget.DialogUtil;
import com.example.framwork.baseapp.AppManager;

/**
 * 现金支付
 */

public class CashPaymentActivity extends BaseActivity implements NetworkRequestView{

	@BindView(R.id.edt_content)
	EditText edtContent;

	@BindView(R.id.chepai)
	EditText chepai;

	@BindView(R.id.tv_confirm_settlement)
	TextView tvConfirmSettlement;

	@BindView(R.id.rg_start)
	RadioGroup rgStart;

	@BindView(R.id.tv_right_text)
	View tvRightText;

	private String id;
	private String orderno="";
	/**
	 * Only the value 1 skips the jump to OrderReportingActivity on success; a missing extra
	 * defaults to 0.
	 */
	private int isUps=0;
	private Dialog dialog;
	private NetworkRequestPresenter mPresenter;
	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_cash_payment;
	}

	@Override
	protected void getIntentData(Intent intent) {
		id=sentencedEmpty(intent.getStringExtra("id"));
		orderno=sentencedEmpty(intent.getStringExtra("orderno"));
		isUps=intent.getIntExtra("is_ups",0);
	}

	@Override
	protected void initViewsAndEvents() {
		mPresenter = new NetworkRequestPresenter(this, this);
		initTitles("现金支付");
		tvConfirmSettlement.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Blank or whitespace-only input shows the field's hint as the toast and returns
				// before any request is made.
				if (TextUtils.isEmpty(edtContent.getText().toString().trim())) {
					toast(edtContent.getHint().toString().trim());
					return;
				}
				// Kept in a field so that whichever callback answers can close it.
				dialog = DialogUtil.createLoadingDialog(CashPaymentActivity.this, "加载中...");

				mPresenter.cashPayment(id);

			}
		});
	}



	/**
	 * 获取选中的哪个
	 */
	private String getrgStartValue() {
		// Maps rb_daily to "1" and rb_long_distance to "2"; no selection, or any other checked id,
		// yields an empty string.
		if (rgStart.getCheckedRadioButtonId() == R.id.rb_daily) {
			return "1";
		} else if (rgStart.getCheckedRadioButtonId() == R.id.rb_long_distance) {
			return "2";
		} else {
			return "";
		}
	}

	@Override
	public void onErro(String erromsg) {
		DialogUtil.closeDialog(dialog);
		toast(erromsg);
	}

	@Override
	public void onSuccessStr(String result,int type) {
		DialogUtil.closeDialog(dialog);
		// With is_ups 0 or any value other than 1, the id and order number are passed on to the
		// reporting screen before the finishes below.
		if(isUps!=1){
			Bundle bundle=new Bundle();
			bundle.putString("id", id );
			bundle.putString("orderno", orderno );
			jumpToActivity(OrderReportingActivity.class, bundle);
		}
		// AppManager is asked to finish the details and order center screens as well as this one,
		// so going back does not return to the paid order.
		AppManager.getAppManager().finishActivity(BookingOrderDetailsActivity.class);
		AppManager.getAppManager().finishActivity(OrderCenterActivity.class);
		AppManager.getAppManager().finishActivity(CashPaymentActivity.class);
	}

}
