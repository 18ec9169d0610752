/*
 * Converts the filter choices of the hot-sale shop page to request parameters and back. Reference
 * height and goods status change their key name between the two sides. The Tmall and Juhuasuan
 * flags turn a three-state Boolean into one of two "1" flags. Every other item is listed in the
 * direct-copy table, where its keys keep the same names on both sides.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.taobao.shop.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.taobao.BaseMonitorTaoBaoSyncRecover
import com.talravel.aidata.utils.sync.manager.SyncParamsHelper
import com.talravel.aidata.utils.sync.model.SyncFilterItem
import com.talravel.aidata.utils.sync.model.SyncFilterItemValue
import com.talravel.aidata.utils.sync.recover.DirectCopyItem
import com.talravel.aidata.utils.sync.recover.DirectCopyTable

open class MonitorTbShopHotSaleSyncRecover : BaseMonitorTaoBaoSyncRecover() {

    /**
     * Only the four items that need renaming or flag conversion are handled here. Any other item
     * id matches no branch and is skipped.
     */
    override fun onConvertLocalChooseParamsToTargetParams(data: List<SyncFilterItem>, resultParams: MutableMap<String, Any?>) {
        data.forEach {
            when (it.id) {
                "item_taobao_reference_height" -> {
                    // Moves the value held under the local key "referenceHeight" to the request
                    // key "length".
                    SyncParamsHelper.convertLocalParamsToTargetParams(it, "referenceHeight", "length", resultParams)
                }
                "item_taobao_mall_eq" -> {
                    // A value that is missing or not a Boolean gives null, which matches neither
                    // branch, so neither Tmall flag is written and the filter means "any".
                    val isMallItem = it.getFilterItemValueByKey("is_mall_eq")?.value as? Boolean
                    when {
                        isMallItem == true -> {
                            resultParams["isMallItem"] = "1"
                        }
                        isMallItem == false -> {
                            resultParams["isNotMallItem"] = "1"
                        }
                    }
                }
                "item_taobao_goods_status" -> {
                    SyncParamsHelper.convertLocalParamsToTargetParams(it, "goodStatus", "saleTypeStatus", resultParams)
                }
                "item_taobao_juhuasuan" -> {
                    val isJuHuaSuan = it.getFilterItemValueByKey("is_juhuasuan")?.value as? Boolean
                    when {
                        isJuHuaSuan == true -> {
                            resultParams["isJhsItem"] = "1"
                        }
                        isJuHuaSuan == false -> {
                            resultParams["isNotJhsItem"] = "1"
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the local filter values from request parameters. It calls the base class first, so
     * the entries set below replace anything the base left under the same ids.
     */
    override fun onConvertTargetParamsToLocalParams(params: Map<String, Any?>, resultMap: MutableMap<String, MutableList<SyncFilterItemValue>>) {
        super.onConvertTargetParamsToLocalParams(params, resultMap)
        SyncParamsHelper.convertParamsToLocalParams(params.getStringValue("length"), "item_taobao_reference_height", "referenceHeight", resultMap)
        SyncParamsHelper.convertParamsToLocalParams(params.getStringValue("saleTypeStatus"), "item_taobao_goods_status", "goodStatus", resultMap)

        // 处理是否聚划算
        var isJhs: Boolean? = null
        // "isJhsItem" is checked first, so if both flags are "1" the result is true. If neither
        // flag is "1", isJhs stays null.
        if (params.getStringValue("isJhsItem") == "1") {
            isJhs = true
        } else if (params.getStringValue("isNotJhsItem") == "1") {
            isJhs = false
        }
        // The entry is written even when isJhs is null, so a missing flag clears the Juhuasuan
        // choice instead of leaving an older value in place.
        resultMap["item_taobao_juhuasuan"] = mutableListOf(SyncFilterItemValue("is_juhuasuan", isJhs))

        // 处理是否天猫
        var isMall: Boolean? = null
        // Same precedence as the Juhuasuan flags. For example, isMallItem="0" with
        // isNotMallItem="1" gives false.
        if (params.getStringValue("isMallItem") == "1") {
            isMall = true
        } else if (params.getStringValue("isNotMallItem") == "1") {
            isMall = false
        }
        resultMap["item_taobao_mall_eq"] = mutableListOf(SyncFilterItemValue("is_mall_eq", isMall))
    }

    override fun buildChooseDirectionCopyTable(table: DirectCopyTable) {
        super.buildChooseDirectionCopyTable(table)
        // The category item copies all four of its keys together, so the root id, the category id
        // and both display names stay consistent with one another.
        table.add(DirectCopyItem("item_taobao_industry_taobao_category", "rootCategoryId", "categoryId", "zy_root_category_name", "zy_category_name_list"))
        table.add(DirectCopyItem("item_taobao_property", "propertyList"))
        table.add(DirectCopyItem("item_taobao_interval_price", "minPrice", "maxPrice"))
        table.add(DirectCopyItem("item_taobao_market_type", "shopType"))
        table.add(DirectCopyItem("item_taobao_year_season", "yearSeasonList"))
        table.add(DirectCopyItem("item_taobao_fit_age", "ageLevelList"))
        table.add(DirectCopyItem("item_taobao_ship_address", "province", "city"))
        table.add(DirectCopyItem("item_taobao_interval_volume", "minVolume", "maxVolume"))
        table.add(DirectCopyItem("item_taobao_interval_collect", "minCollect", "maxCollect"))
        table.add(DirectCopyItem("item_taobao_shop_type", "shopLabelList"))
        table.add(DirectCopyItem("item_taobao_shop_style", "shopStyleList"))
    }
}
