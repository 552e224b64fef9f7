/*
 * Static helpers over the module's shared preferences, plus a few UI and file tasks. The session
 * is a User stored as JSON under one key, with a separate login-type marker. isLogin needs a
 * stored user with a non-blank token, and the RLSZ and LAIQU checks need both a login and the
 * matching marker. The generic preference methods use the same preference file, so their keys
 * share one namespace with the session keys. The picture helpers read, write and encode bitmaps as
 * PNG.
 */
package com.sydelix.mobile.module.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.sydelix.logistics.mobile.protocol.entity.ShippingRequest;
import com.sydelix.logistics.mobile.protocol.entity.User;
import com.sydelix.logistics.mobile.protocol.enume.ExpCompanyEnum;
import com.sydelix.logistics.mobile.protocol.enume.ShippingStatus;
import com.sydelix.logistics.mobile.protocol.util.JsonUtil;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.app.ModuleApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * Session, preferences and small helpers of the module.
 */
public class Util {

    private static final String KEY_USER = "module_user";
    private static final String KEY_LOGIN_TYPE = "module_login_type";
    private static final String LOGIN_RLSZ = "RLSZ";
    private static final String LOGIN_LAIQU = "LAIQU";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(ModuleApplication.PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    // ---- order lists ----

    /** An order may be deleted until it is bound to a waybill. */
    public static boolean canDelete(ShippingRequest item) {
        // Any status other than BOUND, including null, allows deletion.
        return item.getShippingStatus() != ShippingStatus.BOUND;
    }

    /** Whole days from one time to the other (0 when the first is unknown). */
    public static long daysBetween(Date from, Date to) {
        if (from == null || to == null) {
            return 0;
        }
        // Either date null gives 0. Integer division truncates toward zero, so 47 hours gives 1
        // and minus 47 hours gives -1.
        return (to.getTime() - from.getTime()) / (24L * 60 * 60 * 1000);
    }

    /** The carrier's icon (the one drawn is Best's; other carriers show their name only). */
    public static void setExpressIcon(Context context, ExpCompanyEnum company, ImageView imageView) {
        // The content description always carries the carrier name, so every carrier is labelled
        // even without an icon. Setting a null image clears an icon left from an earlier bind.
        imageView.setContentDescription(company.getName());
        if (company == ExpCompanyEnum.HTKY) {
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.express_htky));
        } else {
            imageView.setImageDrawable(null);
        }
    }

    // ---- session ----

    public static User getUser(Context context) {
        // Deserialized anew on each call, so changes to the returned User are kept only if it is
        // passed to setUser.
        return JsonUtil.fromJson(prefs(context).getString(KEY_USER, null), User.class);
    }

    public static void setUser(Context context, User user) {
        if (user == null) {
            // Removing the key makes isLogin false.
            prefs(context).edit().remove(KEY_USER).apply();
        } else {
            prefs(context).edit().putString(KEY_USER, JsonUtil.toJson(user)).apply();
        }
    }

    public static boolean isLogin(Context context) {
        User user = getUser(context);
        // A stored user with a blank token counts as logged out.
        return user != null && !isEmpty(user.getToken());
    }

    /** A main account ("PARENT"), as opposed to a sub-account. */
    public static boolean isMain(User user) {
        return user != null && "PARENT".equals(user.getType());
    }

    /** Logged in through an RLSZ courier profile (loginRlsz.do). */
    public static boolean isRlszLogin(Context context) {
        // The marker alone is not enough, because setUser(null) leaves it in place; that is why
        // both are checked.
        return isLogin(context) && LOGIN_RLSZ.equals(prefs(context).getString(KEY_LOGIN_TYPE, ""));
    }

    /** Logged in through the host app's profile (loginLaiQu.do). */
    public static boolean isLaiquLogin(Context context) {
        return isLogin(context) && LOGIN_LAIQU.equals(prefs(context).getString(KEY_LOGIN_TYPE, ""));
    }

    public static void setRlszLogin(Context context) {
        prefs(context).edit().putString(KEY_LOGIN_TYPE, LOGIN_RLSZ).apply();
    }

    public static void setLaiquLogin(Context context) {
        prefs(context).edit().putString(KEY_LOGIN_TYPE, LOGIN_LAIQU).apply();
    }

    /** Marks the courier (dock) login as not done. */
    public static void setDockNoLogin(Context context) {
        // With the marker removed, isRlszLogin and isLaiquLogin are both false while the stored
        // user stays.
        prefs(context).edit().remove(KEY_LOGIN_TYPE).apply();
    }

    // ---- preferences ----

    /** Never null: "" when the key is not set. */
    public static String getStringPreferences(String key, Context context) {
        return prefs(context).getString(key, "");
    }

    public static void savePreferences(String key, String value, Context context) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void savePreferences(String key, int value, Context context) {
        // This stores an int under the key, so reading the same key with getStringPreferences
        // throws ClassCastException.
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBooleanPreferences(String key, Context context) {
        return prefs(context).getBoolean(key, false);
    }

    public static void saveBooleanPreferences(String key, boolean value, Context context) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    // ---- pictures ----

    /** The picture stored at path, or null when there is none. */
    public static Bitmap getLocalBitmap(String path) {
        // A missing file gives null without decoding; decodeFile also returns null for data it
        // cannot read as an image.
        if (path == null || !new File(path).exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /** Saves the picture as PNG at path, making its folder; false when it cannot be written. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        // If the folder is absent and mkdirs fails, false is returned before any write.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality of 100 is ignored for lossless PNG; the result is compress's own success
            // flag.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Encodes the bitmap as PNG in memory. With needRecycle the bitmap is freed after encoding, so
     * the caller must not draw it again.
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        return output.toByteArray();
    }
}
