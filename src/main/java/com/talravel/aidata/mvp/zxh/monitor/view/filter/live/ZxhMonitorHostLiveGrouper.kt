/*
 * Sorts filter items into two named groups: 时间筛选 for the two time items and 高级筛选 for the rest. The
 * rule lists also name types that the live-goods register does not add, such as
 * zxh_item_publish_time and zxh_item_interval_host_fans.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.filter.live

import com.talravel.filter_ease.core.support.group.BaseFilterEntityGrouper
import com.talravel.filter_ease.core.support.group.FilterEntityGroupRule

object ZxhMonitorHostLiveGrouper : BaseFilterEntityGrouper() {

    override fun onInflateFilterGroupNameRule(ruleList: MutableList<FilterEntityGroupRule>) {
        ruleList += FilterEntityGroupRule("时间筛选", listOf("zxh_item_publish_time", "zxh_item_static_time"))
        ruleList += FilterEntityGroupRule("高级筛选", listOf(
                "zxh_item_industry_category",
                "zxh_item_interval_host_fans",
                "zxh_item_host_live_category",
                "zxh_item_interval_agg_sale_volume",
                "zxh_item_interval_agg_sale_amount",
                "zxh_item_ship_address",
                "zxh_item_interval_live_num",
                "zxh_item_ONLY_HAS_ITEM_LIVE"
        ))
    }
}
