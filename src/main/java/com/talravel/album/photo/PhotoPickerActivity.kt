/*
 * Hosts the photo picker: it reads the options from the intent, gets the storage permission while
 * a tips list explains it, then puts PhotoPickerFragment in the container. openCamera takes a
 * photo into an app-owned file and hands its path to the fragment through onPhotoTaken;
 * onPhotosSelected finishes with RESULT_OK and the paths, closePicker with RESULT_CANCELED and an
 * EventBus message. The path of a photo being taken survives recreation through the saved state,
 * and a fragment found by tag is reused rather than replaced.
 */
package com.talravel.album.photo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.album.R
import com.talravel.album.databinding.PickerActivityPhotoPickerBinding
import com.talravel.album.photo.adapter.AuthTipsAdapter
import com.talravel.album.photo.fragment.PhotoPickerFragment
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The photo picker screen, opened through [PhotoPicker.builder]. It asks for the storage
 * permission (explaining it in the tips list while the system asks), then shows
 * [PhotoPickerFragment]. Choosing ends with RESULT_OK and the chosen paths
 * ([PhotoPicker.KEY_SELECTED_PHOTOS]); closing ends with RESULT_CANCELED and posts
 * [PhotoPicker.MessageEvent] "close".
 *
 * Open so a screen can add its own options: override [createResultIntent] to add result extras,
 * call [openCamera] to start with the camera.
 */
open class PhotoPickerActivity : AppCompatActivity() {

    companion object {
        const val REQUEST_STORAGE_PERMISSION = 1
        const val REQUEST_CAMERA_PERMISSION = 2
        /**
         * Permission results and activity results arrive in different callbacks, so
         * REQUEST_STORAGE_PERMISSION and REQUEST_TAKE_PHOTO can share a value without being
         * confused.
         */
        const val REQUEST_TAKE_PHOTO = 1
        private const val TAG_PICKER = "PhotoPickerFragment"
        private const val KEY_CAMERA_PHOTO_PATH = "camera_photo_path"
    }

    protected lateinit var mBinding: PickerActivityPhotoPickerBinding

    protected var photoCount = PhotoPicker.DEFAULT_MAX_COUNT

    /**
     * onCreate overwrites these defaults from the intent; there a missing EXTRA_SHOW_CAMERA gives
     * true, not the false set here.
     */
    protected var showCamera = false

    protected var columnCount = PhotoPicker.DEFAULT_COLUMN_NUMBER

    protected var previewEnabled = true

    protected var originalPhotos: ArrayList<String>? = null

    /**
     * Null until the storage permission is granted or a restored fragment is found; until then
     * camera results and back presses go past it.
     */
    protected var pickerFragment: PhotoPickerFragment? = null

    /**
     * The file the camera is writing, kept across a recreation of this screen.
     */
    private var mCameraPhotoPath: String? = null

