/*
 * Fades a view to 20% opacity and back: one 300 ms pass plus one reversed repeat.
 */
package com.zenvivia.znfarm.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * 视图动画。
 */
public class MyAnimationUtil {

    /**
     * 闪烁一次：淡出再淡回，共约 0.6 秒，结束后恢复原样。
     */
    public static void startFlickOnce(View view) {
        AlphaAnimation animation = new AlphaAnimation(1f, 0.2f);
        animation.setDuration(300);
        // One repeat in REVERSE mode plays the fade back from 0.2 to 1, so the view ends fully
        // opaque.
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }
}
