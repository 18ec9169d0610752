/*
 * Translates between selected filter options and request parameters for this screen.
 * onInjectFilterValueMap records which parameter keys each item owns. convert and
 * convertMultiLevel fill resultMap from the selections after the base class has run.
 * reversePlaceHolderConvert and reverseConvert rebuild selections from a saved parameter map.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.dewu

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.aidata.widget.filter.base.FilterParamsConvertHelper
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class HomeDewuParamsConvert : ZkBaseParamsConvert() {
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)

        filterParamsMap["ZhiKuan_item_category"] = listOf("category_datas")
        filterParamsMap["ZhiKuan_item_season"] = listOf("season")
        filterParamsMap["ZhiKuan_item_publish_time"] = listOf("blogTimeStart","blogTimeEnd")
    }

    override fun convert(entity: FilterEntity<*>, selectChildItem: List<FilterChildItem<*>>, resultMap: MutableMap<String, Any>) {
        super.convert(entity, selectChildItem, resultMap)
        when(entity.itemType_2){
            "ZhiKuan_item_season" -> {
                // The as? cast yields null for a non-string item or an empty selection, which
                // leaves the season key unset.
                val selectItem = selectChildItem.firstOrNull()?.item as? String
                selectItem?.let {
                    resultMap["season"] = it
                }
            }

            "ZhiKuan_item_publish_time" -> {
                // One DateBean becomes two keys; for example, a range with start A and end B sets
                // blogTimeStart=A and blogTimeEnd=B.
                val selectItem = selectChildItem.firstOrNull()?.item as? DateBean
                selectItem?.let {
                    resultMap["blogTimeStart"] = it.startDate
                    resultMap["blogTimeEnd"] = it.endDate
                }
            }
        }
    }

    override fun convertMultiLevel(entity: FilterEntity<*>, selectChildItem: List<FilterChildItemGroup<*, *>>, resultMap: MutableMap<String, Any>) {
        super.convertMultiLevel(entity, selectChildItem, resultMap)
        when(entity.itemType_2){
            "ZhiKuan_item_category" -> {
                // Category is two-level, so it is converted here from groups rather than in
                // convert.
                resultMap["category_datas"] = FilterParamsConvertHelper.convertSelectCategoryToMap(selectChildItem)
            }
        }
    }

    override fun reversePlaceHolderConvert(paramsMap: Map<String, *>, entity: FilterEntity<*>): Any? {
        when(entity.itemType_2){
            "ZhiKuan_item_publish_time"->{
                val start = paramsMap["blogTimeStart"]?.toString() ?: ""
                val end = paramsMap["blogTimeEnd"]?.toString() ?: ""
                // Null is returned only when both ends are empty. If just one end is present, a
                // DateBean is still built, with the other side and the third argument as empty
                // strings.
                if(start == "" && end == ""){
                    return null
                }else {
                    return DateBean(start, end, "")
                }
            }
        }
        return null
    }

    /**
     * Only gender is restored, and only when it is not blank; it is added as one string. Other
     * item types add nothing, and the base method is not called.
     */
    override fun reverseConvert(itemType: String, paramsMap: Map<String, Any?>, resultList: MutableList<String>) {
        when(itemType){
            "ZhiKuan_item_gender" -> {
                val gender = paramsMap["gender"]?.toString() ?: ""
                if(!gender.isBlank()){
                    resultList.add(gender)
                }
            }
        }
    }
}
