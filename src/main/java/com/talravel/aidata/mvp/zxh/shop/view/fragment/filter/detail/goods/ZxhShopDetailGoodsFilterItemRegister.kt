/*
 * Declares the six filter items of the goods detail screen, each with a layout type, an item type
 * key and a title. It also marks the two time keys as date items for the base register. The same
 * key strings are used by this package's data fetcher, parameter converter and sorter.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.goods

import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.mvp.zxh.base.filter.item_register.BaseZxhItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

class ZxhShopDetailGoodsFilterItemRegister(activity: FragmentActivity) :
    BaseZxhItemRegister(activity) {

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {

        // The include time item has no default selection, unlike the statistics time item below
        // it.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST,
                "zxh_item_include_time", "收录时间"
            )
        )
        //统计时间
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST,
                "zxh_item_static_time", "统计时间",
                defaultSelectName = "近期-昨日"
            )
        )
        //添加商品品类
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "zxh_item_industry_category", "商品类目"
            )
        )
        // The price, volume and amount items share the numeric input layout with three columns.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "zxh_item_interval_goods_price", "商品价格"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "zxh_interval_volume", "本期销量"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "zxh_interval_amount", "本期销售额"
            )
        )


    }

    /**
     * Only the two time keys count as date items; the category and range items return false.
     */
    override fun isDateItemType(itemType: String): Boolean {
        return itemType == "zxh_item_include_time"
                || itemType == "zxh_item_static_time"
    }

    /**
     * The extra date-picker parameter is passed as the string "2", not as a number.
     */
    override fun initOtherDatePickParams(): Map<String, Any> {
        return mapOf("extra_selected_month_count" to "2")
    }


}
