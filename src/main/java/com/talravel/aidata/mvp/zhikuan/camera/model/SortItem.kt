/*
 * A selectable list item whose type, one of the three companion constants and TYPE_NORMAL by
 * default, is returned by getItemType so a multi-type adapter can choose its layout.
 */
package com.talravel.aidata.mvp.zhikuan.camera.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.talravel.aidata.common.utils.template.ISelectable

class SortItem(
    val name: String,
    var value: String = "",
    val type: Int = TYPE_NORMAL,
    isSelected: Boolean = false
) : MultiItemEntity, ISelectable {

    companion object {
        const val TYPE_NORMAL = 1
        const val TYPE_SWITCH = 2
        const val TYPE_UNION_SORT = 3
    }

    override var isSelected: Boolean = isSelected

    override fun getItemType(): Int {
        return type
    }
}
