package com.talravel.aidata.mvp.zhikuan.camera.config

import android.hardware.camera2.CameraCharacteristics
import android.os.Environment
import com.talravel.aidata.App
import java.io.File

/**
 * The device's front and back camera, found once per process (init), and the camera last used.
 * Photos taken are saved under saveDir.
 */
object CameraConfig {

    var init = false

    var FRONT_CAMERA_ID = ""
    var BACK_CAMERA_ID = ""
    var FRONT_CAMERA_CHARACTERISTIC: CameraCharacteristics? = null
    var BACK_CAMERA_CHARACTERISTIC: CameraCharacteristics? = null

    /** The camera to open; the back camera until the user switches. */
    var last_camera_id = ""
        get() = field.ifBlank { BACK_CAMERA_ID }

    /** The characteristics of last_camera_id; only valid once init is done. */
    @get:JvmName("currentCameraCameraCharacteristicsValue")
    val currentCameraCameraCharacteristics: CameraCharacteristics
        get() = getCurrentCameraCameraCharacteristics()

    fun getCurrentCameraCameraCharacteristics(): CameraCharacteristics {
        return if (last_camera_id == FRONT_CAMERA_ID && FRONT_CAMERA_CHARACTERISTIC != null) {
            FRONT_CAMERA_CHARACTERISTIC!!
        } else {
            BACK_CAMERA_CHARACTERISTIC ?: FRONT_CAMERA_CHARACTERISTIC!!
        }
    }

    /** The app's picture folder, created when first read. */
    val saveDir: String
        get() {
            val dir = App.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                ?: File(App.instance.filesDir, Environment.DIRECTORY_PICTURES)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return dir.absolutePath
        }
}
