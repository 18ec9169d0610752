/*
 * Converts the full set of Taobao monitor goods filters, adding to the group mapping it inherits.
 * Two three-state boolean filters, juhuasuan and mall, become pairs of "1" flags, and reference
 * height is renamed to "length". The other ten items are registered as direct copies in the
 * DirectCopyTable. The ten rows plus these three items and the group item cover all fourteen page
 * filters.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.taobao.goods.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.taobao.BaseMonitorTaoBaoSyncRecover
import com.talravel.aidata.utils.sync.manager.SyncParamsHelper
import com.talravel.aidata.utils.sync.model.SyncFilterItem
import com.talravel.aidata.utils.sync.model.SyncFilterItemValue
import com.talravel.aidata.utils.sync.recover.DirectCopyItem
import com.talravel.aidata.utils.sync.recover.DirectCopyTable

open class MonitorTbGoodsAllSyncRecover : BaseMonitorTaoBaoSyncRecover() {

    override fun onConvertLocalChooseParamsToTargetParams(
        data: List<SyncFilterItem>,
        resultParams: MutableMap<String, Any?>
    ) {
        // Items with other ids, including those in the direct-copy table, are skipped here.
        data.forEach {
            when (it.id) {
                "item_taobao_juhuasuan" -> {
                    val juhuasuan = it.getFilterItemValueByKey("is_juhuasuan")?.value
                    // The value is cast with as?, so a missing or non-Boolean value writes no key.
                    // For example, true sets isJhsItem to "1" and false sets isNotJhsItem to "1".
                    when (juhuasuan as? Boolean) {
                        true -> resultParams["isJhsItem"] = "1"
                        false -> resultParams["isNotJhsItem"] = "1"
                        else -> {}
                    }
                }
                "item_taobao_reference_height" ->{
                    // The local referenceHeight value goes out under the target key "length"; the
                    // reverse is done after the super call below.
                    SyncParamsHelper.convertLocalParamsToTargetParams(
                        it,
                        targetKey = "length",
                        localKey = "referenceHeight",
                        resultParams = resultParams
                    )
                }
                "item_taobao_mall_eq" -> {
                    val mall = it.getFilterItemValueByKey("is_mall_eq")?.value
                    when (mall as? Boolean) {
                        true -> resultParams["isMallItem"] = "1"
                        false -> resultParams["isNotMallItem"] = "1"
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onConvertTargetParamsToLocalParams(
        params: Map<String, Any?>,
        resultMap: MutableMap<String, MutableList<SyncFilterItemValue>>
    ) {
        // Super fills the monitor group entry first, so the group filter also round-trips.
        super.onConvertTargetParamsToLocalParams(params, resultMap)
        val referenceHeight = params.getStringValue("length")
        SyncParamsHelper.convertParamsToLocalParams(
            paramsValue = referenceHeight,
            filterItemId = "item_taobao_reference_height",
            localParamsKey = "referenceHeight",
            resultMap = resultMap
        )
        // The flags count only as the exact string "1". If both flags are "1", isJhsItem is
        // checked first and the result is true.
        val isJhsItem = params.getStringValue("isJhsItem") == "1"
        val isNotJhsItem = params.getStringValue("isNotJhsItem") == "1"
        // This entry is always written, with a null value when neither flag is "1", so the filter
        // comes back unset rather than absent.
        resultMap["item_taobao_juhuasuan"] = mutableListOf(
            SyncFilterItemValue("is_juhuasuan", when {
                isJhsItem  -> true
                isNotJhsItem -> false
                else -> null

            })
        )
        // Same three-state decoding as juhuasuan. For example, isNotMallItem "1" with no
        // isMallItem gives false.
        val isMallItem = params.getStringValue("isMallItem") == "1"
        val isNotMallItem = params.getStringValue("isNotMallItem") == "1"
        resultMap["item_taobao_mall_eq"] = mutableListOf(
            SyncFilterItemValue("is_mall_eq", when {
                isMallItem -> true
                isNotMallItem -> false
                else -> null
            })
        )
    }

    override fun buildChooseDirectionCopyTable(table: DirectCopyTable) {
        // The inherited build adds no rows. The ten rows below leave out group, reference height,
        // mall and juhuasuan, which the methods above convert.
        super.buildChooseDirectionCopyTable(table)
        table.apply {
            // The keys follow the same order as the module's multi-value table for this item.
            add(
                DirectCopyItem(
                    "item_taobao_industry_taobao_category",
                    "rootCategoryId",
                    "categoryId",
                    "zy_root_category_name",
                    "zy_category_name_list"
                )
            )
            add(
                DirectCopyItem(
                    "item_taobao_statistic_time",
                    "startDate",
                    "endDate",
                    "zy_statistics_time_v2",
                    "zy_statistics_time"
                )
            )
            add(DirectCopyItem("item_taobao_property", "propertyList"))
            add(DirectCopyItem("item_taobao_interval_price", "minPrice", "maxPrice"))
            add(DirectCopyItem("item_taobao_year_season", "yearSeasonList"))
            add(DirectCopyItem("item_taobao_fit_age", "ageLevelList"))
            add(DirectCopyItem("item_taobao_interval_volume", "minVolume", "maxVolume"))
            add(DirectCopyItem("item_taobao_interval_collect", "minCollect", "maxCollect"))
            add(DirectCopyItem("item_taobao_shop_type", "shopLabelList"))
            add(DirectCopyItem("item_taobao_shop_style", "shopStyleList"))
        }
    }
}
