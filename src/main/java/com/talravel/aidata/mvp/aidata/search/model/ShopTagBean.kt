/*
 * Pairs two nullable string lists, top categories and top keywords, with no defaults.
 */
package com.talravel.aidata.mvp.aidata.search.model

data class ShopTagBean(
    val topCategoryList: List<String>?,
    val topKeywordList: List<String>?
)
