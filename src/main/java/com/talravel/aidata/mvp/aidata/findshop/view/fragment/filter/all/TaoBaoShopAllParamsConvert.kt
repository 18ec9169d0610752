/*
 * Turns the shop filter panel's selections into request parameters, and rebuilds display text and
 * placeholders from saved parameters. Most item types go to per-type converters registered up
 * front. The four types listed in onInjectFilterValueMap are instead written by hand in convert,
 * keyed on the entity's itemType_2. These item type strings must match the ones the register,
 * grouper and sorter in this package use, because they are the only link between a filter entity
 * and its parameters.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.fragment.filter.all

import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.TaoBaoFilterItemConvert
import com.talravel.filter_ease.core.mapper.params_covert.IntervalFilterParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class TaoBaoShopAllParamsConvert : BaseParamsConvert() {

    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        // Calls super before appending, so anything the base registers comes ahead of the entries
        // below.
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)

        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getShopStyleFilterParamsConvert())
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getIndustryFilterParamsConvert())
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getCategoryFilterParamsConvert())
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getAreaFilterParamsConvert())
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getStaticTimeFilterParamsConvert())
        // An interval converter takes an item type, then the min key, then the max key. Of the
        // three here, only the sale amount one passes the extra true flag.
        filterItemParamsConvertList.add(
            IntervalFilterParamsConvert(
                "item_taobao_interval_volume",
                "minSaleVolume",
                "maxSaleVolume"
            )
        )
        filterItemParamsConvertList.add(
            IntervalFilterParamsConvert(
                "item_taobao_interval_sale_amount",
                "minSale",
                "maxSale",
                true
            )
        )
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getGoodsPriceFilterParamsConvert())
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getGoodsStyleFilterParamsConvert())
        filterItemParamsConvertList.add(
            IntervalFilterParamsConvert(
                "item_taobao_interval_goods_avg_price_level",
                "minItemAvgPrice",
                "maxItemAvgPrice"
            )
        )
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getIgnoreMonitorShopFilterParamsConvert())
    }

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // For each type that convert handles by hand, lists the result keys that type writes. Fan
        // count writes two keys and the other three write one each.
        filterParamsMap["item_taobao_interval_shop_fans"] = listOf("minFansNum", "maxFansNum")
        filterParamsMap["item_taobao_market_type"] = listOf("tmallStatus")
        filterParamsMap["item_taobao_shop_type"] = listOf("shopLabelList")
        filterParamsMap["item_taobao_shop_rank"] = listOf("shopRank")

    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "item_taobao_interval_shop_fans" -> {
                // Fan count goes to the inherited setInputNumberParam with its min and max keys,
                // not to a registered interval converter.
                setInputNumberParam(
                    selectChildItem,
                    resultMap,
                    "minFansNum",
                    "maxFansNum"
                )
            }
            "item_taobao_shop_type" -> {
                // Keeps only non-blank String items. Non-strings map to an empty string, which the
                // filter then drops, so items "A", 3 and " " give ["A"]. An empty selection still
                // writes an empty list.
                val list = entity.selectChildItem.map {
                    val item = it.item
                    if (item is String) {
                        item
                    } else {
                        ""
                    }
                }.filter {
                    it.isNotBlank()
                }
                resultMap["shopLabelList"] = list
            }
            "item_taobao_shop_rank" -> {
                // Only the first selected item counts. If nothing is selected or the item is not a
                // String, convert returns and resultMap is unchanged.
                val shopRank = entity.selectChildItem.firstOrNull()?.item
                if (shopRank !is String) return
                resultMap["shopRank"] = shopRank
            }
            "item_taobao_market_type" -> {
                val shopRank = entity.selectChildItem.firstOrNull()?.item
                if (shopRank !is String) return
                // Maps the market label to tmallStatus: "淘宝" gives "0", "天猫" gives "1", and any
                // other label writes nothing.
                if (shopRank == "淘宝") {
                    resultMap["tmallStatus"] = "0"
                } else if (shopRank == "天猫") {
                    resultMap["tmallStatus"] = "1"
                }
            }
        }
    }

    /**
     * Does nothing, so grouped selections add no parameters here.
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
    }

    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableList<String>
    ) {
        when (itemType) {
            "item_taobao_industry" -> {
                // Looks up the industry name from rootCategoryId, passing an empty string when the
                // id is missing. If the lookup returns null, an empty string is still added to
                // resultList.
                val industryAndCategoryNameById = CategoryUtils.getIndustryAndCategoryNameById(paramsMap["rootCategoryId"]?.toString() ?: "")
                val industry = industryAndCategoryNameById?.first ?: ""
                resultList.add(industry)
            }
        }
    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>
    ): Any? {
        // Only fan count gets a placeholder, rebuilt from its min and max keys. Every other type
        // falls through to null.
        when (entity.itemType_2) {
            "item_taobao_interval_shop_fans" -> {
                return paramsMap.getSelectedInputBean(
                    "minFansNum",
                    "maxFansNum"
                )
            }
        }
        return null
    }
}
