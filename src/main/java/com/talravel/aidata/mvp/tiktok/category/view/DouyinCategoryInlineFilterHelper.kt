package com.talravel.aidata.mvp.tiktok.category.view

import com.talravel.aidata.R
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode

/**
 * Deepest level anywhere in this subtree; a leaf returns its own level.
 */
private fun DouyinCategoryNode.maxLevel(): Int =
    children.orEmpty().maxOfOrNull(DouyinCategoryNode::maxLevel) ?: level

fun resolveDouyinCategoryInlineCascade(
    visibleRoots: List<DouyinCategoryNode>,
    hideSingleVisibleRoot: Boolean
): DouyinCategoryInlineCascade {
    val scopedRoot = visibleRoots.singleOrNull().takeIf { hideSingleVisibleRoot }
    val roots = if (scopedRoot != null) scopedRoot.children.orEmpty() else visibleRoots
    // For example, a scoped root at level 1 whose deepest descendant is level 3 gives 2 columns.
    // Without a scoped root there are always 4.
    val columns = scopedRoot?.let { (it.maxLevel() - it.level).coerceIn(1, 4) } ?: 4
    return DouyinCategoryInlineCascade(roots, scopedRoot, columns)
}

/**
 * All roles use the same glyph and size; only rotation differs.
 */
fun resolveDouyinCategoryInlineArrowVisual(role: DouyinCategoryInlineArrowRole) =
    DouyinCategoryInlineArrowVisual(
        R.string.icon_filter_expand_down,
        12f,
        when (role) {
            DouyinCategoryInlineArrowRole.COLLAPSED -> 0f
            DouyinCategoryInlineArrowRole.EXPANDED -> 180f
            DouyinCategoryInlineArrowRole.NEXT_LEVEL -> -90f
        }
    )
