/*
 * Holds one goods item's overview as an immutable data class: every field is nullable, so callers
 * must handle missing values, and prices, counts, sales and times are kept as strings rather than
 * numbers. The item's shop and its SKU variants sit in the nested classes below.
 */
package com.talravel.aidata.mvp.zxh.goods.model.bean

/**
 * 商品概览
 */
data class ZxhGoodsDetailInfoBean(
    val brandName: String?,
    val categoryId: String?,
    val categoryName: String?,
    val commentNum: String?,//评论数
    val disPrice: String?,
    val includeStatus: Boolean?,
    val itemId: String?,//商品ID
    val itemNo: String?,//货号
    val itemTags: List<String>?,
    val itemTitle: String?,
    val minPrice: String?,
    val oriPrice: String?,
    val picUrl: String?,
    val picUrlList: List<String>?,
    val recordTime: String?,
    val rootCategoryId: String?,
    val rootCategoryName: String?,
    val saleAmount: String?,//销售额
    val saleVolume: String?,//销量
    val shopId: String?,
    val shopInfo: ShopInfo?,//店铺信息
    val skuInfoList: List<SkuInfo>?,
    val updateTime: String?
) {
    /**
     * Shop details for the item; its shopId is separate from the outer shopId field, and nothing
     * here keeps the two equal.
     */
    data class ShopInfo(
        val shopId: String?,
        val shopLogo: String?,//店铺Logo
        val shopName: String?,//店铺名称
        val shopScore: String?,//店铺评分
        val followerNum: String?
    )

    /**
     * One SKU variant of the item, with its own id, name and image.
     */
    data class SkuInfo(
        val skuId: String?,
        val skuImg: String?,
        val skuName: String?
    )
}
