/*
 * One nullable percentage entry; extraInfo is untyped and may hold anything.
 */
package com.talravel.aidata.mvp.tiktok.live.model

data class GenderPct(
    val extraInfo: Any?,
    val item: String?,
    val pct: Double?
)
