/*
 * Holds named date periods grouped into activity, daily, weekly and monthly lists, any of which
 * may be null.
 */
package com.talravel.aidata.mvp.tiktok.top.model

data class TiktokTopActivityBean(
    val activity: List<Activity>?,
    val daily: List<Activity>?,
    val monthly: List<Activity>?,
    val weekly: List<Activity>?
){
    /**
     * One period with its type, display name and start and end dates, all nullable strings.
     */
    data class Activity(
        val dateType: String?,
        val endDate: String?,
        val showName: String?,
        val startDate: String?
    )
}
