/*
 * Translates in both directions between the inspiration filter's selections and request
 * parameters. The registered converters and the item-type-to-key map declare which parameter keys
 * each entity owns. convert writes the selected values of single-level entities into resultMap,
 * while reverseConvert and reversePlaceHolderConvert rebuild display labels or input state from a
 * saved parameter map. FANS_AGE_OPTIONS is shared with TaoBaoShopInspirationDataFetcher, so the
 * labels shown, the codes sent and the labels restored all come from one list.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.fragment.filter.inspiration

import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.filter.business.params_covert.TaoBaoFilterItemConvert
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.mapper.params_covert.IntervalFilterParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class TaoBaoShopInspirationParamsConvert : BaseParamsConvert() {

    companion object {
         /**
          * Options in display order; each value is the code sent as fansAge, and the "不限" option
          * has a null value, so choosing it leaves fansAge out of resultMap.
          */
         val FANS_AGE_OPTIONS = listOf(
            FansAgeOption(label = "不限", value = null),
            FansAgeOption(label = "18-24岁", value = "2"),
            FansAgeOption(label = "25-29岁", value = "3"),
            FansAgeOption(label = "30-34岁", value = "4"),
            FansAgeOption(label = "35-39岁", value = "5"),
            FansAgeOption(label = "40-49岁", value = "6"),
            FansAgeOption(label = "50岁以上", value = "7")
        )

        /**
         * Reverse lookup from code to label, e.g. "3" gives "25-29岁"; mapNotNull drops the
         * null-valued option.
         */
        private val FANS_AGE_VALUE_TO_LABEL = FANS_AGE_OPTIONS
            .mapNotNull { option -> option.value?.let { it to option.label } }
            .toMap()

        /**
         * Older age labels mapped onto current codes, so selections still holding one of these
         * labels send a code; in convert, "24-30岁" becomes "3".
         */
        private val LEGACY_FANS_AGE_TO_VALUE = mapOf(
            "18-23岁" to "2",
            "24-30岁" to "3",
            "31-40岁" to "5",
            "41岁以上" to "6"
        )
    }

    override fun onRegisterFilterItemParamsConvert(
        filterItemParamsConvertList: FilterItemParamsConvertList,
    ) {
        // Calling super first keeps the base class's converters; the four added here handle shop
        // style, industry, area and the average-price interval.
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        filterItemParamsConvertList.add(
            TaoBaoFilterItemConvert.getShopStyleFilterParamsConvert()
        )
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getIndustryFilterParamsConvert())
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getAreaFilterParamsConvert())
        // The interval entity writes its lower and upper bounds under minItemAvgPrice and
        // maxItemAvgPrice.
        filterItemParamsConvertList.add(
            IntervalFilterParamsConvert(
                "item_taobao_interval_goods_avg_price_level",
                "minItemAvgPrice",
                "maxItemAvgPrice",
            )
        )
    }

    /**
     * Declares the parameter keys each entity owns; the ship-address entity owns both province and
     * city.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap.set(
            "item_taobao_interval_shop_fans",
            listOf(
                "minFansNum",
                "maxFansNum",
            )
        )
        filterParamsMap.set(
            "item_taobao_market_type",
            listOf(
                "tmallStatus",
            )
        )
        filterParamsMap.set(
            "ZhiKuan_item_fans_age",
            listOf(
                "fansAge",
            )
        )
        filterParamsMap.set(
            "item_taobao_shop_type",
            listOf(
                "shopType",
            )
        )
        filterParamsMap.set(
            "item_taobao_shop_rank",
            listOf(
                "rankType",
            )
        )
        filterParamsMap.set(
            "item_taobao_ship_address",
            listOf(
                "province",
                "city"
            )
        )
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>,
    ) {
        when (entity.itemType_2) {
            "item_taobao_shop_rank" -> {
                // Only the first selection counts, and a missing or non-String item leaves
                // rankType unset. The label's position in array_shop_rank is inverted: index 0
                // sends "13", index 3 sends "10".
                val selectedRank = entity.selectChildItem.firstOrNull()?.item as? String ?: return
                val rankOptions = AppUtils.resource.getStringArray(R.array.array_shop_rank)
                val selectedIndex = rankOptions.indexOf(selectedRank)
                if (selectedIndex >= 0) {
                    resultMap["rankType"] = (13 - selectedIndex).toString()
                }
            }

            "item_taobao_interval_shop_fans" -> {
                setInputNumberParam(
                    selectChildItem,
                    resultMap,
                    "minFansNum",
                    "maxFansNum"
                )
            }

            "item_taobao_market_type" -> {
                val marketType = entity.selectChildItem.firstOrNull()?.item as? String ?: return
                // Any label other than the two listed sends an empty tmallStatus rather than
                // omitting the key.
                resultMap["tmallStatus"] = when (marketType) {
                    "淘宝" -> "0"
                    "天猫" -> "1"
                    else -> ""
                }
            }

            "ZhiKuan_item_fans_age" -> {
                val fansAge = entity.selectChildItem.firstOrNull()?.item as? String ?: return
                // A blank item or the "不限" label sends nothing, so the request is not narrowed by
                // age.
                if (fansAge.isBlank() || fansAge == "不限") {
                    return
                }
                // Legacy labels are translated; current codes such as "4" pass through unchanged.
                val normalizedAgeValue = LEGACY_FANS_AGE_TO_VALUE[fansAge] ?: fansAge
                resultMap["fansAge"] = normalizedAgeValue
            }

            "item_taobao_shop_type" -> {
                // All String items are joined with commas, e.g. "a", "", "b" gives "a,b"; an empty
                // selection still writes an empty shopType.
                resultMap["shopType"] = entity.selectChildItem.mapNotNull {
                    it.item as? String
                }.filter { it.isNotBlank() }.joinToString(",")
            }
        }
    }

    /**
     * Writes nothing for any multi-level selection.
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>,
    ) {
    }

    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableList<String>,
    ) {
        when (itemType) {
            "item_taobao_industry" -> {
                // A missing rootCategoryId becomes an empty id and an unknown id yields an empty
                // name, so one entry is always added for this item type.
                val rootCategoryId = paramsMap["rootCategoryId"]?.toString().orEmpty()
                val categoryName = CategoryUtils.getIndustryAndCategoryNameById(rootCategoryId)?.first.orEmpty()
                resultList.add(categoryName)
            }

            "ZhiKuan_item_fans_age" -> {
                // Without a saved fansAge nothing is added; a known code is shown by its label,
                // e.g. "6" gives "40-49岁", and an unknown code is shown as is.
                val fansAgeValue = paramsMap["fansAge"]?.toString() ?: return
                resultList.add(FANS_AGE_VALUE_TO_LABEL[fansAgeValue] ?: fansAgeValue)
            }
        }
    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
    ): Any? {
        when (entity.itemType_2) {
            "item_taobao_interval_shop_fans" -> {
                // Only the fans-count input is restored, from minFansNum and maxFansNum; every
                // other entity gets null.
                return getSelectedInputBean(
                    paramsMap,
                    "minFansNum",
                    "maxFansNum"
                )
            }
        }
        return null
    }

    /**
     * One age choice: the label shown to the user and the code sent as fansAge.
     */
    data class FansAgeOption(
        val label: String,
        val value: String?,
    )
}
