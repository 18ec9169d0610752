/*
 * Holds a brand's detail record. Every field is nullable, so callers must handle a missing value
 * for each, including the Boolean flags and numeric-looking values such as fanNum that are kept as
 * String.
 */
package com.talravel.aidata.mvp.zxh.brand.model

data class BrandDetailInfoBean(
    val area: String?,
    val avatar: String?,
    val avgInteractionNum30day: String?,
    val blackStatus: Boolean?,
    val brandId: String?,
    val brandName: String?,
    val fanNum: String?,
    val intro: String?,
    val isMonitor: Boolean?,
    val isTeamMonitor: Boolean?,
    val logo: String?,
    val monitorId: String?,
    val monitorTime: String?,
    val nickname: String?,
    val oriNameListStr: String?,
    val rcateList: String?,
    val rcateListStr: String?,
    val redId: String?,
    val styleList: String?,
    val xhsUserId: String?
)
