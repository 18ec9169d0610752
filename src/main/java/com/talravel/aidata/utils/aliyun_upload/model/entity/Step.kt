package com.talravel.aidata.utils.aliyun_upload.model.entity

/**
 * How far an upload task has got; stored in StyleTransmitInfo.currentStep. A task passes the
 * steps in this order.
 */
enum class Step(val step: Int) {
    /** Not started. */
    PENDING(0),

    /** The picture is being scaled down and re-encoded. */
    COMPRESS(1),

    /** The picture is being put to OSS. */
    UPLOAD(2),

    /** The OSS address is being sent to the server. */
    SUBMIT(3),

    /** The server accepted the picture. */
    COMPLETE(4);

    companion object {
        @JvmStatic
        fun of(step: Int): Step = values().firstOrNull { it.step == step } ?: PENDING
    }
}
