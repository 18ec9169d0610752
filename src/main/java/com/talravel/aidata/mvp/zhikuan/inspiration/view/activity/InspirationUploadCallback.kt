package com.talravel.aidata.mvp.zhikuan.inspiration.view.activity

import com.talravel.aidata.utils.aliyun_upload.UploadStyleManager
import com.talravel.aidata.utils.aliyun_upload.model.entity.StyleTransmitInfo

/**
 * Keeps the detail screen's upload bar in step with the style uploads: every state change or
 * finished task redraws the progress.
 */
internal class InspirationUploadCallback(private val activity: InspirationDetailActivity) :
    UploadStyleManager.OnUploadCallback {

    override fun onUploadStateChanged(transmitInfo: StyleTransmitInfo, state: Int) {
        activity.updateUploadStyleProgress()
    }

    override fun onUploadSuccess(transmitInfo: StyleTransmitInfo) {
        activity.updateUploadStyleProgress()
    }
}
