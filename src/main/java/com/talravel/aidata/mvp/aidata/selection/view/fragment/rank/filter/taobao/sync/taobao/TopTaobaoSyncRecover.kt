/*
 * Converts the Taobao leaderboard's filter items to a flat parameter map and back, building on
 * BaseTbSyncRecover. Outer local filters supply the statistic-time keys, and chosen filters supply
 * shopType. The reverse conversion rebuilds statistic-time and market-type values from a parameter
 * map. Ranking type and shop grouping are not converted in code; they go through a direct copy
 * table instead.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.filter.taobao.sync.taobao

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.taobao.BaseTbSyncRecover
import com.talravel.aidata.utils.sync.manager.SyncParamsHelper
import com.talravel.aidata.utils.sync.model.SyncFilterItem
import com.talravel.aidata.utils.sync.model.SyncFilterItemValue
import com.talravel.aidata.utils.sync.recover.DirectCopyItem
import com.talravel.aidata.utils.sync.recover.DirectCopyTable

class TopTaobaoSyncRecover : BaseTbSyncRecover(){

    override fun onConvertOuterLocalFilterParamsToTargetParams(
        list: List<SyncFilterItem>,
        resultParams: MutableMap<String, Any?>
    ) {
        list.forEach {
            when (it.id) {
                "item_taobao_statistic_time" -> {
                    // Each call copies one key of the statistic-time item to the same-named key in
                    // resultParams. The date pair and zy_rank_time_v2 are therefore handled
                    // together.
                    SyncParamsHelper.convertLocalParamsToTargetParams(it, "startDate", "startDate", resultParams)
                    SyncParamsHelper.convertLocalParamsToTargetParams(it, "endDate", "endDate", resultParams)
                    SyncParamsHelper.convertLocalParamsToTargetParams(it, "zy_rank_time_v2", "zy_rank_time_v2", resultParams)
                }
            }
        }
    }

    override fun onConvertLocalChooseParamsToTargetParams(
        data: List<SyncFilterItem>,
        resultParams: MutableMap<String, Any?>
    ) {
        data.forEach {
            when (it.id) {
                "item_taobao_market_type" -> {
                    // A missing shopType value is written as an empty string rather than skipped.
                    // The key is therefore set whenever a market-type item is in the list.
                    resultParams["shopType"] = it.getFilterItemValueByKey("shopType")?.value ?: ""
                }
            }
        }
    }

    override fun onConvertTargetParamsToLocalParams(
        params: Map<String, Any?>,
        resultMap: MutableMap<String, MutableList<SyncFilterItemValue>>
    ) {
        // startDate, endDate and shopType are read as strings through getStringValue.
        // zy_rank_time_v2 is converted only when its value is non-null, and it is passed on
        // untyped.
        SyncParamsHelper.convertParamsToLocalParams(params.getStringValue("startDate"), "item_taobao_statistic_time", "startDate", resultMap)
        SyncParamsHelper.convertParamsToLocalParams(params.getStringValue("endDate"), "item_taobao_statistic_time", "endDate", resultMap)
        params["zy_rank_time_v2"]?.let {
            SyncParamsHelper.convertParamsToLocalParams(it, "item_taobao_statistic_time", "zy_rank_time_v2", resultMap)
        }
        SyncParamsHelper.convertParamsToLocalParams(params.getStringValue("shopType"), "item_taobao_market_type", "shopType", resultMap)
    }

    /**
     * These two items are absent from the conversion methods above. They are paired here with
     * entrance and groupId, the same names TopTaobaoModule gives them.
     */
    override fun buildChooseDirectionCopyTable(table: DirectCopyTable) {
        table.add(DirectCopyItem("item_taobao_ranking_type", "entrance"))
        table.add(DirectCopyItem("item_taobao_competing_shop_grouping", "groupId"))
    }
}
