/*
 * Describes one category property; propertyValue is a var ArrayList, so both the reference and its
 * contents can change.
 */
package com.talravel.aidata.mvp.aidata.goods.model

data class PropertyBean(
        val categoryId: Int?,
        val categoryName: String?,
        val propertyName: String?,
        var propertyValue: ArrayList<String>?
)
