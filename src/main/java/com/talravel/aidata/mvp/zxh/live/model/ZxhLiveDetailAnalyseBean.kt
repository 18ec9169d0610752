/*
 * Immutable holder of nullable key, keyName, rate and value strings plus untyped extraInfo.
 */
package com.talravel.aidata.mvp.zxh.live.model

data class ZxhLiveDetailAnalyseBean(
    val extraInfo: Any?,
    val key: String?,
    val keyName: String?,
    val rate: String?,
    val value: String?
)
