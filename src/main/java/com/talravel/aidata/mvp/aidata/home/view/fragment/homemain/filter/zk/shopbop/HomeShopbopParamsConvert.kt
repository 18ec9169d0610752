/*
 * Turns selected filter children into request parameters and back. convert and convertMultiLevel
 * let the base class write its keys first, then add this screen's keys according to itemType_2.
 * onInjectFilterValueMap records which result keys belong to each itemType, so those keys must
 * match the ones written in convert. reverseConvert restores only the gender group from a params
 * map.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.shopbop

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class HomeShopbopParamsConvert: ZkBaseParamsConvert() {

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Base keys are written first, so any matching key set below overwrites the base value.
        super.convert(entity, selectChildItem, resultMap)
        when (entity.itemType_2) {
            "zhikuan_item_position"->{
                resultMap["shopbopPositionList"] = selectChildItem.map { it.itemName }
            }
            "ZhiKuan_item_brand_type"->{
                // Unlike the other groups, this sends each child's item value rather than its
                // name. Values that are not Strings, or are blank, are dropped: items "A", null
                // and " " give ["A"].
                resultMap["brandTypeList"] = selectChildItem.map { it.item as? String ?: "" }.filter { it.isNotBlank() }
            }
            "ZhiKuan_item_type"->{
                // Only the first selected child counts. When it is not "细节", no key is written, so
                // the request carries no shopbopViewType at all.
                val t =  selectChildItem.firstOrNull()?.item as? String
                if (t !=null && t=="细节"){
                    resultMap["shopbopViewType"] = "1"
                }
            }
            "zhikuan_item_detail_type"->{
                resultMap["shopbopDetailList"] = selectChildItem.map { it.itemName }
            }
            "zhikuan_item_brand_tonality"->{
                resultMap[ApiConstants.BRAND_STYLE_LIST] = selectChildItem.map { it.itemName }
            }
        }
    }

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        filterParamsMap["ZhiKuan_item_category"] = listOf("category_datas")
        filterParamsMap["ZhiKuan_item_brand_type"] = listOf("brandTypeList")
        // This group is registered through updateParamsForceCount rather than plain assignment,
        // unlike the other groups.
        filterParamsMap.updateParamsForceCount("ZhiKuan_item_type",listOf("shopbopViewType"))
        filterParamsMap["zhikuan_item_brand_tonality"] = listOf(ApiConstants.BRAND_STYLE_LIST)
        filterParamsMap["zhikuan_item_position"] = listOf("shopbopPositionList")
        filterParamsMap["zhikuan_item_detail_type"] = listOf("shopbopDetailList")
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        super.convertMultiLevel(entity, selectChildItem, resultMap)
        when (entity.itemType_2) {
            "ZhiKuan_item_category" -> {
                resultMap["category_datas"] = convertSelectCategoryToMap(selectChildItem)
            }
        }
    }

    /**
     * This does not call super, so no base reverseConvert runs here. A missing or blank "gender"
     * entry leaves resultList unchanged.
     */
    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableList<String>
    ) {
        when (itemType) {
            "ZhiKuan_item_gender" -> {
                val gender = paramsMap["gender"]?.toString() ?: ""
                if (gender.isNotBlank()){
                    resultList.add(gender)
                }
            }
        }
    }
}
