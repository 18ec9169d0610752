package com.talravel.aidata.mvp.tiktok.live.model

/**
 * Every field is nullable, so an instance can be built when any key is absent; callers must
 * null-check each one, including numeric values kept as strings.
 */
data class TiktokLiveGoodsBean(
    val isRecorded: Boolean?,
    val goodsTitle: String?,
    val shopName: String?,
    val saleAmount: String?,
    val goodsPrice: String?,
    val shopId: String?,
    val goodsType: String?,
    val saleVolume: String?,
    val categoryName: String?,
    val rootCategoryId: String?,
    val brand: String?,
    val categoryId: String?,
    val rootCategoryName: String?
)
{
    /**
     * Nested without inner, so it holds no reference to an outer bean; picUrlList and relateTime
     * elements are untyped.
     */
    data class HotSaleItem(
        val articleNo: String?,
        val brand: String?,
        val categoryId: String?,
        val categoryName: String?,
        val douyinGoods: DouyinGoodsX?,
        val dyNewFlag: String?,
        val firstSaleTime: String?,
        val goodsPrice: String?,
        val goodsTitle: String?,
        val goodsType: String?,
        val includedFlag: Boolean?,
        val isRecorded: Boolean?,
        val itemId: String?,
        val picUrl: String?, //封面
        val picUrlList: List<Any>?,
        val priceAfterCoupon: String?,
        val relateTime: List<Any>?,
        val rootCategoryId: String?,
        val rootCategoryName: String?,
        val saleAmount: String?,
        val saleVolume: String?,
        val saleVolume30Day: String?,
        val shopId: String?,
        val shopName: String?,
        val sprice: String?,
        val totalSaleAmount: String?,
        val totalSaleVolume: String?,
        val updateTime: String?
    )
}
