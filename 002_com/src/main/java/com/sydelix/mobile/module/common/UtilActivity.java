/*
 * Handles a token-expired reply in one place; any other error code, or a null activity or
 * response, is ignored.
 */
package com.sydelix.mobile.module.common;

import android.app.Activity;
import android.widget.Toast;

import com.sydelix.logistics.mobile.protocol.exception.ErrorCode;
import com.sydelix.logistics.mobile.protocol.response.BestResponse;
import com.sydelix.mobile.module.app.ModuleApplication;

/**
 * Reaction shared by all screens to a reply: when the server says the token is no longer valid,
 * the session ends and the screen closes, so the user logs in again.
 */
public class UtilActivity {

    public static void toLoginActivity(Activity activity, BestResponse response) {
        if (activity == null || response == null || response.getErrorCode() != ErrorCode.TOKEN_ERROR) {
            return;
        }
        ModuleApplication app = ModuleApplication.getInstance(activity);
        // The session is ended before the screen closes, and the toast uses the finishing activity
        // as its context.
        app.logout();
        Toast.makeText(activity, "登录已失效，请重新登录", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
