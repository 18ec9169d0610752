/*
 * The counts that validate returns for a tree that passed.
 */
package com.talravel.aidata.mvp.tiktok.category.model

data class DouyinCategoryTreeMetrics(
    val rootCount: Int,
    val nodeCount: Int,
    val maxDepth: Int,
)
