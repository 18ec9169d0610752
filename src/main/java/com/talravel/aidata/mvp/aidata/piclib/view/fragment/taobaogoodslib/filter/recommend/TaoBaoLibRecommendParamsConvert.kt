/*
 * Converts recommend-filter selections to request parameters and back. onInjectFilterValueMap
 * declares the keys each item owns. convert writes selections into resultMap, and reverseConvert
 * turns stored params back into selected option names. reversePlaceHolderConvert rebuilds a
 * DateBean from the date keys. Both directions use the same keys, shopType, startDate and endDate,
 * so the value mappings in convert and reverseConvert have to stay in step.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.recommend

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.base.FilterParamsConvertHelper
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class TaoBaoLibRecommendParamsConvert : BaseParamsConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // Market type owns the single key shopType.
        filterParamsMap["item_taobao_market_type"] = listOf("shopType")
        // Publish time owns the pair startDate and endDate, registered through
        // updateParamsForceCount instead of a plain assignment.
        filterParamsMap.updateParamsForceCount(
            "item_taobao_publish_time",
            listOf("startDate", "endDate")
        )
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "item_taobao_publish_time" -> {
                // Reads only the first selected child; setDateType runs only when that child's
                // item is a DateBean, while setDateBeanParam below runs either way.
                val dateBean = entity.selectChildItem.firstOrNull()?.item
                if (dateBean is DateBean) {
                    //是否是统计周期
                    FilterParamsConvertHelper.setDateType(selectChildItem, resultMap, "zy_on_sale_time")
                }
                setDateBeanParam(selectChildItem, resultMap, "startDate", "endDate")
            }
            "item_taobao_market_type" -> {
                // A missing selection or a non-String item gives null here, and shopType is then
                // not written.
                val item = (entity.selectChildItem.firstOrNull()?.item as? String)
                item?.let {
                    // Only the two listed strings map to "0" and "1"; any other string leaves
                    // shopType unset.
                    when (it) {
                        "淘宝" -> {
                            resultMap["shopType"] = "0"
                        }
                        "天猫" -> {
                            resultMap["shopType"] = "1"
                        }
                    }
                }
            }
        }
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        // Base handling runs first, so its entries come before the ones added here.
        super.reverseConvert(paramsMap, entity, resultList)
        when (entity.itemType_2) {
            "item_taobao_publish_time" -> {
                FilterParamsConvertHelper.reverseDateBeanConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "startDate",
                    "endDate"
                )
            }
            "item_taobao_market_type" -> {
                // Reverses the mapping in convert: "0" and "1" give back the two market names; any
                // other or missing value yields a blank string that takeIf drops, leaving
                // resultList unchanged.
                when (paramsMap.getStringValue("shopType")) {
                    "0" -> {
                        "淘宝"
                    }
                    "1" -> {
                        "天猫"
                    }
                    else -> {
                        ""
                    }
                }.takeIf {
                    it.isNotBlank()
                }?.let {
                    resultList.add(it)
                }
            }
        }

    }

    override fun reversePlaceHolderConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>): Any? {
        if (entity.itemType_2 == "item_taobao_publish_time") {
            // A missing key becomes an empty string, so a params map with only startDate still
            // builds a DateBean, with an empty end.
            val start = paramsMap["startDate"]?.toString() ?: ""
            val end = paramsMap["endDate"]?.toString() ?: ""
            // Returns null only when both dates are missing or empty.
            if(!(start == "" && end == "")){
                return DateBean(start, end, "")
            }
        }
        return null
    }

    /**
     * Left empty, so multi-level selections add nothing to resultMap.
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
    }
}
