/*
 * Holds one goods record, and as a data class its equals, hashCode and copy cover all eighteen
 * properties.
 */
package com.talravel.aidata.mvp.aidata.radar.model

/**
 * Each property is nullable without a default, so every one must be passed and null-checked on
 * read.
 */
data class RadarGoodsBean(
        val categoryId: Int?,
        val categoryName: String?,
        val collect: Int?,
        val cprice: Int?,
        val id: String?,
        val insertDate: String?,
        val itemId: String?,
        val itemTitle: String?,
        val picUrl: String?,
        val picUrlList: List<String>?,
        val rootCategoryId: Int?,
        val rootCategoryName: String?,
        val saleCount: Int?,
        val saleTime: String?,
        val shopId: Int?,
        val shopName: String?,
        val sprice: Int?,
        val updatedAt: String?
)
