/*
 * Registers the filter items for a shop's live list: a start-time item, a two-level hot-selling
 * category multi-select, numeric ranges for live sales volume and amount, and a switch for showing
 * only live sessions that carry goods. These item type strings are the keys the live params
 * converter reads, so renaming one means changing both. Only the start-time item is reported as a
 * date item, and extra date-pick parameters are supplied for it.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.live

import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.mvp.zxh.base.filter.item_register.BaseZxhItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.SwitchFilterEntity

class ZxhShopDetailLiveFilterItemRegister(activity: FragmentActivity) :
    BaseZxhItemRegister(activity) {

    /**
     * Only "zxh_item_static_time" counts as a date item; every other type answers false.
     */
    override fun isDateItemType(itemType: String) = itemType == "zxh_item_static_time"

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // The start-time item starts with "近期-近30天" as its preset selection name; no other item
        // here sets one.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST, "zxh_item_static_time",
                "开播时间", defaultSelectName = "近期-近30天"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "zxh_item_industry_category", "热销品类"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN, "zxh_interval_volume",
                "直播销量"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN, "zxh_interval_amount",
                "直播销售额"
            )
        )
        // Unlike the other items, the switch is a SwitchFilterEntity, and its layout is passed as
        // a named argument.
        list.add(SwitchFilterEntity("zxh_item_ONLY_HAS_ITEM_LIVE","仅看带货直播", layoutType = FilterLayoutType.TITLE_SWITCH))
    }

    /**
     * Both values are passed as strings, including the month count "2".
     */
    override fun initOtherDatePickParams(): Map<String, Any> = mapOf(
        "extra_query_start_time" to "2024-06-01",
        "extra_selected_month_count" to "2"
    )
}
