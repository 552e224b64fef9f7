/*
 * Reads a print code saved as JSON in the private "print_code" preferences, and opens its detail
 * screen through the router with the code's code field under the extra "code".
 */
package com.ixvoro.android.laiqu.util;

import android.content.Context;

import com.ixvoro.android.laiqu.base.AppConfig;
import com.ixvoro.android.laiqu.base.util.JsonUtils;
import com.ixvoro.android.laiqu.common.PrintCodeInfo;
import com.ixvoro.android.route.Router;

/**
 * The print code stored under a key, and opening it.
 */
public class PrintCodeUtil {

    /**
     * The code stored under the key, or null when none is stored.
     */
    public static PrintCodeInfo getPrintCode(String key) {
        // A missing key yields a null json, which is handed to JsonUtils as it is.
        String json = AppConfig.getContext().getSharedPreferences("print_code", Context.MODE_PRIVATE).getString(key, null);
        return JsonUtils.fromJson(json, PrintCodeInfo.class);
    }

    public static void openPrintCode(PrintCodeInfo code) {
        Router.build("/laiquma/info/LaiQuMaInfoActivity").withString("code", code.code).navigate();
    }
}
