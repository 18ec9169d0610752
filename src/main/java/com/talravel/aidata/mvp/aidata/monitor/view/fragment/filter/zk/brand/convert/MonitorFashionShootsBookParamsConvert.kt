/*
 * Turns the selections of four filter items (gender, season, column name and shooting area) into
 * request parameters, and turns saved parameters back into selections, on top of what
 * ZkBaseParamsConvert already handles. onInjectFilterValueMap ties each item type to its parameter
 * key. convert writes those keys into resultMap after the base class has written its own, and
 * reverseConvert reads the same keys back into resultList. The item type strings and key names
 * must stay identical across all three methods, or a value written by convert will not be
 * restored.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.brand.convert

import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class MonitorFashionShootsBookParamsConvert : ZkBaseParamsConvert() {
    override val mIsNeedQuickAccess: Boolean
        get() = true

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        filterParamsMap.set("ZhiKuan_item_gender", listOf("gender"))
        filterParamsMap.set("ZhiKuan_item_season", listOf("season"))
        filterParamsMap.set("ZhiKuan_item_column_name", listOf("columnName"))
        filterParamsMap.set("ZhiKuan_item_fashion_shoots_area", listOf("cityList"))
    }

    override fun convert(entity: FilterEntity<*>, selectChildItem: List<FilterChildItem<*>>, resultMap: MutableMap<String, Any>) {
        super.convert(entity, selectChildItem, resultMap)
        // This runs after super.convert, so for these four item types a key written here replaces
        // any value the base class put under the same name.
        when (entity.itemType_2) {
            "ZhiKuan_item_gender" -> {
                (selectChildItem.firstOrNull()?.item as? ChildrenBean)?.let {
                    // Only the first selected child is used. If nothing is selected, or its item
                    // is not a ChildrenBean, no gender key is written; a null name becomes an
                    // empty string.
                    resultMap["gender"] = it.name.orEmpty()
                }
            }
            "ZhiKuan_item_season" -> {
                setStringParam(selectChildItem, resultMap, "season")
            }
            "ZhiKuan_item_column_name" -> {
                setStringParam(selectChildItem, resultMap, "columnName")
            }
            "ZhiKuan_item_fashion_shoots_area" -> {
                // Area is the only item here sent through the multi-value helper, so cityList must
                // also be read back with reverseMultiStringConvert.
                setMultiStringParam(selectChildItem, resultMap, "cityList")
            }
        }
    }

    override fun reverseConvert(paramsMap: Map<String, *>, entity: FilterEntity<*>, resultList: MutableList<String>) {
        super.reverseConvert(paramsMap, entity, resultList)
        when (entity.itemType_2) {
            "ZhiKuan_item_gender" -> reverseStringConvert(paramsMap, resultList, "gender")
            "ZhiKuan_item_season" -> reverseStringConvert(paramsMap, resultList, "season")
            "ZhiKuan_item_column_name" -> reverseStringConvert(paramsMap, resultList, "columnName")
            "ZhiKuan_item_fashion_shoots_area" -> reverseMultiStringConvert(paramsMap, resultList, "cityList")
        }
    }
}
