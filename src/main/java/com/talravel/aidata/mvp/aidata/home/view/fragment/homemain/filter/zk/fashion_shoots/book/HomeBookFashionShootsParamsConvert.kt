/*
 * Converts this screen's selections to request parameters. onInjectFilterValueMap records the keys
 * each item type owns. convert runs the base conversion and then writes each item's value through
 * the inherited setMultiStringParam or setStringParam. reverseConvert rebuilds only the gender
 * selection from a params map, and reversePlaceHolderConvert yields null.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.fashion_shoots.book

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class HomeBookFashionShootsParamsConvert : ZkBaseParamsConvert() {
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        filterParamsMap["ZhiKuan_item_season"] = listOf("season")
        filterParamsMap["ZhiKuan_item_fashion_shoots_area"] = listOf("cityList")
        filterParamsMap["ZhiKuan_item_brand_type"] = listOf("brandTypeList")
        filterParamsMap["zhikuan_item_brand_tonality"] = listOf(ApiConstants.BRAND_STYLE_LIST)
        // convert writes both columnNames and columnName for this item, while only columnNames is
        // listed here.
        filterParamsMap["ZhiKuan_item_column_name"] = listOf("columnNames")
        filterParamsMap["ZhiKuan_item_year_month"] = listOf("yearMonth")

    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>
    ): Any? {
        // Null is returned for every entity, whatever paramsMap holds.
        return null
    }

    /**
     * No super call, so every item type except gender leaves resultList unchanged.
     */
    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableList<String>
    ) {
        when (itemType) {

            "ZhiKuan_item_gender" -> {

                (paramsMap["gender"]?.toString()?:"").also {
                    // A null or absent gender becomes "", which the blank check drops.
                    if (it.isNotBlank()) {
                        resultList.add(it)
                    }
                }
            }

        }
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem:List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        super.convert(entity, selectChildItem, resultMap)
        // Brand type, tonality, column name and area are written with setMultiStringParam, while
        // year-month and season use setStringParam.
        when (entity.itemType_2) {

            "ZhiKuan_item_brand_type" -> {
                setMultiStringParam(selectChildItem, resultMap, "brandTypeList")
            }
            "ZhiKuan_item_year_month" -> {
                setStringParam(selectChildItem, resultMap, "yearMonth")
            }
            "ZhiKuan_item_season" -> {
                setStringParam(selectChildItem, resultMap, "season")
            }
            "zhikuan_item_brand_tonality" -> {
                setMultiStringParam(selectChildItem, resultMap, ApiConstants.BRAND_STYLE_LIST)
            }
            "ZhiKuan_item_column_name" -> {
                setMultiStringParam(selectChildItem, resultMap, "columnNames")
                // The same selection fills two keys: the multi-value columnNames and the single
                // columnName.
                setStringParam(selectChildItem, resultMap, "columnName")
            }
            "ZhiKuan_item_fashion_shoots_area" -> {
                setMultiStringParam(selectChildItem, resultMap, "cityList")
            }

        }
    }

}
