/*
 * Runs the photo picker end to end under Robolectric. A fake media store provider serves image
 * rows backed by real PNG files in the cache dir. A bare activity opens the picker through
 * PhotoPicker.builder, and the recorded launch intent is replayed into a PhotoPickerActivity. Its
 * asynchronous loading is waited out by idling the main looper. The test then taps grid cells and
 * the done button and checks that the result intent holds the chosen paths in tap order.
 */
package com.talravel.album.photo

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talravel.album.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The photo picker as the app's screens open it: it lists the device's media store images and
 * hands the chosen paths back to the opener.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhotoPickerTest {

    /** The device's media store: three images in two folders, newest first. */
    class MediaStoreProvider : ContentProvider() {
        /**
         * Each row holds its values in the order of the column list in query.
         */
        val rows = ArrayList<Array<Any>>()
        override fun onCreate() = true
        /**
         * selection, args and sort are ignored, so rows come back in insertion order.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            val columns = listOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED)
            // Values are reordered to match the requested projection. A null projection throws on
            // the non-null assertion, and a requested column outside the five listed has index -1
            // and throws on the row lookup.
            rows.forEach { row -> cursor.addRow(projection!!.map { row[columns.indexOf(it)] }) }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun pickerListsTheMediaStoreImagesAndReturnsTheChosenOnesInPickOrder() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Created under MediaStore.AUTHORITY, so media store queries from the app's context reach
        // this provider.
        val store = Robolectric.buildContentProvider(MediaStoreProvider::class.java).create(MediaStore.AUTHORITY).get()
        val paths = listOf("Camera/a.png", "Camera/b.png", "Download/c.png").mapIndexed { i, name ->
            val file = File(app.cacheDir, name).apply { parentFile!!.mkdirs() }
            file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            // Row values are: ids 1 to 3, the file path, the folder name as both bucket id and
            // bucket name, and DATE_ADDED values of 1000, 999 and 998, so a.png is the newest.
            store.rows.add(arrayOf(i + 1L, file.path, file.parentFile!!.name, file.parentFile!!.name, 1000L - i))
            file.path
        }
        store.rows.add(arrayOf(9L, File(app.cacheDir, "gone.png").path, "x", "x", 1L)) // deleted file: not listed

        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        PhotoPicker.builder().setPhotoCount(2).setShowCamera(false).setPreviewEnabled(false).start(opener)
        // The shadow records the startActivityForResult call instead of launching anything, so the
        // intent can be replayed below.
        val started = shadowOf(opener).nextStartedActivityForResult
        assertEquals(PhotoPicker.REQUEST_CODE, started.requestCode)

        val picker = Robolectric.buildActivity(PhotoPickerActivity::class.java, started.intent).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.rv_photos)
        // Images load off the main thread. The loop idles the main looper until three cells appear
        // or 10 seconds pass, and a timeout shows up as a wrong count in the assert below.
        val deadline = System.currentTimeMillis() + 10000
        while (grid.adapter!!.itemCount < 3 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(3, grid.adapter!!.itemCount)

        // the picker page's own title bar (the activity's bar above it has a hidden tv_right too)
        var page: View = grid
        while (page.findViewById<View>(R.id.tv_right) == null) page = page.parent as View
        val done = page.findViewById<TextView>(R.id.tv_right)
        assertFalse("done is possible with nothing chosen", done.isEnabled)
        // The taps pick c then a. The third tap, on b, comes with two already chosen, so the
        // counter stays at 2/2.
        tapCell(grid, 2)
        tapCell(grid, 0)
        tapCell(grid, 1) // beyond the limit of two: refused
        assertEquals("完成(2/2)", done.text.toString())
        done.performClick()

        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The order follows the taps, not the grid: c before a.
        assertEquals(listOf(paths[2], paths[0]), shadowOf(picker).resultIntent.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS))
    }

    /**
     * Lays out the grid at a fixed 1080x1920 before each tap, because
     * findViewHolderForAdapterPosition finds holders only for laid-out positions. It then idles
     * the looper so work posted by the click runs.
     */
    private fun tapCell(grid: RecyclerView, position: Int) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
