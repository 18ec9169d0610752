/*
 * Models a row in the category list as either the unlimited choice or one category node.
 */
package com.talravel.aidata.mvp.tiktok.category.view

import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode

internal sealed class DouyinCategoryRow {
    object Unlimited : DouyinCategoryRow()
    data class Node(val value: DouyinCategoryNode) : DouyinCategoryRow()
}
