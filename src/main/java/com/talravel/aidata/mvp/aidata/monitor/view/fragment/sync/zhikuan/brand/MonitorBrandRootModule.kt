/*
 * Module for the brand monitor root page that adds only the is-book item, mapped to the is_book
 * param, to the base one-param table; its alternative-id and multi-param tables stay empty.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.brand

import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.BaseZhiKuanMonitorBloggerModule

object MonitorBrandRootModule : BaseZhiKuanMonitorBloggerModule("monitor_root_brand") {

    override fun buildOneParamsSyncFilterItemTable(oneFilterOptions: MutableMap<String, String>) {
        super.buildOneParamsSyncFilterItemTable(oneFilterOptions)

        oneFilterOptions["zhikuan_item_is_book"] = "is_book"
    }

    override fun addAlternativeIds(alternativeIdMap: MutableMap<String, List<String>>) {

    }

    override fun buildMultiParamsSyncFilterItemTable(multiFilterOptions: MutableMap<String, List<String>>) {

    }

}
