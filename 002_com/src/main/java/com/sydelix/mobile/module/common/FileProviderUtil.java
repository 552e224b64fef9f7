/*
 * Builds a Uri another app may open for a file, choosing the scheme by API level.
 */
package com.sydelix.mobile.module.common;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * A Uri other apps may read for a file of this app: through the app's FileProvider
 * ("<package>.fileprovider") from Android 7, a file Uri before.
 */
public class FileProviderUtil {

    public static Uri getUriFile(Context context, File file) {
        // From API 24, handing another app a file Uri raises FileUriExposedException, so the
        // provider is used. The authority must match a declared provider, or getUriForFile throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
