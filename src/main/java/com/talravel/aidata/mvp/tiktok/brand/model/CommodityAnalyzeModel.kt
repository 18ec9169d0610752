/*
 * Wraps one row of a multi-type list: getItemType returns itemType (1 for items, 2 for titles),
 * and dataType puts the row in the category, price or sales-volume section.
 */
package com.talravel.aidata.mvp.tiktok.brand.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.talravel.aidata.mvp.tiktok.brand.model.CommodityAnalysis.DataAnalyzeItem

class CommodityAnalyzeModel(
     @get:JvmName("itemTypeValue") val itemType: Int = TYPE_ITEM,
     //1 类目分析  2 价格分析  3 销量分析
     var dataType: Int,
     //类型内的数据位置
     var position:Int,
     var isLastItem: Boolean = false,
     var title: String? = null,
     var item: DataAnalyzeItem? = null,
) : MultiItemEntity {

    override fun getItemType(): Int = itemType
    companion object{
        const val TYPE_TITLE = 2

        const val TYPE_ITEM = 1

        const val DATA_TYPE_CATEGORY = 1

        const val DATA_TYPE_PRICE = 2

        const val DATA_TYPE_SALE_VOLUME = 3
    }
}
