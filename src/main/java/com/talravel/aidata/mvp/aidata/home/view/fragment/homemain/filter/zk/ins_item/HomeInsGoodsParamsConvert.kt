/*
 * Turns the category and area selections into request parameters, and rebuilds the gender value
 * from saved parameters. onInjectFilterValueMap ties each item type to the request key it fills.
 * convert and convertMultiLevel write those keys after the base class has written its own, and
 * reverseConvert reads values back the other way.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.ins_item

import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class HomeInsGoodsParamsConvert : ZkBaseParamsConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        filterParamsMap.set("ZhiKuan_item_category", listOf("category_datas"))
        filterParamsMap.set("zhikuan_item_feature_area", listOf("bloggerTags"))
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        super.convert(entity, selectChildItem, resultMap)
        // Only the first selected area counts. A selection named X gives bloggerTags = [X], while
        // a non-ChildrenBean item or a null name leaves the key unwritten.
        if(entity.itemType_2 == "zhikuan_item_feature_area"){
            (selectChildItem.firstOrNull()?.item as? ChildrenBean)?.let {
                it.name?.let { listOf(it) }?.let { resultMap.put("bloggerTags",it) }
            }
        }
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        super.convertMultiLevel(entity, selectChildItem, resultMap)
        if(entity.itemType_2 == "ZhiKuan_item_category") {
            // Stored under category_datas, the key listed for this item in onInjectFilterValueMap.
            resultMap["category_datas"] = convertSelectCategoryToMap(selectChildItem)
        }
    }

    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableList<String>
    ) {
        // Only gender is rebuilt here, and a missing or blank gender adds nothing. There is no
        // super call, so every other item type leaves resultList unchanged.
        when(itemType){
            "ZhiKuan_item_gender" ->{
                (paramsMap["gender"]?.toString() ?: "")
                    .takeIf { it.isNotBlank() }
                    ?.let { resultList.add(it) }
            }
        }
    }
}
