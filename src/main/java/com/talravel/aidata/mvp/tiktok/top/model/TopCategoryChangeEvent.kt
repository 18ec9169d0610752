/*
 * Carries a chosen root and child category with its source platform and title.
 */
package com.talravel.aidata.mvp.tiktok.top.model

class TopCategoryChangeEvent(
    var rootId: String,
    var categoryId: String,
    val fromPlatformId: Int,
    var title: String = "",
)
