/*
 * Turns magazine book filter selections into request parameters and back, and extends the base
 * converter with month, column and area rows. onInjectFilterValueMap ties each item type to its
 * request keys. convert writes a selection into resultMap after the base handling has run.
 * reverseConvert restores only gender from saved params.
 */
package com.talravel.aidata.mvp.zhikuan.magazine.view.filter.book

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class MagazineDetailParamCovert : ZkBaseParamsConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        filterParamsMap.set(
            "ZhiKuan_item_fashion_shoots_area",
            listOf("cityList")
        )
        filterParamsMap.set(
            "ZhiKuan_item_column_name",
            listOf("columnName")
        )
        filterParamsMap.set(
            "ZhiKuan_item_year_month",
            listOf("yearMonth")
        )
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        super.convert(entity, selectChildItem, resultMap)
        when(entity.itemType_2){
            "ZhiKuan_item_year_month"->{
                setStringParam(selectChildItem, resultMap, "yearMonth")
            }
            "ZhiKuan_item_column_name"->{
                // The list key columnNames and the single key columnName are both written from the
                // same selection, though the value map here lists only columnName for this row.
                setMultiStringParam(selectChildItem, resultMap, "columnNames")
                setStringParam(selectChildItem, resultMap, "columnName")
            }
            "ZhiKuan_item_fashion_shoots_area" -> {
                setMultiStringParam(selectChildItem, resultMap, "cityList")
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
                // A missing gender becomes an empty string through orEmpty and is skipped, so
                // resultList stays unchanged. Every other item type adds nothing.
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
