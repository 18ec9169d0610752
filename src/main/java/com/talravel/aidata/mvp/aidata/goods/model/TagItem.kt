/*
 * Holds a selectable tag. If imageUrl is blank, init falls back to the first of imageValueUrls, or
 * to an empty string when there is none.
 */
package com.talravel.aidata.mvp.aidata.goods.model

import com.talravel.aidata.common.utils.template.ISelectable

data class TagItem(
    var title: String,
    var imageUrl: String = "",
    var imageValueUrls: List<String> = emptyList(),
    override var isSelected: Boolean = false,
) :ISelectable{
    init {
        if (imageUrl.isNullOrBlank())
            imageUrl = imageValueUrls.firstOrNull() ?: ""
    }
}
