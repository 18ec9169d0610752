/*
 * Registers the monitor_blogger sync module. It adds gender, season and clothes-only as single-key
 * filters and category as a filter mapped to three keys. These sit on top of the eight design
 * filters inherited from its base class.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.blogger

import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.BaseZhiKuanMonitorBloggerModule

object MonitorBloggerModule : BaseZhiKuanMonitorBloggerModule(
     "monitor_blogger"
) {
    override fun buildOneParamsSyncFilterItemTable(oneFilterOptions: MutableMap<String, String>) {
        super.buildOneParamsSyncFilterItemTable(oneFilterOptions)
        oneFilterOptions["ZhiKuan_item_gender"] = "gender"
        oneFilterOptions["ZhiKuan_item_season"] = "season"
        oneFilterOptions["ZhiKuan_ONLY_CLOTH"] = "onlyClothes"
    }

    override fun buildMultiParamsSyncFilterItemTable(multiFilterOptions: MutableMap<String, List<String>>) {
        super.buildMultiParamsSyncFilterItemTable(multiFilterOptions)
        // Category is the only id here with three keys; the design ids from the base table have
        // two each.
        multiFilterOptions["ZhiKuan_item_category"] = listOf(
            "category_datas",
            "zy_root_category_all_list",
            "zy_category_info"
        )
    }

    /**
     * Adds no alternative ids, so the map keeps only what the empty base version put in.
     */
    override fun addAlternativeIds(
        alternativeIdMap: MutableMap<String, List<String>>
    ) {
    }
}
