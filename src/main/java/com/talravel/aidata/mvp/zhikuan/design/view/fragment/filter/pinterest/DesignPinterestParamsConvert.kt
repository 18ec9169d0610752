/*
 * Maps the design Pinterest filter to request parameters and back. convert writes the first
 * selected gender's name under "gender", then defers to HomePinterestParamsConvert. The reverse
 * direction rebuilds a publish-time DateBean from "blogTimeStart"/"blogTimeEnd" and re-adds the
 * stored gender to the result list. Each override handles only its own item types and hands the
 * rest to the parent.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.pinterest

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.pinterest.HomePinterestParamsConvert
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class DesignPinterestParamsConvert : HomePinterestParamsConvert() {
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        // Declares "gender" as the parameter key owned by the gender item.
        filterParamsMap.set("ZhiKuan_item_gender", listOf("gender"))
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "ZhiKuan_item_gender" -> {
                // Only the first selected child counts. A non-ChildrenBean payload writes nothing,
                // and a null name is stored as "".
                selectChildItem.firstOrNull()?.item?.let {
                    if (it is ChildrenBean) {
                        resultMap["gender"] = it.name?:""

                    }
                }
            }
        }
        // The parent runs afterwards, so any value it puts under "gender" replaces the one above.
        super.convert(entity, selectChildItem, resultMap)
    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>
    ): Any? {
        return when (entity.itemType_2) {
            "ZhiKuan_item_publish_time" -> {
                val start = paramsMap["blogTimeStart"]?.toString() ?: ""
                val end = paramsMap["blogTimeEnd"]?.toString() ?: ""
                // Both keys missing or empty yields null. With only "blogTimeStart" set, the
                // DateBean gets that start and "" as its end.
                if (start == "" && end == "") {
                    null
                } else {
                    DateBean(start, end, "")
                }
            }

            else -> {
                super.reversePlaceHolderConvert(paramsMap, entity)
            }
        }
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        // Parent entries are added first, so the gender text lands after them.
        super.reverseConvert(paramsMap, entity, resultList)
        when (entity.itemType_2) {
            "ZhiKuan_item_gender" -> {
                val gender = paramsMap["gender"]?.toString() ?: ""
                // A missing or blank "gender" adds nothing.
                if (gender.isNotBlank()) resultList.add(gender)
            }
        }
    }
}
