/*
 * Translates selections from a blogger filter UI into request parameters, and saved parameters
 * back into display labels and selected values. onInjectFilterValueMap registers which parameter
 * keys each filter item type owns. convert writes the chosen child item of a filter entity into
 * resultMap under those keys. reverseConvert rebuilds labels from a saved parameter map, and
 * reversePlaceHolderConvert rebuilds the selected value for toggle and numeric-range items. All
 * four methods branch on entity.itemType_2, so a type string and its keys must match across them.
 * Toggles travel as "1"/"0" strings, fan gender as "1"/"2", and fan age as a start/end pair taken
 * from a SaleBean.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.filter.xhs

import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap
import com.talravel.filter_ease.core.model.PlaceHolderEntity

class XhsBloggerLibAllParamsConvert : BaseParamsConvert() {

    /**
     * Each entry maps an item type to the parameter keys it fills; range items own two keys,
     * listed start first and end second.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap["ZhiKuan_item_identify"] = listOf("identitys")
        filterParamsMap["ZhiKuan_item_update_frequency"] = listOf("updateFreq")
        filterParamsMap["ZhiKuan_item_interval_fans"] = listOf("fansNumStart", "fansNumEnd")
        filterParamsMap["ZhiKuan_item_not_show_subscribe_blogger"] = listOf("not_show_sub_blogger_flag")
        filterParamsMap["ZhiKuan_item_show_feature_blogger"] = listOf("keyRecommendFlag")
        filterParamsMap["ZhiKuan_item_fans_age"] = listOf("fansAgeStart", "fansAgeEnd")
        filterParamsMap["ZhiKuan_item_fans_gender"] = listOf("fansGender")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Single-value items read only the first selected child; an unmatched type leaves
        // resultMap unchanged.
        when (entity.itemType_2) {
            "ZhiKuan_item_identify" -> {
                (selectChildItem.firstOrNull()?.item as? String)?.let {
                    resultMap["identitys"] = it
                }
            }

            "ZhiKuan_item_update_frequency" -> {
                (selectChildItem.firstOrNull()?.item as? String)?.let {
                    resultMap["updateFreq"] = it
                }
            }

            "ZhiKuan_item_interval_fans" -> {
                setInputNumberParam(selectChildItem, resultMap, "fansNumStart", "fansNumEnd")
            }

            "ZhiKuan_item_not_show_subscribe_blogger" -> {
                // A toggle key is written even when nothing is selected: a missing or non-Boolean
                // item yields "0".
                resultMap["not_show_sub_blogger_flag"] =
                    if ((selectChildItem.firstOrNull()?.item as? Boolean) == true) "1" else "0"
            }

            "ZhiKuan_item_show_feature_blogger" -> {
                resultMap["keyRecommendFlag"] =
                    if ((selectChildItem.firstOrNull()?.item as? Boolean) == true) "1" else "0"
            }

            "ZhiKuan_item_fans_age" -> {
                (selectChildItem.firstOrNull()?.item as? SaleBean)?.let {
                    // A null bound becomes an empty string, so both keys are present whenever a
                    // SaleBean is selected; for example, minSale "18" and maxSale null give
                    // fansAgeStart "18" and fansAgeEnd "".
                    resultMap["fansAgeStart"] = it.minSale ?: ""
                    resultMap["fansAgeEnd"] = it.maxSale ?: ""
                }
            }

            "ZhiKuan_item_fans_gender" -> {
                // Any label other than the two known ones, and an empty selection, both store ""
                // rather than leaving the key out.
                resultMap["fansGender"] = when (selectChildItem.firstOrNull()?.item as? String) {
                    "女性粉丝更多" -> "1"
                    "男性粉丝更多" -> "2"
                    else -> ""
                }
            }

            else -> {
            }
        }
    }

    override fun convertMultiLevel(entity: FilterEntity<*>, selectChildItem: List<FilterChildItemGroup<*, *>>, resultMap: MutableMap<String, Any>) {

    }

    override fun reverseConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>, resultList: MutableList<String>) {
        when(entity.itemType_2) {
            "ZhiKuan_item_fans_age" -> {
                val minAge = paramsMap["fansAgeStart"]
                val maxAge = paramsMap["fansAgeEnd"]
                // Every child whose SaleBean bounds equal both stored values adds its title.
                // Children that hold no SaleBean, or whose title is null, are skipped.
                entity.childItems.forEach {
                    val saleModel = it.item as? SaleBean
                    if (saleModel?.minSale == minAge && saleModel?.maxSale == maxAge) {
                        resultList.add(saleModel?.title?:return@forEach)
                    }
                }
            }

            "ZhiKuan_item_update_frequency" -> {
                reverseStringConvert(paramsMap, resultList, "updateFreq")
            }

            "ZhiKuan_item_interval_fans" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "fansNumStart", "fansNumEnd")
            }

            "ZhiKuan_item_fans_gender" -> {
                val fansGender = paramsMap["fansGender"]
                // Inverts the gender mapping used in convert; "" or any other value adds no label.
                val item = when(fansGender) {
                    "1" -> "女性粉丝更多"
                    "2" -> "男性粉丝更多"
                    else -> null
                }

                item?.let {
                    resultList.add(it)
                }
            }

            "ZhiKuan_item_not_show_subscribe_blogger" -> {
                // Only a PlaceHolderEntity supplies the label shown for an enabled toggle; "0" or
                // an absent flag adds nothing.
                if (paramsMap["not_show_sub_blogger_flag"] == "1" && entity is PlaceHolderEntity) {
                    resultList.add(entity.customSelectItemName)
                }
            }

            "ZhiKuan_item_show_feature_blogger" -> {
                if (paramsMap["keyRecommendFlag"] == "1" && entity is PlaceHolderEntity) {
                    resultList.add(entity.customSelectItemName)
                }
            }

            "ZhiKuan_item_identify" -> {
                reverseStringConvert(paramsMap, resultList, "identitys")
            }
        }
        // The base class runs after the type-specific branch and appends to the same resultList.
        super.reverseConvert(paramsMap, entity, resultList)
    }

    override fun reversePlaceHolderConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>): Any? {
        // Gives the value a placeholder item should show: true or false for the two toggles, the
        // numeric input bean for the fan range, and null for every other type.
        return when(entity.itemType_2) {
            "ZhiKuan_item_not_show_subscribe_blogger" -> {
                when {
                    // Null results only when the flag is absent or holds something other than "1"
                    // or "0", which lets a caller tell "not set" apart from "off".
                    paramsMap["not_show_sub_blogger_flag"] == "1" -> {
                        true
                    }
                    paramsMap["not_show_sub_blogger_flag"] == "0" -> {
                        false
                    }
                    else -> {
                        null
                    }
                }
            }

            "ZhiKuan_item_show_feature_blogger" -> {
                when {
                    paramsMap["keyRecommendFlag"] == "1" -> {
                        true
                    }
                    paramsMap["keyRecommendFlag"] == "0" -> {
                        false
                    }
                    else -> {
                        null
                    }
                }
            }

            "ZhiKuan_item_interval_fans" -> {
                getSelectedInputBean(paramsMap, "fansNumStart", "fansNumEnd")
            }

            else -> null
        }
    }
}
