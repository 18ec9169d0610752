/*
 * Media scanner client whose connect and scan-complete callbacks are empty, so the scan's outcome
 * is not acted on here.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import android.media.MediaScannerConnection
import android.net.Uri

class CameraSearchFragmentRefreshAlbumClient : MediaScannerConnection.MediaScannerConnectionClient {

    override fun onMediaScannerConnected() {
    }

    override fun onScanCompleted(path: String, uri: Uri) {
    }
}
