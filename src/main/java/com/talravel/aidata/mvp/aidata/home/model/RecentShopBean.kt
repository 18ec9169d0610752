/*
 * Holds one shop record made of four nullable strings.
 */
package com.talravel.aidata.mvp.aidata.home.model

data class RecentShopBean(
        val recentViewTime: String?,
        val shopId: String?,
        val shopLogo: String?,
        val shopName: String?
)