    private val mAuthTipsAdapter = AuthTipsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        photoCount = intent.getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, PhotoPicker.DEFAULT_MAX_COUNT)
        showCamera = intent.getBooleanExtra(PhotoPicker.EXTRA_SHOW_CAMERA, true)
        columnCount = intent.getIntExtra(PhotoPicker.EXTRA_GRID_COLUMN, PhotoPicker.DEFAULT_COLUMN_NUMBER)
        previewEnabled = intent.getBooleanExtra(PhotoPicker.EXTRA_PREVIEW_ENABLED, true)
        originalPhotos = intent.getStringArrayListExtra(PhotoPicker.EXTRA_ORIGINAL_PHOTOS)
        // Read in onCreate, so the path is back before a camera result reaches a screen that was
        // recreated while the camera app was open.
        mCameraPhotoPath = savedInstanceState?.getString(KEY_CAMERA_PHOTO_PATH)

        mBinding = PickerActivityPhotoPickerBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        supportActionBar?.hide()

        mBinding.tvTitle.text = "选择图片"
        mBinding.tvBack.text = "返回"
        mBinding.tvRight.visibility = View.GONE
        mBinding.flBack.setOnClickListener { closePicker() }
        mBinding.tvBack.setOnClickListener { closePicker() }
        mBinding.mRvAuthTips.layoutManager = LinearLayoutManager(this)
        mBinding.mRvAuthTips.adapter = mAuthTipsAdapter
        mBinding.mRvAuthTips.visibility = View.GONE

        // After recreation the fragment manager has already restored the fragment, so only the
        // title bar is hidden and the permission is not checked again.
        pickerFragment = supportFragmentManager.findFragmentByTag(TAG_PICKER) as? PhotoPickerFragment
        if (pickerFragment != null) {
            onPickerShown()
        } else if (hasPermissions(storagePermissions())) {
            showPicker()
        } else {
            requestWithTips(storagePermissions(), REQUEST_STORAGE_PERMISSION)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_CAMERA_PHOTO_PATH, mCameraPhotoPath)
    }

    /**
     * Images are readable with READ_MEDIA_IMAGES from Android 13, READ_EXTERNAL_STORAGE before.
     */
    protected open fun storagePermissions(): Array<String> {
        return if (Build.VERSION.SDK_INT >= 33) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    private fun hasPermissions(permissions: Array<String>): Boolean {
        // True only when every permission in the array is granted.
        return permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
    }

    /**
     * Asks for permissions while the tips list says what they are for.
     */
    private fun requestWithTips(permissions: Array<String>, requestCode: Int) {
        // The tips list gets a single entry: the camera permission for the camera request, the
        // storage write permission for the storage request.
        val tips = if (requestCode == REQUEST_CAMERA_PERMISSION) {
            listOf(Manifest.permission.CAMERA)
        } else {
            listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        mAuthTipsAdapter.setNewData(tips)
        mBinding.mRvAuthTips.visibility = View.VISIBLE
        ActivityCompat.requestPermissions(this, permissions, requestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The tips are hidden whatever the answer was.
        mBinding.mRvAuthTips.visibility = View.GONE
        // An empty grantResults, as when the request was interrupted, counts as denied.
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        when (requestCode) {
            REQUEST_STORAGE_PERMISSION -> {
                if (granted) {
                    showPicker()
                } else {
                    Toast.makeText(this, "请先打开系统\"设置\"-\"应用权限\"打开所需相册权限", Toast.LENGTH_SHORT).show()
                    // Denying storage closes the screen as a cancel, posting the close message;
                    // denying the camera only shows a toast and the picker stays.
                    closePicker()
                }
            }
            REQUEST_CAMERA_PERMISSION -> {
                if (granted) {
                    startCamera()
                } else {
                    Toast.makeText(this, "请先打开系统\"设置\"-\"应用权限\"打开相机权限", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun showPicker() {
        // commitNow attaches the fragment at once, before pickerFragment is set and the title bar
        // hidden.
        val fragment = PhotoPickerFragment.newInstance(showCamera, previewEnabled, columnCount, photoCount, originalPhotos)
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, TAG_PICKER)
            .commitNow()
        pickerFragment = fragment
        onPickerShown()
    }

    /**
     * The picker brings its own title bar, so this screen's bar goes away.
     */
    private fun onPickerShown() {
        mBinding.flBack.visibility = View.GONE
        mBinding.tvBack.visibility = View.GONE
        mBinding.tvTitle.visibility = View.GONE
        mBinding.tvRight.visibility = View.GONE
    }

    /**
     * Takes a photo with the camera app, asking for the camera permission first when needed.
     */
    open fun openCamera() {
        if (hasPermissions(arrayOf(Manifest.permission.CAMERA))) {
            startCamera()
        } else {
            requestWithTips(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
        }
    }

    private fun startCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(packageManager) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show()
            return
        }
        // getExternalFilesDir needs no storage permission; when it returns null the photo goes to
        // internal files instead.
        val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: filesDir
        if (!dir.exists()) dir.mkdirs()
        // The name carries the time to the second, with a .jpg ending.
        val name = "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date()) + ".jpg"
        val file = File(dir, name)
        // Stored before the camera starts, so onActivityResult, in this instance or a recreated
        // one, knows which file to check.
        mCameraPhotoPath = file.absolutePath
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(this, "$packageName.provider", file)
        } else {
            Uri.fromFile(file)
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // Lets the camera app write the photo through the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivityForResult(intent, REQUEST_TAKE_PHOTO)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_TAKE_PHOTO) return
        // Without a pending path there is no file to check, so the result is ignored.
        val path = mCameraPhotoPath ?: return
        // Cleared first, so a second result cannot use the same path again.
        mCameraPhotoPath = null
        val file = File(path)
        // A missing or empty file counts as failed even with RESULT_OK.
        if (resultCode == Activity.RESULT_OK && file.exists() && file.length() > 0) {
            // Adds the photo to the media store so gallery queries find it; the MIME type matches
            // the .jpg name.
            MediaScannerConnection.scanFile(applicationContext, arrayOf(path), arrayOf("image/jpeg"), null)
            pickerFragment?.onPhotoTaken(path)
        } else {
            // Removes the file made for a cancelled or failed photo; for a file that was never
            // written, delete just returns false.
            file.delete()
        }
    }

    /**
     * The result this screen returns; a subclass may add extras.
     */
    protected open fun createResultIntent(photos: ArrayList<String>): Intent {
        val intent = Intent()
        // Callers read the paths under this key in onActivityResult.
        intent.putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, photos)
        return intent
    }

    /**
     * Returns the chosen paths to the screen that opened the picker.
     */
    open fun onPhotosSelected(photos: ArrayList<String>) {
        // Subclasses that override createResultIntent add their extras to this result.
        setResult(Activity.RESULT_OK, createResultIntent(photos))
        finish()
    }

    /**
     * Leaves without a choice and tells listeners the picker closed.
     */
    open fun closePicker() {
        // Posted before finishing, also when the storage permission was denied.
        EventBus.getDefault().post(PhotoPicker.MessageEvent(PhotoPicker.MESSAGE_CLOSE))
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onBackPressed() {
        // The fragment gets the back press first; only when it does not handle it, or there is no
        // fragment yet, does the screen close as a cancel.
        if (pickerFragment?.onBackPressed() == true) return
        closePicker()
    }
}
