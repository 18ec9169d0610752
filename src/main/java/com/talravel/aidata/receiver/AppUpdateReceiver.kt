/*
 * Waits for DownloadManager completion broadcasts. When the finished download is the one
 * VersionManager tracks and its status is successful, it installs the APK whose path is stored
 * under "apk_path".
 */
package com.talravel.aidata.receiver

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.utils.VersionManager

class AppUpdateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action) {
            intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L).let {
                if (it == VersionManager.mDownloadId) {
                    // Unregisters before the status check, so a failed download also ends
                    // listening.
                    VersionManager.unregisterDownloadCompleteReceiver(context)
                    if (getInt(VersionManager.mDownloadId, DownloadManager.COLUMN_STATUS) == DownloadManager.STATUS_SUCCESSFUL) {
                        val apkPath by SpUserInfoUtils("apk_path", "")
                        VersionManager.install(context, apkPath)
                    }
                }
            }
        }
    }


    /**
     * Returns the named column from the first row for this id, or -1 when there is no row or no
     * such column; the cursor is closed on every path.
     */
    private fun getInt(downloadId: Long, columnName: String): Int {
        val query = DownloadManager.Query().setFilterById(downloadId)
        var cursor: Cursor? = null
        try {
            cursor = VersionManager.mDownloadManager.query(query)
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(columnName)
                if (index >= 0) {
                    return cursor.getInt(index)
                }
            }
        } finally {
            cursor?.close()
        }
        return -1
    }

}
