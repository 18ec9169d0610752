/*
 * Immutable record of one brand's details: name, leaf and root category IDs, flagship shop ID and
 * name, and the brand's mapped name.
 */
package com.talravel.aidata.mvp.aidata.brand.model

/**
 * Every field is nullable, so callers must handle null for each value.
 */
data class BrandDetailModel(
    /**
     * 品牌名称
     */
    val brandName: String?,
    /**
     * 叶子类目ID
     */
    val categoryId: String?,
    /**
     * 根类目ID
     */
    val rootCategoryId: String?,
    /**
     * 品牌旗舰店ID
     */
    val shopId: String?,
    /**
     * 品牌旗舰店名称
     */
    val shopName: String?,
    /**
     * 品牌名称映射
     */
    val brandMappingName: String?,
)
