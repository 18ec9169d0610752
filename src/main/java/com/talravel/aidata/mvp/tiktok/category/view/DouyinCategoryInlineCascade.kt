/*
 * First-column nodes, the optional hidden single root, and the column count (1 to 4).
 */
package com.talravel.aidata.mvp.tiktok.category.view

import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode

data class DouyinCategoryInlineCascade(
    val roots: List<DouyinCategoryNode>,
    val scopedRoot: DouyinCategoryNode?,
    val columnCount: Int
)
