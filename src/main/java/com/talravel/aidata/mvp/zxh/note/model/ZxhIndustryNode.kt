/*
 * Holds a category's id, name, rank and root category, all nullable strings.
 */
package com.talravel.aidata.mvp.zxh.note.model

data class ZxhIndustryNode(
        val id: String?,
        val name: String?,
        val rank: String?,
        val rootCategoryId: String?,
        val rootCategoryName: String?
)
