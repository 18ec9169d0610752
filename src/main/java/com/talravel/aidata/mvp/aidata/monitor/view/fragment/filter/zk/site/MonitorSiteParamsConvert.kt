/*
 * Translates between the monitor site filter's selections and request parameters, in both
 * directions. In the forward direction, convert and convertMultiLevel run the base class first and
 * then write gender, publish time and category into resultMap. The four site items go through
 * converters registered from ZkFilerItemConvert under their own keys. In the reverse direction,
 * the reverse methods rebuild selections from a saved parameter map. onInjectFilterValueMap
 * records which parameter keys belong to each item type.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.site

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.aidata.widget.filter.base.FilterParamsConvertHelper
import com.talravel.aidata.widget.filter.business.params_covert.ZkFilerItemConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class MonitorSiteParamsConvert : ZkBaseParamsConvert() {
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        filterParamsMap["ZhiKuan_item_gender"] = listOf("gender")
        filterParamsMap["ZhiKuan_item_category"] = listOf("category_datas")
        // Publish time owns two keys, so both blogTimeStart and blogTimeEnd belong to this one
        // item.
        filterParamsMap["ZhiKuan_item_publish_time"] = listOf("blogTimeStart", "blogTimeEnd")
    }

    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)

        // Each site item maps to one parameter key; for example, zhikuan_item_site_area maps to
        // platformLocations.
        filterItemParamsConvertList.add(
            ZkFilerItemConvert.getSiteFilterParamsConvert("zhikuan_item_site_area", "platformLocations")
        )
        filterItemParamsConvertList.add(
            ZkFilerItemConvert.getSiteFilterParamsConvert("zhikuan_item_site_classify", "site_classify")
        )
        filterItemParamsConvertList.add(
            ZkFilerItemConvert.getSiteFilterParamsConvert("zhikuan_item_site_motion_scene", "site_motion_scene")
        )
        filterItemParamsConvertList.add(
            ZkFilerItemConvert.getSiteFilterParamsConvert("zhikuan_item_site_special_category", "site_special_category")
        )


    }

    override val mIsNeedQuickAccess: Boolean
        get() = true

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // The base conversion runs first, so the branches below can overwrite any key it wrote for
        // the same item.
        super.convert(entity, selectChildItem, resultMap)
        when (entity.itemType_2) {

            "ZhiKuan_item_gender" -> {
                // With no selection, or with an item that is not a ChildrenBean, nothing is
                // written. A ChildrenBean with a null name writes an empty gender string.
                selectChildItem.firstOrNull()?.item.let {
                    val bean = it as? ChildrenBean
                    bean?.let {
                        resultMap.put("gender", it.name ?: "")
                    }
                }
            }

            "ZhiKuan_item_publish_time" -> {
                // Same guard as gender: an empty selection or a non-DateBean item leaves both date
                // keys unset.
                selectChildItem.firstOrNull()?.item.let {
                    val bean = it as? DateBean
                    bean?.let {
                        resultMap.put("blogTimeStart", bean.startDate)
                        resultMap.put("blogTimeEnd", bean.endDate)
                        FilterParamsConvertHelper.setDateType(selectChildItem, resultMap, "zy_post_time")
                    }
                }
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
                // Rebuilds the selected categories from the category_datas value, the same key
                // that convertMultiLevel writes.
                FilterParamsConvertHelper.reverseSelectCategoryMap(paramsMap, "category_datas", entity, resultList)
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
                // The category selection is written three ways: root names under
                // zy_root_category_all_list, second-level data under zy_category_info, and the
                // full map under category_datas, which reverseMultiLevelConvert reads back.
                replaceParamsCategoryFirstName(selectChildItem, resultMap, "zy_root_category_all_list")
                replaceTwoLevelParams(selectChildItem, resultMap, "zy_category_info")
                resultMap["category_datas"] = convertSelectCategoryToMap(selectChildItem)
            }
        }
    }

    /**
     * Builds the publish-time placeholder as a DateBean when a saved query holds either date. If
     * both are missing or empty, it returns null, as it does for every other item type. For
     * example, with only blogTimeEnd present it gives DateBean("", end, "").
     */
    override fun reversePlaceHolderConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>): Any? {
        return when (entity.itemType_2) {

            "ZhiKuan_item_publish_time" -> {
                // A missing key and a null value both become an empty string.
                val startDate = paramsMap["blogTimeStart"]?.toString() ?: ""
                val endDate = paramsMap["blogTimeEnd"]?.toString() ?: ""
                if (startDate == "" && endDate == "") {
                    // 不进行占位符处理
                    null
                } else {
                    DateBean(startDate, endDate,  "")
                }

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
        super.reverseConvert(paramsMap, entity, resultList)
        when (entity.itemType_2) {
            "ZhiKuan_item_gender" -> {
                // Gender is restored from the plain string that convert wrote from
                // ChildrenBean.name.
                reverseStringConvert(paramsMap, resultList, "gender")
            }

            "ZhiKuan_item_publish_time" -> {
                // Reads back both date keys that convert writes, so the saved date range can be
                // matched to a selection again.
                FilterParamsConvertHelper.reverseDateBeanConvert(
                    paramsMap, entity, resultList,
                    "blogTimeStart", "blogTimeEnd"
                )
            }

        }
    }
}
