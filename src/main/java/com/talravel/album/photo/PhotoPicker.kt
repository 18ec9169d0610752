package com.talravel.album.photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable

/**
 * Opens the photo picker:
 * `PhotoPicker.builder().setPhotoCount(9).setShowCamera(true).start(this)`.
 *
 * The chosen paths come back to onActivityResult with [REQUEST_CODE] and RESULT_OK, as the
 * ArrayList<String> extra [KEY_SELECTED_PHOTOS], in the order they were picked. Closing the
 * picker without choosing returns RESULT_CANCELED and also posts a [MessageEvent] with
 * [MESSAGE_CLOSE] on the default EventBus.
 */
object PhotoPicker {

    const val REQUEST_CODE = 233

    const val DEFAULT_MAX_COUNT = 9

    const val DEFAULT_COLUMN_NUMBER = 3

    const val KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS"

    const val EXTRA_MAX_COUNT = "MAX_COUNT"

    const val EXTRA_SHOW_CAMERA = "SHOW_CAMERA"

    const val EXTRA_GRID_COLUMN = "column"

    const val EXTRA_ORIGINAL_PHOTOS = "ORIGINAL_PHOTOS"

    const val EXTRA_PREVIEW_ENABLED = "PREVIEW_ENABLED"

    /**
     * The message posted when the picker is closed without a choice.
     */
    const val MESSAGE_CLOSE = "close"

    @JvmStatic
    fun builder(): PhotoPickerBuilder = PhotoPickerBuilder()

    /**
     * Posted by the picker on the default EventBus.
     */
    class MessageEvent(val message: String)

    class PhotoPickerBuilder {

        private val mPickerOptionsBundle = Bundle()

        /**
         * How many photos may be chosen; 1 returns as soon as a photo is tapped.
         */
        fun setPhotoCount(photoCount: Int): PhotoPickerBuilder {
            mPickerOptionsBundle.putInt(EXTRA_MAX_COUNT, photoCount)
            return this
        }

        /**
         * A first grid cell that takes a new photo with the camera.
         */
        fun setShowCamera(showCamera: Boolean): PhotoPickerBuilder {
            mPickerOptionsBundle.putBoolean(EXTRA_SHOW_CAMERA, showCamera)
            return this
        }

        fun setGridColumnCount(columnCount: Int): PhotoPickerBuilder {
            mPickerOptionsBundle.putInt(EXTRA_GRID_COLUMN, columnCount)
            return this
        }

        /**
         * Whether tapping a photo opens it large in the pager; otherwise the tap selects it.
         */
        fun setPreviewEnabled(previewEnabled: Boolean): PhotoPickerBuilder {
            mPickerOptionsBundle.putBoolean(EXTRA_PREVIEW_ENABLED, previewEnabled)
            return this
        }

        /**
         * Paths shown as already chosen; the result holds them too unless they are unticked.
         */
        fun setSelected(selected: ArrayList<String>?): PhotoPickerBuilder {
            mPickerOptionsBundle.putStringArrayList(EXTRA_ORIGINAL_PHOTOS, selected)
            return this
        }

        fun getIntent(context: Context, activityClass: Class<out Activity> = PhotoPickerActivity::class.java): Intent {
            val intent = Intent(context, activityClass)
            intent.putExtras(mPickerOptionsBundle)
            return intent
        }

        fun start(activity: Activity) {
            activity.startActivityForResult(getIntent(activity), REQUEST_CODE)
        }

        fun start(fragment: Fragment) {
            fragment.startActivityForResult(getIntent(fragment.requireContext()), REQUEST_CODE)
        }

        /**
         * Opens activityClass, a picker screen of the caller's own (a [PhotoPickerActivity]
         * subclass), with extras added to the picker options.
         */
        fun start(activity: Activity, activityClass: Class<out Activity>, extras: Map<String, Any?>) {
            val intent = getIntent(activity, activityClass)
            extras.forEach { (key, value) ->
                when (value) {
                    is Boolean -> intent.putExtra(key, value)
                    is Int -> intent.putExtra(key, value)
                    is Long -> intent.putExtra(key, value)
                    is Float -> intent.putExtra(key, value)
                    is Double -> intent.putExtra(key, value)
                    is String -> intent.putExtra(key, value)
                    is Parcelable -> intent.putExtra(key, value)
                    is Serializable -> intent.putExtra(key, value)
                }
            }
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
