/*
 * Groups city, gender and province percentage lists; any list may be null.
 */
package com.talravel.aidata.mvp.tiktok.live.model

data class FanPortraitBean(
    val city_pct: List<ProvinceCityPct>?,
    val gender_pct: List<GenderPct>?,
    val province_pct: List<ProvinceCityPct>?
)
