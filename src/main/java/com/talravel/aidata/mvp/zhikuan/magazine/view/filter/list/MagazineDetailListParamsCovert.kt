/*
 * Converts magazine list filter selections into request parameters, covering the book rows plus
 * the category and publish-time rows. onInjectFilterValueMap records the request keys each item
 * type owns. convert handles single-level rows and convertMultiLevel handles the two-level
 * category row, each after the base class has run. Saved params restore only gender, and no
 * placeholder is ever produced.
 */
package com.talravel.aidata.mvp.zhikuan.magazine.view.filter.list

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class MagazineDetailListParamsCovert : ZkBaseParamsConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        filterParamsMap.set(
            "ZhiKuan_item_category",
            listOf("category_datas")
        )
        filterParamsMap.set(
            "ZhiKuan_item_fashion_shoots_area",
            listOf("cityList")
        )
        filterParamsMap.set(
            "ZhiKuan_item_column_name",
            listOf("columnNames")
        )
        filterParamsMap.set(
            "ZhiKuan_item_year_month",
            listOf("yearMonth")
        )
        // Publish time owns two keys because one selection carries both ends of a date range.
        filterParamsMap.set(
            "ZhiKuan_item_publish_time",
            listOf("blogTimeStart","blogTimeEnd")
        )
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        super.convert(entity, selectChildItem, resultMap)
        when(entity.itemType_2){
            "ZhiKuan_item_publish_time"->{
                // The first selected child's item is used only if it is a DateBean. A
                // DateBean(start, end) yields blogTimeStart = start and blogTimeEnd = end, while
                // an empty selection or any other item type writes neither key.
                val childItem =selectChildItem.firstOrNull().let {
                    it?.item  }
                val date = if (childItem is DateBean) childItem else null
                if (date != null) {
                    resultMap.put("blogTimeStart",date.startDate )
                    resultMap.put("blogTimeEnd",date.endDate )
                }
            }

            "ZhiKuan_item_year_month"->{
                setStringParam(selectChildItem, resultMap, "yearMonth")
            }
            "ZhiKuan_item_column_name"->{
                // Unlike the book converter, the value map here lists columnNames for this row,
                // though both key forms are still written.
                setMultiStringParam(selectChildItem, resultMap, "columnNames")
                setStringParam(selectChildItem, resultMap, "columnName")
            }
            "ZhiKuan_item_fashion_shoots_area" -> {
                setMultiStringParam(selectChildItem, resultMap, "cityList")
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
                // The whole list of selected groups is folded into one value under category_datas
                // by convertSelectCategoryToMap.
                resultMap.put(
                    "category_datas",
                    convertSelectCategoryToMap(selectChildItem)
                )
            }
        }
    }

    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableList<String>
    ) {
        when (itemType) {
            "ZhiKuan_item_gender" -> {
                // A missing or blank gender adds nothing to resultList.
                var gender = paramsMap["gender"]?.toString().orEmpty()
                if (gender.isNotBlank()) resultList.add(gender)
            }

        }
    }

    /**
     * 转换返显
     */
    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
    ): Any? {
        // No placeholder is derived for any entity.
        return null
    }
}
