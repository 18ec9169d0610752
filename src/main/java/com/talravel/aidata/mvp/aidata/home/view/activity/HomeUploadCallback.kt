/*
 * Reacts to style uploads only on success. It posts a BaseEventBean to the default EventBus
 * carrying EVENT_REFRESH_INSPIRATION, the uploadStyle tag and the upload's inspirationId, so
 * subscribers can refresh that inspiration. The failure, progress and state-change callbacks do
 * nothing.
 */
package com.talravel.aidata.mvp.aidata.home.view.activity

import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.utils.aliyun_upload.UploadStyleManager
import com.talravel.aidata.utils.aliyun_upload.model.entity.StyleTransmitInfo
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants

/**
 * 首页上传款式的回调
 */
class HomeUploadCallback internal constructor() : UploadStyleManager.OnUploadCallback {
    override fun onUploadSuccess(transmitInfo: StyleTransmitInfo) {
        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_INSPIRATION, "uploadStyle", transmitInfo.inspirationId))
    }

    /**
     * Failures are not reported onward from here.
     */
    override fun onUploadFailed(transmitInfo: StyleTransmitInfo, error: String) {

    }

    override fun onUploadProgress(
        transmitInfo: StyleTransmitInfo,
        currentSize: Long,
        totalSize: Long
    ) {

    }

    override fun onUploadStateChanged(transmitInfo: StyleTransmitInfo, state: Int) {

    }
}
