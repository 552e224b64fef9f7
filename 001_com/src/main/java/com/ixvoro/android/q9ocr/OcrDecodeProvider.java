/*
 * Wraps the native OCR library with lazy model loading and detect calls that catch exceptions.
 * Because this is a ContentProvider, onCreate loads the models when the app process starts, and
 * each static detect method calls loadModels again, so a successful load is kept and a failed one
 * is retried on the next call. The provider serves no data: query, getType and insert return null,
 * and delete and update return 0.
 */
package com.ixvoro.android.q9ocr;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

public class OcrDecodeProvider extends ContentProvider {
    /**
     * Set only after the library and both model files load without error; until then, every
     * loadModels call repeats the whole sequence.
     */
    public static boolean modelsLoaded = false;

    public OcrDecodeProvider() {
    }

    public static void loadModels(Context context) {
        if (!modelsLoaded) {
            try {
                Q9OcrNative.init();

                InputStream is;
                // Each asset is read into a buffer sized by available() with a single read call,
                // and both buffers are then handed to the native loader together.
                byte[] bufferParams = new byte[(is = context.getAssets().open("phonenum.param.bin")).available()];
                is.read(bufferParams);
                is.close();
                byte[] bufferModel = new byte[(is = context.getAssets().open("phonenum.bin")).available()];
                is.read(bufferModel);
                is.close();
                Q9OcrNative.loadModel(bufferParams, bufferModel);
                modelsLoaded = true;
            } catch (Throwable e) {
                CameraHelper.log(e);
            }

        }
    }

    /**
     * Returns the native text, or null if the native call throws. When isRecycle is true the
     * bitmap is recycled in finally, even on failure, so the caller must not use it afterwards.
     */
    public static String detectBitmap(Context context, Bitmap bitmap, boolean isRecycle) {
        loadModels(context);

        String text;
        try {
            text = Q9OcrNative.detectBitmapLegacy(bitmap);
        } catch (Throwable e) {
            CameraHelper.log(e);
            return null;
        } finally {
            if (isRecycle) {
                CameraHelper.recycle(bitmap);
            }

        }

        return text;
    }

    /**
     * The parameters come as height then width, but the native call takes width then height;
     * format code 17 is passed through unchanged. Returns null on any native error.
     */
    public static String detectByte(Context context, byte[] data, int h, int w) {
        loadModels(context);

        String text;
        try {
            text = Q9OcrNative.detectYuvBytesLegacy(data, w, h, 17);
        } catch (Throwable e) {
            CameraHelper.log(e);
            return null;
        }

        return text;
    }

    public static String detectPhoneNumber(Context context, byte[] data, int height, int width) {
        return detectByte(context, data, height, width);
    }

    /**
     * Returns -1.0 when the native call throws, and OcrDecoder's 0.001 threshold then treats the
     * frame as one to skip.
     */
    public static double detectBlur(Context context, byte[] data, int h, int w) {
        loadModels(context);

        double blur;
        try {
            blur = Q9OcrNative.getBlurByCanny(data, w, h, 17);
        } catch (Throwable e) {
            CameraHelper.log(e);
            return -1.0D;
        }

        return blur;
    }

    @Override
    public boolean onCreate() {
        loadModels(this.getContext());
        return true;
    }

    @Override
    @Nullable
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Override
    @Nullable
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Override
    @Nullable
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}
