/*
 * Holds a nullable title, type id and source URL.
 */
package com.talravel.aidata.mvp.aidata.home.model

data class ReportTypeMappingBean(
    val srcUrl: String?,
    val title: String?,
    val typeId: String?
)
