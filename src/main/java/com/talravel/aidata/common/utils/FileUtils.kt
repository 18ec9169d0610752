package com.talravel.aidata.common.utils

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

object FileUtils {

    /**
     * The whole asset file as UTF-8 text.
     */
    @JvmStatic
    fun readFromAsset(context: Context?, fileName: String): String {
        val assets = (context ?: App.getApplication()).assets
        return assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
    }

    /**
     * Copies the asset into the cache directory under the same name, unless it is there already.
     * Returns false when the copy fails.
     */
    @JvmStatic
    fun copyAssetAndWrite(context: Context?, fileName: String): Boolean {
        val appContext = context ?: App.getApplication()
        return try {
            val outFile = File(appContext.cacheDir, fileName)
            if (outFile.exists() && outFile.length() > 0) {
                return true
            }
            outFile.parentFile?.mkdirs()
            appContext.assets.open(fileName).use { input ->
                FileOutputStream(outFile).use { output -> input.copyTo(output) }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * A uri other apps may read: through the app's file provider ("<package>.provider") from
     * Android 7 on, a file uri before.
     */
    @JvmStatic
    fun uriFromFile(context: Context?, file: File): Uri {
        val appContext = context ?: App.getApplication()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(appContext, appContext.packageName + ".provider", file)
        } else {
            Uri.fromFile(file)
        }
    }
}
