/*
 * Stores audio files in one flat cache directory inside the app's private files directory, naming
 * each file by an md5 key plus a suffix. Every public method finds that directory through
 * getCacheDir, which creates it when needed. A lookup builds the path from the key and the suffix,
 * and it deletes any file under 5 KB instead of returning it. Size, count, age-based deletion and
 * the playlist listing all read the same directory.
 */
package com.ixvoro.lib.audio;

import android.content.Context;
import android.text.TextUtils;

import com.ixvoro.lib.playList.PlayListItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CacheFiles {

    /**
     * Builds <filesDir>/bsttsCache and tries to create it. A failure is only logged, and the path
     * is returned anyway.
     */
    public static String getCacheDir(Context context) {
        StringBuilder ttsDir = new StringBuilder();
        ttsDir.append(context.getFilesDir().getPath());
        ttsDir.append(File.separator);
        ttsDir.append("bsttsCache");// 自定义文件夹名称
        if (!ensureDir(ttsDir.toString())) {
            Logger.log("create model resources dir failed :" + ttsDir.toString());
        }
        return ttsDir.toString();
    }

    //获取缓存大小，单位 M
    public static float getCacheSizeMb(Context context) {
        final int M = 1024 * 1024;
        float totalSize = dirSize(new File(CacheFiles.getCacheDir(context)));
        // Rounds to two decimals: 1572864 bytes gives 1.5. A non-empty cache under about 5 KB
        // would round to 0, so it is reported as 0.01 and never looks empty.
        float cacheSize = (float) (Math.round(totalSize / M * 100)) / 100;
        if (cacheSize == 0) {
            if (totalSize == 0) {
                cacheSize = 0;
            } else {
                cacheSize = 0.01f;
            }
        }
        return cacheSize;
    }

    // -----------------------------------------------------------------------
    //               统计缓存文件占用空间大小和文件数量
    // -----------------------------------------------------------------------
    private static long dirSize(File dir) {
        // Sums file lengths recursively. If a listing comes back null, the exception is caught and
        // the bytes counted so far are returned.
        long result = 0;
        try {
            for (File f : dir.listFiles()) {
                if (f.isDirectory()) {
                    result += dirSize(f);
                } else {
                    result += f.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int getCacheFileCount(Context context) {
        int cacheFileCount = 0;
        File f = new File(getCacheDir(context));
        try {
            // Counts only the direct entries, so each subdirectory counts as one. A null listing
            // leaves the count at 0.
            cacheFileCount = f.listFiles().length;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheFileCount;
    }

    public static String findCachedFile(Context context, String md5, String formatSuffix) {
        File file = new File(buildCachePath(context, md5, formatSuffix));
        if (!file.exists()) {
            return "";
        }
        // A file below 5 * 1024 = 5120 bytes is deleted and reported as not cached, with the same
        // "" as a missing file.
        if (file.length() < 5 * 1024) {
            file.delete();
            return "";
        }
        return file.getPath();
    }

    public static String buildCachePath(Context context, String md5, String formatSuffix) {

        // The suffix is appended right after the key, so it must carry its own dot, as in ".pcm".
        return CacheFiles.getCacheDir(context) + "/" + md5 + formatSuffix;
    }

    public static void deleteFile(String filePath) {
        new File(filePath).delete();
    }

    public static boolean deletePcm(Context context, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return true;
        } else {
            // Here filePath is the md5 key, not a full path. An empty key returns true without
            // touching the disk.
            return new File(buildCachePath(context, filePath, ".pcm")).delete();
        }
    }

    public static void deleteOlderThan(Context context, int days) {
        String dir = getCacheDir(context);
        File[] files = new File(dir).listFiles();
        for (File f : files) {
            if (f.isFile()) {
                long modTime = f.lastModified() / 1000;
                // Both times are in seconds. With days = 7 the deadline is now minus 604800 s, and
                // only plain files last modified before it are deleted.
                long deadline = System.currentTimeMillis() / 1000 - 60 * 60 * 24 * days;
                if (modTime < deadline) {
                    f.delete();
                }
            }
        }
    }

    private static boolean ensureDir(String dir) {
        File f = new File(dir);
        return f.exists() || f.mkdirs();
    }

    public static List<PlayListItem> listCachedFiles(Context context) {
        List<PlayListItem> cached = new ArrayList<>();
        File dir = new File(getCacheDir(context));
        // With matches(), a name must contain exactly one dot: "abc.pcm" gives name "abc" and
        // suffix "pcm". Names with no dot or with several dots are skipped.
        Pattern pattern = Pattern.compile("([^\\.]*)\\.([^\\.]*)");
        String[] cachedFileList = dir.list();
        if (cachedFileList != null) {
            for (String fileName : cachedFileList) {
                final File f = new File(dir, fileName);
                Matcher matcher = pattern.matcher(fileName);
                if (matcher.matches()) {
                    String name = matcher.group(1);
                    String suffix = matcher.group(2);
                    String path = f.getAbsolutePath();
                    // Each item gets the base name, the absolute path, 0 and the file size in
                    // bytes.
                    cached.add(new PlayListItem(name, path, 0, f.length()));
                }
            }
        }
        return cached;
    }
}
