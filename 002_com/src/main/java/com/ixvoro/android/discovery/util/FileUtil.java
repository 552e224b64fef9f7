/*
 * Resolves and writes files under a per-type folder of the app's storage, taking the context from
 * AppInitializer, so init must run first.
 */
package com.ixvoro.android.discovery.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files of the library in the app's own storage, by name and kind (e.g.
 * Environment.DIRECTORY_MUSIC).
 */
public final class FileUtil {

    private FileUtil() {
    }

    private static File getDir(String type) {
        Context context = AppInitializer.getApplication();
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // folder, with the same subfolder name, is used instead.
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static String getFilePath(String fileName, String type) {
        return new File(getDir(type), fileName).getAbsolutePath();
    }

    public static boolean exists(String path) {
        // False for null, for missing paths and for directories.
        return path != null && new File(path).isFile();
    }

    /**
     * Writes the stream to the file and closes it; false when writing failed (the partial file is
     * deleted).
     */
    public static boolean save(InputStream input, String fileName, String type) {
        File file = new File(getDir(type), fileName);
        // Both streams close when done, including the caller's input.
        try (InputStream in = input; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // Deleting the partial file keeps exists() from reporting a truncated file as present.
            file.delete();
            return false;
        }
    }
}
