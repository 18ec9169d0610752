/*
 * Wraps an optional list of category entries, and the list and every entry field may be null.
 */
package com.talravel.aidata.mvp.aidata.home.model

data class RecentCategoryBean(
    val recentCategories: ArrayList<RecentCategoriesBean>?
) {
    /**
     * Each entry carries its own category name and key alongside the root category's name and key.
     */
    data class RecentCategoriesBean(
        val categoryName: String?,
            val key: String?,
            val platformId: Int?,
        val gender: String?,
        //一级类目名称
        val rootCategoryName: String?,
        //一级类目对应的标识key
        val rootKey: String?,
    )
}
