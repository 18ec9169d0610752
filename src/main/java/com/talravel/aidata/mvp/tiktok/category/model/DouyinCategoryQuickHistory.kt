/*
 * Keeps a capped, newest-first list of leaf category ids through injected read and write
 * functions; items turns them back into nodes.
 */
package com.talravel.aidata.mvp.tiktok.category.model

class DouyinCategoryQuickHistory(
    private val read: () -> List<String>,
    private val write: (List<String>) -> Unit,
    private val capacity: Int
) {
    fun items(roots: List<DouyinCategoryNode>): List<DouyinCategoryNode> =
        DouyinCategoryQuickLeaves.items(roots, read())

    fun confirm(roots: List<DouyinCategoryNode>, selectedIds: List<String>) {
        val newLeaves = DouyinCategoryQuickLeaves.validLeaves(roots, selectedIds)
        if (newLeaves.isEmpty()) return
        // With capacity 3, stored [a,b,c] and confirmed [c,d] write [c,d,a].
        val merged = (newLeaves + DouyinCategoryQuickLeaves.validLeaves(roots, read()))
            .distinctBy { it.id }
            .take(capacity)
        write(merged.map { it.id })
    }
}
