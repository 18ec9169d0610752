/*
 * Declares the six filter groups for the host live list: start time, fan-count range, hot
 * category, live sales volume and amount ranges, and a switch for live sessions that carry items.
 * Each entity's itemType string is also the key that ZxhMonitorHostLiveParamsConvert uses to turn
 * the chosen value into request parameters, so renaming one side alone leaves that filter
 * unmapped. Only the time group counts as a date item, and initOtherDatePickParams supplies extra
 * parameters for the date picker.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.filter.live

import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.mvp.zxh.base.filter.item_register.BaseZxhItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.SwitchFilterEntity

class ZxhMonitorHostLiveListFilterItemRegister(activity: FragmentActivity) :
    BaseZxhItemRegister(activity) {
    /**
     * Appends to the list the caller passes in rather than returning a new one, adding the groups
     * in a fixed order.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Only this group sets defaultSelectName, here to "近期-近30天"; the other groups leave it
        // unset.
        list.add(
            FilterEntity(
                itemType = "zxh_item_static_time",
                groupName = "开播时间",
                defaultSelectName = "近期-近30天",
                layoutType = FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST
            )
        )
        list.add(
            FilterEntity(
                itemType = "zxh_item_interval_host_fans",
                groupName = "达人粉丝数",
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN
            )
        )
        list.add(
            FilterEntity(
                itemType = "zxh_item_industry_category",
                groupName = "热销品类",
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL
            )
        )
        list.add(
            FilterEntity(
                itemType = "zxh_item_interval_agg_sale_volume",
                groupName = "直播销量",
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN
            )
        )
        list.add(
            FilterEntity(
                itemType = "zxh_item_interval_agg_sale_amount",
                groupName = "直播销售额",
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN
            )
        )
        // This is the only SwitchFilterEntity here, and the converter maps this same itemType to
        // minLiveItemNum.
        list.add(
            SwitchFilterEntity(
                itemType = "zxh_item_ONLY_HAS_ITEM_LIVE",
                groupName = "仅看带货直播",
                layoutType = FilterLayoutType.TITLE_SWITCH
            )
        )
    }

    override fun isDateItemType(itemType: String): Boolean {
        // Only the start-time group returns true, and every other itemType returns false.
        return itemType == "zxh_item_static_time"
    }

    override fun initOtherDatePickParams(): Map<String, Any> {
        // The value is the string "2", not an Int, stored under extra_selected_month_count.
        return mapOf("extra_selected_month_count" to "2")
    }
}
