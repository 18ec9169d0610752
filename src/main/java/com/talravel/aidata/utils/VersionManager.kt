package com.talravel.aidata.utils

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.constants.SpConstants
import com.talravel.aidata.receiver.AppUpdateReceiver
import java.io.File

/**
 * Downloads a new app version with the system DownloadManager and installs it when the download
 * completes ([AppUpdateReceiver] listens while a download runs).
 */
object VersionManager {

    private const val APK_NAME = "aidata_update.apk"
    private const val FILE_PROVIDER_AUTHORITY = "com.talravel.aidata.provider"

    val mDownloadManager: DownloadManager by lazy {
        App.instance.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    /** The id of the running download, -1 when none was started. */
    var mDownloadId: Long = -1L

    private var mReceiver: AppUpdateReceiver? = null

    /**
     * Starts downloading the apk at [url] into the app's download folder (replacing an older
     * one), records its path under apk_path and listens for its completion.
     */
    fun downloadApp(context: Context, url: String) {
        if (url.isBlank()) {
            ToastUtils.showToast("下载地址无效")
            return
        }
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
        val apkFile = File(dir, APK_NAME)
        if (apkFile.exists()) {
            apkFile.delete()
        }
        var apkPath by SpUserInfoUtils(SpConstants.APK_PATH, "")
        apkPath = apkFile.absolutePath

        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(context.getString(R.string.app_name))
            .setDescription("正在下载新版本")
            .setMimeType("application/vnd.android.package-archive")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationUri(Uri.fromFile(apkFile))
        mDownloadId = mDownloadManager.enqueue(request)
        registerDownloadCompleteReceiver(context)
        ToastUtils.showToast("开始下载新版本")
    }

    private fun registerDownloadCompleteReceiver(context: Context) {
        if (mReceiver != null) return
        val receiver = AppUpdateReceiver()
        context.applicationContext.registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        mReceiver = receiver
    }

    fun unregisterDownloadCompleteReceiver(context: Context) {
        val receiver = mReceiver ?: return
        try {
            context.applicationContext.unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            // Not registered any more.
        }
        mReceiver = null
    }

    /** Opens the system installer for the apk at [apkPath]. */
    fun install(context: Context, apkPath: String) {
        val file = File(apkPath)
        if (apkPath.isBlank() || !file.exists()) {
            ToastUtils.showToast("安装包不存在")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file)
        } else {
            Uri.fromFile(file)
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }
}
