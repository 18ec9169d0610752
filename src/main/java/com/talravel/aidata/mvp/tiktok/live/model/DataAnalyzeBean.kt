/*
 * Wraps an analysis row or a title as a multi-type list entry, tagged by one of four analysis
 * groups.
 */
package com.talravel.aidata.mvp.tiktok.live.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class DataAnalyzeBean(
        @get:JvmName("itemTypeValue") val itemType: Int = TYPE_ITEM,
        var dataType: Int,
        var position: Int,
        var isLastItem: Boolean = false,
        var title: String? = null,
        var item: BringGoodsAnalyzeBean? = null
) : MultiItemEntity {

    override fun getItemType(): Int = itemType
    companion object {
        const val TYPE_ITEM = 1
        const val TYPE_TITLE = 2

        const val DATA_TYPE_CATEGORY = 1
        const val DATA_TYPE_PRICE = 2
        const val DATA_TYPE_SHOP_ANALYZE = 3
        const val DATA_TYPE_BRAND = 4
    }
}
