/*
 * Receives media scanner callbacks but takes no action when it connects or when a scan completes.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.activity

import android.media.MediaScannerConnection
import android.net.Uri

/**
 * 原相机Activity
 **/
class CameraActivityOldRefreshAlbum1:MediaScannerConnection.MediaScannerConnectionClient{
    override fun onMediaScannerConnected() {
    }

    override fun onScanCompleted(path: String, uri: Uri) {
    }
}
