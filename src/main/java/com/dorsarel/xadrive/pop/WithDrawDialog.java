/*
 * Shows a centered popup with the given title and content, which is closed by tapping its close
 * icon.
 */
package com.dorsarel.xadrive.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dorsarel.xadrive.R;

import razerdp.basepopup.BasePopupWindow;

public class WithDrawDialog extends BasePopupWindow implements View.OnClickListener {

    /**
     * The views are looked up right after setContentView, because before that findViewById has no
     * layout to search.
     */
    public WithDrawDialog(Context context, String title, String content) {
        super(context);

        setContentView(R.layout.dialog_with_draw);
        TextView mTitle = (TextView) findViewById(R.id.tv_title);
        TextView mContent = (TextView) findViewById(R.id.tv_content);
        View mIv = findViewById(R.id.iv_close);
        mTitle.setText(title);
        mContent.setText(content);
        setPopupGravity(Gravity.CENTER);
        mIv.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        }
    }

}
