/*
 * Translates the selections of a Taobao goods-library filter panel into request parameters, and
 * rebuilds selections from saved parameters. The base converters are registered first, and then
 * this class adds four item converters. The four item types handled here (market type, price
 * range, shop fans range and shop rank) are mapped to their parameter keys. convert writes
 * selected values into resultMap, while reverseConvert and reversePlaceHolderConvert read a params
 * map back into display labels or input beans. The rank label-to-code table is written out once in
 * each direction, so both copies must be edited together.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.new_pro

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.TaoBaoFilterItemConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class TaoBaoLibNewParamsConvert : BaseParamsConvert() {

    /**
     * Calling super first keeps the base converters registered ahead of the four Taobao-specific
     * ones added below.
     */
    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.industryFilterParamsConvert)
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.categoryFilterParamsConvert)
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getShopTypeFilterParamsConvert())
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getShopStyleFilterParamsConvert())
    }

    /**
     * 规定新入参类型所要对应的 Key
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        //市场类型
        filterParamsMap.set("item_taobao_market_type", listOf("shopType"))
        //价格区间筛选
        filterParamsMap.set("item_taobao_interval_price", listOf("minPrice", "maxPrice"))
        //粉丝数量
        filterParamsMap.set("item_taobao_interval_shop_fans", listOf("minFansNum", "maxFansNum"))
        //店铺等级类型
        filterParamsMap.set("item_taobao_shop_rank", listOf("rankTypes"))
    }

    /**
     * Item types not matched below leave resultMap untouched. Market type and rank read
     * entity.selectChildItem, while the two ranges use the selectChildItem argument.
     */
    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "item_taobao_market_type" -> {
                // Only the first selection counts. A non-String item, or any label other than the
                // two listed, leaves shopType unset rather than clearing it. For example, a
                // selection of "天猫" writes shopType = "1".
                when (entity.selectChildItem.firstOrNull()?.item as? String) {
                    "淘宝" -> resultMap["shopType"] = "0"
                    "天猫" -> resultMap["shopType"] = "1"
                }
            }
            "item_taobao_interval_price" -> {
                // Both range items delegate to the same base helper and differ only in the key
                // pair they pass.
                setInputNumberParam(
                    selectChildItem, resultMap, "minPrice", "maxPrice"
                )
            }
            "item_taobao_interval_shop_fans" -> {
                setInputNumberParam(
                    selectChildItem, resultMap, "minFansNum", "maxFansNum"
                )
            }
            "item_taobao_shop_rank" -> {
                // Null or non-String items become "" and are dropped. Unknown labels map to null
                // and are removed by mapNotNull, and the output keeps selection order. For
                // example, a selection of "二钻石" then "五金冠" gives ["22", "45"]. An empty selection
                // still writes an empty list under rankTypes.
                resultMap["rankTypes"] = entity.selectChildItem.map {
                    it.item as? String ?: ""
                }.filter { it.isNotBlank() && it.isNotEmpty()}.mapNotNull {
                    // Each code is two digits. The first digit (1 to 4) marks the label family, in
                    // table order, and the second digit (1 to 6) is the count within that family.
                    when (it) {
                        "一红心" -> "11"
                        "二红心" -> "12"
                        "三红心" -> "13"
                        "四红心" -> "14"
                        "五红心" -> "15"
                        "六红心" -> "16"
                        "一钻石" -> "21"
                        "二钻石" -> "22"
                        "三钻石" -> "23"
                        "四钻石" -> "24"
                        "五钻石" -> "25"
                        "六钻石" -> "26"
                        "一皇冠" -> "31"
                        "二皇冠" -> "32"
                        "三皇冠" -> "33"
                        "四皇冠" -> "34"
                        "五皇冠" -> "35"
                        "六皇冠" -> "36"
                        "一金冠" -> "41"
                        "二金冠" -> "42"
                        "三金冠" -> "43"
                        "四金冠" -> "44"
                        "五金冠" -> "45"
                        "六金冠" -> "46"
                        else -> null
                    }
                }.filter { it.isNotBlank() && it.isNotEmpty()}
            }
        }
    }

    /**
     * The body is empty, so grouped selections add no parameters for any item type.
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
    }

    /**
     * Only the two range types yield a prefilled input bean built from their min/max keys. Every
     * other type returns null.
     */
    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>
    ): Any? {
        return when (entity.itemType_2) {
            "item_taobao_interval_price" -> {
                getSelectedInputBean(paramsMap, "minPrice", "maxPrice")
            }
            "item_taobao_interval_shop_fans" -> {
                getSelectedInputBean(paramsMap, "minFansNum", "maxFansNum")
            }
            else -> {
                null
            }
        }
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        when (entity.itemType_2) {
            "item_taobao_market_type" -> {
                // Only "0" and "1" map back to a label. Any other value, including a missing one,
                // yields "", and the isNotBlank check keeps that out of resultList.
                val shopType = paramsMap.getStringValue("shopType")
                val shopText = when (shopType) {
                    "0" -> {
                        "淘宝"
                    }
                    "1" -> {
                        "天猫"
                    }
                    else -> {
                        ""
                    }
                }
                if (shopText.isNotBlank()) {
                    resultList.add(shopText)
                }
            }
            "item_taobao_interval_price" -> {
                reverseInputNumberConvert(
                    paramsMap, entity, resultList, "minPrice", "maxPrice"
                )
            }
            "item_taobao_interval_shop_fans" -> {
                reverseInputNumberConvert(
                    paramsMap, entity, resultList, "minFansNum", "maxFansNum"
                )
            }
            "item_taobao_shop_rank" -> {

                // A missing or non-list rankTypes, as well as non-String elements, all reduce to
                // an empty list, so nothing is added.
                val rankValueList = (paramsMap["rankTypes"] as? List<*>)
                    ?.mapNotNull { it as? String } ?: emptyList()
                val rankValueMap = mutableMapOf(
                    "一红心" to "11",
                    "二红心" to "12",
                    "三红心" to "13",
                    "四红心" to "14",
                    "五红心" to "15",
                    "六红心" to "16",
                    "一钻石" to "21",
                    "二钻石" to "22",
                    "三钻石" to "23",
                    "四钻石" to "24",
                    "五钻石" to "25",
                    "六钻石" to "26",
                    "一皇冠" to "31",
                    "二皇冠" to "32",
                    "三皇冠" to "33",
                    "四皇冠" to "34",
                    "五皇冠" to "35",
                    "六皇冠" to "36",
                    "一金冠" to "41",
                    "二金冠" to "42",
                    "三金冠" to "43",
                    "四金冠" to "44",
                    "五金冠" to "45",
                    "六金冠" to "46",
                )
                // Labels come out in table order, not the order of rankTypes, because mutableMapOf
                // keeps insertion order. For example, ["45", "22"] gives the label for 22 first.
                // Duplicate codes still add each label once, and unknown codes are ignored.
                resultList.addAll(rankValueMap.filter { rankValueList.contains(it.value) }.map { it.key })
            }
        }
    }


}
