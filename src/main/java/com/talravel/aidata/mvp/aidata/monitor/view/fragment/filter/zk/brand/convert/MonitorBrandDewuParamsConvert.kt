/*
 * Converts season, gender, publish time and category selections into request parameters and
 * rebuilds display values from those parameters. Single-choice items go through convert and
 * reverseConvert, the multi-level category tree goes through convertMultiLevel and
 * reverseMultiLevelConvert, and reversePlaceHolderConvert rebuilds the publish-time DateBean. Most
 * overrides run the ZkBaseParamsConvert logic first and then handle their own item types. The
 * itemType reverseConvert overload calls super last, and reversePlaceHolderConvert does not call
 * it at all.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.brand.convert

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.aidata.widget.filter.base.FilterParamsConvertHelper
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class MonitorBrandDewuParamsConvert : ZkBaseParamsConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        filterParamsMap ["ZhiKuan_item_gender"] = listOf("gender")
        filterParamsMap ["ZhiKuan_item_category"] = listOf("category_datas")
        filterParamsMap["ZhiKuan_item_season"] = listOf("season")
        // Publish time owns two keys, a start and an end, which convert and
        // reversePlaceHolderConvert keep paired.
        filterParamsMap["ZhiKuan_item_publish_time"] =
            listOf("blogTimeStart", "blogTimeEnd")
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        super.convertMultiLevel(entity, selectChildItem, resultMap)
        when (entity.itemType_2) {
            "ZhiKuan_item_category" -> {
                // The two helpers get the root and second-level keys. category_datas is assigned
                // after them, so the map built by convertSelectCategoryToMap is what remains under
                // that key.
                replaceParamsCategoryFirstName(selectChildItem, resultMap, "zy_root_category_all_list")
                replaceTwoLevelParams(selectChildItem, resultMap, "zy_category_info")
                resultMap["category_datas"] = convertSelectCategoryToMap(selectChildItem)
            }
        }
    }

    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        super.reverseMultiLevelConvert(paramsMap, entity, resultList)
        when (entity.itemType_2) {
            "ZhiKuan_item_category" -> {
                // Rebuilds the selected category entries from the same category_datas key that
                // convertMultiLevel writes.
                FilterParamsConvertHelper.reverseSelectCategoryMap(paramsMap, "category_datas", entity, resultList)
            }
        }
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        super.convert(entity, selectChildItem, resultMap)
        when (entity.itemType_2) {
            "ZhiKuan_item_season" -> {
                val item = selectChildItem.firstOrNull()?.item
                val value: String? = if (item is String) {
                    item
                } else {
                    null
                }
                value?.let {
                    resultMap["season"] = it
                }
            }
            "ZhiKuan_item_gender" -> {
                val item = selectChildItem.firstOrNull()?.item
                val value: ChildrenBean? = if (item is ChildrenBean) {
                    item
                } else {
                    null
                }
                value?.let {
                    resultMap["gender"] = it.name ?: ""
                }
            }
            "ZhiKuan_item_publish_time" -> {
                // Only a DateBean as the first selected child sets the range, and both bounds are
                // then written together from its startDate and endDate.
                val item = selectChildItem.firstOrNull()?.item
                val value: DateBean? = if (item is DateBean) {
                    item
                } else {
                    null
                }
                value?.let {
                    resultMap["blogTimeStart"] = it.startDate
                    resultMap["blogTimeEnd"] = it.endDate
                }
            }
        }
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        super.reverseConvert(paramsMap, entity, resultList)
        when (entity.itemType_2) {
            "ZhiKuan_item_season" -> {
                reverseStringConvert(paramsMap, resultList, "season")
            }
            "ZhiKuan_item_gender" -> {
                // Gender here goes through reverseStringConvert, while the itemType overload below
                // reads it with its own non-blank check.
                reverseStringConvert(paramsMap, resultList, "gender")
            }
            "ZhiKuan_item_publish_time" -> {
                // Reads the same blogTimeStart and blogTimeEnd keys that convert writes.
                FilterParamsConvertHelper.reverseDateBeanConvert(paramsMap, entity, resultList, "blogTimeStart", "blogTimeEnd")
            }
        }
    }

    override fun reverseConvert(itemType: String, paramsMap: Map<String, Any?>, resultList: MutableList<String>) {
        when (itemType) {
            "ZhiKuan_item_gender" -> {
                paramsMap["gender"]?.toString()?.let {
                    if (it.isNotBlank()) {
                        resultList.add(it)
                    }
                }
            }
        }
        // Called last, so the gender entry added above comes before anything super appends to
        // resultList.
        super.reverseConvert(itemType, paramsMap, resultList)
    }

    override val mIsNeedQuickAccess: Boolean
        get() = true

    override fun reversePlaceHolderConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>): Any? {

        when (entity.itemType_2) {
            "ZhiKuan_item_publish_time" -> {
                // A missing or null bound becomes an empty string, so either bound on its own is
                // still enough to rebuild a DateBean.
                val start = paramsMap["blogTimeStart"]?.toString() ?: ""
                val end = paramsMap["blogTimeEnd"]?.toString() ?: ""
                // Returns null only when both bounds are empty. For example, a start that is
                // present with an end that is missing gives DateBean(start, "", "").
                if (start == "" && end == "") {
                    return null
                }
                return DateBean(start, end, "")
            }
        }
        // Item types other than publish time have no placeholder value here.
        return null
    }
}
