/*
 * Pairs a title with non-null root category and category ids.
 */
package com.talravel.aidata.mvp.tiktok.top.model

class TikTokIndustry(
    val rootCategoryId: String,
    val categoryId: String,
    val title: String
)
