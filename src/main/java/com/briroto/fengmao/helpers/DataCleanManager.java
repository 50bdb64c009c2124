/*
 * Measures and empties the app's internal cache directory and, while external storage is mounted,
 * its external cache directory too. getTotalCacheSize adds up both trees with the recursive
 * getFolderSize, then turns the byte count into short text through getFormatSize and format.
 * clearAllCache walks the same two roots with deleteContents. Both entry points check the mounted
 * state on each call, so the external tree is counted or cleared only while the medium is present.
 */
package com.briroto.fengmao.helpers;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小统计与清除 (内部缓存与外部缓存目录)
 */
public class DataCleanManager {

    /**
     * 缓存总大小, 不足 1K 时为 "0K"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        // The internal cache is always counted; getFolderSize gives 0 for a null directory.
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除全部缓存
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes everything under dir but keeps dir itself; a null path, a plain file or a null
     * listing just returns.
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A child directory is emptied first because File.delete removes only empty
                // directories.
                deleteContents(child);
            }
            child.delete();
        }
    }

    /**
     * Counts bytes recursively: a null or missing path adds 0, a file adds its length, a directory
     * adds the sum over its children, and a null listing counts as 0.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 格式化大小: 0K, 12.34KB, 1.20MB, 2.00GB, 1.00TB
     */
    private static String getFormatSize(double size) {
        // Divides by 1024 at each step and stops at the first unit whose value reaches 1; e.g.
        // 1,572,864 bytes gives 1536 KB, then 1.5 MB, so the result is "1.50MB". Under 1024 bytes
        // the result is "0K".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return format(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return format(megaByte) + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return format(gigaByte) + "GB";
        }
        return format(teraBytes) + "TB";
    }

    private static String format(double value) {
        // Going through Double.toString makes BigDecimal start from the shown digits, so half-up
        // rounding acts on them; e.g. 12.345 becomes "12.35", and toPlainString keeps both
        // decimals, as in "1.50".
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
