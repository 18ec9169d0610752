/*
 * Keeps per-key download flags in a process-wide in-memory map and formats byte counts as readable
 * size strings; a key that was never set reads as not downloading.
 */
package com.talravel.aidata.utils

import android.util.Log
import java.text.DecimalFormat

object PdfUtils{
    private val mDownloadingMap: HashMap<String, Boolean> = HashMap()

    fun setIsDownloading(key: String, isDownloading: Boolean, number: String) {
        // The number argument is only logged, never stored.
        Log.d("setIsDownloading", "key:${key}/${isDownloading}/$number")
        mDownloadingMap[key] = isDownloading
    }

    fun checkIsDownloading(key: String): Boolean {
        Log.d("setIsDownloading", "${(mDownloadingMap[key] ?: false)}")
        return mDownloadingMap[key] ?: false
    }

    fun formatFileSize(fileS: Long): String { //用于得到文件大小
        // "#.00" always prints two decimals, for example 500 gives "500.00B" and 1536 gives 1536 /
        // 1024 = 1.5, printed as "1.50KB".
        val df = DecimalFormat("#.00")
        val fileSizeString: String
        if (fileS == 0L) {
            fileSizeString = "0B"
        } else if (fileS < 1024) {
            fileSizeString = df.format(fileS.toDouble()) + "B"
        } else if (fileS < 1048576) {
            fileSizeString = df.format(fileS.toDouble() / 1024) + "KB"
        } else if (fileS < 1073741824) {
            fileSizeString = df.format(fileS.toDouble() / 1048576) + "MB"
        } else {
            fileSizeString = df.format(fileS.toDouble() / 1073741824) + "GB"
        }
        return fileSizeString
    }
}
