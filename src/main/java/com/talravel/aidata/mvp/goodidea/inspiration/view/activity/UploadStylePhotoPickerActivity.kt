/*
 * Extends the album picker so that a caller can open the camera at once and learn whether several
 * photos make one style. onCreate reads the three flags. onPhotosSelected may hold back the
 * hand-off behind a choice dialog before passing the photos to the parent. createResultIntent adds
 * the mode to whatever intent the parent builds.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.talravel.album.photo.PhotoPickerActivity

/**
 * 上传款式时选图：可先打开相机（extra_open_camera_first）；选了多张图片且允许切换方式时
 * （extra_can_collect_mode_modify，默认允许），让用户选择“多张图片合为一个款式”或“每张图片各为一个款式”。
 * 结果中的 extra_is_collect_single 为 true 表示多张图片合为一个款式。
 */
class UploadStylePhotoPickerActivity : PhotoPickerActivity() {

    private var mIsCollectSingle = false
    private var mCanCollectModeModify = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, each photo is treated as its own style.
        mIsCollectSingle = intent.getBooleanExtra(EXTRA_IS_COLLECT_SINGLE, false)
        mCanCollectModeModify = intent.getBooleanExtra(EXTRA_CAN_COLLECT_MODE_MODIFY, true)
        // The camera opens only on a fresh start. It does not open again when the activity is
        // recreated from saved state.
        if (savedInstanceState == null && intent.getBooleanExtra(EXTRA_OPEN_CAMERA_FIRST, false)) {
            openCamera()
        }
    }

    override fun onPhotosSelected(photos: ArrayList<String>) {
        // With one photo, or when the mode cannot be changed, mIsCollectSingle keeps the value it
        // got from the intent.
        if (mCanCollectModeModify && photos.size > 1) {
            // If this dialog is dismissed without a choice, super.onPhotosSelected is never called
            // for this selection.
            AlertDialog.Builder(this)
                .setTitle("选择上传方式")
                .setItems(arrayOf("多张图片合为一个款式", "每张图片各为一个款式")) { _, which ->
                    mIsCollectSingle = which == 0
                    // Index 0 (merge into one style) sets true and index 1 sets false. The value
                    // is stored before the photos are passed on.
                    super.onPhotosSelected(photos)
                }
                .show()
        } else {
            super.onPhotosSelected(photos)
        }
    }

    override fun createResultIntent(photos: ArrayList<String>): Intent {
        return super.createResultIntent(photos).putExtra(EXTRA_IS_COLLECT_SINGLE, mIsCollectSingle)
    }

    companion object {
        const val EXTRA_OPEN_CAMERA_FIRST = "extra_open_camera_first"
        const val EXTRA_IS_COLLECT_SINGLE = "extra_is_collect_single"
        const val EXTRA_CAN_COLLECT_MODE_MODIFY = "extra_can_collect_mode_modify"
    }
}
