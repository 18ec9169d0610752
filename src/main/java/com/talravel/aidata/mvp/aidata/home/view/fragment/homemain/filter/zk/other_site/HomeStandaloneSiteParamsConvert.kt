/*
 * Maps the site filter's selections to request parameters and reads some of them back.
 * Registration, value-map injection and both forward convert methods call the base implementation
 * first, then add or overwrite entries for item types specific to this filter.
 * onInjectFilterValueMap records which result key each item type writes, and convert and
 * convertMultiLevel write those keys from the selected children. reversePlaceHolderConvert and
 * reverseConvert do not call the base class, so they restore only brand and gender.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.other_site

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.widget.filter.business.params_covert.ZkFilerItemConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

/**
 * 站内站外筛选 参数转换
 */
open class HomeStandaloneSiteParamsConvert : ZkBaseParamsConvert() {
    /**
     * The base registrations are kept, and the converters below are appended after them.
     */
    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)

        // 添加特定的参数转化
        filterItemParamsConvertList.add(ZkFilerItemConvert.getPlatformIdListFilterParamsConvert())
        filterItemParamsConvertList.add(ZkFilerItemConvert.getPublishTimeFilterParamsConvert())

        // 添加站内站外特有的数据类型参数转化
        // 区域
        filterItemParamsConvertList.add(
            ZkFilerItemConvert.getSiteFilterParamsConvert(
                "zhikuan_item_site_area", "platformLocations"
            )
        )
        // 分类
        filterItemParamsConvertList.add(
            ZkFilerItemConvert.getSiteFilterParamsConvert(
                "zhikuan_item_site_classify", "site_classify"
            )
        )
        // 运动场景
        filterItemParamsConvertList.add(
            ZkFilerItemConvert.getSiteFilterParamsConvert(
                "zhikuan_item_site_motion_scene", "site_motion_scene"
            )
        )
        // 特殊类目
        filterItemParamsConvertList.add(
            ZkFilerItemConvert.getSiteFilterParamsConvert(
                "zhikuan_item_site_special_category", "site_special_category"
            )
        )
    }

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        // 添加特定的上报字段
        filterParamsMap["ZhiKuan_item_category"] = listOf("category_datas")
        filterParamsMap["ZhiKuan_item_brand"] = listOf("brand")
        filterParamsMap["ZhiKuan_item_brand_type"] = listOf("brandTypeList")
        filterParamsMap["zhikuan_item_brand_tonality"] = listOf(ApiConstants.BRAND_STYLE_LIST)
        filterParamsMap["zhikuan_item_position"] = listOf("shopbopPositionList")
        filterParamsMap["zhikuan_item_detail_type"] = listOf("shopbopDetailList")
        filterParamsMap["ZhiKuan_item_type"] = listOf("shopbopViewType")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        super.convert(entity, selectChildItem, resultMap)
        when (entity.itemType_2) {
            "zhikuan_item_position" -> {
                // Multi-select types send the display names of all selected children as a list, so
                // an empty selection gives an empty list.
                resultMap["shopbopPositionList"] = selectChildItem.map { it.itemName }
            }
            "ZhiKuan_item_brand_type" -> {
                resultMap["brandTypeList"] = selectChildItem.map { it.itemName }
            }
            "ZhiKuan_item_type" -> {
                //默认普版
                (selectChildItem.firstOrNull()?.item as? String)?.let {
                    if (it == "细节") {
                        resultMap["shopbopViewType"] = "1"
                        // The return skips the "0" assignment below, and since the when is the
                        // last statement of convert, nothing else is skipped.
                        return
                    }
                    resultMap["shopbopViewType"] = "0"
                }

            }
            "zhikuan_item_detail_type" -> {
                resultMap["shopbopDetailList"] = selectChildItem.map { it.itemName }
            }
            "zhikuan_item_brand_tonality" -> {
                resultMap[ApiConstants.BRAND_STYLE_LIST] = selectChildItem.map { it.itemName }
            }
            "ZhiKuan_item_brand" -> {
                // 品牌
                selectChildItem.firstOrNull()?.item?.let {
                    if (it !is String) {
                        return
                    }

                    resultMap["brand"] = it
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
                // Category is the only multi-level type handled here, and its grouped selection is
                // turned into one value by convertSelectCategoryToMap.
                resultMap["category_datas"] = convertSelectCategoryToMap(selectChildItem)
            }
        }
    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>
    ): Any? {
        // Brand is restored as the raw brand entry of the parameter map, mirroring the brand
        // branch in convert, and every other type yields null.
        when (entity.itemType_2) {
            "ZhiKuan_item_brand" -> {
                return paramsMap["brand"]
            }
        }
        return null
    }

    override fun reverseConvert(itemType: String, paramsMap: Map<String, Any?>, resultList: MutableList<String>) {
        when (itemType) {
            "ZhiKuan_item_gender" -> {
                // The gender value is stringified and added only when not blank, so a missing or
                // whitespace-only value adds nothing.
                val it = paramsMap["gender"]?.toString() ?: ""
                if (it.isNotBlank()) {
                    resultList.add(it)
                }
            }
        }
    }
}
