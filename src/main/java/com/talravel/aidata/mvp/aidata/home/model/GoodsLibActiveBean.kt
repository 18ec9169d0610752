/*
 * Holds an activity's current and origin names, with start and end times kept as nullable strings
 * rather than parsed dates.
 */
package com.talravel.aidata.mvp.aidata.home.model

data class GoodsLibActiveBean(
    val activityName: String?,
    val endTime: String?,
    val originActivityName: String?,
    val startTime: String?
)
