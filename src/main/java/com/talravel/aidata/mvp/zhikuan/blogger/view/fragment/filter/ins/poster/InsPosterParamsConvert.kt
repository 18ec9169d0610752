/*
 * Converts the Ins poster filter to request parameters and back. Publish time maps to
 * blogTimeStart and blogTimeEnd: convert writes them from the selected DateBean, and
 * reversePlaceHolderConvert rebuilds a DateBean from them. Note type and category use converters
 * registered from ZkFilerItemConvert, and reverseConvert reads gender back.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.filter.ins.poster

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.ZkFilerItemConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

/**
 * ins 博主帖子 条件筛选 参数映射
 *
 */
class InsPosterParamsConvert : ZkBaseParamsConvert() {
    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        filterItemParamsConvertList.add(ZkFilerItemConvert.getInsNoteTypeFilterParamsConvert())
        filterItemParamsConvertList.add(ZkFilerItemConvert.getCategoryFilterParamsConvert())
    }


    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // This runs before the base call, so any base mapping for the same item type is written
        // after it.
        filterParamsMap.set(
            "ZhiKuan_item_publish_time",
            listOf(
                "blogTimeStart", "blogTimeEnd"))
        super.onInjectFilterValueMap(filterParamsMap)
    }

    override fun convert(entity: FilterEntity<*>,
                         selectChildItem: List<FilterChildItem<*>>,
                         resultMap: MutableMap<String, Any>) {
        when(entity.itemType_2){
            "ZhiKuan_item_publish_time" -> {
                // Only the first selected child counts; with no selection or a non-DateBean item,
                // neither key is written.
                when(val selectDate = selectChildItem.firstOrNull()?.item){
                    is DateBean ->{
                        resultMap["blogTimeStart"] = selectDate.startDate
                        resultMap["blogTimeEnd"] = selectDate.endDate
                    }
                }
            }

        }
        // The base conversion runs for every entity, after the date keys have been written.
        super.convert(entity, selectChildItem, resultMap)


    }

    override fun reversePlaceHolderConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>): Any? {
        return when(entity.itemType_2){
            "ZhiKuan_item_publish_time" -> {
                val startDate = paramsMap["blogTimeStart"]?.toString() ?: ""
                val endDate = paramsMap["blogTimeEnd"]?.toString() ?: ""
                // Returns null when both keys are missing or empty. Otherwise it returns a
                // DateBean whose third field is empty; for example, only blogTimeStart s present
                // gives DateBean(s, "", "").
                if (startDate == "" && endDate == "") {
                    null
                } else
                    DateBean(startDate, endDate, "")
            }
            else -> super.reversePlaceHolderConvert(paramsMap, entity)
        }
    }

    override fun reverseConvert(itemType: String, paramsMap: Map<String, Any?>, resultList: MutableList<String>) {
        if (itemType == "ZhiKuan_item_gender"){
            // The gender value is read as text; a missing or blank value adds nothing.
            val id = paramsMap["gender"]?.toString() ?: ""
            if (id.isNotBlank())
                resultList.add(id)
        }
    }
}
