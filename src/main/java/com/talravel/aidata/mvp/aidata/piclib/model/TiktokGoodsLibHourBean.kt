/*
 * Titled sort window whose start and end times are held as strings.
 */
package com.talravel.aidata.mvp.aidata.piclib.model

data class TiktokGoodsLibHourBean(
    val title: String,
    val sortStartTime: String,
    val sortEndTime: String
)
