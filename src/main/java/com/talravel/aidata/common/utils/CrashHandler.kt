/*
 * An uncaught exception reaches uncaughtException, which writes a report through saveCrashInfo and
 * then hands the same thread and throwable to the handler that was installed before init. Nothing
 * is written until init has stored a context.
 */
package com.talravel.aidata.common.utils

import android.content.Context
import android.os.Build
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes the stack of an uncaught exception, with the device and app version, into a file under
 * the app's files directory ("crash/"), then lets the previous handler end the process.
 */
object CrashHandler : Thread.UncaughtExceptionHandler {

    private var mDefaultHandler: Thread.UncaughtExceptionHandler? = null
    private var mContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        mContext = context.applicationContext ?: context
        // The identity check keeps a repeated init from saving this object as its own previous
        // handler, which would make uncaughtException call itself endlessly.
        if (Thread.getDefaultUncaughtExceptionHandler() !== this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(this)
        }
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Failures while writing are caught so the previous handler still runs.
        try {
            saveCrashInfo(throwable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mDefaultHandler?.uncaughtException(thread, throwable)
    }

    private fun saveCrashInfo(throwable: Throwable) {
        val context = mContext ?: return
        // The time, to the second, names the file, so two crashes in the same second share one
        // file and the later text replaces the earlier.
        val time = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA).format(Date())
        val writer = StringWriter()
        PrintWriter(writer).use { throwable.printStackTrace(it) }
        // A failed version lookup leaves the version empty instead of losing the report.
        val versionName = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            ""
        }
        val content = buildString {
            append("time=").append(time).append('\n')
            append("version=").append(versionName).append('\n')
            append("device=").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n')
            append("sdk=").append(Build.VERSION.SDK_INT).append('\n')
            append(writer.toString())
        }
        val dir = File(context.filesDir, "crash")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        File(dir, "crash-$time.log").writeText(content)
    }
}
