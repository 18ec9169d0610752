/*
 * Holds one recent-item entry; id defaults to null when omitted.
 */
package com.talravel.aidata.mvp.aidata.home.model

data class HomeMainRecentBodyBean(
    val type: String,
    val name: String,
    val headerUrl: String,
    val status: String,
    val id: String? = null
)
