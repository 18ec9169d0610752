package com.talravel.aidata.mvp.aidata.goods.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
beforeInfo	前值
afterInfo	后值
changeElement	变化要素
changeElementCode	变化要素标识
changeTime	变化时间
itemId	itemId
type	列表项类型
 * */
data class GoodItemInfoChangeBean(
    val afterInfo: String? = null,
    val beforeInfo: String? = null,
    val changeElement: String? = null,
    val changeElementCode: String? = null,
    val changeTime: String? = null,
    val itemId : String? = null,

    var type: Int? = 0

) : MultiItemEntity {
    override fun getItemType(): Int {
        // A null type falls back to 0, the same as the default, so the adapter always gets a
        // usable view type.
        return type ?: 0
    }
}
