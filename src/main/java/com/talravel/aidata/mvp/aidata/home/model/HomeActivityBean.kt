/*
 * Holds one home activity entry: its names plus validity start and end strings.
 */
package com.talravel.aidata.mvp.aidata.home.model

data class  HomeActivityBean(
    val activityName: String?,
    val endTime: String?,//有效期截至
    val originActivityName: String?,
    val startTime: String?//有效期开始
)
