/*
 * One analysis row; defaults on every field allow a no-argument constructor.
 */
package com.talravel.aidata.mvp.tiktok.live.model

data class BringGoodsAnalyzeBean(
        val id: String = "",
        val itemNum: Long = 0,
        val itemRatio: Double = 0.0,
        val key: String = ""
)
