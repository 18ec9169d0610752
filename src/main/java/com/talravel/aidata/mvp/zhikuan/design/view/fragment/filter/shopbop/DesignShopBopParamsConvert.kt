/*
 * Turns the ShopBop design filter's selections into request parameters and turns saved parameters
 * back into selections. onInjectFilterValueMap first registers which parameter keys each item type
 * fills. convert and convertMultiLevel then write the values for the types handled here and pass
 * every entity on to the base class. The two reverse methods read the same keys back out. The key
 * strings must stay identical across all four methods, or restored selections will come back
 * empty.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.shopbop

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

/**
 * Handles only the item types named below and leaves all other types to ZkBaseParamsConvert.
 */
class DesignShopBopParamsConvert : ZkBaseParamsConvert() {
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)

        // Each call links one item type to the resultMap keys it fills. Publish time is the only
        // type here that fills two keys.
        filterParamsMap.set("ZhiKuan_item_gender", listOf("gender"))
        filterParamsMap.set("ZhiKuan_item_category", listOf("category_datas"))
        filterParamsMap.set("ZhiKuan_item_publish_time", listOf("blogTimeStart", "blogTimeEnd"))
        filterParamsMap.set("ZhiKuan_item_brand_type", listOf("brandTypeList"))

        // The view type is registered through updateParamsForceCount, not set, unlike the four
        // keys above.
        filterParamsMap.updateParamsForceCount("ZhiKuan_item_type", listOf("shopbopViewType"))
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {

        when (entity.itemType_2) {

            "ZhiKuan_item_publish_time" -> {
                (selectChildItem.firstOrNull()?.item as? DateBean)?.let { dateBean ->
                    resultMap["blogTimeStart"] = dateBean.startDate
                    resultMap["blogTimeEnd"] = dateBean.endDate
                }
            }

            "ZhiKuan_item_brand_type" -> {
                // Items that are not Strings become "", and the blank filter then drops them. For
                // example, ["A", 5, " "] gives ["A"]. An empty list is still written.
                val result = selectChildItem.map {
                    it.item as? String ?: ""
                }.filter {
                    it.isNotBlank()
                }

                resultMap["brandTypeList"] = result
            }

            "ZhiKuan_item_type" -> {
                // Only the "detail" view type is sent as a parameter
                if (selectChildItem.firstOrNull()?.item as? String == "细节") {
                    resultMap["shopbopViewType"] = "1"
                }
            }

            "ZhiKuan_item_gender" -> {
                (selectChildItem.firstOrNull()?.item as? ChildrenBean)?.let {
                    // A null name is stored as "", so the key is still present.
                    resultMap["gender"] = it.name ?: ""
                }

            }

        }

        // The base conversion runs after the entries for this class are already in resultMap.
        super.convert(entity, selectChildItem, resultMap)
    }

    override fun convertMultiLevel(entity: FilterEntity<*>, selectChildItem: List<FilterChildItemGroup<*, *>>, resultMap: MutableMap<String, Any>) {

        if (entity.itemType_2 == "ZhiKuan_item_category") {
            // Category is multi-level, so it arrives here as groups rather than in convert.
            resultMap["category_datas"] = convertSelectCategoryToMap(selectChildItem)
        }

        super.convertMultiLevel(entity, selectChildItem, resultMap)
    }

    override fun reversePlaceHolderConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>): Any? {

        if (entity.itemType_2 == "ZhiKuan_item_publish_time") {


            val startSource = paramsMap["blogTimeStart"]
            val start = startSource?.toString() ?: ""
            val endSource = paramsMap["blogTimeEnd"]
            val end = endSource?.toString() ?: ""


            // Missing keys and null values both become "". Only when both sides are empty is there
            // no placeholder. If just one side is set, the DateBean still gets built with "" for
            // the other.
            if (start == "" && end == "") {
                return null
            }

            return DateBean(start, end, "")

        }
        return super.reversePlaceHolderConvert(paramsMap, entity)
    }

    override fun reverseConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>, resultList: MutableList<String>) {
        // The base entries are added first, so the gender string is appended after them.
        super.reverseConvert(paramsMap, entity, resultList)

        if (entity.itemType_2 == "ZhiKuan_item_gender") {
            val other = paramsMap["gender"]
            val otherStr = other?.toString() ?: ""
            // A blank or missing gender adds nothing to resultList.
            if (otherStr.isNotBlank()) {
                resultList.add(otherStr)
            }
        }
    }
}
