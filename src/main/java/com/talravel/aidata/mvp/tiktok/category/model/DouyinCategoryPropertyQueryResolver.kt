/*
 * Turns selected category ids into a property query for exactly one node, or into one association
 * value. Both functions read nodes through DouyinCategorySelection over the given roots.
 */
package com.talravel.aidata.mvp.tiktok.category.model

object DouyinCategoryPropertyQueryResolver {
    const val MULTIPLE_VALUES = "多个值"

    fun resolve(roots: List<DouyinCategoryNode>, selectedIds: Collection<String>): DouyinCategoryPropertyQuery? {
        val selection = DouyinCategorySelection(roots, selectedIds)
        // Zero or several selected nodes give no query.
        val selected = selection.selectedNodes().singleOrNull() ?: return null
        val root = selection.rootOf(selected) ?: return null
        // Selecting the root itself leaves categoryId empty; the root id always goes in
        // newRootCategoryId.
        val categoryId = selected.id.takeIf { it != root.id }.orEmpty()
        return DouyinCategoryPropertyQuery(
            rootCategoryId = "",
            categoryId = categoryId,
            newRootCategoryId = root.id
        )
    }

    fun associationValue(roots: List<DouyinCategoryNode>, selectedIds: Collection<String>): String? {
        val selected = DouyinCategorySelection(roots, selectedIds).selectedNodes()
        return when {
            selected.size > 1 -> MULTIPLE_VALUES
            selected.size == 1 -> selected.single().id
            else -> null
        }
    }
}
