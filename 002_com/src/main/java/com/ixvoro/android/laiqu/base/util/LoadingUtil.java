/*
 * The single dialog lives in a static field: show dismisses any current dialog before creating a
 * new one, and dismiss clears the field.
 */
package com.ixvoro.android.laiqu.base.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * One progress dialog at a time. It is shown only for a living Activity; any other context shows
 * nothing. Cancelling a cancelable dialog posts {@link CancelRequestEvent} on the RxBus, which makes
 * ApiClient drop its running requests.
 */
public class LoadingUtil {
    /**
     * Holds the dialog, and through it its Activity, until dismiss runs.
     */
    private static ProgressDialog dialog;

    public static class CancelRequestEvent {
    }

    public static void show(Context context, String message) {
        show(context, message, true);
    }

    public static void show(Context context, String message, boolean cancelable) {
        Activity activity = findActivity(context);
        // A finishing Activity gets no dialog, and any earlier dialog is then left as it is.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dismiss();
        dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        // With outside touches off, only the back key cancels; dismiss() does not fire the cancel
        // listener, so it posts no event.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(d -> RxBus.getInstance().post(new CancelRequestEvent()));
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException ignored) {
                // the window's activity is already gone
            }
            // Cleared even when dismissing threw, so the next show starts fresh.
            dialog = null;
        }
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity appears; an application context ends the
        // loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
