/*
 * Holds the encoded selection: a shared root id, the leaf ids and a per-root grouping.
 */
package com.talravel.aidata.mvp.tiktok.category.model

data class DouyinCategoryRequestFields(
    val rootCategoryId: String?,
    val categoryIds: List<String>,
    val categoryInfo: Map<String, List<String>>
)
