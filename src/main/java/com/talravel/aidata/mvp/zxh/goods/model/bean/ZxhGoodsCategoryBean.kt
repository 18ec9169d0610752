package com.talravel.aidata.mvp.zxh.goods.model.bean

/**
 * 商品分类
 */
data class ZxhGoodsCategoryBean(
    val cateId: String?,
    val cateName: String?,
    val cateRank: Int?,
    val level: Int?,
    val subList: List<ZxhGoodsCategoryBean>?
)
