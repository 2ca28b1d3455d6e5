package com.dorsarel.xadrive.ui.home.dingwei;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.ui.home.activity.Tongzhi;

public class TwoPixelActivity extends AppCompatActivity {

    private FrameLayout floatingView;
    /**
     * The press position is recorded on ACTION_DOWN. The offsets keep the grab point between the
     * finger and the view's corner.
     */
    private float initialX, initialY;
    private float offsetX, offsetY;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // 创建悬浮窗口
        floatingView = new FrameLayout(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                200, 200, Gravity.TOP | Gravity.LEFT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        // Integer math: on a 1920 px tall screen this gives 1920 * 3 / 4 = 1440 px from the top.
        params.topMargin = getResources().getDisplayMetrics().heightPixels * 3 / 4; // 设置在屏幕高度3/4处
        params.leftMargin = 30; // 可根据需求设置左边距

        // 设置悬浮窗口的背景颜色
        View innerView = new View(this);
        innerView.setBackgroundColor(Color.GREEN);
        floatingView.addView(innerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 创建并添加 TextView 到悬浮窗口
        TextView textView = new TextView(this);
        textView.setText("等待中");
        textView.setTextColor(Color.BLUE);
        textView.setGravity(Gravity.CENTER); // 将文本居中对齐
        floatingView.addView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 设置悬浮窗口的触摸监听器
        floatingView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        initialX = event.getRawX();
                        initialY = event.getRawY();
                        // Offset is view position minus finger position at press. Example: view x
                        // 30 and finger 80 give an offset of -50, so a finger at 200 puts the view
                        // at 150. The grabbed point stays under the finger.
                        offsetX = floatingView.getX() - event.getRawX();
                        offsetY = floatingView.getY() - event.getRawY();
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        // Adding the stored offset to the current raw position moves the view with
                        // the finger instead of jumping its corner to the touch point.
                        float newX = event.getRawX() + offsetX;
                        float newY = event.getRawY() + offsetY;
                        floatingView.setX(newX);
                        floatingView.setY(newY);
                        return true;
                    case MotionEvent.ACTION_UP:
                        // 如果需要，可以在这里处理触摸结束事件
                        return false;
                }
                return false;
            }
        });

        // 点击悬浮窗口时进行处理
        floatingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 启动另一个 Activity
                Intent intent = new Intent(TwoPixelActivity.this, Tongzhi.class);
                startActivity(intent);
            }
        });

        // 将悬浮窗口添加到界面中
        addContentView(floatingView, params);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the view added in onCreate so it does not stay in the content after the
        // activity is gone.
        if (floatingView != null) {
            ((ViewGroup) floatingView.getParent()).removeView(floatingView);
        }
    }
}
