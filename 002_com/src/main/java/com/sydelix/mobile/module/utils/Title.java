/*
 * Helpers that fill in a shared title bar layout inside an Activity or a Fragment's Activity. They
 * look up fixed view ids for the back area, the title text, a right-hand text and a right-hand
 * icon. Every helper silently does nothing when the current layout lacks the view it needs, so
 * screens without a title bar can call them safely. The back helpers show the back area and attach
 * a click action; the text helpers set content; setImageRight attaches a caller-supplied click
 * listener.
 */
package com.sydelix.mobile.module.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.common.ActivityUtil;

public class Title {

    public static void setBack(final Activity activity) {
        View backLayout = activity.findViewById(R.id.title_back_ll);
        if (backLayout != null) {
            backLayout.setVisibility(View.VISIBLE);
            backLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The default back action only finishes the current activity.
                    activity.finish();
                }
            });
        }
    }
    public static void setExitApp( final Activity activity) {
        View backLayout = activity.findViewById(R.id.title_back_ll);
        if(backLayout != null) {
            backLayout.setVisibility(View.VISIBLE);
			backLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the activity whose simple class name matches this literal triggers the
                    // two ActivityUtil calls; every activity is finished afterwards.
                    if(activity.getClass()!= null&& activity.getClass().getSimpleName()!= null){
                        if (activity.getClass().getSimpleName().equals("OrderBindDeveliverCodeActivity")) {
                            ActivityUtil.finishActivity();
                            ActivityUtil.clearActivity();
                        }
                    }
                    activity.finish();
                }
            });
        }
    }

    /**
     * The caller's listener replaces the default finish behaviour entirely.
     */
    public static void setBack(final Activity activity, final View.OnClickListener listener) {
        View backLayout = activity.findViewById(R.id.title_back_ll);
        if (backLayout != null) {
            backLayout.setVisibility(View.VISIBLE);
            backLayout.setOnClickListener(listener);
        }
    }

    public static void setTitle(Activity activity, CharSequence text) {
        TextView titleTv = activity.findViewById(R.id.title_name_tv);
        if (null != titleTv) {
            titleTv.setText(text);
        }
    }

    public static void setTitle(Activity activity, CharSequence text, TextView.BufferType type) {
        TextView titleTv = activity.findViewById(R.id.title_name_tv);
        if (null != titleTv) {
            titleTv.setText(text, type);
        }
    }

    public static void setTitle(Fragment fragment, CharSequence text) {
        if (fragment == null) {
            return;
        }
        // A fragment not attached to an activity gets no title change.
        if (fragment.getActivity() == null) {
            return;
        }
        TextView titleTv = fragment.getActivity().findViewById(R.id.title_name_tv);
        if (null != titleTv) {
            titleTv.setText(text);
        }
    }
    public static void setTitle(Activity activity, int resId) {
        TextView titleTv = activity.findViewById(R.id.title_name_tv);
        if (null != titleTv) {
            titleTv.setText(resId);
        }
    }

    /**
     * Makes the right-hand text visible but attaches no click handler.
     */
    public static void setTextRight(Activity activity, CharSequence text) {
        TextView titleRightText = activity.findViewById(R.id.title_right_text_tv);
        if (titleRightText != null) {
            titleRightText.setVisibility(View.VISIBLE);
            titleRightText.setText(text);
        }
    }

    public static void setImageRight(Activity activity, int resId, final View.OnClickListener listener) {
        View titleRightIcon = activity.findViewById(R.id.title_right_icon_ll);
        ImageView titleRightIconImg = activity.findViewById(R.id.title_right_icon_iv);
        // Both the container and its image view must exist; the click listener goes on the
        // container, so the whole area responds.
        if (titleRightIcon != null && titleRightIconImg != null) {
            titleRightIcon.setVisibility(View.VISIBLE);
            titleRightIcon.setOnClickListener(listener);
            titleRightIconImg.setImageResource(resId);
        }
    }
}
