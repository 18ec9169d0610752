package com.talravel.aidata.mvp.zhikuan.inspiration.model

/**
 * The result of creating samples: the samples created (with their codes) and those that failed.
 */
data class SampleCreateResultBean(
    var successList: List<SampleItem>? = null,
    var failList: List<SampleItem>? = null
) {
    /** One created (or failed) sample. */
    data class SampleItem(
        var id: String? = null,
        var sampleCode: String? = null,
        var errorMsg: String? = null
    )
}
