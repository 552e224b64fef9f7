/*
 * Loads the phone-number OCR model once per process and wraps the native blur and phone-number
 * calls. onCreate starts the load when the provider is created, and each detect call loads it
 * again if that has not happened. The provider methods for query, insert, update, delete and
 * getType all do nothing and return null or 0.
 */
package com.ixvoro.android.q9ocr;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.ImageFormat;
import android.net.Uri;

import java.io.InputStream;

public class OcrDecodeProvider extends ContentProvider {
    public static boolean modelLoaded = false;

    public OcrDecodeProvider() {
    }

    /**
     * modelLoaded becomes true only after both assets are read and passed to the native loader. A
     * failure is logged and the next call tries again.
     */
    public static void loadModels(Context context) {
        if (modelLoaded) {
            return;
        }
        try {
            Q9OcrNative.loadNativeLibrary();
            InputStream is = context.getAssets().open("phonenum.param.bin");
            // The array is sized by available(), and a single read fills it.
            final byte[] param = new byte[is.available()];
            is.read(param);
            is.close();
            is = context.getAssets().open("phonenum.bin");
            final byte[] bin = new byte[is.available()];
            is.read(bin);
            is.close();
            Q9OcrNative.loadModel(param, bin);
            modelLoaded = true;
        } catch (Throwable e) {
            CameraLogger.logError(e);
        }
    }

    /**
     * Returns -1 if the native call throws. Parameters come as height then width but are passed to
     * native code as width then height.
     */
    public static double detectBlur(Context context, byte[] data, int height, int width) {
        loadModels(context);
        double result = -1;
        try {
            // ImageFormat.NV21 is given as the fourth native argument.
            result = Q9OcrNative.getBlurByCanny(data, width, height, ImageFormat.NV21);
        } catch (Throwable e) {
            CameraLogger.logError(e);
        }
        return result;
    }

    /**
     * Returns null when the native call throws.
     */
    public static String detectPhoneNumber(Context context, byte[] data, int height, int width) {
        loadModels(context);
        String phoneNumber = null;
        try {
            phoneNumber = Q9OcrNative.detectYuvBytesLegacy(data, width, height, ImageFormat.NV21);
        } catch (Throwable e) {
            CameraLogger.logError(e);
        }
        return phoneNumber;
    }

    @Override
    public boolean onCreate() {
        loadModels(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }
}
