/*
 * Holds one cooperation-analysis entry: key, display name, rate, value and extra info.
 */
package com.talravel.aidata.mvp.zxh.brand.model

data class ZxhCoopAnalyzeBean(
    val extraInfo: ExtraInfo?,
    var key: String?,
    val keyName: String?,
    val rate: Double?,
    var value: String?
)
