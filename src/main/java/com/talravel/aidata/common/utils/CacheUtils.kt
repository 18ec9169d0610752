package com.talravel.aidata.common.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Size and clearing of the app's caches (the internal cache directory and, when mounted, the
 * external one).
 */
object CacheUtils {

    /**
     * The size of both caches as text, for example "0K", "12.50KB", "3.20MB".
     */
    @JvmStatic
    fun getTotalCacheSize(context: Context): String {
        var size = getFolderSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            size += getFolderSize(context.externalCacheDir)
        }
        return getFormatSize(size.toDouble())
    }

    /**
     * Deletes the contents of both caches.
     */
    @JvmStatic
    fun clearAllCache(context: Context) {
        deleteDirContents(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDirContents(context.externalCacheDir)
        }
    }

    /**
     * size bytes in megabytes, as text with two decimals, for example "10.25".
     */
    @JvmStatic
    fun getFormatMBSize(size: Long): String {
        return BigDecimal(size).divide(BigDecimal(1024 * 1024), 2, RoundingMode.HALF_UP).toPlainString()
    }

    private fun getFolderSize(file: File?): Long {
        file ?: return 0
        if (!file.isDirectory) {
            return file.length()
        }
        return file.listFiles()?.sumOf { getFolderSize(it) } ?: 0
    }

    private fun deleteDirContents(dir: File?) {
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    private fun getFormatSize(size: Double): String {
        val kiloByte = size / 1024
        if (kiloByte < 1) {
            return "0K"
        }
        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            return format(kiloByte) + "KB"
        }
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            return format(megaByte) + "MB"
        }
        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            return format(gigaByte) + "GB"
        }
        return format(teraBytes) + "TB"
    }

    private fun format(value: Double): String {
        return BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString()
    }
}
