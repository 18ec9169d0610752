/*
 * Turns selected filter values into request parameters and back. onInjectFilterValueMap links each
 * item type to its parameter keys, while convert and convertMultiLevel write single-level and
 * two-level selections into resultMap after the base class has run. reverseConvert restores only
 * the gender selection from a parameter map.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.fashion_shoots.list

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

open class HomeFashionShootsListParamsConvert : ZkBaseParamsConvert() {
    /**
     * These keys are assigned after the base call, so they replace any keys the base mapped for
     * the same item types.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        filterParamsMap["ZhiKuan_item_season"] = listOf("season")
        filterParamsMap["ZhiKuan_item_category"] = listOf("category_datas")
        filterParamsMap["ZhiKuan_item_fashion_shoots_area"] = listOf("cityList")
        filterParamsMap["ZhiKuan_item_brand_type"] = listOf("brandTypeList")
        filterParamsMap["zhikuan_item_brand_tonality"] = listOf(ApiConstants.BRAND_STYLE_LIST)
        filterParamsMap["ZhiKuan_item_column_name"] = listOf("columnNames")
        filterParamsMap["ZhiKuan_item_year_month"] = listOf("yearMonth")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Base conversion runs first, and the branches below then write or overwrite the keys for
        // this screen's items.
        super.convert(entity, selectChildItem, resultMap)
        when (entity.itemType_2) {
            "ZhiKuan_item_brand_type" -> setMultiStringParam(selectChildItem, resultMap, "brandTypeList")
            "ZhiKuan_item_year_month" -> setStringParam(selectChildItem, resultMap, "yearMonth")
            "ZhiKuan_item_season" -> setStringParam(selectChildItem, resultMap, "season")
            "zhikuan_item_brand_tonality" -> setMultiStringParam(selectChildItem, resultMap, ApiConstants.BRAND_STYLE_LIST)
            "ZhiKuan_item_column_name" -> {
                // Column name is written twice from the same selection: as the multi-value
                // columnNames list and as the single columnName string.
                setMultiStringParam(selectChildItem, resultMap, "columnNames")
                setStringParam(selectChildItem,resultMap,"columnName")
            }
            "ZhiKuan_item_fashion_shoots_area" -> setMultiStringParam(selectChildItem, resultMap, "cityList")
        }
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        super.convertMultiLevel(entity, selectChildItem, resultMap)
        when (entity.itemType_2) {
            "ZhiKuan_item_category" -> resultMap["category_datas"] = convertSelectCategoryToMap(
                selectChildItem
            )
        }
    }

    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableList<String>
    ) {
        // Only gender is restored, and the base class is not called; a missing gender becomes
        // empty and a blank one adds nothing, so at most one value is added.
        when (itemType) {
            "ZhiKuan_item_gender" -> {
                (paramsMap["gender"]?.toString() ?: "")
                    .takeIf {
                        it.isNotBlank()
                    }
                    ?.let {
                        resultList.add(it)
                    }
            }
        }
    }

    /**
     * No placeholder is derived for any entity.
     */
    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>
    ): Any? = null
}
