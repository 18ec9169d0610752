package com.talravel.aidata.utils.aliyun_upload.model.entity

/**
 * Where an upload task stands; stored in StyleTransmitInfo.currentState.
 */
enum class State(val state: Int) {
    /** Waiting for a free upload slot. */
    PENDING(0),

    /** Compressing, uploading or submitting. */
    RUNNING(1),

    /** Stopped by the user; resume starts it again. */
    PAUSE(2),

    /** Stopped by an error; retry starts it again. */
    UPLOAD_FAILED(3),

    /** Done: the picture is in the inspiration. */
    FINISH(4);

    companion object {
        @JvmStatic
        fun of(state: Int): State = values().firstOrNull { it.state == state } ?: PENDING
    }
}
