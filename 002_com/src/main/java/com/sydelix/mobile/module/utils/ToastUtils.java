/*
 * Shows short or long toasts from text or a string resource. All four public methods funnel into
 * showToast, which drops the toast when the app is not in the foreground or the text is empty.
 */
package com.sydelix.mobile.module.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {

	public static void showShortToast(Context context, int resId) {
		// The resource is resolved before the foreground check, so an invalid resId throws even
		// when no toast would be shown.
		showShortToast(context, context.getResources().getText(resId));
	}
	
	public static void showShortToast(Context context, CharSequence text) {
		showToast(context, text, Toast.LENGTH_SHORT);
	}
	
	public static void showLongToast(Context context, int resId) {
		showLongToast(context, context.getResources().getText(resId));
	}
	
	public static void showLongToast(Context context, CharSequence text) {
		showToast(context, text, Toast.LENGTH_LONG);
	}
	
	private static void showToast(Context context, CharSequence text, int duration) {
		// Uses AppUtil.isRunningForeground(context) to skip toasts while the app is in the
		// background.
		if (!AppUtil.isRunningForeground(context)) {
			return;
		}
		if (TextUtils.isEmpty(text)) {
			return;
		}
        
		Toast.makeText(context, text, duration).show();
	}
}
