/*
 * Supplies the live-library real-time filter panel: injectFilterItem appends eleven entries, each
 * a layout type, an item type key and a group label, in the same order that ZxhLiveLibSorter lists
 * them after its leading zxh_item_static_time rule. The other two overrides mark that key as the
 * date item and give its picker fixed extra parameters.
 */
package com.talravel.aidata.mvp.zxh.live.view.fragment.lib.filter

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.mvp.zxh.base.filter.item_register.BaseZxhItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.SwitchFilterEntity

/**
 * Declared open, so subclasses can override any of the three hooks below.
 */
open class ZxhLiveLibRealTimeFilterItemRegister(activity: FragmentActivity) : BaseZxhItemRegister(activity) {


    /**
     * Appends to the caller's list without clearing it, so entries already present stay ahead of
     * these, and duplicates are not checked.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {


        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_fans",
                groupName = "达人粉丝数"
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "zxh_item_host_authentication",
                groupName = "达人身份",
            )
        )
        // Only this entry sets isRecord to true; every other item leaves it at its default.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "zxh_item_host_style",
                groupName = "达人风格",
                isRecord = true
            )
        )
        // One of two switch entries; its key breaks the zxh_ prefix pattern, and the sorter
        // repeats this exact string.
        list.add(
            SwitchFilterEntity(
                itemType = "TikTok_IS_MONITOR_STREAMER_LIVE",
                groupName = "只看监控达人",
                layoutType = FilterLayoutType.TITLE_SWITCH
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "zxh_item_live_status",
                groupName = "直播状态",
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "zxh_item_industry_category",
                groupName = "热销品类"
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_viewer_num",
                groupName = "观众数"
            )
        )

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_goods_price",
                groupName = "直播价格带"
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_interval_volume",
                groupName = "直播销量"
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_interval_amount",
                groupName = "直播销售额"
            )
        )

        list.add(
            SwitchFilterEntity(
                layoutType = FilterLayoutType.TITLE_SWITCH,
                itemType = "zxh_item_ONLY_HAS_ITEM_LIVE",
                groupName = "带货直播",
            )
        )
    }

    /**
     * Exact string comparison, so only zxh_item_static_time counts as a date item; any other key,
     * including a case variant, returns false.
     */
    override fun isDateItemType(itemType: String): Boolean {
        return itemType == "zxh_item_static_time"
    }



    /**
     * Builds a new map on each call with two string values: a fixed query start time and a month
     * count of "2".
     */
    override fun initOtherDatePickParams(): Map<String, Any> {
        return mapOf(
            "extra_query_start_time" to "2024-06-01",
            "extra_selected_month_count" to "2"
        )
    }
}
