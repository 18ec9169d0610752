package com.talravel.aidata.mvp.aidata.shop.model

/**
 * A fabric on a fabric shop's list page.
 */
data class ShopFabricBean(
    val fabricId: String? = null,//面料id
    val fabricName: String? = null,//面料名称
    val priceMin: String? = null,//最小售价
    val priceMax: String? = null,//最大售价
    val priceUnit: String? = null,//单位
    val teamId: Int? = null,//供应商团队id
    val category: String? = null,//品类id
    val itemNum: String? = null,//对应款号数
    val itemSaleVolumeWeekly: String? = null,//周销量
    val fabricDetailPic: String? = null,//面料图，逗号分隔
    val sourceChannel: String? = null//货源渠道
)
