/*
 * Holds an item's count and percentage plus a nullable ExtraInfo; nothing has a default, so all
 * four must be passed.
 */
package com.talravel.aidata.mvp.tiktok.host.model

data class FansCityBean(
    val count: String?,
    val extraInfo: ExtraInfo?,
    val item: String?,
    val percentage: Double?
)
