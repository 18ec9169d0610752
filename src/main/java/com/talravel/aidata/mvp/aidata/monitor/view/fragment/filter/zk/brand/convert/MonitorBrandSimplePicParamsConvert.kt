/*
 * Converts season, gender, publish time, runway area and category selections into request
 * parameters and rebuilds display values from them. convert handles single-choice items, and
 * convertMultiLevel handles the two-level runway area and category trees. The reverse methods read
 * the same keys back into display strings or selection maps. Most overrides run
 * ZkBaseParamsConvert first, while reversePlaceHolderConvert does not call super.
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

class MonitorBrandSimplePicParamsConvert : ZkBaseParamsConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        filterParamsMap ["ZhiKuan_item_gender"] = listOf("gender")
        filterParamsMap["ZhiKuan_item_category"] = listOf("category_datas")
        filterParamsMap["ZhiKuan_item_season"] = listOf("season")
        filterParamsMap["ZhiKuan_item_runway_area"] = listOf("cityList")
        // Publish time owns both bound keys, registered end first, and convert writes them as a
        // pair.
        filterParamsMap["ZhiKuan_item_publish_time"] =
            listOf("blogTimeEnd", "blogTimeStart")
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
                val item = selectChildItem.firstOrNull()?.item
                val value: DateBean? = if (item is DateBean) {
                    item
                } else {
                    null
                }
                value?.let {
                    resultMap["blogTimeStart"] = it.startDate
                    resultMap["blogTimeEnd"] = it.endDate
                    // Runs only when the first selected child is a DateBean, after both bounds are
                    // set, passing the whole selection and the zy_post_time key to setDateType.
                    FilterParamsConvertHelper.setDateType(selectChildItem, resultMap, "zy_post_time")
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
            "ZhiKuan_item_runway_area" -> {
                // Only the first selected group is used; with no group selected, cityList is not
                // written at all.
                val firstCity = selectChildItem.firstOrNull()
                if (firstCity != null) {
                    // Takes the group's first selected child. A missing child, or one that is not
                    // a ChildrenBean, counts as no second-level choice.
                    val firstChild = firstCity.selectChildItem.firstOrNull()
                    val childItem = firstChild?.item
                    val value: ChildrenBean? = if (childItem is ChildrenBean) {
                        childItem
                    } else {
                        null
                    }
                    // cityList always holds exactly one name, either the group's itemName or the
                    // chosen child's name, never both.
                    resultMap["cityList"] = if (value == null) {
                        //表示二级标签为 全部
                        listOf(firstCity.itemName)
                    } else {
                        //有具体的二级标签选中
                        listOf(value.name)
                    }
                }
            }
            "ZhiKuan_item_category" -> {
                replaceParamsCategoryFirstName(selectChildItem, resultMap, "zy_root_category_all_list")
                replaceTwoLevelParams(selectChildItem, resultMap, "zy_category_info")
                // Assigned after both helper calls, so this map is the final value under
                // category_datas.
                resultMap["category_datas"] = convertSelectCategoryToMap(selectChildItem)
            }
        }
    }

    override fun reversePlaceHolderConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>): Any? {
        when (entity.itemType_2) {
            "ZhiKuan_item_publish_time" -> {
                // Missing or null bounds become empty strings, and the DateBean is rebuilt if
                // either bound is present.
                val start = paramsMap["blogTimeStart"]?.toString() ?: ""
                val end = paramsMap["blogTimeEnd"]?.toString() ?: ""
                // When both bounds are empty, there is no saved range, so null is returned and no
                // DateBean is built.
                if (start == "" && end == "") {
                    return null
                }
                return DateBean(start, end, "")
            }
        }
        // Other item types have no placeholder value.
        return null
    }

    /**
     * Season and gender are both read back through reverseStringConvert. Publish time is read
     * through the shared DateBean helper, using the same two keys that convert writes.
     */
    override fun reverseConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>, resultList: MutableList<String>) {
        super.reverseConvert(paramsMap, entity, resultList)
        when (entity.itemType_2) {
            "ZhiKuan_item_season" -> {
                reverseStringConvert(paramsMap,resultList,"season")
            }
            "ZhiKuan_item_gender" -> {
                reverseStringConvert(paramsMap,resultList,"gender")
            }
            "ZhiKuan_item_publish_time" -> {
                FilterParamsConvertHelper.reverseDateBeanConvert(paramsMap, entity, resultList, "blogTimeStart", "blogTimeEnd")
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
                // Reads category_datas, the key that convertMultiLevel fills after its helper
                // calls.
                FilterParamsConvertHelper.reverseSelectCategoryMap(paramsMap, "category_datas", entity, resultList)
            }
        }
    }

    override val mIsNeedQuickAccess: Boolean
        get() = true
}
