/*
 * Converts the fashion-shoot book filters to request parameters. Season and column name are sent
 * as single strings, and area as a string list. The reverse overload keyed by item type skips
 * super and handles only gender. No placeholder is produced for any entity.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.fashion_shoots.book

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class BrandMainFashionShootsBookParamsCovert : ZkBaseParamsConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)

        // Binds each item type to the parameter key that convert writes for it.
        with(filterParamsMap) {
            set("ZhiKuan_item_season", listOf("season"))
            set(
                "ZhiKuan_item_fashion_shoots_area",
                listOf("cityList")
            )
            set("ZhiKuan_item_column_name", listOf("columnName"))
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
                setStringParam(selectChildItem, resultMap, "season")
            }

            "ZhiKuan_item_fashion_shoots_area" -> {
                setMultiStringParam(selectChildItem, resultMap, "cityList")
            }

            "ZhiKuan_item_column_name" -> {
                // One column selection writes two keys: a list under "columnNames" and a single
                // value under "columnName". Only "columnName" is registered in
                // onInjectFilterValueMap.
                setMultiStringParam(selectChildItem, resultMap, "columnNames")
                setStringParam(selectChildItem, resultMap, "columnName")
            }

            else -> {

            }
        }
    }

    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableList<String>
    ) {
        // Unlike the other overrides, this one does not call super. Any item type other than
        // gender therefore adds no label here.
        when (itemType) {
            "ZhiKuan_item_gender" -> {
                paramsMap["gender"]?.toString()?.let {
                    if (it.isNotBlank()) {
                        resultList.add(it)
                    }
                }
            }

            else -> {

            }
        }
    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>
    ): Any? {
        // Returns null for every entity, so no placeholder value is produced.
        return null
    }
}
