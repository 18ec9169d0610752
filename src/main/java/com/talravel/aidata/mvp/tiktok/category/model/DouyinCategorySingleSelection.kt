/*
 * Holds one chosen category id; select accepts only leaves unless unlimited, which also permits
 * non-leaves and null.
 */
package com.talravel.aidata.mvp.tiktok.category.model

class DouyinCategorySingleSelection(initialId: String? = null) {
    var selectedId: String? = initialId
        private set

    fun select(node: DouyinCategoryNode?, unlimited: Boolean = false): Boolean {
        if (!unlimited && node?.isLeaf != true) {
            return false
        }
        selectedId = node?.id
        return true
    }
}
