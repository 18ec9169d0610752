/*
 * Carries one standalone-site product record, with every field nullable so partly filled data can
 * still be built.
 */
package com.talravel.aidata.mvp.zhikuan.findbrand.model

data class StandaloneSiteDataDTO(
    val brand: String?,
    val brandObj: Any?,
    val content: String?,
    val cover: String?,
    val currency: String?,
    val currentPlatformSubscribed: Int?,
    val dataFrom: String?,
    val detailUrl: String?,
    val detailUrlIndex: Any?,
    val imageNum: Int?,
    val imageUrlList: String?,
    val platformId: Any?,
    val platformName: String?,
    val price: Int?,
    val productId: String?,
    val productUrl: String?,
    val title: String?
)
