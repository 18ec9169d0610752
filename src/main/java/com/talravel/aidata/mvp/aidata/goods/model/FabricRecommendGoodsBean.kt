/*
 * Describes one recommended goods item for a fabric: its id, title and main picture, plus optional
 * listing details in ExtraInfo. Every field is a nullable String defaulting to null, so any field
 * may be absent.
 */
package com.talravel.aidata.mvp.aidata.goods.model

/**
 * 面料推荐款式：推荐实体（商品）及其淘系商品信息。
 */
data class FabricRecommendGoodsBean(
    val entityId: String? = null,//商品id
    val entityName: String? = null,//商品标题
    val picUrl: String? = null,//主图
    val extraInfo: ExtraInfo? = null
) {
    data class ExtraInfo(
        val saleTime: String? = null,//上架时间
        val cprice: String? = null,//现价
        val historyMinLeftCprice: String? = null,//历史最低价
        val sale30day: String? = null,//30日销量
        val collect: String? = null,//收藏数
        val shopId: String? = null,//店铺id
        val shopLogoUrl: String? = null//店铺头像
    )
}
