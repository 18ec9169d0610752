/*
 * Groups a label, a percentage-style Double and optional extra details, with every field nullable.
 */
package com.talravel.aidata.mvp.tiktok.live.model

data class ProvinceCityPct(
    val extraInfo: ExtraInfo?,
    val item: String?,
    val pct: Double?
)
