package com.talravel.aidata.mvp.zhikuan.inspiration.model

/**
 * The sample created from a picture or an item.
 */
data class SampleCreateResultBean(
    var id: String? = null,
    var sampleCode: String? = null
)
