/*
 * Carries a category change as three reassignable identifier and name strings, plus an origin page
 * type and platform id that are fixed once built and may be omitted.
 */
package com.talravel.aidata.mvp.aidata.home.model

import com.talravel.aidata.network.support.ApiConstants

data class BaseRootCategoryChangeEvent(
    var taobaoId: String,
    var tiktokId: String,
    var zhikuanName: String,
    val fromPageType: String = "",
    val platformId: Int = ApiConstants.PLATFORM_ID_NONE
)
