/*
 * Holds nullable monitoring counts for a team and a user, including a team limit, recent additions
 * and a list of successful ids.
 */
package com.talravel.aidata.mvp.zxh.note.model

data class ZxhMonitorNumBean (
    val monitorSampleName: String?,
    val recentAddMonitorNum: Int?,
    val successIds: List<Any>?,
    val teamMonitorLimit: Int?,
    val teamMonitorNum: Int?,
    val userMonitorNum: Int?
)
