/*
 * Groups file helpers: a stream copy with optional source deletion, checks and paths for the
 * primary external storage, writers that save a byte array into a public or custom external
 * directory, and small delete and create helpers. The two save methods return true only after the
 * write and flush succeed. They return false when storage is not mounted or an exception is
 * thrown, and they close their stream in a finally block. closeQuietly logs a failed close instead
 * of throwing, so a close error cannot replace the copy's own result or exception.
 */
package com.sydelix.mobile.module.utils;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
    /**
     * Overwrites dest, creating missing parent directories first so the output stream can open.
     * Copy errors are printed and rethrown; both streams are always closed.
     * The source is deleted only after a complete copy.
     */
    public static void copyFileUsingStream(File source, File dest, boolean deleteSource) throws IOException {
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileInputStream is = null;
        FileOutputStream os = null;
        try {
            is = new FileInputStream(source);
            os = new FileOutputStream(dest, false);
            // Copies in 16 KB chunks; the loop ends when read returns -1 at end of file.
            byte[] buffer = new byte[1024 * 16];
            int length;
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Rethrowing skips the deletion below, so a failed copy never removes the source.
            throw e;
        } finally {
            closeQuietly(is);
            closeQuietly(os);
        }
        if (deleteSource) {
            source.delete();
        }
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            Log.w("ContentValues", "Failed to close resource", e);
        }
    }

    public static boolean isSDCardMounted() {
        // Only MEDIA_MOUNTED counts, so read-only or absent storage is treated as not mounted.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * SD卡的根目录
     */
    public static String getSDCardBaseDir() {
        if (isSDCardMounted()) {
            // Returns null when storage is not mounted; callers must check before building paths
            // on it.
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return null;
    }

    /**
     * @param saveDir  Environment.DIRECTORY_PICTURES
     */
    public static boolean saveFileToSDCardPublicDir(
            byte[] data, String saveDir, String fileName) {
        BufferedOutputStream bos = null;
        if (isSDCardMounted()) {
            // The public directory is not created here; if it is missing, opening the stream
            // throws and the method returns false.
            File file = Environment.getExternalStoragePublicDirectory(saveDir);
            try {
                // FileOutputStream opens without append, so an existing file with this name is
                // overwritten.
                bos = new BufferedOutputStream(new FileOutputStream(new File(file, fileName)));
                bos.write(data);
                bos.flush();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (bos != null) {
                        bos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * @param subDir   /dirName
     */
    public static boolean saveFileToSDCardCustomDir(
            byte[] data, String subDir, String fileName) {
        BufferedOutputStream bos = null;
        if (isSDCardMounted()) {
            // getSDCardBaseDir cannot return null on this path because the mount state was just
            // checked.
            File file = new File(getSDCardBaseDir() + File.separator + subDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            try {
                bos = new BufferedOutputStream(new FileOutputStream(new File(file, fileName)));
                bos.write(data);
                bos.flush();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (bos != null) {
                        bos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * 删除指定路径的文件
     */
    public static boolean removeFileFromSDCard(String path) {
        File file = new File(path);
        // True means the path existed when checked; the boolean returned by delete() is not
        // examined.
        if (file.exists()) {
            try {
                file.delete();
                return true;
            } catch (Exception e) {

            }
        }
        return false;
    }

    /**
     * Only prepares the location and returns the File object; the target file itself is not
     * created.
     */
    public static File createFile(String path, String fileName) {
        File rootFile = new File(path);
        if (rootFile.exists()) {
            // A plain file sitting at the directory path is deleted.
            if (rootFile.isFile()) {
                rootFile.delete();
            }
        } else {
            rootFile.mkdirs();
        }
        File tagFile = new File(path, fileName);
        return tagFile;
    }
}
