/*
 * One node of the category tree; it counts as a leaf when children is null or empty.
 */
package com.talravel.aidata.mvp.tiktok.category.model

data class DouyinCategoryNode(
    val id: String = "",
    val name: String = "",
    val level: Int = 0,
    val children: List<DouyinCategoryNode>? = null
) {
    val isLeaf: Boolean get() = children.isNullOrEmpty()
}
