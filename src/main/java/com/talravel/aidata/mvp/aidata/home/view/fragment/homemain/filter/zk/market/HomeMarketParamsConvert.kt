/*
 * Turns the market page's filter selections into request parameters, and restores platform and
 * gender from saved parameters. onInjectFilterValueMap lists the request key each item type fills.
 * convert handles single-level items and convertMultiLevel handles two-level ones, each after the
 * base class has written its keys. reverseConvert works the other way.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.market

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class HomeMarketParamsConvert : ZkBaseParamsConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        filterParamsMap.set("ZhiKuan_item_season", listOf("season"))
        filterParamsMap.set("ZhiKuan_item_ins_area", listOf("city"))
        filterParamsMap.set("ZhiKuan_item_wholesale_market", listOf("marketName"))
        filterParamsMap.set("ZhiKuan_item_category", listOf("category_datas"))
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        super.convert(entity, selectChildItem, resultMap)
        // Each branch reads only the first selected option. It writes nothing when that item is
        // not of the expected type, as with the null-item no-limit option.
        when(entity.itemType_2) {
            "ZhiKuan_item_season" -> {
                (selectChildItem.firstOrNull()?.item as? String)
                    ?.let { resultMap["season"] = it }
            }
            "ZhiKuan_item_wholesale_market" -> {
                (selectChildItem.firstOrNull()?.item as? ChildrenBean)
                    ?.let {
                        // A bean with a null name still sends an empty marketName.
                        it.name ?: ""
                    }
                    ?.let { resultMap["marketName"] = it }
            }
            "ZhiKuan_item_publish_time" -> {
                (selectChildItem.firstOrNull()?.item as? DateBean)
                    ?.let {
                        // A DateBean selection fills both blogTimeStart and blogTimeEnd from its
                        // start and end dates.
                        resultMap["blogTimeStart"] = it.startDate
                        resultMap["blogTimeEnd"] = it.endDate
                    }
            }
        }
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        super.convertMultiLevel(entity, selectChildItem, resultMap)
        when (entity.itemType_2) {
            "ZhiKuan_item_category" -> {
                resultMap["category_datas"] = convertSelectCategoryToMap(selectChildItem)
            }
            "ZhiKuan_item_ins_area" -> {
                // Takes the first group and, only if it has a selected child, uses that child's
                // bean name as city. A group with no selected child leaves city unset, and a null
                // name sends an empty string.
                selectChildItem.firstOrNull()
                    ?.takeIf { !it.selectChildItem.isNullOrEmpty() }
                    ?.selectChildItem
                    ?.firstOrNull()
                    ?.let {
                        (it.item as? ChildrenBean)?.let {
                            it.name ?: ""
                        }
                    }
                    ?.let { resultMap["city"] = it }
            }
        }
    }

    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableList<String>
    ) {
        // Platform always adds an entry, which is the empty string when platformId is absent,
        // while gender adds only a non-blank value. There is no super call, so other item types
        // add nothing.
        when (itemType){
            "Zhikuan_item_platform" -> resultList.add(paramsMap["platformId"]?.toString() ?: "")
            "ZhiKuan_item_gender" -> (paramsMap["gender"]?.toString() ?: "")
                .takeIf { it.isNotBlank() }
                ?.let { resultList.add(it) }
        }
    }
}
