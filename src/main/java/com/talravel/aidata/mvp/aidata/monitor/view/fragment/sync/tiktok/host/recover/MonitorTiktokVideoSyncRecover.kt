/*
 * Translates the video page's filter choices between local filter items and a request parameter
 * map, in both directions. onConvertLocalChooseParamsToTargetParams walks the chosen items and
 * writes industry and date values into resultParams. onConvertTargetParamsToLocalParams reads
 * those keys back and rebuilds per-item values in resultMap. Both methods run the base class step
 * first, and their key pairs mirror each other: startDate and sortStartDate, endDate and
 * sortEndDate.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.host.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.BaseMonitorTiktokSyncRecover
import com.talravel.aidata.utils.sync.manager.SyncParamsHelper
import com.talravel.aidata.utils.sync.model.SyncFilterItem
import com.talravel.aidata.utils.sync.model.SyncFilterItemValue
import com.talravel.aidata.utils.sync.recover.DirectCopyTable

class MonitorTiktokVideoSyncRecover : BaseMonitorTiktokSyncRecover() {
    override fun onConvertLocalChooseParamsToTargetParams(
        data: List<SyncFilterItem>,
        resultParams: MutableMap<String, Any?>
    ) {
        super.onConvertLocalChooseParamsToTargetParams(data, resultParams)
        // Only the two ids in the when are handled here; every other item is skipped by this loop.
        for (item in data) {
            when (item.id) {
                //行业
                "TikTok_item_tiktok_industry" -> {
                    // Industry keeps the same key on both sides, and the lambda returns its input
                    // unchanged, so the value passes through as is.
                    SyncParamsHelper.convertLocalParamsToTargetParams(
                        item,
                        "newRootCategoryIdList",
                        "newRootCategoryIdList",
                        resultParams
                    ) { industry ->
                        industry
                    }
                }
                //日期
                "TikTok_ITEM_DATA_TIME" -> {
                    // The date item takes four helper calls: start and end dates are renamed to
                    // sortStartDate and sortEndDate, while both statistics-time keys keep their
                    // names.
                    SyncParamsHelper.convertLocalParamsToTargetParams(
                        item,
                        "startDate",
                        "sortStartDate",
                        resultParams
                    )

                    SyncParamsHelper.convertLocalParamsToTargetParams(
                        item,
                        "endDate",
                        "sortEndDate",
                        resultParams
                    )
                    SyncParamsHelper.convertLocalParamsToTargetParams(
                        item,
                        "zy_statistics_time_v2",
                        "zy_statistics_time_v2",
                        resultParams
                    )
                    SyncParamsHelper.convertLocalParamsToTargetParams(
                        item,
                        "zy_statistics_time",
                        "zy_statistics_time",
                        resultParams
                    )
                }
            }
        }
    }

    /**
     * Reverse of the method above: turns a parameter map back into local item values grouped by
     * filter id.
     */
    override fun onConvertTargetParamsToLocalParams(
        params: Map<String, Any?>,
        resultMap: MutableMap<String, MutableList<SyncFilterItemValue>>
    ) {
        super.onConvertTargetParamsToLocalParams(params, resultMap)

        (params["newRootCategoryIdList"] as? List<*>)?.let {
            SyncParamsHelper.convertParamsToLocalParams(
                it,
                "TikTok_item_tiktok_industry",
                "newRootCategoryIdList",
                resultMap
            )
        }

        // Both dates are read with getStringValue and passed on with no presence check, unlike the
        // statistics-time keys below, which are skipped when absent.
        SyncParamsHelper.convertParamsToLocalParams(
            params.getStringValue("sortStartDate"),
            "TikTok_ITEM_DATA_TIME",
            "startDate",
            resultMap
        )

        SyncParamsHelper.convertParamsToLocalParams(
            params.getStringValue("sortEndDate"),
            "TikTok_ITEM_DATA_TIME",
            "endDate",
            resultMap
        )

        // Both statistics-time keys land on the same TikTok_ITEM_DATA_TIME item, each under its
        // own local key.
        params["zy_statistics_time"]?.let {
            SyncParamsHelper.convertParamsToLocalParams(
                it,
                "TikTok_ITEM_DATA_TIME",
                "zy_statistics_time",
                resultMap
            )
        }

        params["zy_statistics_time_v2"]?.let {
            SyncParamsHelper.convertParamsToLocalParams(
                it,
                "TikTok_ITEM_DATA_TIME",
                "zy_statistics_time_v2",
                resultMap
            )
        }

    }

    /**
     * Only delegates to the base class, so this page adds no direct-copy entries of its own.
     */
    override fun buildChooseDirectionCopyTable(table: DirectCopyTable) {
        super.buildChooseDirectionCopyTable(table)
    }
}
