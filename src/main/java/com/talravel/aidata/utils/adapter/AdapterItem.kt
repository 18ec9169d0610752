package com.talravel.aidata.utils.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One row of a multi-type list: the wrapped [item] (rows that are titles, dividers or spacers
 * carry none), an extra value [obj] (a spacer's height in px), a [title] and the row type that
 * picks the layout.
 *
 * Callers name the same things differently: [data] and [bean] are the item, [type] is the
 * item type, [spaceHeight] is the obj of a spacer row.
 */
class AdapterItem<T>(
    item: T? = null,
    obj: Any? = null,
    itemType: Int = 0,
    val title: String? = null,
    type: Int? = null,
    data: T? = null,
    bean: T? = null,
    spaceHeight: Int? = null
) : MultiItemEntity {

    var item: T? = item ?: data ?: bean

    var obj: Any? = obj ?: spaceHeight

    private val mItemType: Int = type ?: itemType

    /** The row type, the same value getItemType returns. */
    val type: Int get() = mItemType

    override fun getItemType(): Int = mItemType
}
