/*
 * Pairs a property name with item, root-category and shop values; every field defaults to null.
 */
package com.talravel.aidata.mvp.zxh.goods.model.bean

data class ZxhGoodsDetailPropertyAnalyzeBean(
    val itemPropertyValue: String? = null,
    val propertyName: String? = null,
    val rootCategoryHotPropertyValue: String? = null,
    val shopHotPropertyValue: String? = null
)
