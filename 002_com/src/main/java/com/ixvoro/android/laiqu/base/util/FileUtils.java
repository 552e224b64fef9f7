/*
 * Writes bitmaps to disk as JPEG and reads, checks or deletes files by path. saveBitmap is
 * compressImage at quality 100, and exists underlies notExists and delete, so a null or empty path
 * counts as missing and is never deleted. Failures to write or read are logged through AppLog and
 * turned into false or null rather than thrown.
 */
package com.ixvoro.android.laiqu.base.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ixvoro.android.laiqu.base.log.AppLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers: saving bitmaps as JPEG, reading and deleting files.
 */
public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * Saves the bitmap as a JPEG at full quality; false when it could not be written.
     */
    public static boolean saveBitmap(String path, Bitmap bitmap) {
        return compressImage(path, bitmap, 100);
    }

    /**
     * Writes the bitmap to path as a JPEG of the given quality (0-100), creating the folder.
     */
    public static boolean compressImage(String path, Bitmap bitmap, int quality) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        // The result of mkdirs is not checked; if the folder cannot be made, FileOutputStream
        // throws and the method returns false.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // try-with-resources closes the stream even when encoding fails, and a false from compress
        // is passed through as the result.
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            AppLog.error(TAG, "compressImage " + path + ": " + e);
            return false;
        }
    }

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean notExists(String path) {
        return !exists(path);
    }

    public static boolean delete(String path) {
        return exists(path) && new File(path).delete();
    }

    /**
     * The whole file; null when it cannot be read.
     */
    public static byte[] readBytes(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies the file in 8 KB chunks until read returns -1, so a file of any length ends
            // up whole in memory.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            AppLog.error(TAG, "readBytes " + file + ": " + e);
            return null;
        }
    }
}
