/*
 * Starts the system camera, gallery and crop screens for a result, and handles the pictures they
 * give back. The three launchers only start an activity: the outcome returns to the caller's
 * onActivityResult under the requestCode it passed. getBitmapFromUri decodes a returned uri, and
 * getPath turns it into a file path through queryDataColumn. batchSave downloads a picture over
 * OkHttp and writes it into MediaStore. No state is kept between calls.
 */
package com.talravel.aidata.utils

import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import com.talravel.aidata.App
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Taking, picking, cropping and saving photos.
 */
object PhotoUtils {

    /** Opens the camera; the photo is written to [imageUri], the result comes back as [requestCode]. */
    fun takePicture(activity: Activity, imageUri: Uri?, requestCode: Int) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N the camera app is granted read and write access on the uri, so it can
            // write into a content uri the caller passes in.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        // With EXTRA_OUTPUT set, the camera writes the full-size photo to imageUri, so the caller
        // reads the picture from that uri rather than from the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        activity.startActivityForResult(intent, requestCode)
    }

    /** Opens the gallery to pick one picture; its uri comes back as [requestCode]. */
    fun openPic(activity: Activity?, requestCode: Int) {
        // With a null activity nothing opens, so no result comes back for requestCode.
        activity ?: return
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Opens the system crop screen for [orgUri] at the aspect of [width]:[height], writing a
     * [width] x [height] JPEG to [desUri]; the result comes back as [requestCode].
     */
    fun cropImageUri(activity: Activity, orgUri: Uri?, desUri: Uri?, width: Int, height: Int, requestCode: Int) {
        val intent = Intent("com.android.camera.action.CROP")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.setDataAndType(orgUri, "image/*")
        intent.putExtra("crop", "true")
        // Aspect and output come from the same pair, so 300 and 300 give a square crop box scaled
        // to a 300 x 300 picture.
        intent.putExtra("aspectX", width)
        intent.putExtra("aspectY", height)
        intent.putExtra("outputX", width)
        intent.putExtra("outputY", height)
        intent.putExtra("scale", true)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, desUri)
        // The crop is not returned inside the result intent; it is only written to desUri.
        intent.putExtra("return-data", false)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.putExtra("noFaceDetection", true)
        activity.startActivityForResult(intent, requestCode)
    }

    /** The picture at [uri], or null when it cannot be read. */
    fun getBitmapFromUri(uri: Uri?, context: Context): Bitmap? {
        uri ?: return null
        return try {
            // A null stream gives null, and so do bytes BitmapFactory cannot decode.
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The file path of a picture picked in the gallery or a document provider; the uri's own text
     * when it has no file behind it.
     */
    fun getPath(context: Context, uri: Uri?): String {
        // A null uri yields an empty string, not the uri's text.
        uri ?: return ""
        if (DocumentsContract.isDocumentUri(context, uri)) {
            val documentId = DocumentsContract.getDocumentId(uri)
            when (uri.authority) {
                "com.android.externalstorage.documents" -> {
                    // An id such as "primary:DCIM/a.jpg" splits into two parts and becomes the
                    // external storage root plus "/DCIM/a.jpg"; other volumes fall through to the
                    // uri's text.
                    val parts = documentId.split(":")
                    if (parts.size == 2 && "primary".equals(parts[0], true)) {
                        @Suppress("DEPRECATION")
                        return Environment.getExternalStorageDirectory().toString() + "/" + parts[1]
                    }
                }
                "com.android.providers.downloads.documents" -> {
                    // A non-numeric download id skips the query and ends at the uri's text.
                    documentId.toLongOrNull()?.let {
                        val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), it)
                        queryDataColumn(context, contentUri, null, null)?.let { path -> return path }
                    }
                }
                "com.android.providers.media.documents" -> {
                    // An id such as "image:42" selects the images table and queries the row with
                    // _id 42.
                    val parts = documentId.split(":")
                    val contentUri = when (parts.getOrNull(0)) {
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    // With no id after the colon the argument is empty, the query matches nothing,
                    // and the uri's text is returned.
                    queryDataColumn(context, contentUri, "_id=?", arrayOf(parts.getOrNull(1) ?: ""))
                        ?.let { return it }
                }
            }
        } else if ("content".equals(uri.scheme, true)) {
            queryDataColumn(context, uri, null, null)?.let { return it }
        } else if ("file".equals(uri.scheme, true)) {
            // A file uri already holds the path.
            return uri.path ?: uri.toString()
        }
        return uri.toString()
    }

    private fun queryDataColumn(context: Context, uri: Uri, selection: String?, args: Array<String>?): String? {
        return try {
            // Only the DATA column is asked for, and use closes the cursor; a null cursor gives
            // null.
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), selection, args, null)?.use {
                if (it.moveToFirst()) {
                    val index = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                    // getColumnIndex returns -1 when the provider has no DATA column.
                    if (index >= 0) it.getString(index) else null
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            // Any query failure yields null, so getPath falls back to the uri's text.
            null
        }
    }

    /**
     * Downloads the picture at [url] into the gallery (Pictures/picapp), blocking; for a
     * background thread. Returns the new gallery uri, or throws when the download fails.
     */
    fun batchSave(url: String): Any {
        val context = App.instance
        // PNG unless the url mentions jpg or jpeg: "a.jpg" saves as JPEG, while "a.webp" and
        // "a.png?x.jpg" save as PNG because .png is checked first.
        val isPng = url.contains(".png") || !(url.contains(".jpg") || url.contains(".jpeg"))
        // The millisecond timestamp gives a different name to each save made in a different
        // millisecond.
        val fileName = "picapp_${SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.CHINA).format(Date())}" +
                if (isPng) ".png" else ".jpg"
        val values = ContentValues()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The Pictures/picapp folder is only set from Android R; below that the media store
            // chooses the location.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "picapp")
        }
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        values.put(MediaStore.Images.Media.MIME_TYPE, if (isPng) "image/png" else "image/jpeg")
        val resolver = context.contentResolver
        val response = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
        response.use {
            if (!it.isSuccessful) throw IOException("下载失败：${it.code()}")
            val body = it.body() ?: throw IOException("下载失败")
            // The gallery row is only created after a successful response, so a failed request
            // leaves no empty entry.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw IOException("无法写入相册")
            try {
                resolver.openOutputStream(uri)?.use { out -> body.byteStream().copyTo(out) }
                    ?: throw IOException("无法写入相册")
            } catch (e: IOException) {
                // The half-written or empty row is removed before the error is passed on, so the
                // gallery shows no broken picture.
                resolver.delete(uri, null, null)
                throw e
            }
            return uri
        }
    }
}
