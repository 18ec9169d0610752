package com.talravel.aidata.mvp.aidata.home.model

/**
 * Every field defaults to null, so any subset may be supplied.
 */
data class SitePlatformBean(
    val category: String? = null,
    val platformIdList: List<String>? = null,

    val platformId: String? = null,
    val platformName: String? = null,
    /** The kind of site list this entry was built for (3: the fixed meinian sites). */
    val platformType: Int? = null
)
