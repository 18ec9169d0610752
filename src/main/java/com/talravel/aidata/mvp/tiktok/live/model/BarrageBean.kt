/*
 * Pairs a keyword, which may be null, with its count.
 */
package com.talravel.aidata.mvp.tiktok.live.model

data class BarrageBean(
    val keyword: String?,
    val times: Int
)
