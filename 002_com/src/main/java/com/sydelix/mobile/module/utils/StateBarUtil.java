/*
 * Toggles window fullscreen flags, and on API 19 exactly it also slides a custom status-bar view
 * out of or into place. That view is found in the decor view by the tag "custom_status_bar_tag".
 * Its clickable flag records whether it is currently hidden. getStatusBarHeight supplies the slide
 * distance and caches it in a static field.
 */
package com.sydelix.mobile.module.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StateBarUtil {
    /**
     * -1 means the height has not been resolved yet.
     */
    private static int statusBarHeight = -1;

    /**
     * 设置或取消全屏，4.4 上同时对自定义状态栏做位移动画
     */
    public static void setStatusBarHidden(Window win, boolean hidden) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (hidden) {
                win.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                win.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            } else {
                win.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                win.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {

            ViewGroup parent = (ViewGroup) win.getDecorView();
            View fakeview = parent.findViewWithTag("custom_status_bar_tag");
            // The animation part is skipped when no view carries the tag.
            if (fakeview == null)
                return;

            // Returning when the clickable flag already equals the requested state avoids
            // restarting the same animation.
            if (fakeview.isClickable() == hidden) {
                return;
            }

            if (hidden) {


                fakeview.setClickable(true);
                // Moves the view up by its full height, after a 200 ms delay and over 200 ms;
                // showing it again has no delay.
                ObjectAnimator animator = ObjectAnimator.ofFloat(fakeview,
                        "y", -getStatusBarHeight(win.getContext()));

                animator.setDuration(200);
                animator.setStartDelay(200);

                animator.start();
            } else {
                fakeview.setClickable(false);

                ObjectAnimator animator = ObjectAnimator.ofFloat(fakeview,
                        "y", 0);
                animator.setDuration(200);

                animator.start();
            }


        }

    }

    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight != -1) {
            return statusBarHeight;
        }
        // Looks up the platform dimension "status_bar_height". If it is not found, -1 is returned
        // and the lookup runs again on the next call.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(
                    resourceId);
        }
        return statusBarHeight;
    }

}
