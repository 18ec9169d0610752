/*
 * Converts Taobao goods-library filter choices between local filter items and request parameters,
 * in both directions. Only the juhuasuan filter is converted by hand: a boolean choice becomes one
 * of two flag keys set to "1", and reading back turns those flags into true, false or null. The
 * other filters are declared in a direct-copy table that pairs each local item id with its request
 * key or keys. Outer local filters add no request parameters.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.sync.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.utils.sync.model.SyncFilterItem
import com.talravel.aidata.utils.sync.model.SyncFilterItemValue
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.aidata.utils.sync.recover.DirectCopyItem
import com.talravel.aidata.utils.sync.recover.DirectCopyTable

class PicLibTaobaoSyncRecover : BaseSyncRecover() {

    override fun onConvertLocalChooseParamsToTargetParams(
        data: List<SyncFilterItem>,
        resultParams: MutableMap<String, Any?>
    ) {
        data.forEach { syncFilterItem ->
            when (syncFilterItem.id) {
                "item_taobao_juhuasuan" -> {
                    syncFilterItem.getFilterItemValueByKey("is_juhuasuan")?.apply {
                        // A value that is missing or is not a Boolean gives null, and then neither
                        // flag key is written.
                        val isJhs = value as? Boolean
                        // For example, true writes isJhsItem = "1", false writes isNotJhsItem =
                        // "1", and null leaves resultParams unchanged.
                        when {
                            isJhs == true -> {
                                resultParams["isJhsItem"] = "1"
                            }
                            isJhs == false -> {
                                resultParams["isNotJhsItem"] = "1"
                            }
                            else -> {
                                //Nothing
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onConvertTargetParamsToLocalParams(
        params: Map<String, Any?>,
        resultMap: MutableMap<String, MutableList<SyncFilterItemValue>>
    ) {
        // isJhsItem is checked first, so if both flags are "1" the result is true.
        val isJhs = when {
            params.getStringValue("isJhsItem") == "1" -> true
            params.getStringValue("isNotJhsItem") == "1" -> false
            else -> null
        }
        // The entry is written every time, even when isJhs is null, so it replaces any list
        // already stored under this id.
        resultMap["item_taobao_juhuasuan"] = mutableListOf(SyncFilterItemValue("is_juhuasuan", isJhs))
    }

    /**
     * Each entry pairs a local filter id with one or two request keys, for example ship address to
     * city and province, or the volume interval to minVolume and maxVolume.
     */
    override fun buildChooseDirectionCopyTable(table: DirectCopyTable) {
        table.add(DirectCopyItem("item_taobao_property", "propertyList"))
        table.add(DirectCopyItem("item_taobao_year_season", "yearSeasonList"))
        table.add(DirectCopyItem("item_taobao_fit_age", "ageLevelList"))
        table.add(DirectCopyItem("item_taobao_brand", "brandList"))
        table.add(DirectCopyItem("item_taobao_ship_address", "city", "province"))
        table.add(DirectCopyItem("item_taobao_interval_volume", "minVolume", "maxVolume"))
        table.add(DirectCopyItem("item_taobao_interval_collect", "minCollect", "maxCollect"))
        table.add(DirectCopyItem("item_taobao_shop_type", "shopLabelList"))
        table.add(DirectCopyItem("item_taobao_shop_style", "shopStyleList"))
    }

    /**
     * The body is empty, so outer local filters put nothing into resultParams.
     */
    override fun onConvertOuterLocalFilterParamsToTargetParams(
        list: List<SyncFilterItem>,
        resultParams: MutableMap<String, Any?>
    ) {
    }

}
