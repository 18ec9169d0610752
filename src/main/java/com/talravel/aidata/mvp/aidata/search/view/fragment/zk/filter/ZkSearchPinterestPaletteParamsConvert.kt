/*
 * Maps Pinterest palette filter selections to request parameters and back. Registration and
 * injection set up the converters and the parameter keys each item type owns. convert writes the
 * update-time range and the style list, then delegates to the inherited convert. The two reverse
 * methods rebuild a date placeholder and a gender value from a saved parameter map.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk.filter

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.widget.filter.business.params_covert.ZkFilerItemConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

/**
 * Convert palette filter values to API query parameters for Pinterest.
 */
class ZkSearchPinterestPaletteParamsConvert : ZkBaseParamsConvert() {

    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        filterItemParamsConvertList.add(ZkFilerItemConvert.getCategoryFilterParamsConvert())
    }

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // Ties each item type to the result-map keys it writes: both update-time bounds for the
        // update-time item, and styleList for the style item; both entries are set before the
        // inherited injection runs.
        filterParamsMap.set("ZhiKuan_item_update_time", listOf(ApiConstants.UPDATE_TIME_START,ApiConstants.UPDATE_TIME_END))
        filterParamsMap.set("zhikuan_item_board_style", listOf("styleList"))
        super.onInjectFilterValueMap(filterParamsMap)
    }

    override fun convert(entity: FilterEntity<*>, selectChildItem: List<FilterChildItem<*>>, resultMap: MutableMap<String, Any>) {
        // Update time goes through setDateBeanParam with the start and end keys; style stores the
        // selected children's item names under styleList, which is an empty list when nothing is
        // selected.
        when (entity.itemType_2) {
            // 更新时间：写入 start/end
            "ZhiKuan_item_update_time" -> setDateBeanParam(
                selectChildItem,
                resultMap,
                ApiConstants.UPDATE_TIME_START,
                ApiConstants.UPDATE_TIME_END
            )

            // 风格多选
            "zhikuan_item_board_style" ->
                resultMap["styleList"] = selectChildItem.map { it.itemName }
        }
        // Inherited conversion runs for every item type, including the two handled above.
        super.convert(entity, selectChildItem, resultMap)
    }

    override fun reversePlaceHolderConvert(paramsMap: Map<String, *>, entity: FilterEntity<*>): Any? {
        return when (entity.itemType_2) {
            "ZhiKuan_item_update_time" -> {
                val start = paramsMap[ApiConstants.UPDATE_TIME_START]?.toString().orEmpty()
                val end = paramsMap[ApiConstants.UPDATE_TIME_END]?.toString().orEmpty()
                // One bound alone still yields a DateBean with the other side as an empty string,
                // so start "a" with no end gives DateBean("a", "", ""); the result is null only
                // when both keys are missing or empty.
                if (start.isEmpty() && end.isEmpty()) null else DateBean(start,end,"")
            }
            else -> super.reversePlaceHolderConvert(paramsMap, entity)
        }
    }

    override fun reverseConvert(itemType: String, paramsMap: Map<String, Any?>, resultList: MutableList<String>) {
        // Only gender is restored, and only when its value is not blank; every other item type
        // adds nothing, since the inherited method is not called.
        if (itemType == "ZhiKuan_item_gender") {
            val value = paramsMap["gender"]?.toString().orEmpty()
            if (value.isNotBlank()) resultList.add(value)
        }
    }
}
