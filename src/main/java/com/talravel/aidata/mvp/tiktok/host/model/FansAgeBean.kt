/*
 * Holds an item's count and percentage; every field defaults to null, and color is the only
 * mutable one.
 */
package com.talravel.aidata.mvp.tiktok.host.model

data class FansAgeBean(
    val count: String? = null,
    val extraInfo: Any? = null,
    val item: String? = null,
    val percentage: Double? = null,
    var color: String? = null
)
