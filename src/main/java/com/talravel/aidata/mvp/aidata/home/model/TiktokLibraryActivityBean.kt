/*
 * Activity name with start and end dates, all non-null strings.
 */
package com.talravel.aidata.mvp.aidata.home.model

data class TiktokLibraryActivityBean(
    val activity: String,
    val endDate: String,
    val startDate: String
)
