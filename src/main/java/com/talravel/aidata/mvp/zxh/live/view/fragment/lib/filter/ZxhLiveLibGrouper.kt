/*
 * A singleton grouper that sorts filter items into three named sections by item type. Each rule
 * pairs a section title with the item-type keys it holds. The keys here match the types handled by
 * the register, the fetcher and the params converter, so a type renamed in one place must be
 * renamed here as well.
 */
package com.talravel.aidata.mvp.zxh.live.view.fragment.lib.filter

import com.talravel.filter_ease.core.support.group.BaseFilterEntityGrouper
import com.talravel.filter_ease.core.support.group.FilterEntityGroupRule

object ZxhLiveLibGrouper : BaseFilterEntityGrouper() {
    override fun onInflateFilterGroupNameRule(ruleList: MutableList<FilterEntityGroupRule>) {
        ruleList.run {
            // Holds only the start-time item that ZxhLiveLibFilterItemRegister puts first.
            add(
                FilterEntityGroupRule(
                    filterGroupName = "时间筛选",
                    listOf(
                        "zxh_item_static_time"
                    )
                )
            )
            // The host section includes the monitor-streamer switch, whose converter writes
            // includeUserMonitorFlag.
            add(
                FilterEntityGroupRule(
                    filterGroupName = "达人信息",
                    listOf(
                        "zxh_item_interval_fans",
                        "zxh_item_host_authentication",
                        "zxh_item_host_style",
                        "TikTok_IS_MONITOR_STREAMER_LIVE"
                    )
                )
            )
            // All five fetcher-built types appear in this section, along with category and the
            // has-items switch.
            add(
                FilterEntityGroupRule(
                    filterGroupName = "直播特征",
                    listOf(
                        "zxh_item_live_status",
                        "zxh_item_industry_category",
                        "zxh_item_interval_viewer_num",
                        "zxh_item_interval_goods_price",
                        "zxh_interval_volume",
                        "zxh_interval_amount",
                        "zxh_item_ONLY_HAS_ITEM_LIVE"
                    )
                )
            )
        }
    }
}
