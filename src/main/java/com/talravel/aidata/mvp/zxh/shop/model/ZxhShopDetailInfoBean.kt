/*
 * Holds one shop's detail record as an immutable value with a nested user profile; every property
 * is nullable, and numeric-looking fields such as avgPrice and shopScore are kept as strings that
 * callers must parse.
 */
package com.talravel.aidata.mvp.zxh.shop.model

data class ZxhShopDetailInfoBean(
    val avgPrice: String?,
    val followerNum: String?,
    val hotCateIds: List<String>?,
    val includeStatus: Boolean?,
    val isMonitor: Boolean?,
    val isTeamMonitor: Boolean?,
    val mainRCateIds: List<String>?,
    val mainRCateNames: List<String>?,
    val monitorGroupIds: Any?,
    val monitorId: String?,
    val originSaleVolume: String?,
    val recordTime: String?,
    val shopId: String?,
    val shopLogo: String?,
    val shopName: String?,
    val shopScore: String?,
    val updateTime: String?,
    val userId: String?,
    val userInfo: UserInfo?
)
{
    /**
     * Profile attached to the shop; avgInteractionNum30day is typed Any?, so readers must check
     * its runtime type before use.
     */
    data class UserInfo(
        val avatar: String?,
        val avgInteractionNum30day: Any?,
        val fanNum: String?,
        val nickname: String?,
        val redId: String?,
        val xhsUserId: String?
    )
}
