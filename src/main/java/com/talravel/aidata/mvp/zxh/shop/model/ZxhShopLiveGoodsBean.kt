package com.talravel.aidata.mvp.zxh.shop.model

import com.talravel.aidata.mvp.zxh.monitor.model.ItemInfo

/**
 *
 * @Description: 直播间-上播商品
 */
data class ZxhShopLiveGoodsBean(
    val aggLiveNum: String?,
    val aggLiveSaleAmount: String?,
    val aggLiveSaleVolume: String?,
    val itemId: String?,
    val itemInfo: ItemInfo?,
    val itemTitle: String?,
    val locationProv: String?,
    val maxOriPrice: String?,
    val minDisPrice: String?,
    val picUrl: String?,
    val shopId: String?,
    val shopLogo: String?,
    val shopName: String?
)
