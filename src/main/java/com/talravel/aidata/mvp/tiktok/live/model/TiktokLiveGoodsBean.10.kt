package com.talravel.aidata.mvp.tiktok.live.model

/**
 * Goods bean of a Tiktok live room. The nested HotSaleItem30Day carries the 30-day hot-sale item details.
 */
data class TiktokLiveGoodsBean(
    val rootCategoryId: String?,
    val categoryId: String?,
    val brand: String?,
    val rootCategoryName: String?,
    val goodsPrice: String?,
    val itemId: String?,
    val title: String?,
    val goodsType: String?,
    val categoryName: String?,
    val saleVolumeYesterday: String?,
    val itemUrl: String?,
    val picUrl: String?,//商品封面
    val shopName: String?,
    val shopId: String?,
    val isRecorded: Boolean?,
    val firstRecordTime: String?,
    val newSaleVolume: String?,//新增销量（30日）
    val newSaleAmount: String?,//新增销售额（30日）
    val newViewNum: String?,//新增浏览量
    val totalSaleVolume: String?,//累计销量（自系统跟踪商品起）
    val totalSaleAmount: String?,//累计销售额（自系统跟踪商品起）
    val totalViewNum: String?,//累计浏览量
    val saleVolume30day: String?,//累计销量（30日）

) {
    /**
     * Nested, not inner, so it holds no reference to an outer TiktokLiveGoodsBean and can be built
     * on its own. Every field is nullable and counts, amounts and prices are strings, so callers
     * must handle null and parse before any arithmetic. isLiveItem and isVideoItem are strings
     * while isRecorded is Boolean, so compare each by its own type.
     */
    data class HotSaleItem30Day(
        val brand: String?,
        val categoryId: String?,
        val categoryName: String?,
        val douyinGoods: DouyinGoods?,
        val firstRecordTime: String?,
        val goodsPrice: String?,
        val goodsType: String?,
        val isLiveItem: String?,
        val isRecorded: Boolean?,
        val isVideoItem: String?,//1视频商品，null否
        val itemId: String?,
        val latestSaleDate: String?,
        val newSaleAmount: String?,
        val newSaleVolume: String?,
        val newViewNum: String?,
        val picUrl: String?,
        val rootCategoryId: String?,
        val rootCategoryName: String?,
        val saleVolume30day: String?,//累计销量（30日）
        val saleVolumeYesterday: String?,
        val shopId: String?,
        val shopName: String?,
        val title: String?,
        val totalSaleAmount: String?,
        val totalSaleVolume: String?,
        val totalViewNum: String?,
        val videoLikeNum30day: String?,
        val viewNum30day: String?,
        val viewNumYesterday: String?
    )

}
