/*
 * getPhotoDirs runs queryPhotoDirs on a single background thread, so overlapping calls finish in
 * order, and posts each result to the main thread. queryPhotoDirs blocks on the content resolver
 * and builds every folder in one pass over rows sorted newest first, adding each photo both to its
 * bucket and to the all-images folder. The result starts with the all-images folder at index 0,
 * also when access is denied.
 */
package com.talravel.album.photo.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import com.talravel.album.photo.entity.Photo
import com.talravel.album.photo.entity.PhotoDirectory
import java.io.File
import java.util.concurrent.Executors

/**
 * Reads the device's images from the media store, grouped by folder.
 */
object MediaStoreHelper {

    const val INDEX_ALL_PHOTOS = 0

    const val ALL_PHOTOS_ID = "ALL"

    const val ALL_PHOTOS_NAME = "所有图片"

    private val IMAGE_MIME_TYPES = arrayOf("image/jpeg", "image/jpg", "image/png", "image/webp", "image/bmp")

    private val executor = Executors.newSingleThreadExecutor()

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Queries off the main thread and hands the folders to callback on the main thread.
     */
    fun getPhotoDirs(context: Context, callback: (List<PhotoDirectory>) -> Unit) {
        // The task keeps only the application context, not the caller's activity.
        val appContext = context.applicationContext
        executor.execute {
            val directories = try {
                queryPhotoDirs(appContext)
            } catch (e: SecurityException) {
                listOf(PhotoDirectory(ALL_PHOTOS_ID, ALL_PHOTOS_NAME))
            }
            // The callback may run after the caller's view is gone, so callers check for that.
            mainHandler.post { callback(directories) }
        }
    }

    /**
     * The "all images" folder first, then one per bucket in the order of their newest image. Rows
     * whose file is gone are skipped.
     */
    @JvmStatic
    fun queryPhotoDirs(context: Context): List<PhotoDirectory> {
        val all = PhotoDirectory(ALL_PHOTOS_ID, ALL_PHOTOS_NAME)
        val buckets = LinkedHashMap<String, PhotoDirectory>()
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED
        )
        // Five MIME types give five mime_type=? tests joined with "or", bound in order to
        // IMAGE_MIME_TYPES.
        val selection = IMAGE_MIME_TYPES.joinToString(" or ") { "${MediaStore.Images.Media.MIME_TYPE}=?" }
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            IMAGE_MIME_TYPES,
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )
        // A null cursor leaves only the empty all-images folder.
        cursor?.use {
            val idIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val dataIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val bucketIdIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
            val bucketNameIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            while (it.moveToNext()) {
                val path = it.getString(dataIndex)
                // Each row costs a file check, and rows without a path or an existing file are
                // skipped.
                if (path.isNullOrEmpty() || !File(path).exists()) continue
                val photo = Photo(it.getLong(idIndex), path)
                // Rows without bucket data fall back to the parent folder's path and name, or to
                // empty text.
                val bucketId = it.getString(bucketIdIndex) ?: File(path).parent.orEmpty()
                val bucketName = it.getString(bucketNameIndex) ?: File(path).parentFile?.name.orEmpty()
                // The LinkedHashMap keeps folders in the order of their first, and so newest,
                // image.
                buckets.getOrPut(bucketId) { PhotoDirectory(bucketId, bucketName) }.photos.add(photo)
                all.photos.add(photo)
            }
        }
        val directories = ArrayList<PhotoDirectory>()
        directories.add(all)
        directories.addAll(buckets.values)
        return directories
    }
}
