/*
 * Two factories that each return a new 300 ms vertical slide, measured in multiples of the view's
 * own height, so each result can run independently.
 */
package com.dorsarel.xadrive.widget;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 弹窗从底部滑入/滑出
 */
public class AnimationUtils {

    public static Animation bottomInmAnim() {
        // Y moves from 1, one full own height below, to 0, in place, while X stays 0.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(300);
        return animation;
    }

    public static Animation bottomOutAnim() {
        // The reverse slide: Y moves from 0 to 1, ending one own height below.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(300);
        return animation;
    }
}
