package com.talravel.aidata.mvp.zhikuan.inspiration.model

/**
 * A sample. Without a step, state tells its stage (1 待打版 ... 8 已采买); with a step,
 * stepStatus does (-1 stopped, 0/2 waiting, 1 in progress, 3 stored).
 */
data class SamplePicInfoBean(
    var id: String? = null,
    var name: String? = null,
    var sampleCode: String? = null,
    var mainImgUrl: String? = null,
    var createName: String? = null,
    var createdAt: String? = null,
    var state: Int? = null,
    var stepStatus: Int? = null,
    var step: Step? = null
) {
    data class Step(
        var id: String? = null,
        var stepName: String? = null
    )
}
