/*
 * Resolves category ids against the tree into leaf nodes and builds the quick-pick list: stored
 * history first, then leaves under a default root, capped at eight.
 */
package com.talravel.aidata.mvp.tiktok.category.model

object DouyinCategoryQuickLeaves {
    fun validLeaves(roots: List<DouyinCategoryNode>, ids: List<String>): List<DouyinCategoryNode> {
        val byId = DouyinCategoryTree.flatten(roots).associateBy { it.id }
        // Unknown ids and non-leaf nodes are dropped; duplicates keep their first position.
        return ids.distinct().mapNotNull(byId::get).filter { it.isLeaf }
    }

    fun items(roots: List<DouyinCategoryNode>, historyIds: List<String>): List<DouyinCategoryNode> {
        // Default leaves come from the women's category, falling back to the first root
        val defaultRoot = DouyinCategoryDefaults.womenId(roots)
            ?.let { DouyinCategoryTree.pathTo(roots, it)?.last() }
            ?: roots.firstOrNull()
        val defaultLeaves = defaultRoot?.let { root ->
            DouyinCategoryTree.flatten(listOf(root)).filter { it.isLeaf }
        }.orEmpty()
        // History [x] and defaults [y,x,z] yield [x,y,z].
        return (validLeaves(roots, historyIds) + defaultLeaves).distinctBy { it.id }.take(8)
    }
}
