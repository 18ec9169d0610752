/*
 * Turns the filter selections of the fashion-shoot list into request parameters and back. Each
 * override runs the base behaviour first and then handles this list's extra item types:
 * onInjectFilterValueMap links item types to the parameter keys they fill, convert handles
 * single-level selections, convertMultiLevel handles the two-level category tree, and
 * reverseConvert restores the gender choice from saved parameters.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.fashion_shoots.list

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.ZkFilerItemConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class BrandMainFashionShootsListParamsCovert:ZkBaseParamsConvert() {
    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        // The style converter is added after the base converters, so it sits at the end of the
        // list.
        filterItemParamsConvertList.add(ZkFilerItemConvert.getFashionStyleFilterParamsConvert())
    }
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        filterParamsMap.set("ZhiKuan_item_season", listOf("season"))
        filterParamsMap.set("ZhiKuan_item_category", listOf("category_datas"))
        filterParamsMap.set("ZhiKuan_item_fashion_shoots_area", listOf("cityList"))
        filterParamsMap.set("ZhiKuan_item_column_name", listOf("columnNames"))
    }

    override fun convert(entity: FilterEntity<*>, selectChildItem: List<FilterChildItem<*>>, resultMap: MutableMap<String, Any>) {
        super.convert(entity, selectChildItem, resultMap)
        when(entity.itemType_2){
            "ZhiKuan_item_season" -> setStringParam(selectChildItem, resultMap, "season")
            "ZhiKuan_item_column_name" -> {
                // Column selections are written twice, once as a list under columnNames and once
                // as a single value under columnName.
                setMultiStringParam(selectChildItem, resultMap, "columnNames")
                setStringParam(selectChildItem, resultMap, "columnName")
            }
            "ZhiKuan_item_fashion_shoots_area" -> setMultiStringParam(selectChildItem, resultMap, "cityList")
        }
    }

    override fun convertMultiLevel(entity: FilterEntity<*>, selectChildItem: List<FilterChildItemGroup<*, *>>, resultMap: MutableMap<String, Any>) {
        super.convertMultiLevel(entity, selectChildItem, resultMap)
        when(entity.itemType_2){
            "ZhiKuan_item_category" -> {
                // The whole two-level category selection becomes one map under category_datas, the
                // key registered for the category item.
                resultMap.put("category_datas",convertSelectCategoryToMap(selectChildItem))
            }
        }
    }

    override fun reverseConvert(itemType: String, paramsMap: Map<String, Any?>, resultList: MutableList<String>) {
        when(itemType){
            "ZhiKuan_item_gender" -> {
                // A missing or blank gender adds nothing; for example a stored 2 becomes "2",
                // while " " is skipped. Other item types are ignored and the base is not called.
                val value = paramsMap["gender"]?.toString() ?: ""
                if (value.isNotBlank()) {
                    resultList.add(value)
                }
            }
        }
    }

    override fun reversePlaceHolderConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>): Any? {
        // No placeholder is restored for any entity.
        return null
    }
}
