/*
 * Translates between filter selections and request parameters for the topic monitor. convert and
 * convertMultiLevel write the chosen children into resultMap after the base class has written its
 * own entries. The reverse methods read the same keys back to restore selections.
 * onInjectFilterValueMap declares which parameter keys each item type owns, so the keys there, in
 * convert and in the reverse methods must stay identical, or a saved filter no longer restores.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.topic

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.aidata.widget.filter.base.FilterParamsConvertHelper
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class MonitorTopicParamsConvert : ZkBaseParamsConvert() {

    //需要加上快捷查询
    override var mIsNeedQuickAccess: Boolean = true

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        filterParamsMap["ZhiKuan_item_gender"] = listOf("gender")
        filterParamsMap["ZhiKuan_item_category"] = listOf("category_datas")
        filterParamsMap["ZhiKuan_item_season"] = listOf("season")
        // Publish time owns two keys because a date range is sent as a start and an end.
        filterParamsMap["ZhiKuan_item_publish_time"] = listOf("blogTimeStart", "blogTimeEnd")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        super.convert(entity, selectChildItem, resultMap)
        when (entity.itemType_2) {
            "ZhiKuan_item_season" -> {
                // Only the first selected child counts; an empty selection or a non-String item
                // returns from convert without writing season.
                resultMap["season"] = selectChildItem.firstOrNull()?.item as? String ?: return
            }
            "ZhiKuan_item_gender" -> {
                val bean = selectChildItem.firstOrNull()?.item as? ChildrenBean ?: return
                // A null name is sent as an empty string rather than leaving the gender key out.
                resultMap["gender"] = bean.name ?: ""
            }
            "ZhiKuan_item_publish_time" -> {
                val dateBean = selectChildItem.firstOrNull()?.item as? DateBean ?: return
                // Both bounds come from the same DateBean, so a custom range stored by the
                // register's date picker is sent as it was picked.
                resultMap["blogTimeStart"] = dateBean.startDate
                resultMap["blogTimeEnd"] = dateBean.endDate
                FilterParamsConvertHelper.setDateType(
                    selectChildItem, resultMap, "zy_post_time"
                )
            }
        }
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        super.convertMultiLevel(entity, selectChildItem, resultMap)
        // Category is multi-level, so it is handled here rather than in convert; category_datas
        // holds the whole selection as built by convertSelectCategoryToMap.
        if (entity.itemType_2 == "ZhiKuan_item_category") {
            replaceParamsCategoryFirstName(
                selectChildItem, resultMap, "zy_root_category_all_list"
            )
            replaceTwoLevelParams(selectChildItem, resultMap, "zy_category_info")
            resultMap["category_datas"] = convertSelectCategoryToMap(selectChildItem)
        }
    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>
    ): Any? {
        if (entity.itemType_2 == "ZhiKuan_item_publish_time") {
            //发布时间
            val startDate = paramsMap["blogTimeStart"]?.toString() ?: ""
            val endDate = paramsMap["blogTimeEnd"]?.toString() ?: ""
            // Either bound alone is enough: blogTimeStart present and blogTimeEnd missing gives
            // DateBean(start, "", ""), while both absent or empty gives null, meaning no
            // placeholder.
            return if (startDate == "" && endDate == "") {
                null
            } else {
                DateBean(startDate, endDate, "")
            }
        }
        // Every other item type has no placeholder.
        return null
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        super.reverseConvert(paramsMap, entity, resultList)
        // Each branch reads back the keys convert wrote for the same type, appending after the
        // base class's entries.
        when (entity.itemType_2) {
            "ZhiKuan_item_season" -> reverseStringConvert(paramsMap, resultList, "season")
            "ZhiKuan_item_gender" -> reverseStringConvert(paramsMap, resultList, "gender")
            "ZhiKuan_item_publish_time" -> FilterParamsConvertHelper.reverseDateBeanConvert(
                paramsMap, entity, resultList, "blogTimeStart", "blogTimeEnd"
            )
        }
    }

    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        super.reverseMultiLevelConvert(paramsMap, entity, resultList)
        // category_datas is the map that convertMultiLevel writes.
        if (entity.itemType_2 == "ZhiKuan_item_category") {
            FilterParamsConvertHelper.reverseSelectCategoryMap(
                paramsMap, "category_datas", entity, resultList
            )
        }
    }


}
