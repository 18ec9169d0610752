/*
 * Registers the filter tables for the monitor_brand module. Gender and season each map to one
 * param, and the monitor group item maps to two, groupId and groupName, which are the same value
 * keys BaseMonitorBrandSyncRecover reads and writes.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.brand

import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.BaseZhiKuanMonitorBloggerModule

object MonitorBrandModule : BaseZhiKuanMonitorBloggerModule("monitor_brand") {

    override fun buildOneParamsSyncFilterItemTable(oneFilterOptions: MutableMap<String, String>) {
        super.buildOneParamsSyncFilterItemTable(oneFilterOptions)

        oneFilterOptions["ZhiKuan_item_gender"] = "gender"
        oneFilterOptions["ZhiKuan_item_season"] = "season"
    }

    override fun buildMultiParamsSyncFilterItemTable(multiFilterOptions: MutableMap<String, List<String>>) {
        // No super call, so this is the only multi-param entry.
        multiFilterOptions["zhikuan_item_monitor_group"] = listOf("groupId", "groupName")
    }

    override fun addAlternativeIds(alternativeIdMap: MutableMap<String, List<String>>) {

    }

}
